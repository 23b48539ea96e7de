/*
 * Binds a layout whose root is itself a single TextView: inflate loads it detached, optionally
 * adds it to a parent, and bind wraps the root with no child lookups.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.soccer.R;

public final class ItemBetSelectorHeaderLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBetSelectorHeaderLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelectorHeaderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelectorHeaderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself, not parent; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bet_selector_header_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelectorHeaderLineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child views to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the layout root is not a TextView.
    return new ItemBetSelectorHeaderLineBinding((TextView) rootView);
  }
}
