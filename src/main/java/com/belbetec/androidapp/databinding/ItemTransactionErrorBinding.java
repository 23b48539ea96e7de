/*
 * Provides typed access to the item_transaction_error layout, a ConstraintLayout root containing
 * TextViews with ids buttonTryAgain and textViewErrorMessage. The inflate overloads build the tree
 * and pass it to bind. bind resolves buttonTryAgain first and textViewErrorMessage second, and
 * creates the binding only if both exist. Callers then work with the two public fields.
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

public final class ItemTransactionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final TextView textViewErrorMessage;

  private ItemTransactionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      return new ItemTransactionErrorBinding((ConstraintLayout) rootView, buttonTryAgain,
          textViewErrorMessage);
    }
    // Reached only through a break. If buttonTryAgain is missing, the message names it even when
    // textViewErrorMessage is also absent, because the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
