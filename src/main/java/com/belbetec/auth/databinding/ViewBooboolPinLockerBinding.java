/*
 * Binds the PIN locker layout, a ConstraintLayout root with 18 required children: a forgot-PIN
 * TextView, ten digit keys, a backspace key, four numbered ImageViews, an error-message TextView
 * and a title TextView. Both inflate overloads inflate detached, optionally add the root to
 * parent, and pass it to bind. bind resolves every child by ID in a fixed order and either builds
 * the binding or throws naming the first ID it could not find. Each field is final and is set once
 * in the private constructor, which only bind calls.
 */
package com.belbetec.auth.databinding;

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

import com.belbetec.auth.R;

public final class ViewBooboolPinLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named as a button, this field is typed TextView, like every key below, so only
   * TextView behaviour is available without a cast.
   */
  @NonNull
  public final TextView buttonForgotPIN;

  /**
   * The ten digit keys buttonPin0 to buttonPin9 are separate fields, one per digit, in digit
   * order. The binding keeps no index, so any key-to-digit mapping has to go field by field.
   */
  @NonNull
  public final TextView buttonPin0;

  @NonNull
  public final TextView buttonPin1;

  @NonNull
  public final TextView buttonPin2;

  @NonNull
  public final TextView buttonPin3;

  @NonNull
  public final TextView buttonPin4;

  @NonNull
  public final TextView buttonPin5;

  @NonNull
  public final TextView buttonPin6;

  @NonNull
  public final TextView buttonPin7;

  @NonNull
  public final TextView buttonPin8;

  @NonNull
  public final TextView buttonPin9;

  @NonNull
  public final TextView buttonPinBackspace;

  /**
   * The four ImageViews are numbered from 1, unlike the digit keys, which start at 0. Nothing in
   * the binding ties them to the keys.
   */
  @NonNull
  public final ImageView imageViewPin1;

  @NonNull
  public final ImageView imageViewPin2;

  @NonNull
  public final ImageView imageViewPin3;

  @NonNull
  public final ImageView imageViewPin4;

  /**
   * The error-message and title TextViews are the last two views resolved by bind.
   */
  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewPinTitle;

  /**
   * The constructor takes the 18 children in the same order in which bind resolves them. Because
   * only bind calls it, each argument has already been checked for null.
   */
  private ViewBooboolPinLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonForgotPIN, @NonNull TextView buttonPin0, @NonNull TextView buttonPin1,
      @NonNull TextView buttonPin2, @NonNull TextView buttonPin3, @NonNull TextView buttonPin4,
      @NonNull TextView buttonPin5, @NonNull TextView buttonPin6, @NonNull TextView buttonPin7,
      @NonNull TextView buttonPin8, @NonNull TextView buttonPin9,
      @NonNull TextView buttonPinBackspace, @NonNull ImageView imageViewPin1,
      @NonNull ImageView imageViewPin2, @NonNull ImageView imageViewPin3,
      @NonNull ImageView imageViewPin4, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewPinTitle) {
    this.rootView = rootView;
    this.buttonForgotPIN = buttonForgotPIN;
    this.buttonPin0 = buttonPin0;
    this.buttonPin1 = buttonPin1;
    this.buttonPin2 = buttonPin2;
    this.buttonPin3 = buttonPin3;
    this.buttonPin4 = buttonPin4;
    this.buttonPin5 = buttonPin5;
    this.buttonPin6 = buttonPin6;
    this.buttonPin7 = buttonPin7;
    this.buttonPin8 = buttonPin8;
    this.buttonPin9 = buttonPin9;
    this.buttonPinBackspace = buttonPinBackspace;
    this.imageViewPin1 = imageViewPin1;
    this.imageViewPin2 = imageViewPin2;
    this.imageViewPin3 = imageViewPin3;
    this.imageViewPin4 = imageViewPin4;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewPinTitle = textViewPinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBooboolPinLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBooboolPinLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the ConstraintLayout itself.
    // Adding it to parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boobool_pin_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBooboolPinLockerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Suppose the layout lacks buttonPin7. The lookups for buttonForgotPIN and buttonPin0 to
    // buttonPin6 succeed, then the ninth lookup sets id to R.id.buttonPin7 and returns null.
    // Control jumps past the return to the throw, so the message names buttonPin7 even if later
    // views such as imageViewPin1 are missing too.
    missingId: {
      id = R.id.buttonForgotPIN;
      TextView buttonForgotPIN = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPIN == null) {
        break missingId;
      }

      id = R.id.buttonPin0;
      TextView buttonPin0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin0 == null) {
        break missingId;
      }

      id = R.id.buttonPin1;
      TextView buttonPin1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin1 == null) {
        break missingId;
      }

      id = R.id.buttonPin2;
      TextView buttonPin2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin2 == null) {
        break missingId;
      }

      id = R.id.buttonPin3;
      TextView buttonPin3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin3 == null) {
        break missingId;
      }

      id = R.id.buttonPin4;
      TextView buttonPin4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin4 == null) {
        break missingId;
      }

      id = R.id.buttonPin5;
      TextView buttonPin5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin5 == null) {
        break missingId;
      }

      id = R.id.buttonPin6;
      TextView buttonPin6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin6 == null) {
        break missingId;
      }

      id = R.id.buttonPin7;
      TextView buttonPin7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin7 == null) {
        break missingId;
      }

      id = R.id.buttonPin8;
      TextView buttonPin8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin8 == null) {
        break missingId;
      }

      id = R.id.buttonPin9;
      TextView buttonPin9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin9 == null) {
        break missingId;
      }

      id = R.id.buttonPinBackspace;
      TextView buttonPinBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonPinBackspace == null) {
        break missingId;
      }

      id = R.id.imageViewPin1;
      ImageView imageViewPin1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin1 == null) {
        break missingId;
      }

      id = R.id.imageViewPin2;
      ImageView imageViewPin2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin2 == null) {
        break missingId;
      }

      id = R.id.imageViewPin3;
      ImageView imageViewPin3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin3 == null) {
        break missingId;
      }

      id = R.id.imageViewPin4;
      ImageView imageViewPin4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin4 == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewPinTitle;
      TextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      // This line is reached only after all 18 lookups succeed. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new ViewBooboolPinLockerBinding((ConstraintLayout) rootView, buttonForgotPIN,
          buttonPin0, buttonPin1, buttonPin2, buttonPin3, buttonPin4, buttonPin5, buttonPin6,
          buttonPin7, buttonPin8, buttonPin9, buttonPinBackspace, imageViewPin1, imageViewPin2,
          imageViewPin3, imageViewPin4, textViewErrorMessage, textViewPinTitle);
    }
    // The message carries the full resource name of the failing ID. A layout that drops or renames
    // one of these views therefore fails here at bind time, not later when the field is first
    // used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
