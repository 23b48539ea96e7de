/*
 * Links the layout fragment_transaction_details_convert to typed references for its
 * ConstraintLayout root and ten child views found by ID. Both inflate overloads inflate that
 * layout and hand the root to bind, which can also take a root inflated elsewhere. bind looks the
 * ten views up in a fixed order and either returns a fully populated binding or throws at the
 * first one that is absent, so no field of a returned instance is null.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsConvertBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The layout element with this ID must be a CurrencyView or subclass, or assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final CurrencyView imageViewCurrency2;

  @NonNull
  public final CurrencyView imageViewCurrencyMinus;

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewAvailableToPlayAmount;

  @NonNull
  public final TextView textViewAvailableToPlayLabel;

  @NonNull
  public final TextView textViewCashAmount;

  @NonNull
  public final TextView textViewCashLabel;

  private FragmentTransactionDetailsConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CurrencyView imageViewCurrency2,
      @NonNull CurrencyView imageViewCurrencyMinus, @NonNull TextView slash,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewAvailableToPlayAmount,
      @NonNull TextView textViewAvailableToPlayLabel, @NonNull TextView textViewCashAmount,
      @NonNull TextView textViewCashLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.imageViewCurrencyMinus = imageViewCurrencyMinus;
    this.slash = slash;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewAvailableToPlayAmount = textViewAvailableToPlayAmount;
    this.textViewAvailableToPlayLabel = textViewAvailableToPlayLabel;
    this.textViewCashAmount = textViewCashAmount;
    this.textViewCashLabel = textViewCashLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to apply to and the
   * view stays detached.
   */
  @NonNull
  public static FragmentTransactionDetailsConvertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsConvertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than the parent;
    // passing parent still supplies layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_transaction_details_convert, parent, false);
    // A true attachToParent with a null parent fails at addView, so a caller that attaches must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each ID up beneath rootView; a root from a layout lacking any of these IDs throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static FragmentTransactionDetailsConvertBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Control leaves this block either by a break after a null lookup, with that lookup's ID still
    // in id, or by the return at its end.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency2;
      CurrencyView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency2 == null) {
        break missingId;
      }

      id = R.id.imageViewCurrencyMinus;
      CurrencyView imageViewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrencyMinus == null) {
        break missingId;
      }

      // For example, if slash and textViewCashLabel are both absent, the break fires here and only
      // slash is reported, since later lookups never run.
      id = R.id.slash;
      TextView slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.textViewAmountMinus;
      TextView textViewAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountMinus == null) {
        break missingId;
      }

      id = R.id.textViewAmountPlus;
      TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountPlus == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayAmount;
      TextView textViewAvailableToPlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayAmount == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayLabel;
      TextView textViewAvailableToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayLabel == null) {
        break missingId;
      }

      id = R.id.textViewCashAmount;
      TextView textViewCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashAmount == null) {
        break missingId;
      }

      id = R.id.textViewCashLabel;
      TextView textViewCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root class throws
      // ClassCastException even after all ten views were found.
      return new FragmentTransactionDetailsConvertBinding((ConstraintLayout) rootView, divider,
          imageViewCurrency2, imageViewCurrencyMinus, slash, textViewAmountMinus, textViewAmountPlus,
          textViewAvailableToPlayAmount, textViewAvailableToPlayLabel, textViewCashAmount,
          textViewCashLabel);
    }
    // Turns the numeric id into its resource name, of the form package:id/slash, so the message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
