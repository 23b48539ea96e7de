/*
 * Binds the sign-up welcome layout: a ConstraintLayout holding a Barrier, three buttons, a logo
 * image, a LottieAnimationView stored as progressBar, and four text views. inflate creates the
 * tree from R.layout.fragment_sign_up_welcome and passes its root to bind, which resolves all ten
 * children by id in declaration order. The private constructor runs only after every lookup
 * succeeds, so each public field is a found view belonging to the tree that getRoot returns.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class FragmentSignUpWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is itself a View in the hierarchy, so it carries an id and is looked up like any
   * other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton buttonFillRecoveryData;

  @NonNull
  public final AppCompatButton buttonGoToTopUp;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Typed as LottieAnimationView, so the view with this id must be that class; otherwise the
   * generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewPinTitle;

  @NonNull
  public final TextView textViewWelcome;

  @NonNull
  public final TextView textViewWelcomeText;

  private FragmentSignUpWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton buttonFillRecoveryData,
      @NonNull AppCompatButton buttonGoToTopUp, @NonNull AppCompatButton buttonProceed,
      @NonNull ImageView imageViewLogo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewMessage, @NonNull TextView textViewPinTitle,
      @NonNull TextView textViewWelcome, @NonNull TextView textViewWelcomeText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonFillRecoveryData = buttonFillRecoveryData;
    this.buttonGoToTopUp = buttonGoToTopUp;
    this.buttonProceed = buttonProceed;
    this.imageViewLogo = imageViewLogo;
    this.progressBar = progressBar;
    this.textViewMessage = textViewMessage;
    this.textViewPinTitle = textViewPinTitle;
    this.textViewWelcome = textViewWelcome;
    this.textViewWelcomeText = textViewWelcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false, so it returns the ConstraintLayout root for bind. The
    // optional attach happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order from barrier to textViewWelcomeText, and id is rewritten before
    // each, so a break names the first missing view. For example, a layout lacking both
    // buttonGoToTopUp and progressBar reports buttonGoToTopUp.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonFillRecoveryData;
      AppCompatButton buttonFillRecoveryData = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillRecoveryData == null) {
        break missingId;
      }

      id = R.id.buttonGoToTopUp;
      AppCompatButton buttonGoToTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToTopUp == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewPinTitle;
      TextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      id = R.id.textViewWelcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeText;
      TextView textViewWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the inflated layout.
      return new FragmentSignUpWelcomeBinding((ConstraintLayout) rootView, barrier,
          buttonFillRecoveryData, buttonGoToTopUp, buttonProceed, imageViewLogo, progressBar,
          textViewMessage, textViewPinTitle, textViewWelcome, textViewWelcomeText);
    }
    // Runs only after a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
