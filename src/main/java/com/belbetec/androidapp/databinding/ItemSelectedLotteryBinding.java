/*
 * Gives typed access to the item_selected_lottery layout, a ConstraintLayout root holding the
 * TextViews textViewLotteryName and textViewLotterySubTotal. The inflate overloads create the view
 * tree and pass it to bind. bind resolves both children and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first id that was missing. Callers then read
 * the public fields instead of searching the tree.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemSelectedLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotterySubTotal;

  private ItemSelectedLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewLotterySubTotal) {
    this.rootView = rootView;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewLotterySubTotal = textViewLotterySubTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the inflater never attaches the view
    // itself. Attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.item_selected_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedLotteryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewLotterySubTotal;
      TextView textViewLotterySubTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotterySubTotal == null) {
        break missingId;
      }

      return new ItemSelectedLotteryBinding((ConstraintLayout) rootView, textViewLotteryName,
          textViewLotterySubTotal);
    }
    // id still holds the id of the lookup that broke out. If textViewLotteryName is missing,
    // textViewLotterySubTotal is never searched and the message names textViewLotteryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
