/*
 * Gives typed access to the six child views of the R.layout.item_woulib_player_my_bet layout.
 * Either inflate creates the layout and passes its root to bind, or a caller hands bind a root
 * that is already inflated. bind looks up each view by id under that root and builds a binding
 * only when every lookup succeeds. Otherwise the first id missing in lookup order is turned into
 * its resource name and thrown inside a NullPointerException. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

/**
 * Instances come only from bind, so every public field refers to a view that was actually found
 * under the root.
 */
public final class ItemWoulibPlayerMyBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewCashOut;

  @NonNull
  public final TextView textViewFinalMultiplier;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Private so that no binding can exist with a view left unset; bind is the only caller.
   */
  private ItemWoulibPlayerMyBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBet, @NonNull TextView textViewCashOut,
      @NonNull TextView textViewFinalMultiplier, @NonNull TextView textViewMultiplier,
      @NonNull TextView textViewTime, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.textViewBet = textViewBet;
    this.textViewCashOut = textViewCashOut;
    this.textViewFinalMultiplier = textViewFinalMultiplier;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewTime = textViewTime;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPlayerMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes in the XML are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPlayerMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here: the parent only supplies layout params. inflate
    // therefore returns the item root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_woulib_player_my_bet, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPlayerMyBetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported,
    // with textViewBet checked before textViewCashOut and so on.
    missingId: {
      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewCashOut;
      TextView textViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashOut == null) {
        break missingId;
      }

      id = R.id.textViewFinalMultiplier;
      TextView textViewFinalMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; only the
      // children are checked for null.
      return new ItemWoulibPlayerMyBetBinding((ConstraintLayout) rootView, textViewBet,
          textViewCashOut, textViewFinalMultiplier, textViewMultiplier, textViewTime, viewCurrency);
    }
    // Reached only after a lookup returned null; the resource name turns the numeric id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
