/*
 * Wraps the item_accepted_draw layout, whose ConstraintLayout root holds two TextViews that bind
 * finds by id before the private constructor stores them. Both inflate overloads end in bind, so
 * an instance exists only when both views are present.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class ItemAcceptedDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotteryStatus;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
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
    // Inflated with attachToRoot false, so the returned view is the item root itself; when parent
    // is null, the root's layout attributes are not applied.
    View root = inflater.inflate(R.layout.item_accepted_draw, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptedDrawBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      // Example: if textViewLotteryName exists but this view does not, id holds
      // R.id.textViewLotteryStatus at the break and the message ends with
      // id/textViewLotteryStatus.
      id = R.id.textViewLotteryStatus;
      TextView textViewLotteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAcceptedDrawBinding((ConstraintLayout) rootView, textViewLotteryName,
          textViewLotteryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
