/*
 * Binds a bet result item: a title wrapper, the game name text, the textViewGameMultiplayer view
 * and a RecyclerView of results, all under a ConstraintLayout root. The inflate overloads produce
 * the item root and pass it to bind. Bind resolves the four children by id and either builds the
 * binding or throws an exception naming the first one missing.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ItemBetResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gameTitleWrapper;

  /**
   * bind attaches no adapter or layout manager, so the caller must set both before any results
   * appear.
   */
  @NonNull
  public final RecyclerView resultsRecycler;

  /**
   * Typed as AppCompatTextView, so the element under this id must be that class or a subclass, or
   * bind fails with ClassCastException.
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
    // attachToRoot false keeps the returned view as the item root; attaching is done explicitly on
    // the next lines.
    View root = inflater.inflate(R.layout.item_bet_result, parent, false);
    // A null parent with a true flag throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Setting id first means a break here reports this view.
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

      // All four views were found; the root cast fails if the layout's top element is not a
      // ConstraintLayout.
      return new ItemBetResultBinding((ConstraintLayout) rootView, gameTitleWrapper,
          resultsRecycler, textViewGameMultiplayer, textViewGameName);
    }
    // For example, a missing resultsRecycler gives a message ending in id/resultsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
