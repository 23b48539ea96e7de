/*
 * Binds the my-bets screen layout: a FrameLayout container and the simple toolbar, wrapped as
 * ToolbarSimpleBinding. bind checks fragmentContainer before toolbar and throws a
 * NullPointerException naming the first ID it cannot find. Both inflate methods end in bind, so a
 * returned binding always holds both views.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.databinding.ToolbarSimpleBinding;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_my_bets.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityMyBetsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityMyBetsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added to parent only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With both views missing, the error names R.id.fragmentContainer, because the toolbar
      // lookup is never reached.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar in ToolbarSimpleBinding so callers reach its children through the
      // toolbar field.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // Assumes the layout root is a LinearLayout. Another root type throws ClassCastException
      // before any binding is returned.
      return new ActivityMyBetsBinding((LinearLayout) rootView, fragmentContainer, binding_toolbar);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
