/*
 * Binds the lottery my-bets layout: a material TabLayout and a ViewPager2 under a LinearLayout
 * root. Both inflate methods end in bind, which looks up tabs before viewPager2 and throws a
 * NullPointerException naming the first one absent. Linking the tabs to the pager is left to
 * callers.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.belbetec.screen.R;

/**
 * Wrapper around fragment_lottery_my_bets.xml. Allows type safe access to the widgets of that layout.
 */
public final class FragmentLotteryMyBetsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * A ViewPager2, which is a different class from the ViewPager that NonSwipeableViewPager
   * extends, so that subclass's touch blocking does not apply here.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentLotteryMyBetsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view only when attachToParent is true. A null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lottery_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryMyBetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tabs are checked first, so a tree missing both views reports R.id.tabs.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentLotteryMyBetsBinding((LinearLayout) rootView, tabs, viewPager2);
    }
    // Reached only after a lookup returns null, with id holding that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
