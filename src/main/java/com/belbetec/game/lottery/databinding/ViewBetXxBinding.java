/*
 * Wraps the view_bet_xx layout with the same three views as ViewBetXBinding: a bet container, a
 * single EditText and a title. inflate builds the tree and passes it to bind. bind looks up the
 * three children in order and throws as soon as one is missing. Once all are found, it wraps them
 * with the root FrameLayout, which getRoot returns.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class ViewBetXxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final TextView textViewBetTitle;

  private ViewBetXxBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout betContainer,
      @NonNull EditText editTextValue1, @NonNull TextView textViewBetTitle) {
    this.rootView = rootView;
    this.betContainer = betContainer;
    this.editTextValue1 = editTextValue1;
    this.textViewBetTitle = textViewBetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetXxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which is
    // what bind must receive. The parent still shapes the layout params, and attaching is done by
    // hand only when asked.
    View root = inflater.inflate(R.layout.view_bet_xx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order betContainer, editTextValue1, textViewBetTitle decides the reported id. For
    // example, if only textViewBetTitle is absent, the first two lookups pass and the error names
    // textViewBetTitle.
    missingId: {
      id = R.id.betContainer;
      ConstraintLayout betContainer = ViewBindings.findChildViewById(rootView, id);
      if (betContainer == null) {
        break missingId;
      }

      id = R.id.editTextValue1;
      EditText editTextValue1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue1 == null) {
        break missingId;
      }

      id = R.id.textViewBetTitle;
      TextView textViewBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTitle == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds, so a root of a ViewGroup type other than
      // FrameLayout that holds all three children throws a ClassCastException here.
      return new ViewBetXxBinding((FrameLayout) rootView, betContainer, editTextValue1,
          textViewBetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
