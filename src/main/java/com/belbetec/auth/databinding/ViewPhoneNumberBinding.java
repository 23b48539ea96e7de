/*
 * Binds the phone-number input layout by inflating it into a parent the caller supplies and
 * treating that parent as the root. inflate checks parent, inflates into it and binds it. bind
 * resolves five children in order: the background view, the label, the phone-number EditText, the
 * error text and the prefix text. It throws naming the first absent ID, so a returned binding
 * always holds all five.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class ViewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * editTextBackground is kept as a plain View, so only View methods are available on it without a
   * cast.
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
    // Parent is mandatory because it becomes the root. The explicit check names parent in the
    // exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches to it. The binding therefore
    // uses parent itself as its root rather than a returned child.
    inflater.inflate(R.layout.view_phone_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If only textViewPhonePrefix is missing, the four earlier lookups succeed, id ends up as
    // R.id.textViewPhonePrefix, and the message names that ID.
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

      // rootView is passed uncast, so any View containing these five children can be bound.
      return new ViewPhoneNumberBinding(rootView, editTextBackground, editTextLabel,
          editTextMobilePhoneNumber, textViewError, textViewPhonePrefix);
    }
    // The failing ID is turned into its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
