/*
 * Wraps a feedback-subject item whose entire layout is one TextView. It is reached by inflating
 * the layout or by binding an existing view, and getRoot returns that TextView already typed.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class ItemFeedbackSubjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFeedbackSubjectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the TextView itself and not the parent. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_feedback_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSubjectBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so this guards bind when it is called directly with
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a TextView, and any other view type fails here with a ClassCastException.
    return new ItemFeedbackSubjectBinding((TextView) rootView);
  }
}
