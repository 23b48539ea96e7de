/*
 * Gives typed access to the two countdown text views and three image views of the
 * R.layout.view_woulib_game_state layout. inflate creates the layout detached from any parent,
 * adds it to a parent only when asked, and passes the root to bind. bind finds each view by id and
 * builds the binding only when all five are present. Otherwise it throws a NullPointerException
 * naming the first missing id, checking the ids in field order. The root is cast to
 * ConstraintLayout.
 */
package com.belbetec.game.woulib.databinding;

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

import com.belbetec.game.woulib.R;

public final class ViewWoulibGameStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewCountDownSecs;

  @NonNull
  public final ImageView viewGameOver;

  @NonNull
  public final ImageView viewReady;

  @NonNull
  public final ImageView viewReadyCounter;

  /**
   * Private, so bind's null checks guard every instance.
   */
  private ViewWoulibGameStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCountDown, @NonNull TextView textViewCountDownSecs,
      @NonNull ImageView viewGameOver, @NonNull ImageView viewReady,
      @NonNull ImageView viewReadyCounter) {
    this.rootView = rootView;
    this.textViewCountDown = textViewCountDown;
    this.textViewCountDownSecs = textViewCountDownSecs;
    this.viewGameOver = viewGameOver;
    this.viewReady = viewReady;
    this.viewReadyCounter = viewReadyCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibGameStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWoulibGameStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the state layout's own root; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_woulib_game_state, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWoulibGameStateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // The order of lookups decides which id the error names: textViewCountDown is checked first
    // and viewReadyCounter last.
    missingId: {
      id = R.id.textViewCountDown;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.textViewCountDownSecs;
      TextView textViewCountDownSecs = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDownSecs == null) {
        break missingId;
      }

      id = R.id.viewGameOver;
      // Cast to ImageView on assignment; a view under this id that is not an ImageView throws
      // ClassCastException instead of being reported missing.
      ImageView viewGameOver = ViewBindings.findChildViewById(rootView, id);
      if (viewGameOver == null) {
        break missingId;
      }

      id = R.id.viewReady;
      ImageView viewReady = ViewBindings.findChildViewById(rootView, id);
      if (viewReady == null) {
        break missingId;
      }

      id = R.id.viewReadyCounter;
      ImageView viewReadyCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewReadyCounter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all five
      // views were found.
      return new ViewWoulibGameStateBinding((ConstraintLayout) rootView, textViewCountDown,
          textViewCountDownSecs, viewGameOver, viewReady, viewReadyCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
