/*
 * Binds the item_soccer_preset_single layout: a MaterialCardView root with a SoccerOddButton, an
 * ImageView, a RecyclerView and two TextViews. It follows the same shape as the combo preset
 * binding but types buttonOdd as SoccerOddButton. inflate builds the tree and passes it to bind.
 * bind finds the five children in field order and builds the binding only if all are present.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerOddButton;

public final class ItemSoccerPresetSingleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SoccerOddButton buttonOdd;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ItemSoccerPresetSingleBinding(@NonNull MaterialCardView rootView,
      @NonNull SoccerOddButton buttonOdd, @NonNull ImageView imageViewBackground,
      @NonNull RecyclerView rvBets, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOdd = buttonOdd;
    this.imageViewBackground = imageViewBackground;
    this.rvBets = rvBets;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerPresetSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerPresetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_soccer_preset_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerPresetSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Each lookup sets id first, so a break reports the first absent child. With buttonOdd absent,
    // the message names buttonOdd even if later children are also missing.
    missingId: {
      id = R.id.buttonOdd;
      // Assignment casts the result to SoccerOddButton, so a view of a different class with this
      // ID throws ClassCastException.
      SoccerOddButton buttonOdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonOdd == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.rvBets;
      // Only the reference is captured; adapters and layout managers are set elsewhere, not in
      // this class.
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemSoccerPresetSingleBinding((MaterialCardView) rootView, buttonOdd,
          imageViewBackground, rvBets, textViewDescription, textViewTitle);
    }
    // Only reached through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
