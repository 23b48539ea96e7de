/*
 * Binds the match details layout to typed fields: inflate loads the layout detached, optionally
 * adds it to a parent, then passes its root to bind. bind looks up the progress animation, bets
 * list, bet-type selector and match info view by ID, and builds an instance only when all four
 * exist; otherwise it throws.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.common.view.horizontalselector.HorizontalSelectorView;
import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.MatchInfoView;

public final class FragmentSoccerMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final HorizontalSelectorView rvBetsType;

  @NonNull
  public final MatchInfoView viewMatchInfo;

  /**
   * Private, so instances come only from bind, which passes only views it found.
   */
  private FragmentSoccerMatchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvBets,
      @NonNull HorizontalSelectorView rvBetsType, @NonNull MatchInfoView viewMatchInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvBets = rvBets;
    this.rvBetsType = rvBetsType;
    this.viewMatchInfo = viewMatchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and inflate returns the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_soccer_match_details, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerMatchDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Checks run in this order, so if rvBets and viewMatchInfo are both absent the message names
      // rvBets.
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.rvBetsType;
      HorizontalSelectorView rvBetsType = ViewBindings.findChildViewById(rootView, id);
      if (rvBetsType == null) {
        break missingId;
      }

      id = R.id.viewMatchInfo;
      MatchInfoView viewMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentSoccerMatchDetailsBinding((ConstraintLayout) rootView, progressBar,
          rvBets, rvBetsType, viewMatchInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
