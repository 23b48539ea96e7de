/*
 * Binds the view_recovery_option_selector layout. inflate builds the view tree, bind looks up an
 * ImageView and two TextViews under its root, and the private constructor stores them with the
 * root. Only bind creates instances, so a binding always holds all three views. A missing view
 * ends in a NullPointerException that names its id.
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
 * Wrapper around view_recovery_option_selector.xml. Allows type safe access to the widgets of
 * that layout.
 */
public final class ViewRecoveryOptionSelectorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIndicator;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewVia;

  private ViewRecoveryOptionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIndicator, @NonNull TextView textViewDescription,
      @NonNull TextView textViewVia) {
    this.rootView = rootView;
    this.imageViewIndicator = imageViewIndicator;
    this.textViewDescription = textViewDescription;
    this.textViewVia = textViewVia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecoveryOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecoveryOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's own root rather than parent. parent
    // still shapes the root's LayoutParams, and attaching is done by hand on the next lines, which
    // need a non-null parent.
    View root = inflater.inflate(R.layout.view_recovery_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecoveryOptionSelectorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order imageViewIndicator, textViewDescription, textViewVia. The first one
    // not found breaks out to the throw, so only that id is named.
    missingId: {
      id = R.id.imageViewIndicator;
      ImageView imageViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndicator == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewVia;
      TextView textViewVia = ViewBindings.findChildViewById(rootView, id);
      if (textViewVia == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all the lookups, so a root of another type fails
      // with ClassCastException.
      return new ViewRecoveryOptionSelectorBinding((ConstraintLayout) rootView,
          imageViewIndicator, textViewDescription, textViewVia);
    }
    // getResourceName turns the saved numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
