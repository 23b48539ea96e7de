/*
 * Binds view_bet_xx_yy: a FrameLayout root with a ConstraintLayout betContainer, two EditTexts, a
 * hint TextView and a title TextView. inflate produces the tree and passes its root to bind. bind
 * resolves the five children by id in order (betContainer, editTextValue1, editTextValue2, hint,
 * textViewBetTitle) and throws naming the first one missing. Only when all five exist is the root
 * cast to FrameLayout and the binding built.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ViewBetXxYyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final EditText editTextValue2;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView textViewBetTitle;

  private ViewBetXxYyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout betContainer, @NonNull EditText editTextValue1,
      @NonNull EditText editTextValue2, @NonNull TextView hint, @NonNull TextView textViewBetTitle) {
    this.rootView = rootView;
    this.betContainer = betContainer;
    this.editTextValue1 = editTextValue1;
    this.editTextValue2 = editTextValue2;
    this.hint = hint;
    this.textViewBetTitle = textViewBetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetXxYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params at this point; addView attaches, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.view_bet_xx_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxYyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each failed check leaves this block for the throw below; the return inside is reached only
    // with all five views.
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

      id = R.id.editTextValue2;
      EditText editTextValue2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue2 == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.textViewBetTitle;
      TextView textViewBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the lookups.
      return new ViewBetXxYyBinding((FrameLayout) rootView, betContainer, editTextValue1,
          editTextValue2, hint, textViewBetTitle);
    }
    // Example: with betContainer and both EditTexts found but hint missing, id holds R.id.hint,
    // textViewBetTitle is never looked up, and the message names hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
