/*
 * Binds the transaction details layout: a fragment container, a logo image, date and
 * transaction-type texts, and a Toolbar. Unlike the feedback, my-bets and top-up bindings, the
 * toolbar here is held as a plain androidx Toolbar view, not wrapped in ToolbarSimpleBinding. Both
 * inflate methods end in bind, which requires all five views and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_transaction_details.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityTransactionDetailsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTransactionType;

  /**
   * A direct Toolbar view rather than an include binding, so callers configure it through the
   * Toolbar API itself.
   */
  @NonNull
  public final Toolbar toolbarEmpty;

  private ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageViewLogo, @NonNull TextView textViewDate, @NonNull TextView textViewTransactionType, @NonNull Toolbar toolbarEmpty) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageViewLogo = imageViewLogo;
    this.textViewDate = textViewDate;
    this.textViewTransactionType = textViewTransactionType;
    this.toolbarEmpty = toolbarEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent only when attachToParent is true. A null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the shared error path after the block knows which view
    // was absent.
    int id;
    missingId: {
      // The five lookups run in declaration order, and the first null stops the block. For
      // example, a tree missing only textViewDate fails with R.id.textViewDate after
      // fragmentContainer and imageViewLogo were already found.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTransactionType;
      TextView textViewTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionType == null) {
        break missingId;
      }

      // The last lookup takes the Toolbar as is. No nested bind call is made, unlike the toolbars
      // wrapped as ToolbarSimpleBinding.
      id = R.id.toolbarEmpty;
      Toolbar toolbarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmpty == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityTransactionDetailsBinding((LinearLayout) rootView, fragmentContainer, imageViewLogo, textViewDate, textViewTransactionType, toolbarEmpty);
    }
    // Reached only after a break. getResourceName gives the readable package:type/name form of id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
