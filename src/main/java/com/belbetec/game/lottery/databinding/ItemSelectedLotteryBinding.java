/*
 * Binds the item_selected_lottery layout to typed view references. inflate turns the layout into a
 * view tree and hands its root to bind. bind finds the two required text views under that root and
 * stores them with the root ConstraintLayout. bind can also be called on a tree inflated
 * elsewhere, but it throws if either text view is missing.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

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
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_selected_lottery, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent fails here with a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedLotteryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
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
    // getResourceName returns the full package:id/name form of the id that was last assigned, so
    // the message names the exact view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
