/*
 * Binds the feedback-subjects bottom sheet, a LinearLayout holding a title text and a
 * RecyclerView. inflate hands the new tree to bind, which resolves recyclerView and then
 * textViewTitle. If either is absent, bind throws an exception naming the first missing id before
 * any instance is built.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/bottom_sheet_feedback_subjects.xml</code>.
 */
public final class BottomSheetFeedbackSubjectsBinding implements ViewBinding {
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
    // Attachment is done with addView below rather than by the inflater, so root is this layout's
    // own top view.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackSubjectsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null; id then holds that lookup's id.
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

      // The root is cast to LinearLayout only here, after both children were found, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view message.
      return new BottomSheetFeedbackSubjectsBinding((LinearLayout) rootView, recyclerView,
          textViewTitle);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
