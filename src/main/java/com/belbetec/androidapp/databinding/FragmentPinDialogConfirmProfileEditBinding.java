/*
 * Wraps the root LinearLayout of the profile-edit PIN confirmation layout without binding any
 * child views. Both inflate overloads end in bind, which only rejects a null root and casts it.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class FragmentPinDialogConfirmProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is the only creator.
   */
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
  public static FragmentPinDialogConfirmProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmProfileEditBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not a
    // LinearLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPinDialogConfirmProfileEditBinding((LinearLayout) rootView);
  }
}
