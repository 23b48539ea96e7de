/*
 * Gives typed access to the fragment_boarding layout, whose root is a CustomRelativeLayout. It
 * holds buttons, a logo, a LottieAnimationView stored as progressBar, a LinearLayout, and text
 * views for an environment option, an inviter and a version. inflate creates the view tree from
 * the layout and hands its root to bind; bind may also receive an existing root. bind resolves
 * nine required children in a fixed order, and on the first null throws with that child's resource
 * name. Because the constructor is private and only bind calls it, each view field of a binding is
 * non-null.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentBoardingBinding implements ViewBinding {
  /**
   * Typed as CustomRelativeLayout, so getRoot returns that subtype and bind requires the root to
   * be one.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button buttonDevOptions;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout llOr;

  /**
   * Despite its name this is a LottieAnimationView, so progress is shown through the animation
   * view's own API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Looked up as a required view like the others, so the layout must contain it for bind to
   * succeed.
   */
  @NonNull
  public final TextView textViewDevOptionEnv;

  @NonNull
  public final TextView textViewInvitedBy;

  @NonNull
  public final TextView textViewVersion;

  private FragmentBoardingBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull Button buttonDevOptions, @NonNull AppCompatButton buttonProceed,
      @NonNull AppCompatButton buttonSignUp, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout llOr, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewDevOptionEnv, @NonNull TextView textViewInvitedBy,
      @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.buttonDevOptions = buttonDevOptions;
    this.buttonProceed = buttonProceed;
    this.buttonSignUp = buttonSignUp;
    this.imageViewLogo = imageViewLogo;
    this.llOr = llOr;
    this.progressBar = progressBar;
    this.textViewDevOptionEnv = textViewDevOptionEnv;
    this.textViewInvitedBy = textViewInvitedBy;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; addView below attaches it only if requested.
    View root = inflater.inflate(R.layout.fragment_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup. A null result breaks out with id still naming that
    // child, so the first missing view, in this order, is the one reported.
    missingId: {
      id = R.id.buttonDevOptions;
      Button buttonDevOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonDevOptions == null) {
        break missingId;
      }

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

      id = R.id.textViewDevOptionEnv;
      TextView textViewDevOptionEnv = ViewBindings.findChildViewById(rootView, id);
      if (textViewDevOptionEnv == null) {
        break missingId;
      }

      id = R.id.textViewInvitedBy;
      TextView textViewInvitedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvitedBy == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Casting the root to CustomRelativeLayout throws ClassCastException if the layout's root is
      // some other type, after all nine lookups succeed.
      return new FragmentBoardingBinding((CustomRelativeLayout) rootView, buttonDevOptions,
          buttonProceed, buttonSignUp, imageViewLogo, llOr, progressBar, textViewDevOptionEnv,
          textViewInvitedBy, textViewVersion);
    }
    // getResourceName turns the stored id into the view's resource name so the exception points at
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
