/*
 * Gives typed access to a ConstraintLayout-rooted layout with a button, a RecyclerView, two
 * FrameLayout regions, a swipe-to-refresh container and an empty-state text. inflate builds the
 * layout, and bind looks up the six children in field order before constructing the instance. If
 * any child is absent, bind throws, with the first missing id named in the message. The binding
 * exposes the views but sets no listeners or visibility of its own.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class FragmentMyBetsContainerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPermutate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * replayButtonZone and replayPrompt share the type FrameLayout, so their ids are all that keeps
   * the two from being confused.
   */
  @NonNull
  public final FrameLayout replayButtonZone;

  @NonNull
  public final FrameLayout replayPrompt;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Private, and reached only from bind once all six lookups returned non-null views.
   */
  private FragmentMyBetsContainerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPermutate, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout replayButtonZone, @NonNull FrameLayout replayPrompt,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.buttonPermutate = buttonPermutate;
    this.recyclerView = recyclerView;
    this.replayButtonZone = replayButtonZone;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBetsContainerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the addView below attaches the root on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_bets_container_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBetsContainerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // With six lookups, only the first failure is reported. If replayButtonZone and swipeToRefresh
    // are both absent, the message names replayButtonZone, and swipeToRefresh is not looked up.
    missingId: {
      id = R.id.buttonPermutate;
      AppCompatButton buttonPermutate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermutate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replayButtonZone;
      FrameLayout replayButtonZone = ViewBindings.findChildViewById(rootView, id);
      if (replayButtonZone == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new FragmentMyBetsContainerHistoryBinding((ConstraintLayout) rootView, buttonPermutate,
          recyclerView, replayButtonZone, replayPrompt, swipeToRefresh, textViewEmpty);
    }
    // The full package:id/name string makes it possible to tell which of the six ids is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
