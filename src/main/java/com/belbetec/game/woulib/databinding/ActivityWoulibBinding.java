/*
 * Wraps the views of the activity_woulib layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind, and both paths end in bind. bind
 * finds all five child views by id and throws if any is absent; otherwise it hands them with the
 * root to the private constructor, and the object does no further lookups.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;
import com.robinhood.ticker.TickerView;

public final class ActivityWoulibBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a root of another class fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonMute;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final View toolbarBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityWoulibBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView buttonHome,
      @NonNull AppCompatImageView buttonMute, @NonNull ImageView imageViewLogo,
      @NonNull TickerView textViewBalancePoints, @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.imageViewLogo = imageViewLogo;
    this.textViewBalancePoints = textViewBalancePoints;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoulibBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoulibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done in the next step, so bind always gets the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_woulib, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoulibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id names the
    // view that was missing and later views are not searched. For example, if buttonHome and
    // buttonMute are found but imageViewLogo is not, id still holds R.id.imageViewLogo at the
    // throw.
    missingId: {
      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMute;
      AppCompatImageView buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      return new ActivityWoulibBinding((CoordinatorLayout) rootView, buttonHome, buttonMute,
          imageViewLogo, textViewBalancePoints, toolbarBackground);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
