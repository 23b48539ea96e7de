/*
 * Binds the activity_profile_recovery_info_edit layout to typed fields for a save button, an
 * e-mail field, a phone field, a validity text and a nested toolbar binding. Both inflate
 * overloads build the view tree without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind finds each child by id, wraps the toolbar in a ToolbarSimpleBinding, and only
 * then calls the private constructor. An instance therefore never exists with a required view
 * missing.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.ModernEditText;
import app.view.phone.MobilePhoneEditText;

import com.belbetec.androidapp.R;

public final class ActivityProfileRecoveryInfoEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final ModernEditText editTextEmail;

  @NonNull
  public final MobilePhoneEditText editTextPhoneNumber;

  @NonNull
  public final TextView textViewRecoveryValid;

  /**
   * Holds a nested binding for the included toolbar layout rather than the raw toolbar view.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivityProfileRecoveryInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSave, @NonNull ModernEditText editTextEmail,
      @NonNull MobilePhoneEditText editTextPhoneNumber, @NonNull TextView textViewRecoveryValid,
      @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextEmail = editTextEmail;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.textViewRecoveryValid = textViewRecoveryValid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileRecoveryInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileRecoveryInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_profile_recovery_info_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileRecoveryInfoEditBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below with its id.
    int id;
    // Lookups run in field order and stop at the first null, so only that view is reported: if
    // buttonSave is found but editTextEmail is not, id still holds R.id.editTextEmail when the
    // break happens.
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      ModernEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      MobilePhoneEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewRecoveryValid;
      TextView textViewRecoveryValid = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryValid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar lookup yields a plain View; wrapping it gives typed access to the views inside
      // the included layout.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProfileRecoveryInfoEditBinding((LinearLayout) rootView, buttonSave,
          editTextEmail, editTextPhoneNumber, textViewRecoveryValid, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
