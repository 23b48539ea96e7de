/*
 * Binds the five required views of the fragment_tiraj_mix_my_bets_tab layout below a FrameLayout
 * root: a RecyclerView, a SwipeRefreshLayout, a Lottie animation, the FrameLayout holding it, and
 * an empty-state text view. Both inflate overloads inflate the layout without attaching it and
 * then call bind, which checks the ids in declaration order. The first id not found aborts the
 * process with a NullPointerException naming that id.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.tirajmix.R;

/**
 * Every field is non-null in any instance, because the private constructor is reached only after
 * bind has found all five views.
 */
public final class FragmentTirajMixMyBetsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Typed as FrameLayout, so bind requires that class or a subclass under this id; it is a
   * different view from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Declared as AppCompatTextView rather than TextView, so a plain TextView under this id fails
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewEmpty;

  private FragmentTirajMixMyBetsTabBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView progressBar, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView textViewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTirajMixMyBetsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTirajMixMyBetsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching happens only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiraj_mix_my_bets_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTirajMixMyBetsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in the same order as the fields, so if both recyclerView and textViewEmpty
    // are missing, the error names recyclerView.
    missingId: {
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      AppCompatTextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new FragmentTirajMixMyBetsTabBinding((FrameLayout) rootView, progressBar,
          progressContainer, recyclerView, swipeToRefresh, textViewEmpty);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message, or
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
