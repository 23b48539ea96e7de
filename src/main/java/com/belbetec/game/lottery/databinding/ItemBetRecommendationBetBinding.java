/*
 * Binds the item_bet_recommendation_bet layout, a ConstraintLayout root with two Space views and
 * five TextViews. bind resolves all seven by id in field order before calling the private
 * constructor. Both inflate overloads end in bind, so a returned binding never holds a null field.
 * The four numbered bet TextViews are separate fields with no array over them, so code that fills
 * them must name each one.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class ItemBetRecommendationBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space views draw nothing but are still required; removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView textViewBet1;

  @NonNull
  public final TextView textViewBet2;

  @NonNull
  public final TextView textViewBet3;

  @NonNull
  public final TextView textViewBet4;

  @NonNull
  public final TextView textViewPoints;

  /**
   * Only bind calls this, and the argument order must match the order in which bind passes its
   * lookup results.
   */
  private ItemBetRecommendationBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space space1, @NonNull Space space2, @NonNull TextView textViewBet1,
      @NonNull TextView textViewBet2, @NonNull TextView textViewBet3,
      @NonNull TextView textViewBet4, @NonNull TextView textViewPoints) {
    this.rootView = rootView;
    this.space1 = space1;
    this.space2 = space2;
    this.textViewBet1 = textViewBet1;
    this.textViewBet2 = textViewBet2;
    this.textViewBet3 = textViewBet3;
    this.textViewBet4 = textViewBet4;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetRecommendationBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetRecommendationBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, which bind then casts; the parent only
    // supplies LayoutParams. Passing false is the mode a RecyclerView adapter needs, because the
    // list adds item views itself.
    View root = inflater.inflate(R.layout.item_bet_recommendation_bet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetRecommendationBetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.textViewBet1;
      TextView textViewBet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet1 == null) {
        break missingId;
      }

      id = R.id.textViewBet2;
      TextView textViewBet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet2 == null) {
        break missingId;
      }

      id = R.id.textViewBet3;
      TextView textViewBet3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet3 == null) {
        break missingId;
      }

      // Example: if textViewBet1 to textViewBet3 are found but textViewBet4 is missing, id is
      // R.id.textViewBet4 at the break and textViewPoints is never searched.
      id = R.id.textViewBet4;
      TextView textViewBet4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet4 == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // seven lookups succeed.
      return new ItemBetRecommendationBetBinding((ConstraintLayout) rootView, space1, space2,
          textViewBet1, textViewBet2, textViewBet3, textViewBet4, textViewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the number, so a missing second Space
    // gives a message ending in id/space2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
