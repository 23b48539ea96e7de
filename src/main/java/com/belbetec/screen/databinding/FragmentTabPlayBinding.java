/*
 * Gives typed access to the play tab's views. The root is a SwipeRefreshLayout that wraps a
 * content container, a Lottie progress view and a RecyclerView menu. Both inflate overloads end in
 * bind, which looks up the three children and builds the instance through the private constructor.
 * Callers reach the refresh layout either through getRoot or through swipeToRefresh, because these
 * are the same object.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTabPlayBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout playContentContainer;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  /**
   * Same object as rootView, because bind casts the root rather than looking this view up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentTabPlayBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout playContentContainer, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerViewMenu, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.playContentContainer = playContentContainer;
    this.progressBar = progressBar;
    this.recyclerViewMenu = recyclerViewMenu;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens in the next step, so
    // the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_tab_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    // On a failed lookup, control leaves this block with id naming the view that was not found.
    // The code after the block only turns that id into an exception.
    missingId: {
      id = R.id.playContentContainer;
      ConstraintLayout playContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a layout with the right children but a
      // different root class fails here with ClassCastException, not with the missing-view
      // message.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentTabPlayBinding((SwipeRefreshLayout) rootView, playContentContainer,
          progressBar, recyclerViewMenu, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
