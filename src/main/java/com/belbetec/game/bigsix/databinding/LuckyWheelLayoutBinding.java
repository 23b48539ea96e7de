/*
 * Binds the lucky-wheel layout, a ConstraintLayout with three ImageViews, a Guideline, a
 * PulseTextView and a PielView, to typed final fields. Inflation goes through the overloads into
 * bind. bind resolves the six children by ID in a fixed order, stops at the first missing one with
 * a NullPointerException naming it, and otherwise builds the holder through the private
 * constructor. The object keeps only these view references.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;
import com.belbetec.game.bigsix.view.PulseTextView;
import com.belbetec.game.bigsix.wheel.PielView;

public final class LuckyWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final PulseTextView resultView;

  @NonNull
  public final PielView wvMainWheel;

  private LuckyWheelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerView, @NonNull Guideline guideline, @NonNull ImageView ivArrow,
      @NonNull ImageView resultImageView, @NonNull PulseTextView resultView,
      @NonNull PielView wvMainWheel) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.resultImageView = resultImageView;
    this.resultView = resultView;
    this.wvMainWheel = wvMainWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the wheel layout's root, which bind needs, rather than
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lucky_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyWheelLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.centerView;
      ImageView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Layout IDs iv_arrow and wv_main_wheel are snake case while their fields are camel case, so
      // renaming either ID in the layout means updating the matching R.id reference here.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.resultView;
      // The found view is cast at this assignment, so a view with this ID that is not a
      // PulseTextView throws ClassCastException instead of falling into the missing-ID branch.
      PulseTextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.wv_main_wheel;
      PielView wvMainWheel = ViewBindings.findChildViewById(rootView, id);
      if (wvMainWheel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LuckyWheelLayoutBinding((ConstraintLayout) rootView, centerView, guideline,
          ivArrow, resultImageView, resultView, wvMainWheel);
    }
    // For example, a missing resultImageView leaves id at that ID, so the message names it, and
    // resultView and wvMainWheel are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
