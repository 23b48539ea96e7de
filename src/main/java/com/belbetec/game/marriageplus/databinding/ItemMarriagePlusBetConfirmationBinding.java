/*
 * Holds typed, non-null references to nine child views of one inflated
 * item_marriage_plus_bet_confirmation layout. These are the same lottery name, date, number and
 * points views as ItemMarriagePlusBetBinding, plus a Barrier named end and a status text, with no
 * delete button or divider. Inflation and lookup follow the same path, from inflate into bind into
 * the private constructor, and bind throws when any of the nine ids is absent from the root's
 * children.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;

public final class ItemMarriagePlusBetConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper whose position follows the edge of the views it
   * references; it is a required id like the others, so bind fails without it.
   */
  @NonNull
  public final Barrier end;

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

  @NonNull
  public final AppCompatTextView textViewPoints;

  /**
   * Like textViewPoints, typed AppCompatTextView, so the view carrying this id must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView textViewStatus;

  private ItemMarriagePlusBetConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier end, @NonNull TextView textViewLotteryDate1,
      @NonNull TextView textViewLotteryDate2, @NonNull TextView textViewLotteryName1,
      @NonNull TextView textViewLotteryName2, @NonNull TextView textViewNumber1,
      @NonNull TextView textViewNumber2, @NonNull AppCompatTextView textViewPoints,
      @NonNull AppCompatTextView textViewStatus) {
    this.rootView = rootView;
    this.end = end;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPoints = textViewPoints;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params from the root's XML attributes, so
   * whoever later adds this root must supply params or get the container's defaults.
   */
  @NonNull
  public static ItemMarriagePlusBetConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the add below
   * calls a method on it.
   */
  @NonNull
  public static ItemMarriagePlusBetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated item root rather than
    // the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_marriage_plus_bet_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriagePlusBetConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block; id then still holds that view's id, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.end;
      Barrier end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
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

      id = R.id.textViewStatus;
      AppCompatTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemMarriagePlusBetConfirmationBinding((ConstraintLayout) rootView, end,
          textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2,
          textViewNumber1, textViewNumber2, textViewPoints, textViewStatus);
    }
    // Example: if end, both dates and both names are found but textViewNumber1 is not, the
    // exception names textViewNumber1 and the remaining three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
