/*
 * Wraps the item_woulib_multiplier layout, whose root is itself a TextView, so binding needs no
 * child lookup and cannot report a missing id.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.woulib.R;

public final class ItemWoulibMultiplierBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; the single view is exposed both as the root and under
   * this name.
   */
  @NonNull
  public final TextView textViewMultiplier;

  private ItemWoulibMultiplierBinding(@NonNull TextView rootView,
      @NonNull TextView textViewMultiplier) {
    this.rootView = rootView;
    this.textViewMultiplier = textViewMultiplier;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibMultiplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_woulib_multiplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibMultiplierBinding bind(@NonNull View rootView) {
    // Fails with the parameter name before the casts below are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a TextView.
    TextView textViewMultiplier = (TextView) rootView;

    return new ItemWoulibMultiplierBinding((TextView) rootView, textViewMultiplier);
  }
}
