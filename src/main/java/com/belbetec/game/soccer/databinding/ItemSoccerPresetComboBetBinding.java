/*
 * Wraps the item_soccer_preset_combo_bet layout: a LinearLayout root holding an ImageView and a
 * TextView, both exposed as final fields. Both inflate overloads build the tree and pass it to
 * bind. bind finds both children by ID or throws, and only then calls the private constructor.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerPresetComboBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBetLogo;

  @NonNull
  public final TextView textViewBetName;

  private ItemSoccerPresetComboBetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBetLogo, @NonNull TextView textViewBetName) {
    this.rootView = rootView;
    this.imageViewBetLogo = imageViewBetLogo;
    this.textViewBetName = textViewBetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerPresetComboBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerPresetComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_soccer_preset_combo_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerPresetComboBetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Lookups run in field order with id updated first. If imageViewBetLogo is found and
    // textViewBetName is not, id holds R.id.textViewBetName at the break and the message names it.
    missingId: {
      id = R.id.imageViewBetLogo;
      ImageView imageViewBetLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBetLogo == null) {
        break missingId;
      }

      id = R.id.textViewBetName;
      TextView textViewBetName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here.
      return new ItemSoccerPresetComboBetBinding((LinearLayout) rootView, imageViewBetLogo,
          textViewBetName);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
