/*
 * Gives typed access to the views of the fragment_tab_play layout so callers need no repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. Callers may
 * also pass a root inflated elsewhere straight to bind. bind finds each required child by id and
 * then constructs the binding. The root must be a SwipeRefreshLayout, and that one object is
 * exposed both through getRoot() and as swipeToRefresh.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.WrapContentViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;
import com.rd.PageIndicatorView;

public final class FragmentTabPlayBinding implements ViewBinding {
  /**
   * Same instance as swipeToRefresh; only reachable through getRoot().
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final LinearLayout frameLayoutSuperGames;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Never looked up by id: bind gets it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final WrapContentViewPager viewPagerSuperGames;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private FragmentTabPlayBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull LinearLayout frameLayoutSuperGames,
      @NonNull PageIndicatorView pageIndicator, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewError, @NonNull WrapContentViewPager viewPagerSuperGames) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.frameLayoutSuperGames = frameLayoutSuperGames;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewError = textViewError;
    this.viewPagerSuperGames = viewPagerSuperGames;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, while a non-null parent still
    // supplies layout params. When attachToParent is true, addView below does the attach, so
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first of them in that
    // order reaches the message.
    missingId: {
      id = R.id.buttonTryAgain;
      // The lookup searches the root's children. A view with this id but of another class makes
      // this assignment throw ClassCastException instead of returning null.
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.frameLayoutSuperGames;
      LinearLayout frameLayoutSuperGames = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSuperGames == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast here, not searched for, and id is left unchanged. A root of another type
      // throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.viewPagerSuperGames;
      WrapContentViewPager viewPagerSuperGames = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSuperGames == null) {
        break missingId;
      }

      // The cast repeats the one above, so rootView and swipeToRefresh hold one object.
      return new FragmentTabPlayBinding((SwipeRefreshLayout) rootView, buttonTryAgain,
          frameLayoutSuperGames, pageIndicator, progressBar, recyclerView, scrollView,
          swipeToRefresh, textViewEmpty, textViewError, viewPagerSuperGames);
    }
    // Example: with only progressBar absent, id is R.id.progressBar and the message ends with its
    // resource name in package:id/progressBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
