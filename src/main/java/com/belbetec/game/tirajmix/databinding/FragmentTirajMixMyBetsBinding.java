/*
 * Binds the two required views of the fragment_tiraj_mix_my_bets layout, a TabLayout and a
 * ViewPager2, below a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * tabs id first and then the viewPager2 id. It throws a NullPointerException naming the first one
 * not found.
 */
package com.belbetec.game.tirajmix.databinding;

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
import com.belbetec.game.tirajmix.R;

public final class FragmentTirajMixMyBetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTirajMixMyBetsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager2) {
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
  public static FragmentTirajMixMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentTirajMixMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiraj_mix_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTirajMixMyBetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tabs is missing, id still equals R.id.tabs when the block exits, and the viewPager2
    // lookup never runs.
    missingId: {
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

      // The cast requires the root to be a LinearLayout, and a root of any other class throws
      // ClassCastException here.
      return new FragmentTirajMixMyBetsBinding((LinearLayout) rootView, tabs, viewPager2);
    }
    // The message carries the package:type/entry name from getResourceName, for example ending in
    // id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
