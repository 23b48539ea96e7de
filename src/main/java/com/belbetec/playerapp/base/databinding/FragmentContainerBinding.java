/*
 * Binds the fragment_container layout, which is inflated straight into a caller's parent instead
 * of being built as a standalone view; the binding keeps that parent as its root and exposes no
 * child views.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.base.R;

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
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent, which is why bind receives
    // parent and getRoot returns the parent, not the inflated child.
    inflater.inflate(R.layout.fragment_container, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentContainerBinding(rootView);
  }
}
