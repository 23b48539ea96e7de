/*
 * Binds the keno_number_of_draws layout, a ConstraintLayout holding two text views, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called on an existing view. bind finds the two children in order and throws naming the first
 * missing ID.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.base.R;

public final class KenoNumberOfDrawsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewNumberOfDraw;

  @NonNull
  public final TextView textViewTotalNumberOfDraws;

  private KenoNumberOfDrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewNumberOfDraw, @NonNull TextView textViewTotalNumberOfDraws) {
    this.rootView = rootView;
    this.textViewNumberOfDraw = textViewNumberOfDraw;
    this.textViewTotalNumberOfDraws = textViewTotalNumberOfDraws;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KenoNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and has no layout params
    // supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KenoNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.keno_number_of_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KenoNumberOfDrawsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the current lookup; if textViewNumberOfDraw is found but
    // textViewTotalNumberOfDraws is not, the break leaves id at the second ID and the message
    // names it.
    missingId: {
      id = R.id.textViewNumberOfDraw;
      TextView textViewNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDraw == null) {
        break missingId;
      }

      id = R.id.textViewTotalNumberOfDraws;
      TextView textViewTotalNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalNumberOfDraws == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new KenoNumberOfDrawsBinding((ConstraintLayout) rootView, textViewNumberOfDraw,
          textViewTotalNumberOfDraws);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
