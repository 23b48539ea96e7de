/*
 * Binds the views of the fragment_marriage_plus_home layout to typed fields so callers reach them
 * without repeated id lookups. Either inflate overload inflates that layout and hands the root to
 * bind. bind looks up 21 descendant views by id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. A
 * finished binding holds all 21 views plus the root, none of them null, and getRoot returns that
 * root.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.marriageplus.R;
import com.belbetec.game.tirajbase.screen.view.TirajMixBetInput;
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawView;

public final class FragmentMarriagePlusHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once, from the matching lookup in bind, and is non-null
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageButton buttonAddWager;

  @NonNull
  public final ImageView buttonShuffleToggle;

  @NonNull
  public final View divider;

  /**
   * draw1 and draw2 share a type but come from separate ids, so swapping R.id.draw1 and R.id.draw2
   * in bind would silently swap which view each field refers to.
   */
  @NonNull
  public final TirajMixDrawView draw1;

  @NonNull
  public final TirajMixDrawView draw2;

  @NonNull
  public final ModernEditText editTextPoints;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final LottieAnimationView progressBarLotteries;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final View shift;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewFormError;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final TextView textViewNoLotteries;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final TirajMixBetInput viewTirajMixInput;

  /**
   * Private, so bind is the only way to get an instance; it receives the views already looked up
   * and only stores them.
   */
  private FragmentMarriagePlusHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAddWager, @NonNull ImageView buttonShuffleToggle,
      @NonNull View divider, @NonNull TirajMixDrawView draw1, @NonNull TirajMixDrawView draw2,
      @NonNull ModernEditText editTextPoints, @NonNull FragmentContainerView footer,
      @NonNull ConstraintLayout formLayout, @NonNull ImageView imageViewPaperCut,
      @NonNull LottieAnimationView progressBarLotteries, @NonNull RecyclerView rvBets,
      @NonNull RecyclerView rvLotteries, @NonNull View shift, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewFormError, @NonNull TextView textViewMultiplier,
      @NonNull TextView textViewNoLotteries, @NonNull TextView textViewNumber1,
      @NonNull TextView textViewNumber2, @NonNull View viewShadow,
      @NonNull TirajMixBetInput viewTirajMixInput) {
    this.rootView = rootView;
    this.buttonAddWager = buttonAddWager;
    this.buttonShuffleToggle = buttonShuffleToggle;
    this.divider = divider;
    this.draw1 = draw1;
    this.draw2 = draw2;
    this.editTextPoints = editTextPoints;
    this.footer = footer;
    this.formLayout = formLayout;
    this.imageViewPaperCut = imageViewPaperCut;
    this.progressBarLotteries = progressBarLotteries;
    this.rvBets = rvBets;
    this.rvLotteries = rvLotteries;
    this.shift = shift;
    this.textViewEmpty = textViewEmpty;
    this.textViewFormError = textViewFormError;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewNoLotteries = textViewNoLotteries;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.viewShadow = viewShadow;
    this.viewTirajMixInput = viewTirajMixInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static FragmentMarriagePlusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarriagePlusHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the inflater from attaching; attachment, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_marriage_plus_home, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup in bind throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 21 ids below among its descendants; a root of
   * another type fails the cast at the return with ClassCastException.
   */
  @NonNull
  public static FragmentMarriagePlusHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before the lookup, so a break out of
    // this labeled block leaves id holding exactly the view that was missing.
    missingId: {
      // Lookups run in field order and stop at the first miss: if both buttonAddWager and rvBets
      // were absent, only buttonAddWager's id would appear in the exception.
      id = R.id.buttonAddWager;
      ImageButton buttonAddWager = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWager == null) {
        break missingId;
      }

      id = R.id.buttonShuffleToggle;
      ImageView buttonShuffleToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffleToggle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draw1;
      TirajMixDrawView draw1 = ViewBindings.findChildViewById(rootView, id);
      if (draw1 == null) {
        break missingId;
      }

      id = R.id.draw2;
      TirajMixDrawView draw2 = ViewBindings.findChildViewById(rootView, id);
      if (draw2 == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      ModernEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.footer;
      FragmentContainerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      // The declared type is checked when the lookup result is assigned, so the view with this id
      // must be a LottieAnimationView or subclass, or a ClassCastException is thrown here rather
      // than a missing-id error.
      id = R.id.progressBarLotteries;
      LottieAnimationView progressBarLotteries = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLotteries == null) {
        break missingId;
      }

      id = R.id.rvBets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.shift;
      View shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewFormError;
      TextView textViewFormError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormError == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewNoLotteries;
      TextView textViewNoLotteries = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoLotteries == null) {
        break missingId;
      }

      id = R.id.textViewNumber1;
      TextView textViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber2;
      TextView textViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber2 == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewTirajMixInput;
      TirajMixBetInput viewTirajMixInput = ViewBindings.findChildViewById(rootView, id);
      if (viewTirajMixInput == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views; the root itself is cast rather
      // than looked up by id.
      return new FragmentMarriagePlusHomeBinding((ConstraintLayout) rootView, buttonAddWager,
          buttonShuffleToggle, divider, draw1, draw2, editTextPoints, footer, formLayout,
          imageViewPaperCut, progressBarLotteries, rvBets, rvLotteries, shift, textViewEmpty,
          textViewFormError, textViewMultiplier, textViewNoLotteries, textViewNumber1,
          textViewNumber2, viewShadow, viewTirajMixInput);
    }
    // Converts the failing numeric id into its resource name so the message identifies the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException at bind time, so a layout missing a required id fails
    // when the binding is made, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
