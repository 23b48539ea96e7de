/*
 * Binds view_bet_history_results by inflating its views straight into a caller-supplied parent,
 * which then becomes the binding root. bind finds the two BetsFooterView children and the
 * RecyclerView by id, in that order, and throws naming the first id it cannot find.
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
  public static ViewBetHistoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be optional here, since it is both where the views go and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this two-argument inflate attach the new views to parent; the returned
    // view is not kept because bind works on parent.
    inflater.inflate(R.layout.view_bet_history_results, parent);
    // getRoot will return the caller's ViewGroup, and the lookups span all of its children,
    // including any that were there before.
    return bind(parent);
  }

  @NonNull
  public static ViewBetHistoryResultsBinding bind(@NonNull View rootView) {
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

      // No cast is applied to rootView, so any View holding these ids can serve as root.
      return new ViewBetHistoryResultsBinding(rootView, betsFooterViewStuckToBottom,
          betsFooterViewStuckToContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
