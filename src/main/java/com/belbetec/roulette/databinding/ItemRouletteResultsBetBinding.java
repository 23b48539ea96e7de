/*
 * Gives typed access to the four text views of the results bet row layout. inflate inflates the
 * row and passes its root to bind, which looks up each view in order. The first view that cannot
 * be found stops bind with a NullPointerException naming its id.
 */
package com.belbetec.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.roulette.R;

/**
 * bind casts the found root to LinearLayout after the four lookups, so the row layout's top view
 * must be of that class.
 */
public final class ItemRouletteResultsBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the row's text view with the matching id and is set once by the constructor.
   */
  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPrize;

  private ItemRouletteResultsBetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewBet,
      @NonNull TextView textViewNumber, @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewBet = textViewBet;
    this.textViewNumber = textViewNumber;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteResultsBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteResultsBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, not parent; when attaching is
    // requested, addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_roulette_results_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteResultsBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If textViewBet and textViewPrize are both missing, the message names textViewBet, since it
    // is checked first.
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view.
      return new ItemRouletteResultsBetBinding((LinearLayout) rootView, textViewAmount, textViewBet,
          textViewNumber, textViewPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
