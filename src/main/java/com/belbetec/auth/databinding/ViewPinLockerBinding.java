/*
 * Binds the view_pin_locker layout to a typed object. inflate turns the layout into a view tree,
 * bind looks up eighteen child views by id, and the private constructor stores them with the root.
 * The constructor is private, so every instance comes from a bind call in which all the lookups
 * succeeded. The fields are final, are set once, and point at the same View objects that live in
 * the tree, so changes made through them show on screen. If a child is missing, binding stops with
 * a NullPointerException that names the absent id.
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

/**
 * Wrapper around view_pin_locker.xml. Allows type safe access to the widgets of that layout.
 */
public final class ViewPinLockerBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once the constructor runs, because bind returns
   * an instance only after each lookup has found its view.
   */
  @NonNull
  public final TextView buttonForgotPIN;

  /**
   * buttonPin0 through buttonPin9 are ten TextViews, one per digit id. Each is looked up
   * separately in bind.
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
   * imageViewPin1 to imageViewPin4 are four ImageViews numbered from one, while the digit buttons
   * start at zero.
   */
  @NonNull
  public final ImageView imageViewPin1;

  @NonNull
  public final ImageView imageViewPin2;

  @NonNull
  public final ImageView imageViewPin3;

  @NonNull
  public final ImageView imageViewPin4;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewPinTitle;

  /**
   * Private so that only bind can build an instance. It stores the views it is given and checks
   * nothing itself.
   */
  private ViewPinLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonForgotPIN, @NonNull TextView buttonPin0,
      @NonNull TextView buttonPin1, @NonNull TextView buttonPin2, @NonNull TextView buttonPin3,
      @NonNull TextView buttonPin4, @NonNull TextView buttonPin5, @NonNull TextView buttonPin6,
      @NonNull TextView buttonPin7, @NonNull TextView buttonPin8, @NonNull TextView buttonPin9,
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

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams. Whoever adds getRoot() to a container supplies them.
   */
  @NonNull
  public static ViewPinLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With false, LayoutInflater
    // returns the layout's own root instead of parent, and bind needs that root. Passing parent
    // still lets the root's layout_ attributes become LayoutParams that fit parent's type.
    View root = inflater.inflate(R.layout.view_pin_locker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was asked for, the view is already in parent when bind runs, so a failing
    // lookup throws after the tree has changed.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, as long as it holds all eighteen ids. The root is
   * cast to ConstraintLayout only after every lookup succeeds, so a root of another type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewPinLockerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; the return at the
    // end of the block is the only way out with a binding. Lookups run in field order and stop at
    // the first miss. For example, if buttonPin3 and textViewPinTitle are both absent, the message
    // names only buttonPin3.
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

      // The argument order must match the constructor's parameter list, because neighbouring
      // parameters share a type and a swap would still compile.
      return new ViewPinLockerBinding((ConstraintLayout) rootView, buttonForgotPIN, buttonPin0,
          buttonPin1, buttonPin2, buttonPin3, buttonPin4, buttonPin5, buttonPin6, buttonPin7,
          buttonPin8, buttonPin9, buttonPinBackspace, imageViewPin1, imageViewPin2, imageViewPin3,
          imageViewPin4, textViewErrorMessage, textViewPinTitle);
    }
    // Turns the numeric id into its full resource name, e.g. "com.belbetec.auth:id/buttonPin0",
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
