/*
 * Binds a fixture list item: inflate loads the layout detached, optionally adds it to a parent and
 * hands the root to bind, which looks up the OddListView bet selector and the MatchInfoView by ID.
 * An instance is built only when both exist; otherwise bind throws, naming the missing one.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.MatchInfoView;
import com.belbetec.game.soccer.view.bet.OddListView;

public final class ItemFixtureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OddListView betSelector;

  @NonNull
  public final MatchInfoView viewMatchInfo;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private ItemFixtureBinding(@NonNull ConstraintLayout rootView,
      @NonNull OddListView betSelector, @NonNull MatchInfoView viewMatchInfo) {
    this.rootView = rootView;
    this.betSelector = betSelector;
    this.viewMatchInfo = viewMatchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; parent, when given, supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixtureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // betSelector is checked first, so if both are absent the message names betSelector.
      id = R.id.betSelector;
      OddListView betSelector = ViewBindings.findChildViewById(rootView, id);
      if (betSelector == null) {
        break missingId;
      }

      id = R.id.viewMatchInfo;
      MatchInfoView viewMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchInfo == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root, or it throws ClassCastException.
      return new ItemFixtureBinding((ConstraintLayout) rootView, betSelector, viewMatchInfo);
    }
    // getResourceName turns the ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
