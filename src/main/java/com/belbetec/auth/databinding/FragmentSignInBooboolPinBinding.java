/*
 * Binds the single pinView of the fragment_sign_in_boobool_pin layout, a BooboolPinLockerView
 * under a LinearLayout root. Both inflate overloads end in bind, which either finds pinView and
 * builds the binding or throws with its resource name.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.BooboolPinLockerView;

public final class FragmentSignInBooboolPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooboolPinLockerView pinView;

  private FragmentSignInBooboolPinBinding(@NonNull LinearLayout rootView,
      @NonNull BooboolPinLockerView pinView) {
    this.rootView = rootView;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBooboolPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBooboolPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false at the inflater, so parent only shapes layout params. The addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_boobool_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBooboolPinBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view not found.
    int id;
    missingId: {
      // With one lookup, id can only hold R.id.pinView when the break is taken, so the message
      // always names pinView.
      id = R.id.pinView;
      BooboolPinLockerView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      return new FragmentSignInBooboolPinBinding((LinearLayout) rootView, pinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
