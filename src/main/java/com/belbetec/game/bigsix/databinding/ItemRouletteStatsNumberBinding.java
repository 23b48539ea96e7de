/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups and the
 * binding just holds that view. inflate passes the root to bind, which checks it for null and
 * casts it.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.bigsix.R;

public final class ItemRouletteStatsNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRouletteStatsNumberBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteStatsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteStatsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the TextView root as the returned view, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.item_roulette_stats_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteStatsNumberBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since no child lookup runs that would otherwise
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView view = (TextView) rootView;
    return new ItemRouletteStatsNumberBinding(view);
  }
}
