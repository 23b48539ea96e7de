/*
 * Binds the fragment_lottery_pin_dialog_confirm_wagers layout: a ConstraintLayout root with two
 * ImageViews and four TextViews. Either inflate overload builds the tree and passes its root to
 * bind. bind resolves all six children by id in a fixed order and only then calls the private
 * constructor, so an existing instance always has every field set.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class FragmentLotteryPinDialogConfirmWagersBinding implements ViewBinding {
  /**
   * Exposed through getRoot; assigned from bind's argument after it is cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageViewCurrency1 and imageViewCurrency2 are separate views under separate ids, and both are
   * required.
   */
  @NonNull
  public final ImageView imageViewCurrency1;

  @NonNull
  public final ImageView imageViewCurrency2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewPhoneSubtitle;

  private FragmentLotteryPinDialogConfirmWagersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurrency1, @NonNull ImageView imageViewCurrency2,
      @NonNull TextView textView2, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBalance, @NonNull TextView textViewPhoneSubtitle) {
    this.rootView = rootView;
    this.imageViewCurrency1 = imageViewCurrency1;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.textView2 = textView2;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewPhoneSubtitle = textViewPhoneSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no layout params from a container.
   */
  @NonNull
  public static FragmentLotteryPinDialogConfirmWagersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params while attach stays false, so the
   * layout root, not the parent, is returned and bound. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentLotteryPinDialogConfirmWagersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lottery_pin_dialog_confirm_wagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryPinDialogConfirmWagersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing lookup. If
    // textView2 and textViewBalance were both absent, the message would name textView2, which is
    // checked first. A found view of the wrong class throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.imageViewCurrency1;
      ImageView imageViewCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency1 == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency2;
      ImageView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewPhoneSubtitle;
      TextView textViewPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneSubtitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout fails here.
      return new FragmentLotteryPinDialogConfirmWagersBinding((ConstraintLayout) rootView,
          imageViewCurrency1, imageViewCurrency2, textView2, textViewAmount, textViewBalance,
          textViewPhoneSubtitle);
    }
    // getResourceName turns the integer id into its package:type/name form, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
