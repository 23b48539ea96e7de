/*
 * Binds the item_preset_bets layout, a FrameLayout that wraps one RecyclerView, rvPresets. inflate
 * builds the tree and forwards its root to bind, which looks up the list and fails with the
 * missing id's name if it is absent. The binding sets no adapter or layout manager; the caller
 * supplies both through rvPresets.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemPresetBetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPresets;

  private ItemPresetBetsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPresets) {
    this.rootView = rootView;
    this.rvPresets = rvPresets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_preset_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetBetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvPresets;
      RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvPresets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemPresetBetsBinding((FrameLayout) rootView, rvPresets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
