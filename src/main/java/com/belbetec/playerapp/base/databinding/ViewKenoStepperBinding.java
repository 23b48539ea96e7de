/*
 * Binds view_keno_stepper, whose views are inflated straight into a caller's parent. The binding
 * uses that parent as its root and collects two ImageView buttons, a value TextView and a
 * FrameLayout badge found under it. bind resolves the four in a fixed order and throws on the
 * first one missing.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class ViewKenoStepperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonDecrease;

  @NonNull
  public final ImageView buttonIncrease;

  @NonNull
  public final TextView textViewValue;

  /**
   * Typed as FrameLayout, so the view with this id must be one; any other type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout viewBadge;

  private ViewKenoStepperBinding(@NonNull View rootView, @NonNull ImageView buttonDecrease,
      @NonNull ImageView buttonIncrease, @NonNull TextView textViewValue,
      @NonNull FrameLayout viewBadge) {
    this.rootView = rootView;
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.textViewValue = textViewValue;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind runs on parent and getRoot
    // returns that parent rather than a new view.
    inflater.inflate(R.layout.view_keno_stepper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoStepperBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Lookups run decrease, increase, value, badge, and id is set before each one. If only
    // viewBadge is missing, the error names viewBadge after the other three were found.
    missingId: {
      id = R.id.buttonDecrease;
      ImageView buttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrease == null) {
        break missingId;
      }

      id = R.id.buttonIncrease;
      ImageView buttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrease == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      FrameLayout viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no root cast takes place.
      return new ViewKenoStepperBinding(rootView, buttonDecrease, buttonIncrease, textViewValue,
          viewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
