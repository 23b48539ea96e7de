/*
 * Wraps the root ScrollView of the no-money bet layout without binding any child views. Both
 * inflate overloads end in bind, which only rejects a null root and casts it.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class FragmentPlaceABetNoMoneyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Private; bind is the only creator.
   */
  private FragmentPlaceABetNoMoneyBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceABetNoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceABetNoMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_place_a_bet_no_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceABetNoMoneyBinding bind(@NonNull View rootView) {
    // This null check is the only validation, as no children are looked up; a root that is not a
    // ScrollView fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlaceABetNoMoneyBinding((ScrollView) rootView);
  }
}
