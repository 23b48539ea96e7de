/*
 * Wraps view_keno_stepper_badge_points, a ConstraintLayout with a badge TextView and a second view
 * under the id textViewBadgeShadow. inflate builds the layout and hands it to bind, which finds
 * both children by id in order and stops at the first one missing.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class ViewKenoStepperBadgePointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBadge;

  /**
   * Typed as a plain View, so a view of any type carrying this id satisfies bind.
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
    // The layout is inflated unattached and added by hand, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_keno_stepper_badge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoStepperBadgePointsBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each step stores id before searching. If textViewBadge is missing, the error names
    // textViewBadge and the shadow is never looked up.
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

      // The root is cast only after both children are found. A missing child is therefore reported
      // before a root that is not a ConstraintLayout throws ClassCastException.
      return new ViewKenoStepperBadgePointsBinding((ConstraintLayout) rootView, textViewBadge,
          textViewBadgeShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
