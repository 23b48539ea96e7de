/*
 * Binds the activity_remittance_code layout, rooted in a LinearLayout, to eleven required views
 * and an optional toolbar binding. inflate builds the tree unattached, may add it to a parent, and
 * passes the root to bind. bind looks up each required view by id in a fixed order and throws for
 * the first one that is missing. The toolbar is handled differently: if it is absent, the toolbar
 * field is null and no exception is thrown. Code that uses the toolbar field therefore has to
 * check it for null first.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class ActivityRemittanceCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView mAmount;

  @NonNull
  public final TextView mTitle;

  /**
   * Typed as LottieAnimationView, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewLabel1;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textViewUpdates;

  /**
   * Nullable, unlike every other field: bind leaves it null when the layout has no toolbar view,
   * so callers must check it before use.
   */
  @Nullable
  public final ToolbarEmptyBinding toolbar;

  /**
   * Private; bind is its only caller and passes either a toolbar binding or null.
   */
  private ActivityRemittanceCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonTryAgain, @NonNull View divider,
      @NonNull ImageView imageViewLogo, @NonNull ImageView mAmount, @NonNull TextView mTitle,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewAmount,
      @NonNull TextView textViewCode, @NonNull TextView textViewLabel1,
      @NonNull TextView textViewTimer, @NonNull TextView textViewUpdates,
      @Nullable ToolbarEmptyBinding toolbar) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewLogo = imageViewLogo;
    this.mAmount = mAmount;
    this.mTitle = mTitle;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewCode = textViewCode;
    this.textViewLabel1 = textViewLabel1;
    this.textViewTimer = textViewTimer;
    this.textViewUpdates = textViewUpdates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemittanceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemittanceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the LinearLayout root itself rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_remittance_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemittanceCodeBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below with its id.
    int id;
    // The eleven required lookups run in field order and stop at the first null; for example, a
    // layout with buttonTryAgain and divider but no imageViewLogo breaks with id equal to
    // R.id.imageViewLogo.
    missingId: {
      id = R.id.buttonTryAgain;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.mAmount;
      ImageView mAmount = ViewBindings.findChildViewById(rootView, id);
      if (mAmount == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      TextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.textViewUpdates;
      TextView textViewUpdates = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdates == null) {
        break missingId;
      }

      // id is still updated here, but this branch never breaks, so a missing toolbar cannot reach
      // the exception below.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarEmptyBinding binding_toolbar;
      // Only a found toolbar is wrapped in a ToolbarEmptyBinding; otherwise null is passed through
      // to the constructor.
      if (toolbar != null) {
        binding_toolbar = ToolbarEmptyBinding.bind(toolbar);
      } else {
        binding_toolbar = null;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityRemittanceCodeBinding((LinearLayout) rootView, buttonTryAgain, divider,
          imageViewLogo, mAmount, mTitle, progressBar, textViewAmount, textViewCode, textViewLabel1,
          textViewTimer, textViewUpdates, binding_toolbar);
    }
    // Reached only through a break from one of the eleven required lookups, so id names the first
    // missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
