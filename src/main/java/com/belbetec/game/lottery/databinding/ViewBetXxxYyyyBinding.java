/*
 * Binds the view_bet_xxx_yyyy layout and exposes its FrameLayout root, a ConstraintLayout
 * container, two EditText inputs and a title TextView. The inflate overloads inflate the layout
 * and pass it to bind, and bind can also wrap a view inflated elsewhere. bind resolves the four
 * children in a fixed order and either constructs the binding or throws, naming the first id it
 * could not resolve.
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

public final class ViewBetXxxYyyyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final EditText editTextValue2;

  @NonNull
  public final TextView textViewBetTitle;

  private ViewBetXxxYyyyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout betContainer, @NonNull EditText editTextValue1,
      @NonNull EditText editTextValue2, @NonNull TextView textViewBetTitle) {
    this.rootView = rootView;
    this.betContainer = betContainer;
    this.editTextValue1 = editTextValue1;
    this.editTextValue2 = editTextValue2;
    this.textViewBetTitle = textViewBetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetXxxYyyyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxxYyyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and attachment is done explicitly
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bet_xxx_yyyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxxYyyyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null result breaks here with id still naming the view being sought. If betContainer
    // itself is missing, no further lookups run and the message names betContainer.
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

      id = R.id.textViewBetTitle;
      TextView textViewBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTitle == null) {
        break missingId;
      }

      // All four views were found; the root must be a FrameLayout, otherwise this cast throws.
      return new ViewBetXxxYyyyBinding((FrameLayout) rootView, betContainer, editTextValue1,
          editTextValue2, textViewBetTitle);
    }
    // Turns the stored id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
