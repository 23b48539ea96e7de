/*
 * Holds typed references to the locations screen's tab strip, its included simple toolbar and its
 * pager, all found under a LinearLayout root. inflate builds the view tree, optionally attaches
 * it, and hands it to bind. bind looks the views up in a fixed order and fails on the first one
 * missing. The toolbar is exposed as its own nested binding rather than as a raw view.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belbetec.common.databinding.ToolbarSimpleBinding;
import com.belbetec.playerapp.R;
import com.belbetec.playerapp.view.NonSwipeableViewPager;

public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityLocationsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ToolbarSimpleBinding toolbar, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent only shapes layout parameters; the
    // explicit addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is fetched as a plain View and then bound by
      // ToolbarSimpleBinding, whose own checks run before viewPager is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLocationsBinding((LinearLayout) rootView, tabs, binding_toolbar, viewPager);
    }
    // Reached only through a break, so id names the view that was not found; for example, when the
    // pager is absent it is R.id.viewPager, and the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
