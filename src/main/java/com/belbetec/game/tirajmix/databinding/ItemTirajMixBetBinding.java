/*
 * Holds direct references to the twelve child views of the item_tiraj_mix_bet layout, with a
 * ConstraintLayout as the root. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child in a fixed order and stops at the first missing
 * one with a NullPointerException that names it. Only a complete set of views reaches the private
 * constructor, so no public field is ever null.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajmix.R;

public final class ItemTirajMixBetBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; a root of another class throws
   * ClassCastException once all twelve lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final ImageView buttonPermute;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView textViewLotteryDate1;

  @NonNull
  public final TextView textViewLotteryDate2;

  @NonNull
  public final TextView textViewLotteryName1;

  @NonNull
  public final TextView textViewLotteryName2;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final AppCompatTextView textViewPayout;

  @NonNull
  public final AppCompatTextView textViewPoints;

  /**
   * Private, so every instance comes from bind with already verified views.
   */
  private ItemTirajMixBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDelete, @NonNull ImageView buttonPermute,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull TextView textViewLotteryDate1,
      @NonNull TextView textViewLotteryDate2, @NonNull TextView textViewLotteryName1,
      @NonNull TextView textViewLotteryName2, @NonNull TextView textViewNumber1,
      @NonNull TextView textViewNumber2, @NonNull AppCompatTextView textViewPayout,
      @NonNull AppCompatTextView textViewPoints) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonPermute = buttonPermute;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPayout = textViewPayout;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams until the caller adds it to a
   * container.
   */
  @NonNull
  public static ItemTirajMixBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the item's own root; parent is passed
    // only so the root's LayoutParams are built from it. With attachToParent false, the root is
    // sized for that parent but left for the caller to add.
    View root = inflater.inflate(R.layout.item_tiraj_mix_bet, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException; the
    // addView happens before bind, so a bind failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixBetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Because id is updated before each lookup, it holds the failing ID after a break. If
      // textViewPayout were missing, the ten lookups above it would succeed, id would be
      // R.id.textViewPayout, and that name would appear in the message.
      id = R.id.buttonDelete;
      // Searches only descendants of rootView and returns null when none matches. The assignment
      // casts the result, so a match of an incompatible class throws ClassCastException rather
      // than breaking out.
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonPermute;
      ImageView buttonPermute = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermute == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate1;
      TextView textViewLotteryDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate2;
      TextView textViewLotteryDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate2 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName1;
      TextView textViewLotteryName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName2;
      TextView textViewLotteryName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName2 == null) {
        break missingId;
      }

      id = R.id.textViewNumber1;
      TextView textViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber2;
      TextView textViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber2 == null) {
        break missingId;
      }

      id = R.id.textViewPayout;
      AppCompatTextView textViewPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayout == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; this is the only place the constructor is
      // called.
      return new ItemTirajMixBetBinding((ConstraintLayout) rootView, buttonDelete, buttonPermute,
          dividerLeft, dividerRight, textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1,
          textViewLotteryName2, textViewNumber1, textViewNumber2, textViewPayout, textViewPoints);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
