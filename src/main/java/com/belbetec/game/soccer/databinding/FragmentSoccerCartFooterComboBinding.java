/*
 * Binds the views of the layout fragment_soccer_cart_footer_combo, the largest of these footers,
 * to seventeen typed public fields plus a private ConstraintLayout root. A binding comes only from
 * bind, which the inflate overloads call after building the tree. bind looks up each id in turn
 * and stops at the first one that is absent. Callers therefore get either a binding in which every
 * field is non-null, or a NullPointerException that names that id. Views are captured once, so
 * replacing a child later leaves its field pointing at the old view.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.soccer.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class FragmentSoccerCartFooterComboBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout of its own, found by id under the root like every other child; its children
   * are not bound separately here.
   */
  @NonNull
  public final ConstraintLayout backgroundWhiteFrame;

  @NonNull
  public final AppCompatButton buttonContinueBottom;

  @NonNull
  public final AppCompatImageView buttonEdit;

  @NonNull
  public final AppCompatButton buttonPlaceABet;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final FrameLayout frameLayoutFlexOptions;

  /**
   * A Lottie animation view, not a platform ProgressBar, so progress is shown by playing or hiding
   * an animation.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewFlexOptions;

  @NonNull
  public final TextView textViewFlexComment;

  @NonNull
  public final TextView textViewFlexOptionsLabel;

  @NonNull
  public final TextView textViewMaxPayoutIsReached;

  @NonNull
  public final AppCompatTextView textViewOddGain;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final TextView textViewPayoutLabel;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final CurrencyView viewCurrencyGain;

  /**
   * Takes the root first and then the children in the same order bind finds them; all arguments
   * come from successful lookups, so none is null.
   */
  private FragmentSoccerCartFooterComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundWhiteFrame, @NonNull AppCompatButton buttonContinueBottom,
      @NonNull AppCompatImageView buttonEdit, @NonNull AppCompatButton buttonPlaceABet,
      @NonNull CheckBox checkboxAgreement, @NonNull FrameLayout frameLayoutFlexOptions,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewFlexOptions,
      @NonNull TextView textViewFlexComment, @NonNull TextView textViewFlexOptionsLabel,
      @NonNull TextView textViewMaxPayoutIsReached, @NonNull AppCompatTextView textViewOddGain,
      @NonNull TextView textViewOddMultiplier, @NonNull TextView textViewPayoutLabel,
      @NonNull TextView textViewReceiptNote, @NonNull AppCompatTextView textViewTotal,
      @NonNull CurrencyView viewCurrencyGain) {
    this.rootView = rootView;
    this.backgroundWhiteFrame = backgroundWhiteFrame;
    this.buttonContinueBottom = buttonContinueBottom;
    this.buttonEdit = buttonEdit;
    this.buttonPlaceABet = buttonPlaceABet;
    this.checkboxAgreement = checkboxAgreement;
    this.frameLayoutFlexOptions = frameLayoutFlexOptions;
    this.progressBar = progressBar;
    this.recyclerViewFlexOptions = recyclerViewFlexOptions;
    this.textViewFlexComment = textViewFlexComment;
    this.textViewFlexOptionsLabel = textViewFlexOptionsLabel;
    this.textViewMaxPayoutIsReached = textViewMaxPayoutIsReached;
    this.textViewOddGain = textViewOddGain;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewPayoutLabel = textViewPayoutLabel;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewTotal = textViewTotal;
    this.viewCurrencyGain = viewCurrencyGain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartFooterComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes take effect
    // only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartFooterComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below so bind always receives the layout's own root, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_footer_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartFooterComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundWhiteFrame;
      // The generic lookup casts its result to the declared local type, so a view of a different
      // class under this id throws ClassCastException rather than taking the missing-id path.
      ConstraintLayout backgroundWhiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWhiteFrame == null) {
        break missingId;
      }

      id = R.id.buttonContinueBottom;
      AppCompatButton buttonContinueBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueBottom == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      AppCompatImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonPlaceABet;
      AppCompatButton buttonPlaceABet = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABet == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.frameLayoutFlexOptions;
      FrameLayout frameLayoutFlexOptions = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFlexOptions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Checked in declaration order with the rest; when several views are missing, the error
      // reports only whichever comes first in this sequence.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewFlexOptions;
      RecyclerView recyclerViewFlexOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFlexOptions == null) {
        break missingId;
      }

      id = R.id.textViewFlexComment;
      TextView textViewFlexComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlexComment == null) {
        break missingId;
      }

      id = R.id.textViewFlexOptionsLabel;
      TextView textViewFlexOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlexOptionsLabel == null) {
        break missingId;
      }

      id = R.id.textViewMaxPayoutIsReached;
      TextView textViewMaxPayoutIsReached = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxPayoutIsReached == null) {
        break missingId;
      }

      id = R.id.textViewOddGain;
      AppCompatTextView textViewOddGain = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGain == null) {
        break missingId;
      }

      id = R.id.textViewOddMultiplier;
      TextView textViewOddMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewPayoutLabel;
      TextView textViewPayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutLabel == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.viewCurrencyGain;
      // Last of the seventeen lookups; once it passes, every local is known to be non-null.
      CurrencyView viewCurrencyGain = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyGain == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new FragmentSoccerCartFooterComboBinding((ConstraintLayout) rootView,
          backgroundWhiteFrame, buttonContinueBottom, buttonEdit, buttonPlaceABet, checkboxAgreement,
          frameLayoutFlexOptions, progressBar, recyclerViewFlexOptions, textViewFlexComment,
          textViewFlexOptionsLabel, textViewMaxPayoutIsReached, textViewOddGain,
          textViewOddMultiplier, textViewPayoutLabel, textViewReceiptNote, textViewTotal,
          viewCurrencyGain);
    }
    // Example: if textViewOddGain and viewCurrencyGain are both absent, scanning stops at
    // textViewOddGain, the twelfth lookup, so id holds its value and only that name, in
    // package:type/name form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
