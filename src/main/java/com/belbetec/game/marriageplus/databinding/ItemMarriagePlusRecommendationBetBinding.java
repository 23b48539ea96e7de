/*
 * Binds the views of a recommendation-bet list item to typed fields so callers can use them
 * without looking them up. The inflate methods build the item from its layout and then hand the
 * new root to bind. bind looks up seven required child views by id, in a fixed order. It builds
 * the binding only when all seven are found, and otherwise throws with the resource name of the
 * first one missing. The fields are final and set once, in the private constructor.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;

/**
 * Each instance holds the root and the seven child views found by bind, and none of them are
 * reassigned afterwards.
 */
public final class ItemMarriagePlusRecommendationBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemMarriagePlusRecommendationBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryDate1, @NonNull TextView textViewLotteryDate2,
      @NonNull TextView textViewLotteryName1, @NonNull TextView textViewLotteryName2,
      @NonNull TextView textViewNumber1, @NonNull TextView textViewNumber2,
      @NonNull AppCompatTextView textViewPoints) {
    this.rootView = rootView;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarriagePlusRecommendationBetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarriagePlusRecommendationBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind gets the item's own
    // root rather than the parent. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_marriage_plus_recommendation_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriagePlusRecommendationBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup assigns id before it runs, so a break leaves id naming the exact view that
    // failed.
    missingId: {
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
      // The generic lookup is assigned to AppCompatTextView, so a view with this id of another
      // type fails with ClassCastException.
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even after all the children were found.
      return new ItemMarriagePlusRecommendationBetBinding((ConstraintLayout) rootView,
          textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2,
          textViewNumber1, textViewNumber2, textViewPoints);
    }
    // The numeric id is turned into its resource name for the message, so a missing
    // textViewNumber2 is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
