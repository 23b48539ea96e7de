/*
 * Gives typed access to the views of the fragment_tab_results layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up seven
 * required children in field order and either builds the binding or throws, naming the first
 * missing id. The fields are assigned once and never change.
 */
package com.belbetec.androidapp.databinding;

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
import com.belbetec.androidapp.R;

public final class FragmentTabResultsBinding implements ViewBinding {
  /**
   * Here the refresh container is a separate child, so this root and swipeToRefresh are different
   * views.
   */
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

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewError;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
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
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns this layout's own root. A requested attach is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, so with several views absent only the first in that order is
    // reported.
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
      // Found among the root's children like the rest, so this id must sit below the root, not on
      // the root itself.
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

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentTabResultsBinding((ConstraintLayout) rootView, header, progressBar,
          recyclerView, rvLotteries, swipeToRefresh, textViewEmpty, textViewError);
    }
    // Example: a missing rvLotteries leaves id at R.id.rvLotteries, and getResourceName turns it
    // into a package:id/rvLotteries name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
