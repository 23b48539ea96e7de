/*
 * Binds the progress_layout layout, a LinearLayout root holding a Lottie animation view and a
 * message TextView, to typed fields. Callers inflate through either overload, which forwards the
 * new root to bind, or they bind an existing view. bind resolves progressBar and then
 * textViewMessage, and throws with the resource name of whichever is missing first.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.base.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewMessage;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the new root is attached just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // If progressBar is absent, the block exits at once with id still set to R.id.progressBar, so
    // textViewMessage is never searched.
    missingId: {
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

      // Requires a LinearLayout root; a different root type raises ClassCastException.
      return new ProgressLayoutBinding((LinearLayout) rootView, progressBar, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
