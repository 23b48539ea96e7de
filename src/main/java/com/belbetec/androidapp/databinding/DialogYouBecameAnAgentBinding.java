/*
 * Binds the views of R.layout.dialog_you_became_an_agent to typed fields, covering two buttons,
 * two images and two texts. Either inflate overload creates the layout and passes its root to
 * bind; bind requires all six children and returns the binding, or throws a NullPointerException
 * carrying the resource name of the first absent one. getRoot then gives back that same root for
 * use as the dialog's content view.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class DialogYouBecameAnAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCheckHowItWorks;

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
   * Private constructor; bind is the only path in, and it supplies non-null views for every
   * parameter.
   */
  private DialogYouBecameAnAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCheckHowItWorks, @NonNull AppCompatButton buttonContinue,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCheckHowItWorks = buttonCheckHowItWorks;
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
  public static DialogYouBecameAnAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouBecameAnAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to inflate stays false whatever the caller asked, so root is always the
    // layout's top view that bind expects.
    View root = inflater.inflate(R.layout.dialog_you_became_an_agent, parent, false);
    if (attachToParent) {
      // Adds the root manually when asked; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouBecameAnAgentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Order of lookup decides which id is reported: if both buttonContinue and imageViewLogo are
    // absent, the message names buttonContinue because its check comes first.
    missingId: {
      id = R.id.buttonCheckHowItWorks;
      // buttonCheckHowItWorks is checked first, so a layout lacking it fails before any other
      // child is looked up.
      AppCompatButton buttonCheckHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckHowItWorks == null) {
        break missingId;
      }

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

      // Constructs the binding only after every lookup succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogYouBecameAnAgentBinding((ConstraintLayout) rootView,
          buttonCheckHowItWorks, buttonContinue, imageViewClose, imageViewLogo, textViewDescription,
          textViewTitle);
    }
    // Converts the saved numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
