/*
 * Binds the views of the fragment_tiraj_mix_edit_bet layout to typed, final fields so callers can
 * reach each one without looking it up themselves. Both inflate overloads inflate the layout and
 * then hand the root to bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up every required id below the root in a fixed order. It builds the object
 * only when all twenty-two are found, and otherwise throws a NullPointerException naming the first
 * id that was missing. The root itself must be a MaterialCardView.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.tirajbase.screen.view.TirajMixBetInput;
import com.belbetec.game.tirajmix.R;

/**
 * Instances come only from bind, so every public field below is non-null and points at a view
 * inside the tree under rootView; the fields are final and are never reassigned.
 */
public final class FragmentTirajMixEditBetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with its card type, so callers can use card methods
   * on it without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonShuffleToggle;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and only View methods are
   * reachable through the field; divider2 and shift are held the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ModernEditText editTextPoints;

  @NonNull
  public final RecyclerView rvPayouts;

  @NonNull
  public final View shift;

  @NonNull
  public final TextView textViewFormError;

  @NonNull
  public final TextView textViewLotteryDate1;

  @NonNull
  public final TextView textViewLotteryDate2;

  @NonNull
  public final TextView textViewLotteryName1;

  @NonNull
  public final TextView textViewLotteryName2;

  @NonNull
  public final TextView textViewLotteryNameTwo1;

  @NonNull
  public final TextView textViewLotteryNameTwo2;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final TextView textViewNumberTwo1;

  @NonNull
  public final TextView textViewNumberTwo2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewX;

  @NonNull
  public final TirajMixBetInput viewTirajMixInput;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there; the constructor only stores the references.
   */
  private FragmentTirajMixEditBetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonShuffleToggle, @NonNull View divider1, @NonNull View divider2,
      @NonNull ModernEditText editTextPoints, @NonNull RecyclerView rvPayouts, @NonNull View shift,
      @NonNull TextView textViewFormError, @NonNull TextView textViewLotteryDate1,
      @NonNull TextView textViewLotteryDate2, @NonNull TextView textViewLotteryName1,
      @NonNull TextView textViewLotteryName2, @NonNull TextView textViewLotteryNameTwo1,
      @NonNull TextView textViewLotteryNameTwo2, @NonNull TextView textViewNumber1,
      @NonNull TextView textViewNumber2, @NonNull TextView textViewNumberTwo1,
      @NonNull TextView textViewNumberTwo2, @NonNull TextView textViewTitle,
      @NonNull TextView textViewX, @NonNull TirajMixBetInput viewTirajMixInput) {
    this.rootView = rootView;
    this.buttonAddBet = buttonAddBet;
    this.buttonClose = buttonClose;
    this.buttonShuffleToggle = buttonShuffleToggle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editTextPoints = editTextPoints;
    this.rvPayouts = rvPayouts;
    this.shift = shift;
    this.textViewFormError = textViewFormError;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewLotteryNameTwo1 = textViewLotteryNameTwo1;
    this.textViewLotteryNameTwo2 = textViewLotteryNameTwo2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewNumberTwo1 = textViewNumberTwo1;
    this.textViewNumberTwo2 = textViewNumberTwo2;
    this.textViewTitle = textViewTitle;
    this.textViewX = textViewX;
    this.viewTirajMixInput = viewTirajMixInput;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView and returns the same stored root on
   * every call.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container,
   * and the view is left detached for the caller to add somewhere.
   */
  @NonNull
  public static FragmentTirajMixEditBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTirajMixEditBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attaching; passing
    // parent still lets it build layout parameters of the parent's type, and attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_tiraj_mix_edit_bet, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so if an id is missing the exception is thrown
    // while the view is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root that is already inflated; the ids are searched among the views below
   * rootView, and rootView itself is never matched.
   */
  @NonNull
  public static FragmentTirajMixEditBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result leaves id naming that view for the
    // error below. For example, if buttonAddBet is present but buttonClose is absent, the block
    // exits after the second lookup with id equal to R.id.buttonClose.
    missingId: {
      id = R.id.buttonAddBet;
      // The generic lookup is cast to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException here and never reaches the missing-id path.
      ImageButton buttonAddBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBet == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonShuffleToggle;
      ImageView buttonShuffleToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffleToggle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      ModernEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.rvPayouts;
      RecyclerView rvPayouts = ViewBindings.findChildViewById(rootView, id);
      if (rvPayouts == null) {
        break missingId;
      }

      id = R.id.shift;
      View shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
        break missingId;
      }

      id = R.id.textViewFormError;
      TextView textViewFormError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormError == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate1;
      TextView textViewLotteryDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate2;
      TextView textViewLotteryDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate2 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName1;
      TextView textViewLotteryName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName2;
      TextView textViewLotteryName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName2 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryNameTwo1;
      TextView textViewLotteryNameTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryNameTwo1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryNameTwo2;
      TextView textViewLotteryNameTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryNameTwo2 == null) {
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

      id = R.id.textViewNumberTwo1;
      TextView textViewNumberTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberTwo1 == null) {
        break missingId;
      }

      id = R.id.textViewNumberTwo2;
      TextView textViewNumberTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberTwo2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewX;
      TextView textViewX = ViewBindings.findChildViewById(rootView, id);
      if (textViewX == null) {
        break missingId;
      }

      id = R.id.viewTirajMixInput;
      TirajMixBetInput viewTirajMixInput = ViewBindings.findChildViewById(rootView, id);
      if (viewTirajMixInput == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast of the root comes last, so a
      // root that is not a MaterialCardView throws ClassCastException only after every child has
      // been found.
      return new FragmentTirajMixEditBetBinding((MaterialCardView) rootView, buttonAddBet,
          buttonClose, buttonShuffleToggle, divider1, divider2, editTextPoints, rvPayouts, shift,
          textViewFormError, textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1,
          textViewLotteryName2, textViewLotteryNameTwo1, textViewLotteryNameTwo2, textViewNumber1,
          textViewNumber2, textViewNumberTwo1, textViewNumberTwo2, textViewTitle, textViewX,
          viewTirajMixInput);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the
    // message ends in id/buttonClose; if the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking any required view makes bind and both inflate
    // overloads fail with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
