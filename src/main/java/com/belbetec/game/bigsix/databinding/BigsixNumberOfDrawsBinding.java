/*
 * Binds the number-of-draws layout: a ConstraintLayout root holding textViewNumberOfDraw and
 * textViewTotalNumberOfDraws. `inflate` loads it unattached, optionally adds it to a parent, and
 * passes the root to `bind`. `bind` finds both text views by id and throws a NullPointerException
 * naming the first one missing. The root is exposed twice, through `getRoot` and the public `root`
 * field.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class BigsixNumberOfDrawsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; `bind` assigns it from the cast root rather than from an id
   * lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewNumberOfDraw;

  @NonNull
  public final TextView textViewTotalNumberOfDraws;

  private BigsixNumberOfDrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView textViewNumberOfDraw,
      @NonNull TextView textViewTotalNumberOfDraws) {
    this.rootView = rootView;
    this.root = root;
    this.textViewNumberOfDraw = textViewNumberOfDraw;
    this.textViewTotalNumberOfDraws = textViewTotalNumberOfDraws;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigsixNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigsixNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the layout root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bigsix_number_of_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigsixNumberOfDrawsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-view path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textViewNumberOfDraw;
      TextView textViewNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDraw == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both text views are absent, the exception names
      // textViewNumberOfDraw, not this one.
      id = R.id.textViewTotalNumberOfDraws;
      TextView textViewTotalNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalNumberOfDraws == null) {
        break missingId;
      }

      return new BigsixNumberOfDrawsBinding((ConstraintLayout) rootView, root,
          textViewNumberOfDraw, textViewTotalNumberOfDraws);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
