/*
 * Gives typed, non-null access to the views of the activity_boarding layout so callers avoid
 * repeated id lookups. Instances come only from bind: either directly on an existing root view, or
 * through inflate, which first builds the view tree from the layout. bind checks every required
 * child before calling the private constructor, and throws with the resource name of the first
 * child it cannot find.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class ActivityBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, because bind casts the root view itself instead
   * of searching for a child with this id.
   */
  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageViewBackground;

  private ActivityBoardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer, @NonNull ImageButton buttonBack,
      @NonNull FrameLayout container, @NonNull ImageView imageViewBackground) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.buttonBack = buttonBack;
    this.container = container;
    this.imageViewBackground = imageViewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent still lets that parent supply layout parameters, while
    // the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.activity_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root of the given view is not a FrameLayout.
    FrameLayout activityContainer = (FrameLayout) rootView;

    int id;
    // A null lookup breaks out of this block with id still holding that child's id. The code after
    // the block can then name the first missing view, in the order the lookups appear.
    missingId: {
      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      return new ActivityBoardingBinding((FrameLayout) rootView, activityContainer, buttonBack,
          container, imageViewBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
