/*
 * Gives typed access to the views of the activity_edit_account_number layout: a save button, a
 * phone input of the project's own MobilePhoneEditText type and the binding of an included simple
 * toolbar. Both inflate overloads end in bind. bind looks up each required view by id, then either
 * returns a complete binding or throws an error naming the first id it could not find.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.phone.MobilePhoneEditText;
import com.belbetec.common.databinding.ToolbarSimpleBinding;

public final class ActivityEditAccountNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final MobilePhoneEditText editTextPhoneNumber;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityEditAccountNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSave, @NonNull MobilePhoneEditText editTextPhoneNumber,
      @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root, which is what bind expects. Attaching is done separately below, and parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_edit_account_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      MobilePhoneEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding class wraps the found view instead
      // of a plain View field.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      return new ActivityEditAccountNumberBinding((LinearLayout) rootView, buttonSave,
          editTextPhoneNumber, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
