/*
 * Binds the recovery-info edit layout to typed references. inflate turns the layout resource into
 * a view tree. bind then finds the save button, email field, phone field, validity label and
 * toolbar inside that tree, and the private constructor stores them. Callers use getRoot as the
 * content view and the public fields to reach each widget. Each view is looked up once, so a
 * binding keeps the same widgets for its whole life.
 */
package com.belbetec.auth.databinding;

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

import com.belbetec.auth.R;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.auth.view.phone.MobilePhoneEditText;
import com.belbetec.common.databinding.ToolbarSimpleBinding;

public final class ActivityProfileRecoveryInfoEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a tree whose
   * top element is another type fails with ClassCastException.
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
   * The toolbar comes from an included layout, so it is held as its own nested binding rather than
   * as a plain view.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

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
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileRecoveryInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because with attachToRoot set the inflater returns the
    // parent instead of the layout's own root. The parent is used only for layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_profile_recovery_info_edit, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileRecoveryInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, and the first missing view breaks out with id still holding its
    // id. For example, if buttonSave and editTextEmail are found but editTextPhoneNumber is not,
    // the message names editTextPhoneNumber and the later views are never searched.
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
      // Only the toolbar's root view is found here. Its children are resolved by the nested
      // binding's own bind.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      return new ActivityProfileRecoveryInfoEditBinding((LinearLayout) rootView, buttonSave,
          editTextEmail, editTextPhoneNumber, textViewRecoveryValid, binding_toolbar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
