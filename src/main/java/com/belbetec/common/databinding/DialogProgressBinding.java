/*
 * Binds the dialog_progress layout, a LinearLayout root holding a Lottie animation view and a
 * message TextView. inflate builds the tree and passes it to bind, which looks up both children.
 * If a child is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.belbetec.common.databinding;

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
import com.belbetec.common.R;

/**
 * Wrapper around dialog_progress.xml. Allows type safe access to the widgets of that layout.
 */
public final class DialogProgressBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the Lottie library must be on the classpath for this class to
   * load.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewMessage;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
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
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not parent. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // progressBar is checked first, so if both views are absent the message names progressBar.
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

      // The LinearLayout cast runs only after both lookups pass; a root of another type throws
      // ClassCastException.
      return new DialogProgressBinding((LinearLayout) rootView, progressBar, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
