/*
 * Binds a layout made of one TextView at its root. The inflate overloads pass the new root
 * straight to bind, which only wraps it.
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

public final class ItemSoccerHorizontalSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSoccerHorizontalSelectorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerHorizontalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerHorizontalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_soccer_horizontal_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerHorizontalSelectorBinding bind(@NonNull View rootView) {
    // A runtime guard, because the annotation does not block a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a TextView.
    return new ItemSoccerHorizontalSelectorBinding((TextView) rootView);
  }
}
