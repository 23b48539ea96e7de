/*
 * Wraps the view_bet_xxxx layout, exposing its FrameLayout root, a ConstraintLayout container, one
 * EditText input and a title TextView. Inflation goes through one of the two inflate overloads,
 * which hand the new view to bind, or a caller can pass an existing view to bind directly. bind
 * resolves the three children in order and throws with the first missing id, so a returned binding
 * always holds all three.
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

public final class ViewBetXxxxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final TextView textViewBetTitle;

  private ViewBetXxxxBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout betContainer,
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
  public static ViewBetXxxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets that parent supply layout params
    // while attachment is done below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bet_xxxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxxxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id set to the view just sought. For example, with editTextValue1 absent,
    // betContainer is discarded and the message names editTextValue1.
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

      // Only reached when all three lookups succeed; the cast throws if the layout's root is not a
      // FrameLayout.
      return new ViewBetXxxxBinding((FrameLayout) rootView, betContainer, editTextValue1,
          textViewBetTitle);
    }
    // Converts the recorded id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
