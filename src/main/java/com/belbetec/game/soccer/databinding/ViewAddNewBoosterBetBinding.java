/*
 * Holds direct references to the ConstraintLayout root of the view_add_new_booster_bet layout and
 * to 29 views inside it, one public final field per view. Callers get an instance from one of the
 * two inflate overloads, which build the view tree and pass its root to bind, or they call bind on
 * a tree they already hold. bind looks up every id in a fixed order and either returns an instance
 * with every field set or throws, so no instance ever holds a null view. After construction the
 * instance never changes and keeps no other state.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ViewAddNewBoosterBetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Barrier fields are ConstraintLayout helpers that take their position from the views
   * they reference and draw nothing themselves, yet bind still requires each one to be present.
   */
  @NonNull
  public final Barrier barrier2Lo;

  @NonNull
  public final Barrier barrier3Lo;

  @NonNull
  public final Barrier barrierBottomLine;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageButton buttonAction;

  @NonNull
  public final View buttonDeleteDivider;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textView1LO;

  @NonNull
  public final TextView textView2LO;

  @NonNull
  public final TextView textView3LO;

  @NonNull
  public final TextView textViewBoostMultiplier1;

  @NonNull
  public final TextView textViewBoostMultiplier2;

  @NonNull
  public final TextView textViewBoostMultiplier3;

  /**
   * The name says textView, but the type is SoccerBorletteMultiplierView, so bind throws
   * ClassCastException if the layout puts a plain TextView under this id.
   */
  @NonNull
  public final SoccerBorletteMultiplierView textViewBoosterMultiplierInfo;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewLabel1LO;

  @NonNull
  public final TextView textViewLabel2LO;

  @NonNull
  public final TextView textViewLabel3LO;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  /**
   * The two click-zone fields and buttonDeleteDivider are typed only as View, so callers reach
   * them through the plain View API alone.
   */
  @NonNull
  public final View viewClickZoneEditWager;

  @NonNull
  public final View viewClickZoneOpenKeyboard;

  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor does no checks of its own and only stores the references.
   */
  private ViewAddNewBoosterBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo, @NonNull Barrier barrierBottomLine,
      @NonNull Barrier barrierRight, @NonNull AppCompatImageButton buttonAction,
      @NonNull View buttonDeleteDivider, @NonNull EditText editTextNumber,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textView1LO,
      @NonNull TextView textView2LO, @NonNull TextView textView3LO,
      @NonNull TextView textViewBoostMultiplier1, @NonNull TextView textViewBoostMultiplier2,
      @NonNull TextView textViewBoostMultiplier3,
      @NonNull SoccerBorletteMultiplierView textViewBoosterMultiplierInfo,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewLabel1LO, @NonNull TextView textViewLabel2LO,
      @NonNull TextView textViewLabel3LO, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewReceiptNote,
      @NonNull View viewClickZoneEditWager, @NonNull View viewClickZoneOpenKeyboard,
      @NonNull CurrencyView viewCurrency1LO, @NonNull CurrencyView viewCurrency2LO,
      @NonNull CurrencyView viewCurrency3LO) {
    this.rootView = rootView;
    this.barrier2Lo = barrier2Lo;
    this.barrier3Lo = barrier3Lo;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
    this.buttonAction = buttonAction;
    this.buttonDeleteDivider = buttonDeleteDivider;
    this.editTextNumber = editTextNumber;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.textView1LO = textView1LO;
    this.textView2LO = textView2LO;
    this.textView3LO = textView3LO;
    this.textViewBoostMultiplier1 = textViewBoostMultiplier1;
    this.textViewBoostMultiplier2 = textViewBoostMultiplier2;
    this.textViewBoostMultiplier3 = textViewBoostMultiplier3;
    this.textViewBoosterMultiplierInfo = textViewBoosterMultiplierInfo;
    this.textViewDateTime = textViewDateTime;
    this.textViewEvent = textViewEvent;
    this.textViewLabel1LO = textViewLabel1LO;
    this.textViewLabel2LO = textViewLabel2LO;
    this.textViewLabel3LO = textViewLabel3LO;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewReceiptNote = textViewReceiptNote;
    this.viewClickZoneEditWager = viewClickZoneEditWager;
    this.viewClickZoneOpenKeyboard = viewClickZoneOpenKeyboard;
    this.viewCurrency1LO = viewCurrency1LO;
    this.viewCurrency2LO = viewCurrency2LO;
    this.viewCurrency3LO = viewCurrency3LO;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes are then not
   * resolved against any parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewAddNewBoosterBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than parent, while a non-null parent still lets it build layout params of the parent's type.
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ViewAddNewBoosterBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_new_booster_bet, parent, false);
    // Attaching after inflating, rather than through the inflater, keeps root pointing at the
    // layout's ConstraintLayout, which bind needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each of the 29 ids under rootView with ViewBindings.findChildViewById, which searches
   * the root's children but not the root itself. It goes in field order and stops at the first id
   * it cannot find. Views after that one are not checked, so if both barrier3Lo and buttonAction
   * are missing, only barrier3Lo is reported. A view found under an id but of another class fails
   * with ClassCastException at its assignment, not with the NullPointerException below.
   */
  @NonNull
  public static ViewAddNewBoosterBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup that succeeds falls through to the return at the end of this block. Reaching
    // the code after the block therefore means some lookup failed, and id still holds the id of
    // that lookup.
    missingId: {
      id = R.id.barrier2Lo;
      Barrier barrier2Lo = ViewBindings.findChildViewById(rootView, id);
      if (barrier2Lo == null) {
        break missingId;
      }

      id = R.id.barrier3Lo;
      Barrier barrier3Lo = ViewBindings.findChildViewById(rootView, id);
      if (barrier3Lo == null) {
        break missingId;
      }

      id = R.id.barrierBottomLine;
      Barrier barrierBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomLine == null) {
        break missingId;
      }

      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      AppCompatImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonDeleteDivider;
      View buttonDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDivider == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierLocker;
      AppCompatImageView imageViewMultiplierLocker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierLocker == null) {
        break missingId;
      }

      id = R.id.textView1LO;
      TextView textView1LO = ViewBindings.findChildViewById(rootView, id);
      if (textView1LO == null) {
        break missingId;
      }

      id = R.id.textView2LO;
      TextView textView2LO = ViewBindings.findChildViewById(rootView, id);
      if (textView2LO == null) {
        break missingId;
      }

      id = R.id.textView3LO;
      TextView textView3LO = ViewBindings.findChildViewById(rootView, id);
      if (textView3LO == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier1;
      TextView textViewBoostMultiplier1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier1 == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier2;
      TextView textViewBoostMultiplier2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier2 == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier3;
      TextView textViewBoostMultiplier3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier3 == null) {
        break missingId;
      }

      id = R.id.textViewBoosterMultiplierInfo;
      SoccerBorletteMultiplierView textViewBoosterMultiplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoosterMultiplierInfo == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewLabel1LO;
      TextView textViewLabel1LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1LO == null) {
        break missingId;
      }

      id = R.id.textViewLabel2LO;
      TextView textViewLabel2LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel2LO == null) {
        break missingId;
      }

      id = R.id.textViewLabel3LO;
      TextView textViewLabel3LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel3LO == null) {
        break missingId;
      }

      id = R.id.textViewOddMultiplier;
      TextView textViewOddMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewOddPoints;
      AppCompatTextView textViewOddPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddPoints == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.viewClickZoneEditWager;
      View viewClickZoneEditWager = ViewBindings.findChildViewById(rootView, id);
      if (viewClickZoneEditWager == null) {
        break missingId;
      }

      id = R.id.viewClickZoneOpenKeyboard;
      View viewClickZoneOpenKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewClickZoneOpenKeyboard == null) {
        break missingId;
      }

      id = R.id.viewCurrency1LO;
      CurrencyView viewCurrency1LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency1LO == null) {
        break missingId;
      }

      id = R.id.viewCurrency2LO;
      CurrencyView viewCurrency2LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency2LO == null) {
        break missingId;
      }

      id = R.id.viewCurrency3LO;
      CurrencyView viewCurrency3LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency3LO == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself. A root of any other class throws
      // ClassCastException here, even after all 29 children were found.
      return new ViewAddNewBoosterBetBinding((ConstraintLayout) rootView, barrier2Lo, barrier3Lo,
          barrierBottomLine, barrierRight, buttonAction, buttonDeleteDivider, editTextNumber,
          imageViewMultiplierDiff, imageViewMultiplierLocker, textView1LO, textView2LO, textView3LO,
          textViewBoostMultiplier1, textViewBoostMultiplier2, textViewBoostMultiplier3,
          textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent, textViewLabel1LO,
          textViewLabel2LO, textViewLabel3LO, textViewOddMultiplier, textViewOddPoints,
          textViewReceiptNote, viewClickZoneEditWager, viewClickZoneOpenKeyboard, viewCurrency1LO,
          viewCurrency2LO, viewCurrency3LO);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches other exception
    // types for layout errors will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
