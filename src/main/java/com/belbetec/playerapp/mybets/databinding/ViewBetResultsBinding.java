/*
 * Binds the bet results layout, which is merged into a caller-provided container holding two
 * BetsFooterView instances and a RecyclerView. The container acts as the root, so inflate insists
 * on a parent and returns a binding over that parent. bind runs the same lookups on any view
 * passed in and fails on the first child it cannot find.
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
  public static ViewBetResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The view has nowhere to attach without a container, so a null parent is rejected with an
    // explicit message instead of failing deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout's views to parent because a root is given. Binding parent
    // afterwards finds them among its descendants.
    inflater.inflate(R.layout.view_bet_results, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBetResultsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction and goes straight to the error path below,
    // with id still naming the lookup that failed.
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
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
