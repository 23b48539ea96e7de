/*
 * Binds item_tiraj_mix_recommendation_bet, a layout with the same two sets of lottery date, name
 * and number views and the points text as the my-bet item, but with no prize text or currency
 * view. inflate produces the view tree and passes its root to bind. bind requires all seven
 * children and casts the root to ConstraintLayout before building the instance. A missing child
 * becomes a NullPointerException that carries that child's resource name.
 */
package com.belbetec.game.tirajmix.databinding;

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

import com.belbetec.game.tirajmix.R;

public final class ItemTirajMixRecommendationBetBinding implements ViewBinding {
  /**
   * Set once in the constructor. It is the same view that bind received, not a copy.
   */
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

  private ItemTirajMixRecommendationBetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTirajMixRecommendationBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixRecommendationBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false keeps the return value
    // as the item root. attachToParent true then adds that root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tiraj_mix_recommendation_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixRecommendationBetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor. Because id is reassigned before each lookup, it always holds the id of the view
    // just searched for.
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
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The cast fails if the
      // layout's top element is not a ConstraintLayout.
      return new ItemTirajMixRecommendationBetBinding((ConstraintLayout) rootView,
          textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2,
          textViewNumber1, textViewNumber2, textViewPoints);
    }
    // getResourceName gives the full package:type/name form. If textViewPoints is the first child
    // not found, the message ends in id/textViewPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
