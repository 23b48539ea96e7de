/*
 * Binds the view_keno_stepper layout's decrease and increase image buttons, value text and badge
 * container to typed fields. Its inflate places the layout content straight into a required parent
 * and binds against that parent. The binding's root is therefore the caller's container rather
 * than a new view. bind looks up the four children in order and throws naming the first missing
 * ID, and it stores the root as a plain View without a cast.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.base.R;

import java.util.Objects;

public final class ViewKenoStepperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonDecrease;

  @NonNull
  public final ImageView buttonIncrease;

  @NonNull
  public final TextView textViewValue;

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
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the content into parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.view_keno_stepper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoStepperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // If buttonDecrease and buttonIncrease are found but textViewValue is not, id is left at
    // R.id.textViewValue and viewBadge is never looked up.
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

      // rootView is the container passed in and is kept as View, so no cast can fail here.
      return new ViewKenoStepperBinding(rootView, buttonDecrease, buttonIncrease, textViewValue,
          viewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
