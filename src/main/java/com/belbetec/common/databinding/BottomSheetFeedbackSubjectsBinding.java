/*
 * Binds the bottom_sheet_feedback_subjects layout, whose root is a LinearLayout holding a
 * RecyclerView and a title TextView. inflate builds the tree and calls bind, which finds both
 * children by id. The binding is built only when both children exist; otherwise a
 * NullPointerException names the missing id.
 */
package com.belbetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.R;

/**
 * Wrapper around bottom_sheet_feedback_subjects.xml. Allows type safe access to the widgets of
 * that layout.
 */
public final class BottomSheetFeedbackSubjectsBinding implements ViewBinding {

  /**
   * The root is a LinearLayout here, so getRoot returns that type rather than a plain View,
   * narrowing the return type of the ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  private BottomSheetFeedbackSubjectsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedbackSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns this layout's root. Attaching, when asked
    // for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackSubjectsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // recyclerView is looked up first, so if both views are absent only recyclerView is named in
    // the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookups, so a root of another type throws
      // ClassCastException.
      return new BottomSheetFeedbackSubjectsBinding((LinearLayout) rootView, recyclerView,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
