/*
 * Binds the item_soccer_preset_combo layout: a MaterialCardView root with a SoccerBetPresetButton,
 * an ImageView, a RecyclerView and two TextViews. inflate builds the tree and passes it to bind.
 * bind looks the five children up in field order and stops at the first one absent. The private
 * constructor only runs after all five are found, so the non-null fields hold for any instance
 * callers receive.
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
import com.belbetec.game.soccer.view.SoccerBetPresetButton;

public final class ItemSoccerPresetComboBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SoccerBetPresetButton buttonOdd;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ItemSoccerPresetComboBinding(@NonNull MaterialCardView rootView,
      @NonNull SoccerBetPresetButton buttonOdd, @NonNull ImageView imageViewBackground,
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
  public static ItemSoccerPresetComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerPresetComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing attachToParent true with a null parent makes
    // the addView call below throw.
    View root = inflater.inflate(R.layout.item_soccer_preset_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerPresetComboBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // id always names the child currently being looked up, so the code after the block can report
    // which one was missing. If the first four are found and textViewTitle is not, the message
    // names textViewTitle.
    missingId: {
      id = R.id.buttonOdd;
      // The found view is cast to the declared type on assignment, so a view of another class
      // carrying this ID throws ClassCastException rather than breaking out.
      SoccerBetPresetButton buttonOdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonOdd == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.rvBets;
      // The RecyclerView is only located here; no adapter or layout manager is set in this class.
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

      // The root must be a MaterialCardView; another class fails the cast with ClassCastException.
      return new ItemSoccerPresetComboBinding((MaterialCardView) rootView, buttonOdd,
          imageViewBackground, rvBets, textViewDescription, textViewTitle);
    }
    // Only reached by a break. The resource name lets the exception identify the missing child by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
