/*
 * Binds the horizontal bet view, a ConstraintLayout with four TextViews paired as title and value,
 * to typed final fields. The inflate overloads hand the root to bind, which looks up each view by
 * ID in a fixed order and throws naming the first one not found. Otherwise it builds the holder
 * through the private constructor, and the instance keeps no other state.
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

public final class LayoutHorizontalBetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mizTitle;

  @NonNull
  public final TextView mizValue;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView payValue;

  private LayoutHorizontalBetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mizTitle, @NonNull TextView mizValue, @NonNull TextView payTitle,
      @NonNull TextView payValue) {
    this.rootView = rootView;
    this.mizTitle = mizTitle;
    this.mizValue = mizValue;
    this.payTitle = payTitle;
    this.payValue = payValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalBetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalBetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the bet view's own root. addView then attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_horizontal_bet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalBetViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The lookups run in the order mizTitle, mizValue, payTitle, payValue, so only the first
      // missing ID in that order appears in the error.
      id = R.id.mizTitle;
      TextView mizTitle = ViewBindings.findChildViewById(rootView, id);
      if (mizTitle == null) {
        break missingId;
      }

      id = R.id.mizValue;
      TextView mizValue = ViewBindings.findChildViewById(rootView, id);
      if (mizValue == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.payValue;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutHorizontalBetViewBinding((ConstraintLayout) rootView, mizTitle, mizValue,
          payTitle, payValue);
    }
    // For example, if payTitle and payValue are both missing, id holds payTitle's ID and only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
