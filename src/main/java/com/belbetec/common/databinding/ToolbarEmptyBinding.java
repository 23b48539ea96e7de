package com.belbetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belbetec.common.R;

/**
 * Wrapper around toolbar_empty.xml. Allows type safe access to the widgets of that layout.
 */
public final class ToolbarEmptyBinding implements ViewBinding {

  @NonNull
  private final Toolbar rootView;

  /**
   * The root itself, which layouts include under the id toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarEmptyBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the toolbar itself, so there is nothing else to look up.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarEmptyBinding((Toolbar) rootView, toolbar);
  }
}
