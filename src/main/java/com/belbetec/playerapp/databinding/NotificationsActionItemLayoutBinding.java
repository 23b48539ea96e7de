/*
 * Binds the notifications action item, a FrameLayout holding one badge TextView: inflate loads
 * R.layout.notifications_action_item_layout and passes the root to bind, which looks up the badge
 * by id.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.R;

public final class NotificationsActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewBadge;

  private NotificationsActionItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewBadge) {
    this.rootView = rootView;
    this.textViewBadge = textViewBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsActionItemLayoutBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a null lookup throws right away with
    // the resource name of textViewBadge.
    int id = R.id.textViewBadge;
    TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
    if (textViewBadge == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new NotificationsActionItemLayoutBinding((FrameLayout) rootView, textViewBadge);
  }
}
