/*
 * Binds item_feedback_subject, a layout whose root is itself a TextView, so there are no children
 * to look up. inflate creates the view and bind wraps it, and getRoot hands back that TextView
 * directly.
 */
package com.belbetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.common.R;

/**
 * Wrapper around item_feedback_subject.xml. Allows type safe access to the widgets of that
 * layout.
 */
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
    // false makes inflate return the TextView itself. When attachToParent is true, the view is
    // added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSubjectBinding bind(@NonNull View rootView) {
    // Only a null check is needed because there are no child ids. A non-null root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemFeedbackSubjectBinding((TextView) rootView);
  }
}
