/*
 * Wraps the viewholder_keno_ticker layout, whose root is itself a KenoTickerView with no children
 * bound. inflate creates it and bind simply casts the root, so the binding holds exactly one
 * reference.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.keno.R;
import com.belbetec.game.keno.view.KenoTickerView;

public final class ViewholderKenoTickerBinding implements ViewBinding {
  @NonNull
  private final KenoTickerView rootView;

  private ViewholderKenoTickerBinding(@NonNull KenoTickerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KenoTickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderKenoTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderKenoTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewholder_keno_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderKenoTickerBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is the only case checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewholderKenoTickerBinding((KenoTickerView) rootView);
  }
}
