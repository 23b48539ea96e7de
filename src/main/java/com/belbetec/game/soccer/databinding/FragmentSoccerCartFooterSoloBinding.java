/*
 * Binds the views of the layout fragment_soccer_cart_footer_solo to eight typed fields plus its
 * ConstraintLayout root. Either inflate overload builds the tree and hands it to bind, which can
 * also be called on an existing tree. bind looks up each id in a fixed order. It stops at the
 * first absent one and throws a NullPointerException naming it, so any binding it returns has
 * every field non-null.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class FragmentSoccerCartFooterSoloBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which is why bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinueBottom;

  @NonNull
  public final AppCompatButton buttonPlaceABet;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewBottomLeftTitlePayout;

  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final AppCompatTextView textViewTotalPayout;

  @NonNull
  public final CurrencyView viewCurrencyPayout;

  /**
   * Private; the only caller is bind, which passes views it has already checked for null, in the
   * same order as the lookups.
   */
  private FragmentSoccerCartFooterSoloBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinueBottom, @NonNull AppCompatButton buttonPlaceABet,
      @NonNull CheckBox checkboxAgreement, @NonNull TextView textViewBottomLeftTitle,
      @NonNull TextView textViewBottomLeftTitlePayout, @NonNull AppCompatTextView textViewTotal,
      @NonNull AppCompatTextView textViewTotalPayout, @NonNull CurrencyView viewCurrencyPayout) {
    this.rootView = rootView;
    this.buttonContinueBottom = buttonContinueBottom;
    this.buttonPlaceABet = buttonPlaceABet;
    this.checkboxAgreement = checkboxAgreement;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewBottomLeftTitlePayout = textViewBottomLeftTitlePayout;
    this.textViewTotal = textViewTotal;
    this.textViewTotalPayout = textViewTotalPayout;
    this.viewCurrencyPayout = viewCurrencyPayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartFooterSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its layout_
    // attributes wait until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartFooterSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching,
    // and calling with attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_footer_solo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartFooterSoloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContinueBottom;
      // Assigning the generic lookup to a typed local inserts a cast, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      AppCompatButton buttonContinueBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueBottom == null) {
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

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      // The payout title and its total below are separate ids from the plain title and total, so
      // each pair must exist for bind to succeed.
      id = R.id.textViewBottomLeftTitlePayout;
      TextView textViewBottomLeftTitlePayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitlePayout == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalPayout;
      AppCompatTextView textViewTotalPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPayout == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPayout;
      CurrencyView viewCurrencyPayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPayout == null) {
        break missingId;
      }

      // Runs only if none of the eight lookups broke out; a root of any class other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSoccerCartFooterSoloBinding((ConstraintLayout) rootView,
          buttonContinueBottom, buttonPlaceABet, checkboxAgreement, textViewBottomLeftTitle,
          textViewBottomLeftTitlePayout, textViewTotal, textViewTotalPayout, viewCurrencyPayout);
    }
    // Example: with textViewTotal found but textViewTotalPayout absent, id was last set to
    // R.id.textViewTotalPayout, so that resource name appears in the message; missing views after
    // it in the order go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
