/*
 * Binds the ConstraintLayout root and five child views of one layout, two AppCompatButtons and
 * three TextViews, into final public fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves the five IDs in declaration order before calling the
 * private constructor. Any absent ID ends in a NullPointerException carrying that ID's resource
 * name, so no instance can exist with a null field.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class FragmentComboInsuranceNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewTitle;

  private FragmentComboInsuranceNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNo, @NonNull AppCompatButton buttonYes,
      @NonNull TextView textViewMessage, @NonNull TextView textViewQuestion,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.textViewMessage = textViewMessage;
    this.textViewQuestion = textViewQuestion;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent during inflation.
   */
  @NonNull
  public static FragmentComboInsuranceNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComboInsuranceNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. bind needs
    // that root for both the search and the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_combo_insurance_not_available, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComboInsuranceNotAvailableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each failed check jumps past the return. For example, if only textViewQuestion is missing,
    // buttonNo, buttonYes and textViewMessage are found first and the error names
    // textViewQuestion.
    missingId: {
      id = R.id.buttonNo;
      AppCompatButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentComboInsuranceNotAvailableBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, textViewMessage, textViewQuestion, textViewTitle);
    }
    // getResourceName turns id into a full name of the form package:id/entry, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
