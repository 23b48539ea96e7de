/*
 * Inflates R.layout.fragment_container straight into a given parent and binds that parent as the
 * root, with no child lookups and no fields besides the root.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

import java.util.Objects;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the parent becomes the root that
    // getRoot later returns.
    inflater.inflate(R.layout.fragment_container, parent);
    // Binds the parent rather than the inflated content, because after attaching the content
    // belongs to the parent.
    return bind(parent);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Checks at run time, since @NonNull is not enforced by the language.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentContainerBinding(rootView);
  }
}
