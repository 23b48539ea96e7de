/*
 * Wraps the inflated my-bets layout, a LinearLayout holding a TabLayout and a ViewPager2, and
 * exposes those two children as final fields. Either inflate overload builds the view tree and
 * hands its root to bind, which resolves both children by ID and returns the binding, or throws
 * when one is absent.
 */
package com.belbetec.game.soccer.databinding;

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
import com.belbetec.game.soccer.R;

public final class FragmentSoccerBoosterMyBetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentSoccerBoosterMyBetsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager2) {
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
  public static FragmentSoccerBoosterMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes have no parent to produce
    // LayoutParams from, so the caller must give the root its params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerBoosterMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root rather than the parent, which
    // bind needs; the parent only supplies layout params, and when attachToParent is true it must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_soccer_booster_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerBoosterMyBetsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // If both children are missing, id still holds R.id.tabs when the block exits, so the error
    // names tabs because it is checked first.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though both
      // children were found.
      return new FragmentSoccerBoosterMyBetsBinding((LinearLayout) rootView, tabs, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
