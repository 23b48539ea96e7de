/*
 * Wraps the keno_button_turbo layout, whose root is itself a TextView, in a binding with no child
 * fields. The inflate overloads create the view and hand it to bind, which only checks it for null
 * and casts it.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.base.R;

public final class KenoButtonTurboBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KenoButtonTurboBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KenoButtonTurboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KenoButtonTurboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.keno_button_turbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KenoButtonTurboBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so a null root is the only case rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new KenoButtonTurboBinding((TextView) rootView);
  }
}
