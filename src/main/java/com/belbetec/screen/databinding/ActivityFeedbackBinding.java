/*
 * Binds the feedback layout's views into one object. Both inflate methods end in bind, which looks
 * up each required child by ID, wraps the result in one instance, or throws if any child is
 * absent. The toolbar child is wrapped in its own ToolbarSimpleBinding, so callers reach its views
 * through toolbar. Fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.ModernEditText;
import com.belbetec.common.databinding.ToolbarSimpleBinding;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_feedback.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {

  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSend;

  @NonNull
  public final ModernEditText editTextEmail;

  @NonNull
  public final ModernEditText editTextMessage;

  @NonNull
  public final ModernEditText editTextSubject;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonSend, @NonNull ModernEditText editTextEmail, @NonNull ModernEditText editTextMessage, @NonNull ModernEditText editTextSubject, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextEmail = editTextEmail;
    this.editTextMessage = editTextMessage;
    this.editTextSubject = editTextSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and its XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the returned binding's root is the
    // layout's own root and not the parent. With attachToParent true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break out of the labelled block
    // the error names exactly the view that was missing.
    int id;
    // Lookups run in a fixed order and the first missing view stops the rest. For example, if
    // editTextEmail is absent, id is R.id.editTextEmail and the exception names it, even when
    // later views are absent too.
    missingId: {
      id = R.id.buttonSend;
      AppCompatButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      ModernEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      ModernEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextSubject;
      ModernEditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound through ToolbarSimpleBinding, so the field holds that wrapper rather
      // than the raw view.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      return new ActivityFeedbackBinding((LinearLayout) rootView, buttonSend, editTextEmail, editTextMessage, editTextSubject, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
