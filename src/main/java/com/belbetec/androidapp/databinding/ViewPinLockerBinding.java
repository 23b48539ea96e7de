/*
 * Holds typed references to the views of the view_pin_locker layout: a forgot-PIN text, digit keys
 * 0 to 9, a backspace key, four ImageViews, an error message and a title. Callers either inflate
 * the layout, which hands the new root to bind, or pass a root that was inflated elsewhere
 * straight to bind. bind finds each child by id and only then calls the private constructor, so
 * any instance it returns has the root and all eighteen view fields set, none of them null. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ViewPinLockerBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: each view field is assigned once in the constructor and never replaced, so
   * callers read the views straight from these fields.
   */
  @NonNull
  public final TextView buttonForgotPIN;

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
   * Private, so bind is the only way to build an instance, and it passes in only views that were
   * already checked for null.
   */
  private ViewPinLockerBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not taken from any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ViewPinLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false while still passing parent, which lets the inflater build
    // layout parameters that suit parent; attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_pin_locker, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, not parent, so getRoot returns the pin locker view
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewPinLockerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed; for example, if buttonForgotPIN is found but buttonPin0
    // is not, id equals R.id.buttonPin0 and that name appears in the message.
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

      // This is the last lookup; if two views are absent, say buttonPin5 and textViewPinTitle,
      // only buttonPin5 is reported, because the checks run top to bottom.
      id = R.id.textViewPinTitle;
      TextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ViewPinLockerBinding((ConstraintLayout) rootView, buttonForgotPIN, buttonPin0,
          buttonPin1, buttonPin2, buttonPin3, buttonPin4, buttonPin5, buttonPin6, buttonPin7,
          buttonPin8, buttonPin9, buttonPinBackspace, imageViewPin1, imageViewPin2, imageViewPin3,
          imageViewPin4, textViewErrorMessage, textViewPinTitle);
    }
    // Turns the numeric id into its resource name, such as
    // "com.belbetec.androidapp:id/buttonPin3", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
