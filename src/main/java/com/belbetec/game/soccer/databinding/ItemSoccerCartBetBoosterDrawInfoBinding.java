/*
 * Ties the layout item_soccer_cart_bet_booster_draw_info to its ConstraintLayout root and one
 * required child, textViewLotteryName. Both inflate methods hand the inflated root to bind, which
 * must find that child before it builds the object.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerCartBetBoosterDrawInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLotteryName;

  private ItemSoccerCartBetBoosterDrawInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryName) {
    this.rootView = rootView;
    this.textViewLotteryName = textViewLotteryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_draw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDrawInfoBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.textViewLotteryName, and
    // that is the only name the exception below can report.
    missingId: {
      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemSoccerCartBetBoosterDrawInfoBinding((ConstraintLayout) rootView,
          textViewLotteryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
