/*
 * Wraps the view_keno_counter layout in typed references to its root ConstraintLayout, a
 * RecyclerView and three TextViews. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and builds an instance only when all four are found. Otherwise it throws
 * a NullPointerException naming the missing id, so callers get either a complete binding or none.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCounter;

  @NonNull
  public final TextView textViewBallsLabel;

  @NonNull
  public final TextView textViewBallsLabelShadow;

  @NonNull
  public final TextView textViewLabel;

  private ViewKenoCounterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCounter,
      @NonNull TextView textViewBallsLabel, @NonNull TextView textViewBallsLabelShadow,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.rvCounter = rvCounter;
    this.textViewBallsLabel = textViewBallsLabel;
    this.textViewBallsLabelShadow = textViewBallsLabelShadow;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens by hand below, so bind always receives the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keno_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoCounterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // If several ids are missing, only the first in this order is reported; with rvCounter and
    // textViewLabel both absent, for example, the message names rvCounter.
    missingId: {
      id = R.id.rvCounter;
      RecyclerView rvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvCounter == null) {
        break missingId;
      }

      id = R.id.textViewBallsLabel;
      TextView textViewBallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBallsLabel == null) {
        break missingId;
      }

      id = R.id.textViewBallsLabelShadow;
      TextView textViewBallsLabelShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBallsLabelShadow == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewKenoCounterBinding((ConstraintLayout) rootView, rvCounter, textViewBallsLabel,
          textViewBallsLabelShadow, textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
