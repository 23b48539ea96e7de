/*
 * Gives typed access to the nine child views of a welcome layout rooted in a ConstraintLayout: a
 * Barrier, one AppCompatButton, an ImageView, a LottieAnimationView and five TextViews. inflate
 * creates the view tree from its layout resource and hands the root to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only once all nine are found. The public
 * fields are final and assigned only in the private constructor, so each binding refers to the
 * views of exactly one inflation.
 */
package com.belbetec.auth.databinding;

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
import com.belbetec.auth.R;

public final class FragmentSignUpBooboolWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and shows nothing itself, yet it is still
   * a required lookup in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Despite the name, the type is LottieAnimationView, so its animation API applies rather than
   * ProgressBar's.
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

  /**
   * Located by its own id, separate from textViewWelcomeText. Both must exist for bind to succeed.
   */
  @NonNull
  public final TextView textViewWelcomeText2;

  private FragmentSignUpBooboolWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton buttonProceed,
      @NonNull ImageView imageViewLogo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewMessage, @NonNull TextView textViewPinTitle,
      @NonNull TextView textViewWelcome, @NonNull TextView textViewWelcomeText,
      @NonNull TextView textViewWelcomeText2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonProceed = buttonProceed;
    this.imageViewLogo = imageViewLogo;
    this.progressBar = progressBar;
    this.textViewMessage = textViewMessage;
    this.textViewPinTitle = textViewPinTitle;
    this.textViewWelcome = textViewWelcome;
    this.textViewWelcomeText = textViewWelcomeText;
    this.textViewWelcomeText2 = textViewWelcomeText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBooboolWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBooboolWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind casts.
    // Passing true would make inflate return the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_boobool_welcome, parent, false);
    if (attachToParent) {
      // Reading parent here means attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBooboolWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups follow field order. With barrier and progressBar both absent, the exception
      // reports only barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      // The last lookup. It runs only after the eight before it have succeeded.
      id = R.id.textViewWelcomeText2;
      TextView textViewWelcomeText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeText2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed in is another
      // type.
      return new FragmentSignUpBooboolWelcomeBinding((ConstraintLayout) rootView, barrier,
          buttonProceed, imageViewLogo, progressBar, textViewMessage, textViewPinTitle,
          textViewWelcome, textViewWelcomeText, textViewWelcomeText2);
    }
    // The resource name has the form package:type/entry, so a missing textViewWelcomeText2
    // produces a message ending in id/textViewWelcomeText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
