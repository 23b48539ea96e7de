/*
 * Binds R.layout.fragment_boarding to typed fields for two buttons, a logo, an "or" row, a Lottie
 * progress animation and an invited-by text. inflate creates the layout and hands its root to
 * bind, which looks up all six children by id and returns the binding only if every one is
 * present; otherwise it throws a NullPointerException naming the first absent id. getRoot exposes
 * the root with its custom type so callers need no cast.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.CustomRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

/**
 * Typed references for R.layout.fragment_boarding, whose root must be
 * com.belbetec.auth.view.CustomRelativeLayout.
 */
public final class FragmentBoardingBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewInvitedBy;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private FragmentBoardingBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonSignUp,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout llOr,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewInvitedBy) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonSignUp = buttonSignUp;
    this.imageViewLogo = imageViewLogo;
    this.llOr = llOr;
    this.progressBar = progressBar;
    this.textViewInvitedBy = textViewInvitedBy;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_boarding, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so when a null triggers the break, id names that
    // view; e.g. a layout without llOr reports llOr after three earlier views were found.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      AppCompatButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      // progressBar here is a LottieAnimationView, not an Android ProgressBar, so progress APIs of
      // ProgressBar do not apply.
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewInvitedBy;
      TextView textViewInvitedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvitedBy == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CustomRelativeLayout.
      return new FragmentBoardingBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignUp, imageViewLogo, llOr, progressBar, textViewInvitedBy);
    }
    // Only reached after a break, so id is always the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
