/*
 * Wraps the item_results_lottery layout, whose whole content is a single TextView root, so getRoot
 * returns that TextView directly and no child lookups are needed. inflate creates the view, adds
 * it to the given parent if asked, and passes it to bind, which only null-checks and casts it.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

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
    View root = inflater.inflate(R.layout.item_results_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultsLotteryBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast to TextView is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResultsLotteryBinding((TextView) rootView);
  }
}
