/*
 * Wraps the account-deletion PIN dialog layout, whose only bound view is its LinearLayout root. No
 * child is looked up, so bind only checks for null and casts. inflate builds the tree detached,
 * adds it to parent if asked, and then binds it.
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

public final class FragmentPinDialogConfirmAccountDeletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPinDialogConfirmAccountDeletionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmAccountDeletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmAccountDeletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmAccountDeletionBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit check is what rejects a null root. Its message
    // names the parameter rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a LinearLayout.
    return new FragmentPinDialogConfirmAccountDeletionBinding((LinearLayout) rootView);
  }
}
