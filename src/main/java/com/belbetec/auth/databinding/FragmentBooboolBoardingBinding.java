/*
 * Gives typed access to the fragment_boobool_boarding layout: proceed and sign-up buttons, a logo,
 * a LinearLayout, a LottieAnimationView stored as progressBar, and an invited-by text view, under
 * a CustomRelativeLayout root. inflate builds the views from the layout and passes the root to
 * bind, which can also wrap an existing root. bind finds the six required children in order and
 * throws with the resource name of the first one it cannot find. Only then does it call the
 * private constructor.
 */
package com.belbetec.auth.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.auth.R;
import com.belbetec.auth.view.CustomRelativeLayout;

public final class FragmentBooboolBoardingBinding implements ViewBinding {
  /**
   * Typed as CustomRelativeLayout, which is what getRoot returns and what bind casts the root to.
   */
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

  /**
   * Named progressBar but typed as a LottieAnimationView, so callers drive it through the
   * animation view's own API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewInvitedBy;

  private FragmentBooboolBoardingBinding(@NonNull CustomRelativeLayout rootView,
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
  public static FragmentBooboolBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails, because addView is invoked on
   * parent.
   */
  @NonNull
  public static FragmentBooboolBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters without attaching it; attachment
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_boobool_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooboolBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A null result breaks out of the block, and the id left
    // behind names the first missing child for the exception that follows.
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

      // The cast requires a CustomRelativeLayout root and throws ClassCastException otherwise,
      // even when all six children were found.
      return new FragmentBooboolBoardingBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignUp, imageViewLogo, llOr, progressBar, textViewInvitedBy);
    }
    // The numeric id of the missing child is converted to its package:type/entry name so the
    // message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
