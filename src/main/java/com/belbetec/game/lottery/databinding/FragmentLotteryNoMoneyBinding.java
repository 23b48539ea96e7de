/*
 * Wraps the fragment_lottery_no_money layout, whose root is a ScrollView. No child views are
 * looked up, so bind succeeds for any ScrollView, and getRoot is the only accessor.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.lottery.R;

public final class FragmentLotteryNoMoneyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentLotteryNoMoneyBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryNoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the ScrollView itself, then adds it to
   * parent only on request; that needs a non-null parent.
   */
  @NonNull
  public static FragmentLotteryNoMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lottery_no_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryNoMoneyBinding bind(@NonNull View rootView) {
    // An explicit null check despite the annotation; a null root fails with the message "rootView"
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails here with ClassCastException, since there are no child
    // lookups to fail first.
    return new FragmentLotteryNoMoneyBinding((ScrollView) rootView);
  }
}
