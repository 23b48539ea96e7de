/*
 * Binds a layout whose root is a ComposeView and exposes only that root; no child views are looked
 * up by id. inflate creates the view, attaches it to parent only when asked, and hands it to bind.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.soccer.R;

public final class ItemSoccerComboMyBetBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ItemSoccerComboMyBetBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerComboMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerComboMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_soccer_combo_my_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerComboMyBetBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind could return a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ComposeView makes this cast throw ClassCastException.
    return new ItemSoccerComboMyBetBinding((ComposeView) rootView);
  }
}
