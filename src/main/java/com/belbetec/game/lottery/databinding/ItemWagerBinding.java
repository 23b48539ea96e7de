/*
 * Wraps the item_wager layout in a holder of typed views. inflate builds the view tree, attaches
 * it by hand if asked, and passes the root to bind. bind looks up fifteen child views one at a
 * time in a fixed order and stores them with the root LinearLayout. Callers then reach the delete,
 * edit, permute and select controls, the two spaces, the four bet text views, and the name,
 * points, prize and currency views through public final fields.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belbetec.game.lottery.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

/**
 * Every field is final and set once in the private constructor. A binding therefore always points
 * at the views bind found and cannot be moved to another tree; a new tree needs a new binding.
 */
public final class ItemWagerBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. bind casts the passed view to
   * LinearLayout, so a root of another ViewGroup type whose children are all found ends in a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  @NonNull
  public final AppCompatImageButton buttonEdit;

  /**
   * buttonPermute is typed as a plain ImageView, unlike the two AppCompatImageButton buttons, so
   * only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView buttonPermute;

  @NonNull
  public final MaterialCheckBox checkboxSelect;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView textViewBet1;

  @NonNull
  public final TextView textViewBet2;

  @NonNull
  public final TextView textViewBet3;

  @NonNull
  public final TextView textViewBet4;

  @NonNull
  public final AppCompatTextView textViewGameMultiplayer;

  @NonNull
  public final TextView textViewGameName;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewPrize;

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Private, so the only way to build a binding is bind, which has already checked each argument
   * for null before calling it.
   */
  private ItemWagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonDelete, @NonNull AppCompatImageButton buttonEdit,
      @NonNull ImageView buttonPermute, @NonNull MaterialCheckBox checkboxSelect,
      @NonNull Space space1, @NonNull Space space2, @NonNull TextView textViewBet1,
      @NonNull TextView textViewBet2, @NonNull TextView textViewBet3,
      @NonNull TextView textViewBet4, @NonNull AppCompatTextView textViewGameMultiplayer,
      @NonNull TextView textViewGameName, @NonNull TextView textViewPoints,
      @NonNull TextView textViewPrize, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonPermute = buttonPermute;
    this.checkboxSelect = checkboxSelect;
    this.space1 = space1;
    this.space2 = space2;
    this.textViewBet1 = textViewBet1;
    this.textViewBet2 = textViewBet2;
    this.textViewBet3 = textViewBet3;
    this.textViewBet4 = textViewBet4;
    this.textViewGameMultiplayer = textViewGameMultiplayer;
    this.textViewGameName = textViewGameName;
    this.textViewPoints = textViewPoints;
    this.textViewPrize = textViewPrize;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent here only supplies layout params. The view is not
    // attached during inflation, so the returned root is the item's LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.item_wager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in declaration order and stop at the first null, so when several views are
    // missing only the first in this order is reported. For example, if buttonEdit and
    // textViewPrize are both absent, id still holds R.id.buttonEdit at the break, and the error
    // names buttonEdit.
    missingId: {
      id = R.id.buttonDelete;
      AppCompatImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      AppCompatImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonPermute;
      ImageView buttonPermute = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermute == null) {
        break missingId;
      }

      id = R.id.checkboxSelect;
      MaterialCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.textViewBet1;
      TextView textViewBet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet1 == null) {
        break missingId;
      }

      id = R.id.textViewBet2;
      TextView textViewBet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet2 == null) {
        break missingId;
      }

      id = R.id.textViewBet3;
      TextView textViewBet3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet3 == null) {
        break missingId;
      }

      id = R.id.textViewBet4;
      TextView textViewBet4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet4 == null) {
        break missingId;
      }

      id = R.id.textViewGameMultiplayer;
      AppCompatTextView textViewGameMultiplayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameMultiplayer == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root of the wrong ViewGroup
      // type that still holds every child therefore fails here with a ClassCastException, not with
      // a missing-view error.
      return new ItemWagerBinding((LinearLayout) rootView, buttonDelete, buttonEdit, buttonPermute,
          checkboxSelect, space1, space2, textViewBet1, textViewBet2, textViewBet3, textViewBet4,
          textViewGameMultiplayer, textViewGameName, textViewPoints, textViewPrize, viewCurrency);
    }
    // Gives the full resource name, for example "com.belbetec.game.lottery:id/viewCurrency", so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
