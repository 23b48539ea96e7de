/*
 * Binds a phone-number input, with a background view, a label, the number EditText, an error
 * TextView and a prefix TextView, inflated directly into a caller's parent. inflate attaches the
 * views to that parent and hands the parent to bind. bind resolves the five children in order and
 * returns a holder of final references, or throws naming the first absent child.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ViewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View here, so any view class with this ID is accepted.
   */
  @NonNull
  public final View editTextBackground;

  @NonNull
  public final TextView editTextLabel;

  @NonNull
  public final EditText editTextMobilePhoneNumber;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPhonePrefix;

  private ViewPhoneNumberBinding(@NonNull View rootView, @NonNull View editTextBackground,
      @NonNull TextView editTextLabel, @NonNull EditText editTextMobilePhoneNumber,
      @NonNull TextView textViewError, @NonNull TextView textViewPhonePrefix) {
    this.rootView = rootView;
    this.editTextBackground = editTextBackground;
    this.editTextLabel = editTextLabel;
    this.editTextMobilePhoneNumber = editTextMobilePhoneNumber;
    this.textViewError = textViewError;
    this.textViewPhonePrefix = textViewPhonePrefix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime with the message "parent", because the @NonNull
    // annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, which is why parent itself is
    // bound and later returned by getRoot.
    inflater.inflate(R.layout.view_phone_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break reaches the error path with the missing
    // child's ID, and no later lookup runs.
    missingId: {
      id = R.id.editTextBackground;
      View editTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (editTextBackground == null) {
        break missingId;
      }

      id = R.id.editTextLabel;
      TextView editTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextLabel == null) {
        break missingId;
      }

      id = R.id.editTextMobilePhoneNumber;
      EditText editTextMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewPhonePrefix;
      TextView textViewPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhonePrefix == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so the root may be any View.
      return new ViewPhoneNumberBinding(rootView, editTextBackground, editTextLabel,
          editTextMobilePhoneNumber, textViewError, textViewPhonePrefix);
    }
    // Example: a layout with every child except textViewPhonePrefix passes four lookups, then
    // breaks at the fifth and reports textViewPhonePrefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
