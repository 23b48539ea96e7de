/*
 * Gives typed access to the views of one bet item from the item_my_bet layout. The views include a
 * BetHistoryResultsView, a MaterialCheckBox and several text labels. Both inflate methods end in
 * bind, which looks up nine children by ID in a fixed order and throws on the first one it cannot
 * find. If all are found, it casts the root to ConstraintLayout and keeps every view in a final
 * field.
 */
package com.belbetec.playerapp.mybets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belbetec.playerapp.mybets.BetHistoryResultsView;
import com.belbetec.playerapp.mybets.R;

@SuppressWarnings("unused")
public final class ItemMyBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's BetHistoryResultsView, so the layout must hold that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final BetHistoryResultsView betsResultView;

  @NonNull
  public final MaterialCheckBox checkMark;

  /**
   * Typed as plain View, so this ID may hold any view type without a cast failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewBetTime;

  @NonNull
  public final TextView textViewColumnPrize;

  @NonNull
  public final TextView textViewColumnWager;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  private ItemMyBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetHistoryResultsView betsResultView, @NonNull MaterialCheckBox checkMark,
      @NonNull View divider, @NonNull TextView textViewBetTime,
      @NonNull TextView textViewColumnPrize, @NonNull TextView textViewColumnWager,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.betsResultView = betsResultView;
    this.checkMark = checkMark;
    this.divider = divider;
    this.textViewBetTime = textViewBetTime;
    this.textViewColumnPrize = textViewColumnPrize;
    this.textViewColumnWager = textViewColumnWager;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view afterwards, so bind always gets the item root instead
    // of the parent that LayoutInflater returns when it attaches. A true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_my_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // A break jumps past the return to the throw, carrying the ID of the failed lookup. For
    // example, if textViewColumnWager is missing, the lookups stop there and the three text views
    // after it are never searched.
    missingId: {
      id = R.id.betsResultView;
      BetHistoryResultsView betsResultView = ViewBindings.findChildViewById(rootView, id);
      if (betsResultView == null) {
        break missingId;
      }

      id = R.id.checkMark;
      MaterialCheckBox checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textViewBetTime;
      TextView textViewBetTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTime == null) {
        break missingId;
      }

      id = R.id.textViewColumnPrize;
      TextView textViewColumnPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnPrize == null) {
        break missingId;
      }

      id = R.id.textViewColumnWager;
      TextView textViewColumnWager = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnWager == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast happens after all nine lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not with the missing-view message.
      return new ItemMyBetBinding((ConstraintLayout) rootView, betsResultView, checkMark, divider,
          textViewBetTime, textViewColumnPrize, textViewColumnWager, textViewLotteryName,
          textViewTime, textViewTitle);
    }
    // The resource name of the failed ID goes into the message, for example in "package:id/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
