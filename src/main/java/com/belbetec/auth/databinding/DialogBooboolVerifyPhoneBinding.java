/*
 * Gives typed access to the dialog_boobool_verify_phone layout: a continue button, close and logo
 * images, and title and description text under a ConstraintLayout root. inflate builds the view
 * tree from the layout and passes its root to bind; bind can also be called on a root that already
 * exists. bind looks up the five children in a fixed order and throws with the resource name of
 * the first one missing, so the private constructor only ever receives non-null views.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class DialogBooboolVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every child has passed
   * its null check.
   */
  private DialogBooboolVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBooboolVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * whenever attaching is requested.
   */
  @NonNull
  public static DialogBooboolVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, and is told not to attach;
    // attaching is done below when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_boobool_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBooboolVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. Breaking out on a null result therefore leaves the failing
    // view's id for the exception built after the block.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException once
      // all five lookups have passed.
      return new DialogBooboolVerifyPhoneBinding((ConstraintLayout) rootView, buttonContinue,
          imageViewClose, imageViewLogo, textViewDescription, textViewTitle);
    }
    // Resolving the id to its resource name makes the exception name the layout entry that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
