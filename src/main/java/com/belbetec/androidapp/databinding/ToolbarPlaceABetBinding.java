/*
 * Binds the toolbar_place_a_bet layout: a Toolbar root holding two TickerView children. Both
 * inflate overloads build the tree and pass its root to bind. bind finds each child by id in field
 * order and, if one is absent, throws naming the first absent id before any binding is built. The
 * toolbar field and getRoot end up as the same object.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;
import com.robinhood.ticker.TickerView;

public final class ToolbarPlaceABetBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TickerView textViewBalanceCash;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarPlaceABetBinding(@NonNull Toolbar rootView,
      @NonNull TickerView textViewBalanceCash, @NonNull TickerView textViewBalancePoints,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textViewBalanceCash = textViewBalanceCash;
    this.textViewBalancePoints = textViewBalancePoints;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPlaceABetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPlaceABetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attachment happens through addView, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_place_a_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPlaceABetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the error path; only a full set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.textViewBalanceCash;
      TickerView textViewBalanceCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceCash == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a non-Toolbar root
      // would raise ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarPlaceABetBinding((Toolbar) rootView, textViewBalanceCash,
          textViewBalancePoints, toolbar);
    }
    // Example: with textViewBalanceCash found but textViewBalancePoints absent, id is still
    // R.id.textViewBalancePoints, and its full resource name, in package:type/entry form, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
