/*
 * Wraps a separator item layout whose root is kept as a plain View with no child lookups. Callers
 * either inflate the layout through one of the inflate overloads or wrap an existing view with
 * bind, and getRoot returns that same view.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class ItemEmptySeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemEmptySeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the separator view rather than the parent, which
    // bind needs. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_empty_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptySeparatorBinding((View) rootView);
  }
}
