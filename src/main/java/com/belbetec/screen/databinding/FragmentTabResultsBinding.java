/*
 * Gives typed access to the results tab's views. These are a header, a Lottie progress view, two
 * RecyclerViews, a SwipeRefreshLayout and two message TextViews, all under a ConstraintLayout
 * root. Both inflate overloads end in bind, which resolves all seven children in a fixed order and
 * passes them to the private constructor. Unlike the play tab, the refresh layout here is a child
 * found by id, not the root, so getRoot and swipeToRefresh are different objects.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTabResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLotteries;

  /**
   * A child of the root, found by id in bind, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewError;

  private FragmentTabResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout header, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvLotteries,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvLotteries = rvLotteries;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. The attach flag is handled below,
    // so the return value is always the inflated view.
    View root = inflater.inflate(R.layout.fragment_tab_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    // The lookups run in field order and stop at the first null. For example, if only
    // textViewError is absent, the six earlier lookups succeed, id is left at R.id.textViewError,
    // and the exception names it.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The layout holds two RecyclerViews, recyclerView and rvLotteries. Each one needs its own
      // id to be present, or bind fails.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentTabResultsBinding((ConstraintLayout) rootView, header, progressBar,
          recyclerView, rvLotteries, swipeToRefresh, textViewEmpty, textViewError);
    }
    // Runs only when the block above was left by a break. id then names the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
