/*
 * Binds the item_bigsix_results_bet layout: inflate builds it, and bind finds its five required
 * descendants by id, in order, before creating the binding. The first lookup that returns null
 * stops bind, which then throws a NullPointerException naming that id.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixResultsBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBet;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPrize;

  private ItemBigsixResultsBetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBet, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBet, @NonNull TextView textViewNumber,
      @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.imageViewBet = imageViewBet;
    this.textViewAmount = textViewAmount;
    this.textViewBet = textViewBet;
    this.textViewNumber = textViewNumber;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixResultsBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixResultsBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root for bind. The parent, if
    // given, only supplies layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bigsix_results_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixResultsBetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if textViewBet is missing the error names textViewBet, and
    // textViewNumber and textViewPrize are not looked up.
    missingId: {
      id = R.id.imageViewBet;
      ImageView imageViewBet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBet == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; another root type throws
      // ClassCastException even though all five children were found.
      return new ItemBigsixResultsBetBinding((LinearLayout) rootView, imageViewBet, textViewAmount,
          textViewBet, textViewNumber, textViewPrize);
    }
    // The resource name, such as package:id/textViewPrize, makes the message point to the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
