/*
 * Binds the item_results_lottery layout, which is a single TextView with no children, so bind only
 * casts the inflated root and getRoot returns that label.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;

public final class ItemResultsLotteryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemResultsLotteryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultsLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultsLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params. It must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_results_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultsLotteryBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the annotation does not stop it at run time. A root that
    // is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResultsLotteryBinding((TextView) rootView);
  }
}
