/*
 * Wraps the inflated multiplier layout, whose root is a ConstraintLayout holding a title TextView
 * and an ImageView, so callers reach those views through final fields instead of repeated lookups.
 * Callers either use inflate, which builds the layout and passes it to bind, or call bind on a
 * view inflated elsewhere.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

/**
 * A view binding for the {@code view_soccer_borlette_multiplier.xml} layout. This class is used for
 * view binding of soccer borlette multiplier view.
 */
public final class ViewSoccerBorletteMultiplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView textViewXX;

  private ViewSoccerBorletteMultiplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTitle, @NonNull ImageView textViewXX) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewXX = textViewXX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoccerBorletteMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and is left unattached, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoccerBorletteMultiplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.view_soccer_borlette_multiplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoccerBorletteMultiplierBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so control reaches the
    // error path with id still naming the view that failed. For example, with the title present
    // and textViewXX absent, the message names textViewXX.
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewXX;
      ImageView textViewXX = ViewBindings.findChildViewById(rootView, id);
      if (textViewXX == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSoccerBorletteMultiplierBinding((ConstraintLayout) rootView, textViewTitle,
          textViewXX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
