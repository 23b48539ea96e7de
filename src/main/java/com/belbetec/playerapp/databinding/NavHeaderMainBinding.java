/*
 * Binds the navigation header layout: inflate loads R.layout.nav_header_main and hands its root to
 * bind, which finds six child views by id, takes the root itself as the profile container, and
 * builds a binding from these seven views. A missing child stops the lookups and raises a
 * NullPointerException naming the absent id. The root and navUserProfile are the same
 * ConstraintLayout instance, so getRoot() and navUserProfile refer to one view.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbetec.playerapp.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  /**
   * Not looked up by id: bind assigns the root view here, so listeners or styling set on it apply
   * to the whole header.
   */
  @NonNull
  public final ConstraintLayout navUserProfile;

  @NonNull
  public final AppCompatTextView textViewUserPhoneNumber;

  @NonNull
  public final TextView textViewVIP;

  @NonNull
  public final TextView textViewViewProfile;

  @NonNull
  public final View viewPadding;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ShapeableImageView imageViewAvatar,
      @NonNull ConstraintLayout navUserProfile,
      @NonNull AppCompatTextView textViewUserPhoneNumber, @NonNull TextView textViewVIP,
      @NonNull TextView textViewViewProfile, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewAvatar = imageViewAvatar;
    this.navUserProfile = navUserProfile;
    this.textViewUserPhoneNumber = textViewUserPhoneNumber;
    this.textViewVIP = textViewVIP;
    this.textViewViewProfile = textViewViewProfile;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing; the first null in this order is the one named.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      // If the view under this id has a different type, the assignment throws ClassCastException
      // rather than breaking out.
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // The profile container is the root view itself
      ConstraintLayout navUserProfile = (ConstraintLayout) rootView;

      id = R.id.textViewUserPhoneNumber;
      AppCompatTextView textViewUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewVIP;
      TextView textViewVIP = ViewBindings.findChildViewById(rootView, id);
      if (textViewVIP == null) {
        break missingId;
      }

      id = R.id.textViewViewProfile;
      TextView textViewViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewProfile == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((ConstraintLayout) rootView, imageViewArrow, imageViewAvatar,
          navUserProfile, textViewUserPhoneNumber, textViewVIP, textViewViewProfile, viewPadding);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
