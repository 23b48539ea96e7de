/*
 * Inflates or wraps the item_home_two_buttons layout and exposes its root ConstraintLayout and two
 * HomeGameButton children as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads lead to bind, which looks up each child by ID. It builds the holder only when
 * both are found and otherwise throws, naming the first missing ID.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;
import com.belbetec.screen.view.HomeGameButton;

public final class ItemHomeTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeGameButton game1;

  @NonNull
  public final HomeGameButton game2;

  private ItemHomeTwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeGameButton game1, @NonNull HomeGameButton game2) {
    this.rootView = rootView;
    this.game1 = game1;
    this.game2 = game2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; attaching happens
    // in the next step, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out on the first missing child while id keeps that
    // child's ID, so if game1 is absent the error names game1 and game2 is never searched.
    missingId: {
      id = R.id.game1;
      HomeGameButton game1 = ViewBindings.findChildViewById(rootView, id);
      if (game1 == null) {
        break missingId;
      }

      id = R.id.game2;
      HomeGameButton game2 = ViewBindings.findChildViewById(rootView, id);
      if (game2 == null) {
        break missingId;
      }

      return new ItemHomeTwoButtonsBinding((ConstraintLayout) rootView, game1, game2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
