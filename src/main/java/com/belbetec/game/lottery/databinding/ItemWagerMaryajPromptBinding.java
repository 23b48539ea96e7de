/*
 * Wraps the item_wager_maryaj_prompt layout, whose root FrameLayout is the only view the binding
 * holds. bind needs no child lookups; it only checks the root for null and casts it.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.lottery.R;

public final class ItemWagerMaryajPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemWagerMaryajPromptBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWagerMaryajPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWagerMaryajPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wager_maryaj_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWagerMaryajPromptBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Without this check a null argument would cast without
    // error and produce a binding whose getRoot returns null; the check instead throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWagerMaryajPromptBinding((FrameLayout) rootView);
  }
}
