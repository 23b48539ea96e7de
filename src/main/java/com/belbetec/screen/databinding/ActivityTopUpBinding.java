/*
 * Binds the top-up screen layout, whose one required child is the simple toolbar. Both inflate
 * methods finish in bind, which finds the toolbar, wraps it in ToolbarSimpleBinding and pairs it
 * with the root cast to LinearLayout.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.databinding.ToolbarSimpleBinding;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_top_up.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityTopUpBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityTopUpBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only when asked. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only here, so the error path can only ever name R.id.toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ActivityTopUpBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
