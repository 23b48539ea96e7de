/*
 * Binds an input component made of a click area, a background container, a label, an EditText, an
 * action icon and an error TextView, all inflated into a caller's parent. inflate attaches the
 * layout's views to that parent and then binds the parent. bind resolves the six children in
 * declaration order and returns immutable references, or throws naming the first child not found.
 * The parent doubles as the root returned by getRoot.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ViewModernEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View clickZone;

  /**
   * Here the background must be a ConstraintLayout, unlike the plain View used for the same ID in
   * the phone-number binding.
   */
  @NonNull
  public final ConstraintLayout editTextBackground;

  @NonNull
  public final TextView editTextLabel;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final ImageView imageViewAction;

  @NonNull
  public final TextView textViewError;

  private ViewModernEditTextBinding(@NonNull View rootView, @NonNull View clickZone,
      @NonNull ConstraintLayout editTextBackground, @NonNull TextView editTextLabel,
      @NonNull EditText editTextValue, @NonNull ImageView imageViewAction,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.clickZone = clickZone;
    this.editTextBackground = editTextBackground;
    this.editTextLabel = editTextLabel;
    this.editTextValue = editTextValue;
    this.imageViewAction = imageViewAction;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModernEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime with the message "parent", since the annotation alone does
    // not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent is what gets bound
    // and becomes the root.
    inflater.inflate(R.layout.view_modern_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewModernEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id holds the current lookup's ID at every break, and the success return is inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.clickZone;
      View clickZone = ViewBindings.findChildViewById(rootView, id);
      if (clickZone == null) {
        break missingId;
      }

      id = R.id.editTextBackground;
      ConstraintLayout editTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (editTextBackground == null) {
        break missingId;
      }

      id = R.id.editTextLabel;
      TextView editTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextLabel == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.imageViewAction;
      ImageView imageViewAction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAction == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // No cast is applied to rootView, so this binding accepts any View as its root.
      return new ViewModernEditTextBinding(rootView, clickZone, editTextBackground, editTextLabel,
          editTextValue, imageViewAction, textViewError);
    }
    // Example: if the first four children resolve but imageViewAction is absent, the fifth lookup
    // breaks and imageViewAction's resource name is reported, leaving textViewError unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
