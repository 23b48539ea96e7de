/*
 * Wraps the view_keno_ticker layout, whose root is a FrameLayout, and exposes its single TextView,
 * textViewTicker. inflate creates the tree, and bind looks up that one child by id, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoTickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewTicker;

  private ViewKenoTickerBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewTicker) {
    this.rootView = rootView;
    this.textViewTicker = textViewTicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_keno_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoTickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      // Only one child is looked up, so when the break is taken id is always textViewTicker.
      id = R.id.textViewTicker;
      TextView textViewTicker = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ViewKenoTickerBinding((FrameLayout) rootView, textViewTicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
