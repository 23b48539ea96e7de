/*
 * Gives typed access to the views of one wager item from the item_wager layout. The item has edit,
 * delete and permute controls, a selection checkbox, four bet text views, game and prize labels
 * and a CurrencyView. Both inflate methods create the item and call bind. bind looks up fifteen
 * children by ID in a fixed order and throws on the first one it cannot find. If all are found, it
 * casts the root to LinearLayout and stores each view in a final field.
 */
package com.belbetec.playerapp.mybets.databinding;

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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.R;

@SuppressWarnings("unused")
public final class ItemWagerBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  @NonNull
  public final AppCompatImageButton buttonEdit;

  /**
   * Typed as ImageView, not as an image button like its neighbours, so the layout may use any
   * ImageView under this ID.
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

  /**
   * Typed as AppCompatTextView, so the layout must hold that class or a subclass under this ID.
   */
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
    // Passes a null parent and false, so the item is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches with addView afterwards. Otherwise LayoutInflater
    // would return the parent, and bind would search and cast the wrong view. With attachToParent
    // true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_wager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // A break anywhere in this block skips the return and reaches the throw with id holding the
    // failed ID. For example, if only buttonPermute is missing, buttonDelete and buttonEdit are
    // found first, the lookup stops at R.id.buttonPermute, and the remaining twelve views are
    // never searched.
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

      // The root is cast only after all fifteen lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here, even when every child is present.
      return new ItemWagerBinding((LinearLayout) rootView, buttonDelete, buttonEdit, buttonPermute,
          checkboxSelect, space1, space2, textViewBet1, textViewBet2, textViewBet3, textViewBet4,
          textViewGameMultiplayer, textViewGameName, textViewPoints, textViewPrize, viewCurrency);
    }
    // Turns the failed numeric ID into its resource name for the message, so the missing view can
    // be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
