/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds each required
 * child by id, wraps the footer in its own DrawerFooterBinding, and builds the instance. The first
 * id it cannot find ends the lookup with a NullPointerException that names that id. Every field is
 * final and set once in the private constructor, so a binding stays tied to the view tree it was
 * built from.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.belbetec.playerapp.R;
import com.belbetec.playerapp.base.screen.LazyFragmentContainer;
import com.belbetec.playerapp.base.view.bottombar.BelbetecBottomBarView;
import com.belbetec.playerapp.base.view.topbar.BelbetecTopBarView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout activityContainer;

  @NonNull
  public final BelbetecBottomBarView bar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding over the footer view; its own required children are checked inside this class's
   * bind call, so a missing footer child also stops this binding from being built.
   */
  @NonNull
  public final DrawerFooterBinding footer;

  @NonNull
  public final LazyFragmentContainer fragmentContainer;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BelbetecTopBarView topBar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout activityContainer, @NonNull BelbetecBottomBarView bar,
      @NonNull ComposeView composeView, @NonNull DrawerLayout drawerLayout,
      @NonNull DrawerFooterBinding footer, @NonNull LazyFragmentContainer fragmentContainer,
      @NonNull ImageView imageViewBackground, @NonNull NavigationView navView,
      @NonNull BelbetecTopBarView topBar) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.bar = bar;
    this.composeView = composeView;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.fragmentContainer = fragmentContainer;
    this.imageViewBackground = imageViewBackground;
    this.navView = navView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with a non-null parent the root still gets that parent's
    // layout params, and the add happens on the next line only when asked. With attachToParent
    // true and a null parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so a break leaves it pointing at the view that
    // was not found. For example, if bar is absent, id is R.id.bar when the block exits and the
    // message names bar.
    int id;
    missingId: {
      id = R.id.activityContainer;
      CoordinatorLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.bar;
      BelbetecBottomBarView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is done for it; a root that is not a
      // DrawerLayout makes this cast throw ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // If one of the footer's own children is missing, this call throws from inside
      // DrawerFooterBinding.bind, and the message names that child's id rather than footer.
      DrawerFooterBinding footerBinding = DrawerFooterBinding.bind(footer);

      id = R.id.fragmentContainer;
      LazyFragmentContainer fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.topBar;
      BelbetecTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, activityContainer, bar, composeView,
          drawerLayout, footerBinding, fragmentContainer, imageViewBackground, navView, topBar);
    }
    // Reached only through a break, so getResourceName turns the first missing id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
