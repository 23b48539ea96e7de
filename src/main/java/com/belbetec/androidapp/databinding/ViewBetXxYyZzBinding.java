/*
 * Binds view_bet_xx_yy_zz: a FrameLayout root holding a ConstraintLayout betContainer, three
 * EditTexts and a title TextView. inflate creates the tree and gives its root to bind. bind
 * resolves betContainer, editTextValue1 through editTextValue3 and textViewBetTitle in that order,
 * throwing with the resource name of the first absent id. The root is cast to FrameLayout only
 * after all five lookups succeed.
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

public final class ViewBetXxYyZzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final EditText editTextValue2;

  @NonNull
  public final EditText editTextValue3;

  @NonNull
  public final TextView textViewBetTitle;

  private ViewBetXxYyZzBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout betContainer, @NonNull EditText editTextValue1,
      @NonNull EditText editTextValue2, @NonNull EditText editTextValue3,
      @NonNull TextView textViewBetTitle) {
    this.rootView = rootView;
    this.betContainer = betContainer;
    this.editTextValue1 = editTextValue1;
    this.editTextValue2 = editTextValue2;
    this.editTextValue3 = editTextValue3;
    this.textViewBetTitle = textViewBetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetXxYyZzBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxYyZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches instead, which needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bet_xx_yy_zz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxYyZzBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A null result anywhere breaks straight to the throw after this block, and later ids are not
    // checked.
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

      id = R.id.editTextValue3;
      EditText editTextValue3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue3 == null) {
        break missingId;
      }

      id = R.id.textViewBetTitle;
      TextView textViewBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTitle == null) {
        break missingId;
      }

      // A non-FrameLayout root raises ClassCastException here rather than a missing-id error,
      // since every lookup has already passed.
      return new ViewBetXxYyZzBinding((FrameLayout) rootView, betContainer, editTextValue1,
          editTextValue2, editTextValue3, textViewBetTitle);
    }
    // Example: if editTextValue1 and editTextValue2 exist but editTextValue3 does not, id is
    // R.id.editTextValue3 and the message names it, leaving textViewBetTitle unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
