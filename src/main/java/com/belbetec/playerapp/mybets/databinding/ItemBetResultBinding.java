/*
 * Gives typed access to the views of one game-result item from the item_bet_result layout,
 * including a RecyclerView that the caller fills. Both inflate methods create the item and pass it
 * to bind. bind looks up four children by ID in a fixed order and throws on the first one it
 * cannot find. If all are found, it casts the root to ConstraintLayout and stores the views in
 * final fields.
 */
package com.belbetec.playerapp.mybets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.mybets.R;

@SuppressWarnings("unused")
public final class ItemBetResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gameTitleWrapper;

  @NonNull
  public final RecyclerView resultsRecycler;

  /**
   * Typed as AppCompatTextView, so the view in the layout must be at least that type.
   */
  @NonNull
  public final AppCompatTextView textViewGameMultiplayer;

  @NonNull
  public final TextView textViewGameName;

  private ItemBetResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gameTitleWrapper, @NonNull RecyclerView resultsRecycler,
      @NonNull AppCompatTextView textViewGameMultiplayer, @NonNull TextView textViewGameName) {
    this.rootView = rootView;
    this.gameTitleWrapper = gameTitleWrapper;
    this.resultsRecycler = resultsRecycler;
    this.textViewGameMultiplayer = textViewGameMultiplayer;
    this.textViewGameName = textViewGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards with addView, so bind receives the item
    // itself. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_bet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // A break skips the return and reaches the throw with id set to the failed ID. For example, a
    // missing resultsRecycler stops the lookups before textViewGameMultiplayer and
    // textViewGameName are searched.
    missingId: {
      id = R.id.gameTitleWrapper;
      LinearLayout gameTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleWrapper == null) {
        break missingId;
      }

      id = R.id.resultsRecycler;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecycler == null) {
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

      // The root is cast only after every lookup succeeds. A root of another type throws
      // ClassCastException here.
      return new ItemBetResultBinding((ConstraintLayout) rootView, gameTitleWrapper, resultsRecycler,
          textViewGameMultiplayer, textViewGameName);
    }
    // The ID is converted to its resource name, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
