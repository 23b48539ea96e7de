/*
 * Binds R.layout.drawer_footer, a LinearLayout holding two contact-number texts, to typed fields.
 * inflate creates the layout and bind checks for both texts, then returns a binding or throws
 * naming the missing id.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class DrawerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContactPhones;

  @NonNull
  public final TextView textViewContactNumber;

  @NonNull
  public final TextView textViewContactNumber2;

  /**
   * layoutContactPhones and rootView receive the same object from bind, so they always refer to
   * one view.
   */
  private DrawerFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContactPhones, @NonNull TextView textViewContactNumber,
      @NonNull TextView textViewContactNumber2) {
    this.rootView = rootView;
    this.layoutContactPhones = layoutContactPhones;
    this.textViewContactNumber = textViewContactNumber;
    this.textViewContactNumber2 = textViewContactNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the footer root itself, which bind needs.
    View root = inflater.inflate(R.layout.drawer_footer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as layoutContactPhones, so no lookup is done and a non-LinearLayout
      // root throws ClassCastException before any id check.
      LinearLayout layoutContactPhones = (LinearLayout) rootView;

      // Lookups run in order; a null breaks out with id naming that view, e.g. only the second
      // number missing reports textViewContactNumber2.
      id = R.id.textViewContactNumber;
      TextView textViewContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNumber == null) {
        break missingId;
      }

      id = R.id.textViewContactNumber2;
      TextView textViewContactNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNumber2 == null) {
        break missingId;
      }

      return new DrawerFooterBinding((LinearLayout) rootView, layoutContactPhones,
          textViewContactNumber, textViewContactNumber2);
    }
    // Only reached by a break, after id was set to the missing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
