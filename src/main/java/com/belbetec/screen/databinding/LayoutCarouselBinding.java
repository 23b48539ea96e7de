/*
 * Binds the layout_carousel layout, a LinearLayout root holding a PageIndicatorView from the
 * com.rd library and a RecyclerView. Either inflate overload, or a direct bind call, yields a
 * holder with both children found; bind checks pagerIndicator before recyclerView and stops at the
 * first missing one.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;
import com.rd.PageIndicatorView;

public final class LayoutCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView pagerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView pagerIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the missing child's ID; if
    // pagerIndicator is absent, recyclerView is never searched and the message names
    // pagerIndicator.
    missingId: {
      id = R.id.pagerIndicator;
      PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCarouselBinding((LinearLayout) rootView, pagerIndicator, recyclerView);
    }
    // Converts the numeric ID to its resource name, so the NullPointerException message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
