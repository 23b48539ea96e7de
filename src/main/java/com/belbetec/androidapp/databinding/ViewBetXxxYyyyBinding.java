/*
 * Wraps the view_bet_xxx_yyyy layout, whose root is a FrameLayout, in the same shape as the
 * two-field bet binding: a container, two EditText inputs and a title. inflate produces the root
 * view, and bind resolves each child into a final field. Instances are never built any other way,
 * so every field is non-null once an instance exists.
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

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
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
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxxYyyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so addView runs at most once.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_bet_xxx_yyyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxxYyyyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order. Only the first absent child is reported, even if later ones
    // are also missing.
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

      // rootView is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new ViewBetXxxYyyyBinding((FrameLayout) rootView, betContainer, editTextValue1,
          editTextValue2, textViewBetTitle);
    }
    // Example: if only textViewBetTitle is absent, the first three lookups pass, id ends as
    // R.id.textViewBetTitle, and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
