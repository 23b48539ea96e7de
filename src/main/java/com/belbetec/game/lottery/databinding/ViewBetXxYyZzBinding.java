/*
 * Inflates the view_bet_xx_yy_zz layout, or wraps an already inflated view, and exposes its
 * FrameLayout root, a ConstraintLayout container, three EditText inputs and a title TextView as
 * final fields. Both inflate overloads end in bind, which looks up each required child in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to obtain an instance.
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
    // With a null parent the inflater has no parent to supply layout params, so the root's own
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxYyZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout params from that
    // parent, while attaching is left to the step below; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_bet_xx_yy_zz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxYyZzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if
    // editTextValue2 is absent, the two views already found are discarded and the exception names
    // the editTextValue2 resource.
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

      // Reached only after all five lookups succeed; the cast requires the inflated layout's root
      // to be a FrameLayout, otherwise a ClassCastException is thrown here.
      return new ViewBetXxYyZzBinding((FrameLayout) rootView, betContainer, editTextValue1,
          editTextValue2, editTextValue3, textViewBetTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
