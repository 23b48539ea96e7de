/*
 * Binds the current-bets container layout: a RecyclerView, a SwipeRefreshLayout and an empty-state
 * text. Unlike the other bindings here, its root is a FrameLayout. Both inflate methods end in
 * bind, which requires all three children in declaration order and throws a NullPointerException
 * naming the first one missing.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

/**
 * Wrapper around fragment_my_bets_container_current.xml. Allows type safe access to the widgets of that layout.
 */
public final class FragmentMyBetsContainerCurrentBinding implements ViewBinding {

  /**
   * Typed as FrameLayout, so bind's cast and getRoot both expect a FrameLayout root, and a
   * LinearLayout root would throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentMyBetsContainerCurrentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBetsContainerCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBetsContainerCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true. A null parent in that
    // case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_bets_container_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBetsContainerCurrentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup starts from the root view, so recyclerView is found the same way whether or
      // not it sits inside swipeToRefresh in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookups run in a fixed order. For example, a tree missing swipeToRefresh and
      // textViewEmpty reports R.id.swipeToRefresh, since the block ends at the first null.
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

      // All three views were found non-null, so the constructor's NonNull fields hold for the
      // binding's lifetime.
      return new FragmentMyBetsContainerCurrentBinding((FrameLayout) rootView, recyclerView, swipeToRefresh, textViewEmpty);
    }
    // Reached only through a break. getResourceName turns id into package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
