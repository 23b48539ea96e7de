/*
 * Gives typed access to the transfer form's views. These are a proceed button, a points field, a
 * phone-number field, a balance label and value, and a progress overlay, all inside a
 * NestedScrollView root. Both inflate overloads end in bind, which finds eight children by id and
 * casts the root. The scroll view is published twice: privately through getRoot and publicly as
 * scrollable. The two input fields use custom view classes, so a layout that puts a plain EditText
 * under those ids fails the cast in bind.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.auth.view.phone.MobilePhoneEditText;
import com.belbetec.screen.R;

public final class FragmentTabTransfersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final View divider;

  /**
   * Must be a ModernEditText. The typed lookup in bind casts to that class, and any other class
   * throws ClassCastException.
   */
  @NonNull
  public final ModernEditText editTextPointsToTransfer;

  /**
   * Must be a MobilePhoneEditText, for the same reason as the points field above.
   */
  @NonNull
  public final MobilePhoneEditText editTextTransferTo;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * A separate container from progressBar. Both ids must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewLabelBalance;

  private FragmentTabTransfersBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull View divider,
      @NonNull ModernEditText editTextPointsToTransfer,
      @NonNull MobilePhoneEditText editTextTransferTo, @NonNull LottieAnimationView progressBar,
      @NonNull FrameLayout progressView, @NonNull NestedScrollView scrollable,
      @NonNull TextView textViewBalance, @NonNull TextView textViewLabelBalance) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.divider = divider;
    this.editTextPointsToTransfer = editTextPointsToTransfer;
    this.editTextTransferTo = editTextTransferTo;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.scrollable = scrollable;
    this.textViewBalance = textViewBalance;
    this.textViewLabelBalance = textViewLabelBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to build LayoutParams. The optional attach follows as a
    // separate step, so bind always receives the inflated scroll view.
    View root = inflater.inflate(R.layout.fragment_tab_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTransfersBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    // Lookups run in a fixed order. The first missing view leaves id pointing at itself, and
    // control jumps to the exception below.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextPointsToTransfer;
      ModernEditText editTextPointsToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (editTextPointsToTransfer == null) {
        break missingId;
      }

      id = R.id.editTextTransferTo;
      MobilePhoneEditText editTextTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTransferTo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast falls between the lookups. A root that is not a NestedScrollView fails after the
      // six lookups above have succeeded, and before textViewBalance is checked.
      NestedScrollView scrollable = (NestedScrollView) rootView;

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewLabelBalance;
      TextView textViewLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBalance == null) {
        break missingId;
      }

      return new FragmentTabTransfersBinding((NestedScrollView) rootView, buttonProceed, divider,
          editTextPointsToTransfer, editTextTransferTo, progressBar, progressView, scrollable,
          textViewBalance, textViewLabelBalance);
    }
    // id is the last value assigned in the block, which is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
