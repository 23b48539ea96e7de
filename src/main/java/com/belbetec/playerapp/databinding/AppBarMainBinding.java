/*
 * Gives the main screen typed access to its CoordinatorLayout root and the views inside it. These
 * are four checkable tab buttons in a bar, a floating action button and its container, a lazily
 * filled fragment container, a VIP label, a logo and an included empty toolbar. inflate creates
 * the tree, attaches it only on request and passes it to bind. bind looks up each child in a fixed
 * order and throws on the first absent one, naming it by resource name, so every looked-up field
 * is non-null.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbetec.common.databinding.ToolbarEmptyBinding;
import com.belbetec.playerapp.R;
import com.belbetec.playerapp.base.screen.CheckableLinearLayout;
import com.belbetec.playerapp.base.screen.LazyFragmentContainer;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because the root itself serves as the container, so this field and
   * getRoot return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout activityContainer;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final CheckableLinearLayout buttonTab1;

  @NonNull
  public final CheckableLinearLayout buttonTab2;

  @NonNull
  public final CheckableLinearLayout buttonTab3;

  @NonNull
  public final CheckableLinearLayout buttonTab4;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final LazyFragmentContainer fragmentContainer;

  @NonNull
  public final TextView textViewVIP;

  /**
   * Binding for the included toolbar layout, built from the view with ID toolbar; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarEmptyBinding toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityContainer, @NonNull LinearLayout bar,
      @NonNull CheckableLinearLayout buttonTab1, @NonNull CheckableLinearLayout buttonTab2,
      @NonNull CheckableLinearLayout buttonTab3, @NonNull CheckableLinearLayout buttonTab4,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout fabContainer,
      @NonNull LazyFragmentContainer fragmentContainer, @NonNull TextView textViewVIP,
      @NonNull ToolbarEmptyBinding toolbar, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.bar = bar;
    this.buttonTab1 = buttonTab1;
    this.buttonTab2 = buttonTab2;
    this.buttonTab3 = buttonTab3;
    this.buttonTab4 = buttonTab4;
    this.fab = fab;
    this.fabContainer = fabContainer;
    this.fragmentContainer = fragmentContainer;
    this.textViewVIP = textViewVIP;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching; with attachToParent true the root is added
    // below, which throws when parent is null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityContainer needs no lookup since it is the root, so it can never be the missing
      // view; a root that is not a CoordinatorLayout fails this cast before any lookup runs.
      CoordinatorLayout activityContainer = (CoordinatorLayout) rootView;

      id = R.id.bar;
      LinearLayout bar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The four tab buttons are checked in order from 1 to 4; if, say, buttonTab3 is absent, id
      // still holds R.id.buttonTab3 at the break and the exception names that resource.
      id = R.id.buttonTab1;
      CheckableLinearLayout buttonTab1 = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTab1 == null) {
        break missingId;
      }

      id = R.id.buttonTab2;
      CheckableLinearLayout buttonTab2 = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTab2 == null) {
        break missingId;
      }

      id = R.id.buttonTab3;
      CheckableLinearLayout buttonTab3 = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTab3 == null) {
        break missingId;
      }

      id = R.id.buttonTab4;
      CheckableLinearLayout buttonTab4 = (CheckableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTab4 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The container's resource ID is fab_container while the field is fabContainer, so search
      // layouts for the underscored name.
      id = R.id.fab_container;
      FrameLayout fabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      LazyFragmentContainer fragmentContainer = (LazyFragmentContainer) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.textViewVIP;
      TextView textViewVIP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVIP == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is fetched as a plain View and wrapped by ToolbarEmptyBinding, whose
      // own checks run before toolbarLogo is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEmptyBinding binding_toolbar = ToolbarEmptyBinding.bind(toolbar);

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, activityContainer, bar, buttonTab1,
          buttonTab2, buttonTab3, buttonTab4, fab, fabContainer, fragmentContainer, textViewVIP,
          binding_toolbar, toolbarLogo);
    }
    // id is the last ID assigned before the break, so getResourceName turns it into the full name
    // of the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
