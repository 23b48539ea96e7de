/*
 * Gives typed access to the views of the balance tab layout, whose root is a SwipeRefreshLayout.
 * Callers either call inflate, which builds the view tree from R.layout.fragment_tab_balance and
 * then calls bind, or call bind directly on a tree they already have. bind looks up twenty
 * required child views by id, casts the root, and passes them all to the private constructor, so
 * an instance exists only when every view was found. After that the object just holds those
 * references; it keeps no other state and does no further work.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

/**
 * The type Fragment tab balance binding.
 */
public final class FragmentTabBalanceBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind passes the same object for this field and
   * for swipeToRefresh, so both always refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The Button all transactions.
   */
  @NonNull
  public final TextView buttonAllTransactions;

  /**
   * The Button cash transactions.
   */
  @NonNull
  public final TextView buttonCashTransactions;

  /**
   * The Button point transactions.
   */
  @NonNull
  public final TextView buttonPointTransactions;

  /**
   * The Button top up.
   */
  @NonNull
  public final AppCompatButton buttonTopUp;

  /**
   * The Button withdraw.
   */
  @NonNull
  public final AppCompatButton buttonWithdraw;

  /**
   * The Swipe to refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The Text view bonus.
   */
  @NonNull
  public final TextView textViewBonus;

  /**
   * The Text view bonus label.
   */
  @NonNull
  public final TextView textViewBonusLabel;

  /**
   * The Text view cash.
   */
  @NonNull
  public final TextView textViewCash;

  /**
   * The Text view cash 2.
   */
  @NonNull
  public final TextView textViewCash2;

  /**
   * The Text view possible to transfer bonus.
   */
  @NonNull
  public final TextView textViewPossibleToTransferBonus;

  /**
   * The Text view possible to transfer bonus label.
   */
  @NonNull
  public final TextView textViewPossibleToTransferBonusLabel;

  /**
   * The Text view possible to transfer regular.
   */
  @NonNull
  public final TextView textViewPossibleToTransferRegular;

  /**
   * The Text view possible to transfer royalty.
   */
  @NonNull
  public final TextView textViewPossibleToTransferRoyalty;

  /**
   * The Text view possible to transfer royalty label.
   */
  @NonNull
  public final TextView textViewPossibleToTransferRoyaltyLabel;

  /**
   * The Text view promotional.
   */
  @NonNull
  public final TextView textViewPromotional;

  /**
   * The Text view regular points.
   */
  @NonNull
  public final TextView textViewRegularPoints;

  /**
   * The Text view royalty.
   */
  @NonNull
  public final TextView textViewRoyalty;

  /**
   * The Text view total money.
   */
  @NonNull
  public final TextView textViewTotalMoney;

  /**
   * The Text view total points.
   */
  @NonNull
  public final TextView textViewTotalPoints;

  /**
   * The Text view total possible to transfer points.
   */
  @NonNull
  public final TextView textViewTotalPossibleToTransferPoints;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; it
   * stores references and checks nothing itself, so the non-null promise on each field rests
   * entirely on bind.
   */
  private FragmentTabBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView buttonAllTransactions, @NonNull TextView buttonCashTransactions,
      @NonNull TextView buttonPointTransactions, @NonNull AppCompatButton buttonTopUp,
      @NonNull AppCompatButton buttonWithdraw, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView textViewBonus, @NonNull TextView textViewBonusLabel,
      @NonNull TextView textViewCash, @NonNull TextView textViewCash2,
      @NonNull TextView textViewPossibleToTransferBonus,
      @NonNull TextView textViewPossibleToTransferBonusLabel,
      @NonNull TextView textViewPossibleToTransferRegular,
      @NonNull TextView textViewPossibleToTransferRoyalty,
      @NonNull TextView textViewPossibleToTransferRoyaltyLabel,
      @NonNull TextView textViewPromotional, @NonNull TextView textViewRegularPoints,
      @NonNull TextView textViewRoyalty, @NonNull TextView textViewTotalMoney,
      @NonNull TextView textViewTotalPoints,
      @NonNull TextView textViewTotalPossibleToTransferPoints) {
    this.rootView = rootView;
    this.buttonAllTransactions = buttonAllTransactions;
    this.buttonCashTransactions = buttonCashTransactions;
    this.buttonPointTransactions = buttonPointTransactions;
    this.buttonTopUp = buttonTopUp;
    this.buttonWithdraw = buttonWithdraw;
    // Receives the same object as rootView, because bind takes this view from the root by cast
    // rather than by lookup.
    this.swipeToRefresh = swipeToRefresh;
    this.textViewBonus = textViewBonus;
    this.textViewBonusLabel = textViewBonusLabel;
    this.textViewCash = textViewCash;
    this.textViewCash2 = textViewCash2;
    this.textViewPossibleToTransferBonus = textViewPossibleToTransferBonus;
    this.textViewPossibleToTransferBonusLabel = textViewPossibleToTransferBonusLabel;
    this.textViewPossibleToTransferRegular = textViewPossibleToTransferRegular;
    this.textViewPossibleToTransferRoyalty = textViewPossibleToTransferRoyalty;
    this.textViewPossibleToTransferRoyaltyLabel = textViewPossibleToTransferRoyaltyLabel;
    this.textViewPromotional = textViewPromotional;
    this.textViewRegularPoints = textViewRegularPoints;
    this.textViewRoyalty = textViewRoyalty;
    this.textViewTotalMoney = textViewTotalMoney;
    this.textViewTotalPoints = textViewTotalPoints;
    this.textViewTotalPossibleToTransferPoints = textViewTotalPossibleToTransferPoints;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the view that was passed to bind; after inflate with attachToParent true, it is
    // already a child of that parent.
    return rootView;
  }

  /**
   * Inflate fragment tab balance binding.
   *
   * @param inflater the inflater
   * @return the fragment tab balance binding
   */
  @NonNull
  public static FragmentTabBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent, and layout attributes
    // on the XML root that need a parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment tab balance binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment tab balance binding
   */
  @NonNull
  public static FragmentTabBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // fitting LayoutParams for the root, and inflate returns the layout's own root rather than the
    // parent, which bind needs as its root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tab_balance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly; the root is added as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, bind still throws, but by
    // then the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Bind fragment tab balance binding.
   *
   * @param rootView the root view
   * @return the fragment tab balance binding
   */
  @NonNull
  public static FragmentTabBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labelled
    // block, id names the first view that was not found. Lookups run in the order shown and stop
    // at the first miss. For example, if the first four views exist but buttonWithdraw does not,
    // id holds R.id.buttonWithdraw and nothing after it is searched.
    missingId: {
      id = R.id.buttonAllTransactions;
      // findChildViewById searches only beneath rootView, so an id carried by the root itself is
      // not matched here. The result type is inferred from the variable, so a view of another
      // class with this id fails with a ClassCastException rather than the missing-view error.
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

      id = R.id.buttonWithdraw;
      AppCompatButton buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      // The root is taken directly as the swipe layout instead of being looked up. If bind is
      // given a root of another type, this cast throws ClassCastException, not the missing-view
      // NullPointerException.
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

      id = R.id.textViewRegularPoints;
      TextView textViewRegularPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegularPoints == null) {
        break missingId;
      }

      id = R.id.textViewRoyalty;
      TextView textViewRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoyalty == null) {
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

      // Reached only when all twenty lookups have succeeded; the root is cast again for the
      // rootView parameter, yielding the same object already passed as swipeToRefresh.
      return new FragmentTabBalanceBinding((SwipeRefreshLayout) rootView, buttonAllTransactions,
          buttonCashTransactions, buttonPointTransactions, buttonTopUp, buttonWithdraw,
          swipeToRefresh, textViewBonus, textViewBonusLabel, textViewCash, textViewCash2,
          textViewPossibleToTransferBonus, textViewPossibleToTransferBonusLabel,
          textViewPossibleToTransferRegular, textViewPossibleToTransferRoyalty,
          textViewPossibleToTransferRoyaltyLabel, textViewPromotional, textViewRegularPoints,
          textViewRoyalty, textViewTotalMoney, textViewTotalPoints,
          textViewTotalPossibleToTransferPoints);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // name, so the message ends in something like id/buttonWithdraw rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause. It is
    // raised before any binding object exists, so no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
