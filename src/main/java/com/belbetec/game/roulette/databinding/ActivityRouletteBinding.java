/*
 * Wraps the roulette activity layout, whose top-level FrameLayout is also the fragment container.
 * Both inflate overloads end in bind, which needs no child lookups because the only exposed view
 * is the root.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.roulette.R;

public final class ActivityRouletteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityRouletteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while a given parent still supplies layout params. Attaching is a separate step,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouletteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this same view. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityRouletteBinding((FrameLayout) rootView, fragmentContainer);
  }
}
