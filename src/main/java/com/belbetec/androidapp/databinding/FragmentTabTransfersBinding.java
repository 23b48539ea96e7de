/*
 * Binds the views of the transfers tab layout to typed fields, so callers reach each widget
 * without repeated id lookups. Both inflate methods end in bind, and bind is the only place an
 * instance is built. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names it. The root must itself be a
 * NestedScrollView, and it is exposed both through getRoot and through the scrollable field.
 */
package com.belbetec.androidapp.databinding;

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

import app.view.ModernEditText;
import app.view.phone.MobilePhoneEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

/**
 * Every field is final and set once by bind, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class FragmentTabTransfersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final View divider;

  @NonNull
  public final ModernEditText editTextPointsToTransfer;

  @NonNull
  public final MobilePhoneEditText editTextTransferTo;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final FrameLayout progressView;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewLabelBalance;

  private FragmentTabTransfersBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull View divider,
      @NonNull ModernEditText editTextPointsToTransfer, @NonNull MobilePhoneEditText editTextTransferTo,
      @NonNull LottieAnimationView progressBar, @NonNull FrameLayout progressView,
      @NonNull NestedScrollView scrollable, @NonNull TextView textViewBalance,
      @NonNull TextView textViewLabelBalance) {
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
    // With a null parent and false, the root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always deferred here and done by hand below, so root is the layout's own top view and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_tab_transfers, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this line throws a NullPointerException,
      // so callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTransfersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. Reaching the return means all eight lookups succeeded.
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

      // If the root is not a NestedScrollView, this cast throws ClassCastException rather than the
      // missing-view exception, and the id variable plays no part in that path.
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
    // getResourceName gives the full "package:id/name" form, e.g.
    // "com.belbetec.androidapp:id/divider" when divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both divider and textViewBalance
    // were absent, divider would be named, because its check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
