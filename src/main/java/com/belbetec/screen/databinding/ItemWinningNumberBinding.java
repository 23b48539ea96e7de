/*
 * Wraps the item_winning_number layout, whose root is a WinningNumbersView that is also exposed as
 * winningNumberEvening. Both inflate overloads create the view unattached, optionally add it to
 * the parent and pass it to bind, which only null-checks and casts because there are no child
 * lookups.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;
import com.belbetec.screen.view.WinningNumbersView;

public final class ItemWinningNumberBinding implements ViewBinding {
  @NonNull
  private final WinningNumbersView rootView;

  @NonNull
  public final WinningNumbersView winningNumberEvening;

  private ItemWinningNumberBinding(@NonNull WinningNumbersView rootView,
      @NonNull WinningNumbersView winningNumberEvening) {
    this.rootView = rootView;
    this.winningNumberEvening = winningNumberEvening;
  }

  @Override
  @NonNull
  public WinningNumbersView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_winning_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so getRoot and winningNumberEvening return the same instance;
    // a root of another type throws ClassCastException here.
    WinningNumbersView winningNumberEvening = (WinningNumbersView) rootView;

    return new ItemWinningNumberBinding((WinningNumbersView) rootView, winningNumberEvening);
  }
}
