/*
 * Holds typed references to the views of the drawer_footer layout, whose ConstraintLayout root is
 * also exposed as layoutContactPhones. ActivityMainBinding builds one of these through bind on its
 * footer view, and the inflate overloads build one from a fresh inflation. bind looks up four text
 * views by id and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.R;

public final class DrawerFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContactPhones;

  @NonNull
  public final TextView textViewContactNumber;

  @NonNull
  public final TextView textViewContactNumber2;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewVersion;

  private DrawerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContactPhones, @NonNull TextView textViewContactNumber,
      @NonNull TextView textViewContactNumber2, @NonNull TextView textViewLabel,
      @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.layoutContactPhones = layoutContactPhones;
    this.textViewContactNumber = textViewContactNumber;
    this.textViewContactNumber2 = textViewContactNumber2;
    this.textViewLabel = textViewLabel;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params and the add on the
    // next line happens only when asked. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.drawer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being looked up; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout layoutContactPhones = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and each one sets id first, so the message below names the
      // first missing view.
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

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      return new DrawerFooterBinding((ConstraintLayout) rootView, layoutContactPhones,
          textViewContactNumber, textViewContactNumber2, textViewLabel, textViewVersion);
    }
    // Reached only through a break. When called from ActivityMainBinding, this exception passes up
    // through that class's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
