/*
 * Binds the main app-bar layout, a CoordinatorLayout root holding a bar of four checkable tab
 * buttons, a floating action button in its container, a lazy fragment container, an included
 * toolbar and a toolbar logo. inflate builds the tree and passes it to bind, which resolves each
 * child by id in a fixed order and throws on the first one missing. The root itself doubles as
 * activityContainer, so both fields point to one object.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.screen.main.LazyFragmentContainer;
import app.view.CheckableLinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/app_bar_main.xml</code>.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; it is taken by casting the root rather than by lookup, since
   * ViewBindings.findChildViewById searches only the views beneath the given one and never matches
   * the root itself.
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

  /**
   * Binding for the included toolbar layout, built as soon as its include view is found.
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
      @NonNull LazyFragmentContainer fragmentContainer, @NonNull ToolbarEmptyBinding toolbar,
      @NonNull ImageView toolbarLogo) {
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
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the views are not shown until the caller adds getRoot to a container.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the inflater returns this layout's root instead of the
    // parent; addView below does the attaching, and throws if a null parent is combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException ahead of any missing-view check.
      CoordinatorLayout activityContainer = (CoordinatorLayout) rootView;
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonTab1;
      CheckableLinearLayout buttonTab1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab1 == null) {
        break missingId;
      }

      id = R.id.buttonTab2;
      CheckableLinearLayout buttonTab2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab2 == null) {
        break missingId;
      }

      id = R.id.buttonTab3;
      CheckableLinearLayout buttonTab3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab3 == null) {
        break missingId;
      }

      id = R.id.buttonTab4;
      CheckableLinearLayout buttonTab4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab4 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      LazyFragmentContainer fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding's bind runs before toolbar_logo is checked, so any exception it raises
      // surfaces before a missing logo would be reported.
      ToolbarEmptyBinding binding_toolbar = ToolbarEmptyBinding.bind(toolbar);

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same view already held as activityContainer.
      return new AppBarMainBinding((CoordinatorLayout) rootView, activityContainer, bar,
          buttonTab1, buttonTab2, buttonTab3, buttonTab4, fab, fabContainer, fragmentContainer,
          binding_toolbar, toolbarLogo);
    }
    // Reached only by break, with id still holding the lookup that failed.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
