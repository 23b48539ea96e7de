/*
 * Binds the two text views of an accepted draw item, the lottery name and its status, to typed
 * fields on a ConstraintLayout root. Inflation always ends in bind, which looks up both views and
 * throws an exception naming the first one that is absent.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemAcceptedDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotteryStatus;

  private ItemAcceptedDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewLotteryStatus) {
    this.rootView = rootView;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewLotteryStatus = textViewLotteryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptedDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptedDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this item's root; attaching happens
    // separately and only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accepted_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptedDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: the name view is
      // checked before the status view.
      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewLotteryStatus;
      TextView textViewLotteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryStatus == null) {
        break missingId;
      }

      return new ItemAcceptedDrawBinding((ConstraintLayout) rootView, textViewLotteryName,
          textViewLotteryStatus);
    }
    // If only the status view is missing, id still equals R.id.textViewLotteryStatus here, and the
    // message ends in id/textViewLotteryStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
