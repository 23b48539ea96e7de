/*
 * Binds a layout that is inflated straight into a caller-supplied parent and uses that parent as
 * its root. inflate attaches the layout's views to parent and binds parent, so getRoot returns
 * that parent typed only as View. bind then finds six children by ID: a plain click-zone view, a
 * ConstraintLayout background, label and error TextViews, the EditText holding the value and an
 * action ImageView. It builds the binding only if all six are present.
 */
package com.belbetec.auth.databinding;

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

import com.belbetec.auth.R;

public final class ViewModernEditTextBinding implements ViewBinding {
  /**
   * The root is kept as a plain View and is never cast, so any View passed to bind is accepted as
   * the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickZone;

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
    // Parent is required because it becomes the binding's root. Checking it first gives a
    // NullPointerException naming parent rather than one raised deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, the two-argument inflate attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_modern_edit_text, parent);
    // Binding parent, not the inflated view, makes parent both the root and the scope of every
    // lookup in bind.
    return bind(parent);
  }

  @NonNull
  public static ViewModernEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups follow field order, with clickZone first and textViewError last. The first null
    // ends the block: if editTextValue is missing, its ID is reported even when imageViewAction is
    // missing as well.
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

      // rootView goes in uncast, so unlike the bindings with a typed root, no ClassCastException
      // can arise here.
      return new ViewModernEditTextBinding(rootView, clickZone, editTextBackground, editTextLabel,
          editTextValue, imageViewAction, textViewError);
    }
    // getResourceName converts the saved ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
