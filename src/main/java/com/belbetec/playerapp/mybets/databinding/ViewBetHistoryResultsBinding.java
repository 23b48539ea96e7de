/*
 * Binds a results layout whose views are inflated directly into a container the caller supplies:
 * two footer views and a RecyclerView. No separate root is created; the container itself becomes
 * the binding's root. For that reason inflate requires a parent, and bind looks up the three
 * children inside whatever view it is handed. If any child is missing, bind throws with that
 * child's resource name.
 */
package com.belbetec.playerapp.mybets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.mybets.BetsFooterView;
import com.belbetec.playerapp.mybets.R;

public final class ViewBetHistoryResultsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BetsFooterView betsFooterViewStuckToBottom;

  @NonNull
  public final BetsFooterView betsFooterViewStuckToContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBetHistoryResultsBinding(@NonNull View rootView,
      @NonNull BetsFooterView betsFooterViewStuckToBottom,
      @NonNull BetsFooterView betsFooterViewStuckToContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.betsFooterViewStuckToBottom = betsFooterViewStuckToBottom;
    this.betsFooterViewStuckToContent = betsFooterViewStuckToContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetHistoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the NonNull contract at runtime, because the inflated views need a container to be
    // added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the inflated views to parent. That is
    // why parent, not the inflater's return value, is passed to bind.
    inflater.inflate(R.layout.view_bet_history_results, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBetHistoryResultsBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id being looked up, so after an early break it names the first absent child.
    // Children are checked in field order.
    missingId: {
      id = R.id.betsFooterViewStuckToBottom;
      BetsFooterView betsFooterViewStuckToBottom = ViewBindings.findChildViewById(rootView, id);
      if (betsFooterViewStuckToBottom == null) {
        break missingId;
      }

      id = R.id.betsFooterViewStuckToContent;
      BetsFooterView betsFooterViewStuckToContent = ViewBindings.findChildViewById(rootView, id);
      if (betsFooterViewStuckToContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container type works as the root here, with no
      // cast.
      return new ViewBetHistoryResultsBinding(rootView, betsFooterViewStuckToBottom,
          betsFooterViewStuckToContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
