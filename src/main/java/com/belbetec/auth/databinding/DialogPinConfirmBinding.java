/*
 * Binds the PIN-confirm dialog layout. inflate builds the view tree, and bind finds the back
 * image, divider, fragment container, PIN view and toolbar title, then passes them to the private
 * constructor. Callers reach each widget through the final fields and the root through getRoot. If
 * any of the five lookups fails, bind throws NullPointerException naming the first missing id.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.PINLockerView;

public final class DialogPinConfirmBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * The divider is held as a plain View, since only its presence and base view behaviour are
   * bound.
   */
  @NonNull
  public final View divider;

  /**
   * The container is typed as FrameLayout, so its layout element must be a FrameLayout or
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PINLockerView pinView;

  @NonNull
  public final TextView textViewToolbarTitle;

  private DialogPinConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull View divider, @NonNull FrameLayout fragmentContainer, @NonNull PINLockerView pinView,
      @NonNull TextView textViewToolbarTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.pinView = pinView;
    this.textViewToolbarTitle = textViewToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. The parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_pin_confirm, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow field order. If buttonBack, divider and fragmentContainer are found but
    // pinView is not, id still refers to pinView at the break, and textViewToolbarTitle is never
    // searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pinView;
      PINLockerView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      return new DialogPinConfirmBinding((ConstraintLayout) rootView, buttonBack, divider,
          fragmentContainer, pinView, textViewToolbarTitle);
    }
    // This is reached only through a break. getResourceName gives the "package:id/name" form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
