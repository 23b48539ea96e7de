/*
 * Wraps a layout whose root is itself a BlueBarView, so binding needs no child lookups. bind casts
 * the root and stores it twice: as the private root and as viewBlueBar.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.base.view.bluebar.BlueBarView;
import com.belbetec.screen.R;

public final class ItemHomeBlueBarBinding implements ViewBinding {
  @NonNull
  private final BlueBarView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final BlueBarView viewBlueBar;

  private ItemHomeBlueBarBinding(@NonNull BlueBarView rootView, @NonNull BlueBarView viewBlueBar) {
    this.rootView = rootView;
    this.viewBlueBar = viewBlueBar;
  }

  @Override
  @NonNull
  public BlueBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBlueBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBlueBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_home_blue_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBlueBarBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit check is what rejects a null root. The message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BlueBarView throws ClassCastException here.
    BlueBarView viewBlueBar = (BlueBarView) rootView;

    return new ItemHomeBlueBarBinding((BlueBarView) rootView, viewBlueBar);
  }
}
