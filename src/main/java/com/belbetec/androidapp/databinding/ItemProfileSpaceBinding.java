/*
 * Wraps the root of the item_profile_space layout, which has no child views to look up, so the
 * binding holds only that root, typed as a plain View. Both inflate overloads end in bind, which
 * checks the view for null and stores it.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class ItemProfileSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProfileSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the view is added to parent right
    // after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileSpaceBinding(rootView);
  }
}
