/*
 * Binds view_bet_results into a caller-given parent: inflate attaches the layout's views directly
 * to that parent and then binds against it, so the parent is what getRoot returns. bind locates
 * the bottom and content BetsFooterViews and the RecyclerView by id, stopping at the first absent
 * one to throw with its resource name.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.bet.BetsFooterView;

import com.belbetec.androidapp.R;

public final class ViewBetResultsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BetsFooterView betsFooterViewStuckToBottom;

  @NonNull
  public final BetsFooterView betsFooterViewStuckToContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBetResultsBinding(@NonNull View rootView,
      @NonNull BetsFooterView betsFooterViewStuckToBottom,
      @NonNull BetsFooterView betsFooterViewStuckToContent, @NonNull RecyclerView recyclerView) {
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
  public static ViewBetResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with message "parent", since the views need somewhere to attach
    // and bind needs that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bet_results, parent);
    // Views found are those under parent, which may include children added earlier, not only the
    // ones this call inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewBetResultsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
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

      return new ViewBetResultsBinding(rootView, betsFooterViewStuckToBottom,
          betsFooterViewStuckToContent, recyclerView);
    }
    // Example: if both footers are present but recyclerView is not, id equals R.id.recyclerView
    // when the block breaks, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
