/*
 * Binds the item_winning_numbers layout: a LinearLayout root containing a RecyclerView and a date
 * TextView. Both inflate overloads end in bind, which finds the RecyclerView first and the
 * TextView second and throws naming the first one that is absent, so callers get either both
 * children or an exception.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ItemWinningNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView textViewDate;

  private ItemWinningNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNumbers, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.rvNumbers = rvNumbers;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the addView step, so during inflation parent only provides layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_winning_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, so a layout whose root has
      // another type fails here with ClassCastException.
      return new ItemWinningNumbersBinding((LinearLayout) rootView, rvNumbers, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
