/*
 * Gives typed access to the three views of the view_recovery_option_selector layout, an indicator
 * image and two text views; the layout's root must be a ConstraintLayout. inflate creates the
 * layout and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * Instances come only from bind, after every lookup has succeeded.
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
    // parent is passed only so the inflater can build fitting layout parameters; attaching is left
    // to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recovery_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecoveryOptionSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed check breaks here to the throw and carries the failed id; if textViewDescription is
    // missing, the message names it even when textViewVia is missing too.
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

      // The ConstraintLayout cast throws ClassCastException if the root is some other view type.
      return new ViewRecoveryOptionSelectorBinding((ConstraintLayout) rootView,
          imageViewIndicator, textViewDescription, textViewVia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
