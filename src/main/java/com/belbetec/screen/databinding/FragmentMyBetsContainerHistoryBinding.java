/*
 * Binds the views of the fragment_my_bets_container_history layout to typed fields. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up the five required child
 * views by id and then builds the binding through the private constructor. The first id not found
 * stops the lookups and is reported by resource name in a NullPointerException, so a binding only
 * exists with all its fields non-null.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

/**
 * Wrapper around fragment_my_bets_container_history.xml. Allows type safe access to the widgets of that layout.
 */
public final class FragmentMyBetsContainerHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPermute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout replayPrompt;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentMyBetsContainerHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonPermute, @NonNull RecyclerView recyclerView, @NonNull FrameLayout replayPrompt, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.buttonPermute = buttonPermute;
    this.recyclerView = recyclerView;
    this.replayPrompt = replayPrompt;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBetsContainerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBetsContainerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot false keeps the
    // returned view the layout's own root, which bind needs. Attaching is then done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_bets_container_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBetsContainerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on break id names the view that was missing.
    // For example, if recyclerView is absent, buttonPermute is found, id becomes R.id.recyclerView
    // and the block is left.
    missingId: {
      id = R.id.buttonPermute;
      AppCompatButton buttonPermute = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermute == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replayPrompt;
      FrameLayout replayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (replayPrompt == null) {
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

      // The cast requires the bound view to be the ConstraintLayout root of this layout.
      return new FragmentMyBetsContainerHistoryBinding((ConstraintLayout) rootView, buttonPermute, recyclerView, replayPrompt, swipeToRefresh, textViewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
