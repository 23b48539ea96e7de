/*
 * Binds the minus and plus image buttons and the wager text of the R.layout.view_woulib_stepper
 * layout. inflate adds the layout's views into the required parent and binds that parent, so the
 * binding's root is the caller's container. bind looks up buttonMinus, then buttonPlus, then
 * textViewWager. It throws a NullPointerException naming the first missing id.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ViewWoulibStepperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView buttonMinus;

  @NonNull
  public final AppCompatImageView buttonPlus;

  @NonNull
  public final AppCompatTextView textViewWager;

  private ViewWoulibStepperBinding(@NonNull View rootView,
      @NonNull AppCompatImageView buttonMinus, @NonNull AppCompatImageView buttonPlus,
      @NonNull AppCompatTextView textViewWager) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.textViewWager = textViewWager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime, because the @NonNull annotation alone does not reject a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it.
    inflater.inflate(R.layout.view_woulib_stepper, parent);
    // The parent itself becomes the root, and the lookups run beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibStepperBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.buttonMinus;
      // Cast to AppCompatImageView on assignment, so a view of another type under this id throws
      // ClassCastException rather than being treated as missing.
      AppCompatImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      AppCompatImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.textViewWager;
      AppCompatTextView textViewWager = ViewBindings.findChildViewById(rootView, id);
      if (textViewWager == null) {
        break missingId;
      }

      // No cast is made on the root, unlike the item bindings, so any containing View is accepted.
      return new ViewWoulibStepperBinding(rootView, buttonMinus, buttonPlus, textViewWager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
