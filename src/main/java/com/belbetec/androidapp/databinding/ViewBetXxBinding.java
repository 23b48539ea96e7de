/*
 * Binds view_bet_xx, whose FrameLayout root holds a ConstraintLayout betContainer, a single
 * EditText and a title TextView. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves the three children by id in field order and throws naming the first
 * unresolved one; otherwise it casts the root to FrameLayout for the new binding.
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
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; addView below attaches instead, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bet_xx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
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

      return new ViewBetXxBinding((FrameLayout) rootView, betContainer, editTextValue1,
          textViewBetTitle);
    }
    // Example: if betContainer and editTextValue1 are found but textViewBetTitle is not, id is
    // R.id.textViewBetTitle here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
