/*
 * Holds direct references to the eight text views of the item_tiraj_mix_bet_confirmation layout,
 * which has a ConstraintLayout root. inflate inflates the layout and, if asked, adds it to a
 * parent before passing the root to bind. bind finds each child by ID in a fixed order, throws a
 * NullPointerException naming the first one that is missing, and otherwise builds the instance
 * through the private constructor. Every public field is therefore non-null.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajmix.R;

public final class ItemTirajMixBetConfirmationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; a root of another class throws
   * ClassCastException after the eight lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final, set once by the constructor, and non-null because bind checks it
   * before construction.
   */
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
  public final AppCompatTextView textViewPoints;

  @NonNull
  public final AppCompatTextView textViewStatus;

  /**
   * Private, so only bind creates instances, and only with all eight views present.
   */
  private ItemTirajMixBetConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryDate1, @NonNull TextView textViewLotteryDate2,
      @NonNull TextView textViewLotteryName1, @NonNull TextView textViewLotteryName2,
      @NonNull TextView textViewNumber1, @NonNull TextView textViewNumber2,
      @NonNull AppCompatTextView textViewPoints, @NonNull AppCompatTextView textViewStatus) {
    this.rootView = rootView;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPoints = textViewPoints;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams until a container adopts it.
   */
  @NonNull
  public static ItemTirajMixBetConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixBetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root; parent only serves to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_tiraj_mix_bet_confirmation, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException; the root is
    // attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixBetConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view not found. Since
      // textViewStatus is looked up last, a layout missing only that view passes the seven earlier
      // checks and reports R.id.textViewStatus.
      id = R.id.textViewLotteryDate1;
      // Searches only below rootView and returns null on no match; the assignment casts the
      // result, so a same-ID view of an incompatible class throws ClassCastException.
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

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      AppCompatTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block; this is the sole call to the constructor.
      return new ItemTirajMixBetConfirmationBinding((ConstraintLayout) rootView,
          textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2,
          textViewNumber1, textViewNumber2, textViewPoints, textViewStatus);
    }
    // getResourceName converts the failing int ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
