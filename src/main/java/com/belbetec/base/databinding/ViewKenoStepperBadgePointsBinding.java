/*
 * Binds the view_keno_stepper_badge_points layout, a ConstraintLayout with a badge TextView and a
 * shadow view, to typed fields. Inflation through either overload ends in bind, which can also
 * take an existing view. bind finds textViewBadge and then textViewBadgeShadow, and throws naming
 * the first ID it cannot find.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.base.R;

public final class ViewKenoStepperBadgePointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBadge;

  /**
   * Declared only as View, so the lookup accepts any view type for this ID.
   */
  @NonNull
  public final View textViewBadgeShadow;

  private ViewKenoStepperBadgePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBadge, @NonNull View textViewBadgeShadow) {
    this.rootView = rootView;
    this.textViewBadge = textViewBadge;
    this.textViewBadgeShadow = textViewBadgeShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoStepperBadgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoStepperBadgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; attachToParent true adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keno_stepper_badge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoStepperBadgePointsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id names the lookup in progress, so a missing shadow view leaves id at
    // R.id.textViewBadgeShadow for the message.
    missingId: {
      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewBadgeShadow;
      View textViewBadgeShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadgeShadow == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root is a ConstraintLayout.
      return new ViewKenoStepperBadgePointsBinding((ConstraintLayout) rootView, textViewBadge,
          textViewBadgeShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
