/*
 * Holds typed, non-null references to nine child views of one inflated item_marriage_plus_bet
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * searches the root's children for each required id in a fixed order, then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. An
 * instance never changes after construction, and its root must be a ConstraintLayout.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;

public final class ItemMarriagePlusBetBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as ConstraintLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView textViewLotteryDate1;

  @NonNull
  public final TextView textViewLotteryDate2;

  @NonNull
  public final TextView textViewLotteryName1;

  @NonNull
  public final TextView textViewLotteryName2;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the view under this id
   * must be of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewPoints;

  private ItemMarriagePlusBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDelete, @NonNull View dividerRight,
      @NonNull TextView textViewLotteryDate1, @NonNull TextView textViewLotteryDate2,
      @NonNull TextView textViewLotteryName1, @NonNull TextView textViewLotteryName2,
      @NonNull TextView textViewNumber1, @NonNull TextView textViewNumber2,
      @NonNull AppCompatTextView textViewPoints) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.dividerRight = dividerRight;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPoints = textViewPoints;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarriagePlusBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemMarriagePlusBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent type while still returning the item root itself; the add is left to the next step.
    View root = inflater.inflate(R.layout.item_marriage_plus_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriagePlusBetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and
    // reaches the throw below with id still set to the view that was missing.
    missingId: {
      id = R.id.buttonDelete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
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

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other kind of view, even after
      // every child was found.
      return new ItemMarriagePlusBetBinding((ConstraintLayout) rootView, buttonDelete, dividerRight,
          textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2,
          textViewNumber1, textViewNumber2, textViewPoints);
    }
    // Example: if buttonDelete is found but dividerRight is not, id still equals
    // R.id.dividerRight, so the message ends with its full resource name in
    // package:id/dividerRight form and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
