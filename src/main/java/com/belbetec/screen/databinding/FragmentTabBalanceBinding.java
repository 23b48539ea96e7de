/*
 * Binds the views of the fragment_tab_balance layout, whose root is a SwipeRefreshLayout, to typed
 * final fields so callers reach them without repeated lookups. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up each required child in the same order as the fields, stops at the first
 * one it cannot find and throws a NullPointerException naming that id. Only when every lookup
 * succeeds does it call the private constructor, which just stores the references.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.view.currency.CurrencyIndicatorView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

/**
 * Every field is final and set once, so an instance describes one inflated view tree. A tree
 * inflated again needs a new instance from bind or inflate.
 */
public final class FragmentTabBalanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object as swipeToRefresh,
   * because bind casts the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The three transaction entries are TextViews, not buttons. The layout tags under these ids must
   * be TextView or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView buttonAllTransactions;

  @NonNull
  public final TextView buttonCashTransactions;

  @NonNull
  public final TextView buttonPointTransactions;

  /**
   * At runtime these three must be AppCompatButton or a subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonTopUp;

  @NonNull
  public final AppCompatButton buttonTransfer;

  @NonNull
  public final AppCompatButton buttonWithdraw;

  /**
   * The field type, not its name, fixes what the layout must declare under this id: a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout frameLayoutReadyToTransfer;

  @NonNull
  public final ConstraintLayout frameLayoutReadyToWithdraw;

  @NonNull
  public final ConstraintLayout layoutCurrencyDescription;

  /**
   * Refers to the root view itself, not a child. bind fills it by casting the root, so this field
   * and getRoot() return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewBonus;

  /**
   * Each value field here has a Label field, and both are required ids, so removing only a label
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView textViewBonusLabel;

  @NonNull
  public final TextView textViewCash;

  @NonNull
  public final TextView textViewCash2;

  @NonNull
  public final TextView textViewCash2Label;

  @NonNull
  public final TextView textViewCashLabel;

  @NonNull
  public final TextView textViewCurrencyDescription;

  @NonNull
  public final TextView textViewPossibleToTransferBonus;

  @NonNull
  public final TextView textViewPossibleToTransferBonusLabel;

  @NonNull
  public final TextView textViewPossibleToTransferRegular;

  @NonNull
  public final TextView textViewPossibleToTransferRoyalty;

  @NonNull
  public final TextView textViewPossibleToTransferRoyaltyLabel;

  @NonNull
  public final TextView textViewPromotional;

  @NonNull
  public final TextView textViewPromotionalLabel;

  @NonNull
  public final TextView textViewRegularPoints;

  @NonNull
  public final TextView textViewRegularPointsLabel;

  @NonNull
  public final TextView textViewRoyalty;

  @NonNull
  public final TextView textViewRoyaltyLabel;

  @NonNull
  public final TextView textViewTotalMoney;

  @NonNull
  public final TextView textViewTotalPoints;

  @NonNull
  public final TextView textViewTotalPossibleToTransferPoints;

  /**
   * Custom view classes from other packages. findChildViewById matches on id only, so the layout
   * must declare these classes (or subclasses) under these ids for the typed assignments in bind
   * to succeed.
   */
  @NonNull
  public final CurrencyView viewCurrencyCash;

  @NonNull
  public final CurrencyIndicatorView viewCurrencyIndicator;

  @NonNull
  public final CurrencyView viewCurrencyPossibleToTransfer;

  @NonNull
  public final CurrencyView viewCurrencyTotal;

  /**
   * Private and only called from bind after every lookup has succeeded, so no field of a
   * constructed instance is null. Many parameters share the TextView type, so swapping two
   * arguments still compiles and silently binds the wrong views.
   */
  private FragmentTabBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView buttonAllTransactions, @NonNull TextView buttonCashTransactions,
      @NonNull TextView buttonPointTransactions, @NonNull AppCompatButton buttonTopUp,
      @NonNull AppCompatButton buttonTransfer, @NonNull AppCompatButton buttonWithdraw,
      @NonNull ConstraintLayout frameLayoutReadyToTransfer,
      @NonNull ConstraintLayout frameLayoutReadyToWithdraw,
      @NonNull ConstraintLayout layoutCurrencyDescription,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewBonus,
      @NonNull TextView textViewBonusLabel, @NonNull TextView textViewCash,
      @NonNull TextView textViewCash2, @NonNull TextView textViewCash2Label,
      @NonNull TextView textViewCashLabel, @NonNull TextView textViewCurrencyDescription,
      @NonNull TextView textViewPossibleToTransferBonus,
      @NonNull TextView textViewPossibleToTransferBonusLabel,
      @NonNull TextView textViewPossibleToTransferRegular,
      @NonNull TextView textViewPossibleToTransferRoyalty,
      @NonNull TextView textViewPossibleToTransferRoyaltyLabel,
      @NonNull TextView textViewPromotional, @NonNull TextView textViewPromotionalLabel,
      @NonNull TextView textViewRegularPoints, @NonNull TextView textViewRegularPointsLabel,
      @NonNull TextView textViewRoyalty, @NonNull TextView textViewRoyaltyLabel,
      @NonNull TextView textViewTotalMoney, @NonNull TextView textViewTotalPoints,
      @NonNull TextView textViewTotalPossibleToTransferPoints,
      @NonNull CurrencyView viewCurrencyCash, @NonNull CurrencyIndicatorView viewCurrencyIndicator,
      @NonNull CurrencyView viewCurrencyPossibleToTransfer,
      @NonNull CurrencyView viewCurrencyTotal) {
    this.rootView = rootView;
    this.buttonAllTransactions = buttonAllTransactions;
    this.buttonCashTransactions = buttonCashTransactions;
    this.buttonPointTransactions = buttonPointTransactions;
    this.buttonTopUp = buttonTopUp;
    this.buttonTransfer = buttonTransfer;
    this.buttonWithdraw = buttonWithdraw;
    this.frameLayoutReadyToTransfer = frameLayoutReadyToTransfer;
    this.frameLayoutReadyToWithdraw = frameLayoutReadyToWithdraw;
    this.layoutCurrencyDescription = layoutCurrencyDescription;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewBonus = textViewBonus;
    this.textViewBonusLabel = textViewBonusLabel;
    this.textViewCash = textViewCash;
    this.textViewCash2 = textViewCash2;
    this.textViewCash2Label = textViewCash2Label;
    this.textViewCashLabel = textViewCashLabel;
    this.textViewCurrencyDescription = textViewCurrencyDescription;
    this.textViewPossibleToTransferBonus = textViewPossibleToTransferBonus;
    this.textViewPossibleToTransferBonusLabel = textViewPossibleToTransferBonusLabel;
    this.textViewPossibleToTransferRegular = textViewPossibleToTransferRegular;
    this.textViewPossibleToTransferRoyalty = textViewPossibleToTransferRoyalty;
    this.textViewPossibleToTransferRoyaltyLabel = textViewPossibleToTransferRoyaltyLabel;
    this.textViewPromotional = textViewPromotional;
    this.textViewPromotionalLabel = textViewPromotionalLabel;
    this.textViewRegularPoints = textViewRegularPoints;
    this.textViewRegularPointsLabel = textViewRegularPointsLabel;
    this.textViewRoyalty = textViewRoyalty;
    this.textViewRoyaltyLabel = textViewRoyaltyLabel;
    this.textViewTotalMoney = textViewTotalMoney;
    this.textViewTotalPoints = textViewTotalPoints;
    this.textViewTotalPossibleToTransferPoints = textViewTotalPossibleToTransferPoints;
    this.viewCurrencyCash = viewCurrencyCash;
    this.viewCurrencyIndicator = viewCurrencyIndicator;
    this.viewCurrencyPossibleToTransfer = viewCurrencyPossibleToTransfer;
    this.viewCurrencyTotal = viewCurrencyTotal;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot() to SwipeRefreshLayout, so callers can
   * use its refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from. The root's layout_
   * attributes are not applied, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentTabBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false. The parent still supplies
   * LayoutParams, while the returned view stays the layout's own root, which bind needs to cast to
   * SwipeRefreshLayout. With attach set to true, the inflater would return the parent instead.
   */
  @NonNull
  public static FragmentTabBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_balance, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    // The view is added before bind runs, so if bind throws, the inflated tree is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, for example one a fragment created. Fails
   * with a NullPointerException when a required id is absent, and with a ClassCastException when
   * the root or a found child has the wrong class.
   */
  @NonNull
  public static FragmentTabBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    // Example: if textViewCash is absent, the eleven lookups before it succeed, id holds
    // R.id.textViewCash at the break, and the thrown message names that id.
    missingId: {
      // id is set before each lookup. Moving a lookup above its assignment would make the error
      // message name the previous view.
      id = R.id.buttonAllTransactions;
      // The generic result type is inferred from the variable. A view of another class under this
      // id therefore throws a ClassCastException at this assignment instead of reaching the null
      // check.
      TextView buttonAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllTransactions == null) {
        break missingId;
      }

      id = R.id.buttonCashTransactions;
      TextView buttonCashTransactions = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashTransactions == null) {
        break missingId;
      }

      id = R.id.buttonPointTransactions;
      TextView buttonPointTransactions = ViewBindings.findChildViewById(rootView, id);
      if (buttonPointTransactions == null) {
        break missingId;
      }

      id = R.id.buttonTopUp;
      AppCompatButton buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.buttonTransfer;
      AppCompatButton buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      AppCompatButton buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.frameLayoutReadyToTransfer;
      ConstraintLayout frameLayoutReadyToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutReadyToTransfer == null) {
        break missingId;
      }

      id = R.id.frameLayoutReadyToWithdraw;
      ConstraintLayout frameLayoutReadyToWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutReadyToWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutCurrencyDescription;
      ConstraintLayout layoutCurrencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyDescription == null) {
        break missingId;
      }

      // The root's own id is not searched for; the root is cast directly. The cast sits in field
      // order, so a root that is not a SwipeRefreshLayout throws here only after the nine lookups
      // above have succeeded, and a missing view among those is reported first.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textViewBonus;
      TextView textViewBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonus == null) {
        break missingId;
      }

      id = R.id.textViewBonusLabel;
      TextView textViewBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusLabel == null) {
        break missingId;
      }

      id = R.id.textViewCash;
      TextView textViewCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewCash == null) {
        break missingId;
      }

      id = R.id.textViewCash2;
      TextView textViewCash2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCash2 == null) {
        break missingId;
      }

      id = R.id.textViewCash2Label;
      TextView textViewCash2Label = ViewBindings.findChildViewById(rootView, id);
      if (textViewCash2Label == null) {
        break missingId;
      }

      id = R.id.textViewCashLabel;
      TextView textViewCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashLabel == null) {
        break missingId;
      }

      id = R.id.textViewCurrencyDescription;
      TextView textViewCurrencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrencyDescription == null) {
        break missingId;
      }

      id = R.id.textViewPossibleToTransferBonus;
      TextView textViewPossibleToTransferBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPossibleToTransferBonus == null) {
        break missingId;
      }

      id = R.id.textViewPossibleToTransferBonusLabel;
      TextView textViewPossibleToTransferBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPossibleToTransferBonusLabel == null) {
        break missingId;
      }

      id = R.id.textViewPossibleToTransferRegular;
      TextView textViewPossibleToTransferRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewPossibleToTransferRegular == null) {
        break missingId;
      }

      id = R.id.textViewPossibleToTransferRoyalty;
      TextView textViewPossibleToTransferRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textViewPossibleToTransferRoyalty == null) {
        break missingId;
      }

      id = R.id.textViewPossibleToTransferRoyaltyLabel;
      TextView textViewPossibleToTransferRoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPossibleToTransferRoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.textViewPromotional;
      TextView textViewPromotional = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotional == null) {
        break missingId;
      }

      id = R.id.textViewPromotionalLabel;
      TextView textViewPromotionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionalLabel == null) {
        break missingId;
      }

      id = R.id.textViewRegularPoints;
      TextView textViewRegularPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegularPoints == null) {
        break missingId;
      }

      id = R.id.textViewRegularPointsLabel;
      TextView textViewRegularPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegularPointsLabel == null) {
        break missingId;
      }

      id = R.id.textViewRoyalty;
      TextView textViewRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoyalty == null) {
        break missingId;
      }

      id = R.id.textViewRoyaltyLabel;
      TextView textViewRoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotalMoney;
      TextView textViewTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalMoney == null) {
        break missingId;
      }

      id = R.id.textViewTotalPoints;
      TextView textViewTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPoints == null) {
        break missingId;
      }

      id = R.id.textViewTotalPossibleToTransferPoints;
      TextView textViewTotalPossibleToTransferPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPossibleToTransferPoints == null) {
        break missingId;
      }

      // Custom views are found the same way as the TextViews. The checks are identical, and only
      // the inferred target type differs.
      id = R.id.viewCurrencyCash;
      CurrencyView viewCurrencyCash = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyCash == null) {
        break missingId;
      }

      id = R.id.viewCurrencyIndicator;
      CurrencyIndicatorView viewCurrencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyIndicator == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPossibleToTransfer;
      CurrencyView viewCurrencyPossibleToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPossibleToTransfer == null) {
        break missingId;
      }

      id = R.id.viewCurrencyTotal;
      CurrencyView viewCurrencyTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyTotal == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both casts act on one object, so rootView and
      // swipeToRefresh are identical. Arguments follow the constructor's parameter order exactly.
      return new FragmentTabBalanceBinding((SwipeRefreshLayout) rootView, buttonAllTransactions,
          buttonCashTransactions, buttonPointTransactions, buttonTopUp, buttonTransfer,
          buttonWithdraw, frameLayoutReadyToTransfer, frameLayoutReadyToWithdraw,
          layoutCurrencyDescription, swipeToRefresh, textViewBonus, textViewBonusLabel,
          textViewCash, textViewCash2, textViewCash2Label, textViewCashLabel,
          textViewCurrencyDescription, textViewPossibleToTransferBonus,
          textViewPossibleToTransferBonusLabel, textViewPossibleToTransferRegular,
          textViewPossibleToTransferRoyalty, textViewPossibleToTransferRoyaltyLabel,
          textViewPromotional, textViewPromotionalLabel, textViewRegularPoints,
          textViewRegularPointsLabel, textViewRoyalty, textViewRoyaltyLabel, textViewTotalMoney,
          textViewTotalPoints, textViewTotalPossibleToTransferPoints, viewCurrencyCash,
          viewCurrencyIndicator, viewCurrencyPossibleToTransfer, viewCurrencyTotal);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry resource name, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind declares nothing. A layout lacking any required child id
    // fails here at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
