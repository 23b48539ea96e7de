/*
 * Holds typed references to the views of the activity_place_a_bet layout, so callers reach them
 * without repeated lookups. Instances come only from bind: either call it on an existing view
 * tree, or call inflate, which inflates the layout and then binds it. bind looks up each required
 * ID in a fixed order and throws as soon as one is absent. The toolbar and wagers sub-trees are
 * stored as their own binding objects rather than as plain views. All fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.ModernEditText;

import com.belbetec.androidapp.R;

public final class ActivityPlaceABetBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. getRoot hands back this same object each
   * time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final FrameLayout betInput;

  @NonNull
  public final View betViewCorner;

  @NonNull
  public final LinearLayout betsContainer;

  @NonNull
  public final ImageButton buttonAddWager;

  @NonNull
  public final View buttonClearShuffleMode;

  @NonNull
  public final AppCompatButton buttonGoToTopUp;

  @NonNull
  public final AppCompatButton buttonPlaceABet;

  @NonNull
  public final AppCompatButton buttonPlaceABetApp;

  @NonNull
  public final AppCompatButton buttonPlaceABetPrint;

  @NonNull
  public final ImageView buttonShuffleToggle;

  @NonNull
  public final ModernEditText editTextPoints;

  @NonNull
  public final ConstraintLayout formPlaceABet;

  @NonNull
  public final ImageView imageViewPaperBottom;

  @NonNull
  public final FrameLayout noMoneyContainer;

  @NonNull
  public final LinearLayoutCompat placeholderPaperSaleButtons;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final RecyclerView rvSelectedLotteries;

  @NonNull
  public final TextView textViewFormError;

  @NonNull
  public final AppCompatTextView textViewPlaceABetState;

  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final TextView textViewTotalLabel;

  /**
   * A nested binding rather than a view. It is made by ToolbarPlaceABetBinding.bind over the view
   * with ID toolbar, and that view's children are reached through it.
   */
  @NonNull
  public final ToolbarPlaceABetBinding toolbar;

  @NonNull
  public final ConstraintLayout viewBottomData;

  /**
   * A nested binding over the view with ID wagers. Building it requires that view to contain the
   * three children ActivityPlaceABetWagersBinding.bind looks for.
   */
  @NonNull
  public final ActivityPlaceABetWagersBinding wagers;

  private ActivityPlaceABetBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull FrameLayout betInput, @NonNull View betViewCorner,
      @NonNull LinearLayout betsContainer, @NonNull ImageButton buttonAddWager,
      @NonNull View buttonClearShuffleMode, @NonNull AppCompatButton buttonGoToTopUp,
      @NonNull AppCompatButton buttonPlaceABet, @NonNull AppCompatButton buttonPlaceABetApp,
      @NonNull AppCompatButton buttonPlaceABetPrint, @NonNull ImageView buttonShuffleToggle,
      @NonNull ModernEditText editTextPoints, @NonNull ConstraintLayout formPlaceABet,
      @NonNull ImageView imageViewPaperBottom, @NonNull FrameLayout noMoneyContainer,
      @NonNull LinearLayoutCompat placeholderPaperSaleButtons, @NonNull RecyclerView rvGames,
      @NonNull RecyclerView rvLotteries, @NonNull RecyclerView rvSelectedLotteries,
      @NonNull TextView textViewFormError, @NonNull AppCompatTextView textViewPlaceABetState,
      @NonNull AppCompatTextView textViewTotal, @NonNull TextView textViewTotalLabel,
      @NonNull ToolbarPlaceABetBinding toolbar, @NonNull ConstraintLayout viewBottomData,
      @NonNull ActivityPlaceABetWagersBinding wagers) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.betInput = betInput;
    this.betViewCorner = betViewCorner;
    this.betsContainer = betsContainer;
    this.buttonAddWager = buttonAddWager;
    this.buttonClearShuffleMode = buttonClearShuffleMode;
    this.buttonGoToTopUp = buttonGoToTopUp;
    this.buttonPlaceABet = buttonPlaceABet;
    this.buttonPlaceABetApp = buttonPlaceABetApp;
    this.buttonPlaceABetPrint = buttonPlaceABetPrint;
    this.buttonShuffleToggle = buttonShuffleToggle;
    this.editTextPoints = editTextPoints;
    this.formPlaceABet = formPlaceABet;
    this.imageViewPaperBottom = imageViewPaperBottom;
    this.noMoneyContainer = noMoneyContainer;
    this.placeholderPaperSaleButtons = placeholderPaperSaleButtons;
    this.rvGames = rvGames;
    this.rvLotteries = rvLotteries;
    this.rvSelectedLotteries = rvSelectedLotteries;
    this.textViewFormError = textViewFormError;
    this.textViewPlaceABetState = textViewPlaceABetState;
    this.textViewTotal = textViewTotal;
    this.textViewTotalLabel = textViewTotalLabel;
    this.toolbar = toolbar;
    this.viewBottomData = viewBottomData;
    this.wagers = wagers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at bind time, not a fresh inflation, so repeated calls give the
    // same view.
    return rootView;
  }

  @NonNull
  public static ActivityPlaceABetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not generate LayoutParams from the XML root's
    // layout_ attributes. The returned root therefore carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceABetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without adding it. Adding happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_place_a_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If an ID is missing, the exception is thrown after
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceABetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes the ID into id before searching, so when a lookup returns null and breaks
    // out, id still names the missing view. For example, if every view before rvGames is found but
    // rvGames is not, control leaves the block with id equal to R.id.rvGames, and rvLotteries and
    // the later IDs are never searched.
    missingId: {
      id = R.id.barrierBottom;
      // ViewBindings.findChildViewById searches the children of rootView rather than matching
      // rootView itself. Its generic result is cast to the declared type on assignment, so a view
      // with the right ID but the wrong class fails with ClassCastException, not with the
      // missing-view error below.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.betInput;
      FrameLayout betInput = ViewBindings.findChildViewById(rootView, id);
      if (betInput == null) {
        break missingId;
      }

      id = R.id.betViewCorner;
      View betViewCorner = ViewBindings.findChildViewById(rootView, id);
      if (betViewCorner == null) {
        break missingId;
      }

      id = R.id.betsContainer;
      LinearLayout betsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betsContainer == null) {
        break missingId;
      }

      id = R.id.buttonAddWager;
      ImageButton buttonAddWager = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWager == null) {
        break missingId;
      }

      id = R.id.buttonClearShuffleMode;
      View buttonClearShuffleMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearShuffleMode == null) {
        break missingId;
      }

      id = R.id.buttonGoToTopUp;
      AppCompatButton buttonGoToTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToTopUp == null) {
        break missingId;
      }

      id = R.id.buttonPlaceABet;
      AppCompatButton buttonPlaceABet = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABet == null) {
        break missingId;
      }

      id = R.id.buttonPlaceABetApp;
      AppCompatButton buttonPlaceABetApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABetApp == null) {
        break missingId;
      }

      id = R.id.buttonPlaceABetPrint;
      AppCompatButton buttonPlaceABetPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABetPrint == null) {
        break missingId;
      }

      id = R.id.buttonShuffleToggle;
      ImageView buttonShuffleToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffleToggle == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      ModernEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.formPlaceABet;
      ConstraintLayout formPlaceABet = ViewBindings.findChildViewById(rootView, id);
      if (formPlaceABet == null) {
        break missingId;
      }

      id = R.id.imageViewPaperBottom;
      ImageView imageViewPaperBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperBottom == null) {
        break missingId;
      }

      id = R.id.noMoneyContainer;
      FrameLayout noMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMoneyContainer == null) {
        break missingId;
      }

      id = R.id.placeholderPaperSaleButtons;
      LinearLayoutCompat placeholderPaperSaleButtons = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPaperSaleButtons == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.rvSelectedLotteries;
      RecyclerView rvSelectedLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedLotteries == null) {
        break missingId;
      }

      id = R.id.textViewFormError;
      TextView textViewFormError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormError == null) {
        break missingId;
      }

      id = R.id.textViewPlaceABetState;
      AppCompatTextView textViewPlaceABetState = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceABetState == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalLabel;
      TextView textViewTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped. Nothing here catches errors from
      // ToolbarPlaceABetBinding.bind, so they propagate, and they are raised before viewBottomData
      // and wagers are checked.
      ToolbarPlaceABetBinding binding_toolbar = ToolbarPlaceABetBinding.bind(toolbar);

      id = R.id.viewBottomData;
      ConstraintLayout viewBottomData = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomData == null) {
        break missingId;
      }

      id = R.id.wagers;
      View wagers = ViewBindings.findChildViewById(rootView, id);
      if (wagers == null) {
        break missingId;
      }
      // ActivityPlaceABetWagersBinding.bind throws its own missing-view error if
      // buttonReplayLastTicket, rvWagers or textViewEmpty is absent inside the wagers view. That
      // error leaves this method as well.
      ActivityPlaceABetWagersBinding binding_wagers = ActivityPlaceABetWagersBinding.bind(wagers);

      // Reached only after all 26 lookups and both nested binds succeed. The cast requires
      // rootView to be a LinearLayout; otherwise a ClassCastException is thrown here after all the
      // searching.
      return new ActivityPlaceABetBinding((LinearLayout) rootView, barrierBottom, betInput,
          betViewCorner, betsContainer, buttonAddWager, buttonClearShuffleMode, buttonGoToTopUp,
          buttonPlaceABet, buttonPlaceABetApp, buttonPlaceABetPrint, buttonShuffleToggle,
          editTextPoints, formPlaceABet, imageViewPaperBottom, noMoneyContainer,
          placeholderPaperSaleButtons, rvGames, rvLotteries, rvSelectedLotteries, textViewFormError,
          textViewPlaceABetState, textViewTotal, textViewTotalLabel, binding_toolbar,
          viewBottomData, binding_wagers);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so in the rvGames case above the message ends in id/rvGames.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path: a caller gets either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
