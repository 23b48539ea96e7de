/*
 * Wraps the prize row, a ConstraintLayout with a currency TextView and a prize TextView, exposing
 * both as typed final fields. The inflate overloads load the layout and hand the root to bind,
 * which looks up each child by ID, fails on the first one it cannot find, and builds the immutable
 * holder through the private constructor.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixResultsPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewPrize;

  private ItemBigsixResultsPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCurrency, @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.textViewCurrency = textViewCurrency;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixResultsPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixResultsPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this row's root and not the parent; the
    // manual addView then attaches it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bigsix_results_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixResultsPrizeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.textViewCurrency;
      TextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBigsixResultsPrizeBinding((ConstraintLayout) rootView, textViewCurrency,
          textViewPrize);
    }
    // If textViewCurrency is missing, the lookup for textViewPrize never runs, and the message
    // names only the currency view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
