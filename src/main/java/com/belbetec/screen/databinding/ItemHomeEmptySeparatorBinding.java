/*
 * Wraps a layout that has only a root view and no named children, so the binding exposes nothing
 * but getRoot. Both inflate overloads end in bind, which accepts any View class, because nothing
 * is cast or looked up.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;

public final class ItemHomeEmptySeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHomeEmptySeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams for the root, and attaching follows as a separate
    // step.
    View root = inflater.inflate(R.layout.item_home_empty_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptySeparatorBinding bind(@NonNull View rootView) {
    // This null check is the only validation here. Any non-null view is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeEmptySeparatorBinding(rootView);
  }
}
