/*
 * Wraps the profile-edit confirmation PIN dialog layout, which exposes nothing but its
 * LinearLayout root. The two inflate overloads share one path: inflate detached against the given
 * parent, add to parent only on request, then bind.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.auth.R;

public final class FragmentPinDialogConfirmProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPinDialogConfirmProfileEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmProfileEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmProfileEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means a true attachToParent with a null parent fails at
    // addView, not here.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmProfileEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
    return new FragmentPinDialogConfirmProfileEditBinding((LinearLayout) rootView);
  }
}
