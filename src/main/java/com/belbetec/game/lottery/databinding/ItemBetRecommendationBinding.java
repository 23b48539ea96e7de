/*
 * Binds the item_bet_recommendation layout, a ConstraintLayout root holding a LinearLayout, a
 * nested RecyclerView and two text views. bind finds all four by id before the private constructor
 * runs. Both inflate overloads pass through bind, so each field of a returned binding is non-null.
 */
package com.belbetec.game.lottery.databinding;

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

import com.belbetec.game.lottery.R;

public final class ItemBetRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gameTitleWrapper;

  /**
   * Nothing here sets an adapter or layout manager on this nested list; the owner of the binding
   * must supply both.
   */
  @NonNull
  public final RecyclerView resultsRecycler;

  /**
   * Declared as AppCompatTextView, so the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewGameMultiplayer;

  @NonNull
  public final TextView textViewGameName;

  private ItemBetRecommendationBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBetRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root that bind casts, while a
    // non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_bet_recommendation, parent, false);
    // Reached only when attachToParent is true; a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups descend into nested layouts under rootView, so how deep a view sits in the layout
      // does not affect whether it is found.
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

      // Example: if the first three lookups succeed and this one fails, id is
      // R.id.textViewGameName at the break and the message ends with id/textViewGameName.
      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new ItemBetRecommendationBinding((ConstraintLayout) rootView, gameTitleWrapper,
          resultsRecycler, textViewGameMultiplayer, textViewGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
