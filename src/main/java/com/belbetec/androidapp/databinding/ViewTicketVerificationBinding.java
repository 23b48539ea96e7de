/*
 * Binds the proceed button, the scan image button and the ModernEditText of the
 * view_ticket_verification layout. inflate places the layout's content into the caller's parent
 * and binds against that parent, so getRoot returns the container that was passed in. Each view is
 * found by id before the private constructor runs, so every field of a returned instance is set.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.ModernEditText;

import com.belbetec.androidapp.R;

public final class ViewTicketVerificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatImageButton buttonScan;

  @NonNull
  public final ModernEditText editTextWinCode;

  private ViewTicketVerificationBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatImageButton buttonScan,
      @NonNull ModernEditText editTextWinCode) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonScan = buttonScan;
    this.editTextWinCode = editTextWinCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException carrying the message "parent", before
    // any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ticket_verification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTicketVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Order matters for the message: if both buttonScan and editTextWinCode are missing, id is
    // R.id.buttonScan when the block is left, so only buttonScan is named.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonScan;
      AppCompatImageButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.editTextWinCode;
      // The generic lookup returns the view as ModernEditText, so a view of another type under
      // this id fails the assignment with ClassCastException.
      ModernEditText editTextWinCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextWinCode == null) {
        break missingId;
      }

      return new ViewTicketVerificationBinding(rootView, buttonProceed, buttonScan, editTextWinCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
