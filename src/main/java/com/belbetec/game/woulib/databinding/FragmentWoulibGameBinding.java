/*
 * Binds the fragment_woulib_game layout: a CoordinatorLayout root, its plain child views, custom
 * game views, and five included sub-layouts that are wrapped in their own binding classes. Both
 * inflate overloads lead into bind, which looks up thirty-four ids under the root in a fixed order
 * and stops at the first one not found by throwing NullPointerException with its name. Each
 * included sub-layout is first found as a plain View and then passed to the matching binding's
 * bind, so a failure inside it ends this method before the remaining outer lookups run. The
 * finished object only holds final references.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.woulib.R;
import com.belbetec.game.woulib.screen.home.scene.WoulibSceneView;
import com.belbetec.game.woulib.view.WoulibMultiplierView;
import com.belbetec.game.woulib.view.WoulibPlayersView;
import com.belbetec.game.woulib.view.gamestate.WoulibStateView;

public final class FragmentWoulibGameBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the given view to CoordinatorLayout, so a root of
   * another class fails with ClassCastException and not with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundPlayers;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from the views it references; it is
   * bound here like any other child even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierHeaders;

  @NonNull
  public final Barrier barrierTabs;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or a subclass for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final TextView buttonDisclaimerClose;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final ConstraintLayout containerInternetDisclaimer;

  @NonNull
  public final FrameLayout containerMultipliers;

  @NonNull
  public final LinearLayout frameInternetStatus;

  /**
   * Holds a binding, not a view: bind wraps the included header's root in HeaderAllBetsBinding, so
   * callers reach the header's children through that object's fields and its root through its
   * getRoot.
   */
  @NonNull
  public final HeaderAllBetsBinding headersAllBets;

  @NonNull
  public final HeaderMyBetsBinding headersMyBets;

  @NonNull
  public final HeaderTopBetsBinding headersTopBets;

  @NonNull
  public final ImageView imageViewAlert;

  /**
   * Both panel-control fields share one binding class, but each wraps a different root found under
   * its own id, so their children are separate view instances.
   */
  @NonNull
  public final ItemWoulibPanelControlsBinding itemWoulibPanelControls1;

  @NonNull
  public final ItemWoulibPanelControlsBinding itemWoulibPanelControls2;

  @NonNull
  public final ConstraintLayout panelPlayers;

  /**
   * The field is named for the parallax_view id; its type is the custom scene view, not a generic
   * container.
   */
  @NonNull
  public final WoulibSceneView parallaxView;

  @NonNull
  public final LottieAnimationView progressBarScene;

  @NonNull
  public final RecyclerView rvMultipliers;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final RecyclerView rvPlayersSmall;

  @NonNull
  public final View tab1line;

  @NonNull
  public final View tab2line;

  @NonNull
  public final View tab3line;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewPlayersTab1;

  @NonNull
  public final TextView textViewPlayersTab2;

  @NonNull
  public final TextView textViewPlayersTab3;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WoulibStateView viewGameState;

  @NonNull
  public final WoulibMultiplierView viewMultiplier;

  @NonNull
  public final WoulibPlayersView viewPlayersLabel;

  /**
   * Private, so instances come only from bind; parameters follow the same order as the fields and
   * the lookups, and the five sub-layout parameters take bindings instead of views.
   */
  private FragmentWoulibGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View backgroundPlayers, @NonNull Barrier barrierHeaders,
      @NonNull Barrier barrierTabs, @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView buttonDisclaimerClose, @NonNull Button buttonTryAgain,
      @NonNull ConstraintLayout containerInternetDisclaimer,
      @NonNull FrameLayout containerMultipliers, @NonNull LinearLayout frameInternetStatus,
      @NonNull HeaderAllBetsBinding headersAllBets, @NonNull HeaderMyBetsBinding headersMyBets,
      @NonNull HeaderTopBetsBinding headersTopBets, @NonNull ImageView imageViewAlert,
      @NonNull ItemWoulibPanelControlsBinding itemWoulibPanelControls1,
      @NonNull ItemWoulibPanelControlsBinding itemWoulibPanelControls2,
      @NonNull ConstraintLayout panelPlayers, @NonNull WoulibSceneView parallaxView,
      @NonNull LottieAnimationView progressBarScene, @NonNull RecyclerView rvMultipliers,
      @NonNull RecyclerView rvPlayers, @NonNull RecyclerView rvPlayersSmall,
      @NonNull View tab1line, @NonNull View tab2line, @NonNull View tab3line, @NonNull View tabLine,
      @NonNull TextView textViewAlert, @NonNull TextView textViewPlayersTab1,
      @NonNull TextView textViewPlayersTab2, @NonNull TextView textViewPlayersTab3,
      @NonNull TextView textViewStatus, @NonNull View viewDivider,
      @NonNull WoulibStateView viewGameState, @NonNull WoulibMultiplierView viewMultiplier,
      @NonNull WoulibPlayersView viewPlayersLabel) {
    this.rootView = rootView;
    this.backgroundPlayers = backgroundPlayers;
    this.barrierHeaders = barrierHeaders;
    this.barrierTabs = barrierTabs;
    this.bottomSheet = bottomSheet;
    this.buttonDisclaimerClose = buttonDisclaimerClose;
    this.buttonTryAgain = buttonTryAgain;
    this.containerInternetDisclaimer = containerInternetDisclaimer;
    this.containerMultipliers = containerMultipliers;
    this.frameInternetStatus = frameInternetStatus;
    this.headersAllBets = headersAllBets;
    this.headersMyBets = headersMyBets;
    this.headersTopBets = headersTopBets;
    this.imageViewAlert = imageViewAlert;
    this.itemWoulibPanelControls1 = itemWoulibPanelControls1;
    this.itemWoulibPanelControls2 = itemWoulibPanelControls2;
    this.panelPlayers = panelPlayers;
    this.parallaxView = parallaxView;
    this.progressBarScene = progressBarScene;
    this.rvMultipliers = rvMultipliers;
    this.rvPlayers = rvPlayers;
    this.rvPlayersSmall = rvPlayersSmall;
    this.tab1line = tab1line;
    this.tab2line = tab2line;
    this.tab3line = tab3line;
    this.tabLine = tabLine;
    this.textViewAlert = textViewAlert;
    this.textViewPlayersTab1 = textViewPlayersTab1;
    this.textViewPlayersTab2 = textViewPlayersTab2;
    this.textViewPlayersTab3 = textViewPlayersTab3;
    this.textViewStatus = textViewStatus;
    this.viewDivider = viewDivider;
    this.viewGameState = viewGameState;
    this.viewMultiplier = viewMultiplier;
    this.viewPlayersLabel = viewPlayersLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, so a fragment can return it as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentWoulibGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoulibGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is a
    // separate step, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_woulib_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoulibGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was
    // missing and skips every later lookup. For example, if all views up to frameInternetStatus
    // are found but headersAllBets is not, control leaves with id equal to R.id.headersAllBets,
    // and the remaining ids are never searched.
    missingId: {
      id = R.id.backgroundPlayers;
      View backgroundPlayers = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlayers == null) {
        break missingId;
      }

      id = R.id.barrierHeaders;
      Barrier barrierHeaders = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeaders == null) {
        break missingId;
      }

      id = R.id.barrierTabs;
      Barrier barrierTabs = ViewBindings.findChildViewById(rootView, id);
      if (barrierTabs == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonDisclaimerClose;
      TextView buttonDisclaimerClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisclaimerClose == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.containerInternetDisclaimer;
      ConstraintLayout containerInternetDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (containerInternetDisclaimer == null) {
        break missingId;
      }

      id = R.id.containerMultipliers;
      FrameLayout containerMultipliers = ViewBindings.findChildViewById(rootView, id);
      if (containerMultipliers == null) {
        break missingId;
      }

      id = R.id.frameInternetStatus;
      LinearLayout frameInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameInternetStatus == null) {
        break missingId;
      }

      id = R.id.headersAllBets;
      // Looked up as a plain View because its field holds a binding; the typed children are
      // resolved in the next step.
      View headersAllBets = ViewBindings.findChildViewById(rootView, id);
      if (headersAllBets == null) {
        break missingId;
      }
      // HeaderAllBetsBinding.bind checks the header's five children in turn and throws its own
      // NullPointerException naming the first one missing. Such a failure ends this method before
      // headersMyBets is searched, and the outer catch-all message is never built.
      HeaderAllBetsBinding binding_headersAllBets = HeaderAllBetsBinding.bind(headersAllBets);

      id = R.id.headersMyBets;
      View headersMyBets = ViewBindings.findChildViewById(rootView, id);
      if (headersMyBets == null) {
        break missingId;
      }
      // Same two-step pattern as the header above: the found root is wrapped by
      // HeaderMyBetsBinding.bind before the next lookup.
      HeaderMyBetsBinding binding_headersMyBets = HeaderMyBetsBinding.bind(headersMyBets);

      id = R.id.headersTopBets;
      View headersTopBets = ViewBindings.findChildViewById(rootView, id);
      if (headersTopBets == null) {
        break missingId;
      }
      // The third header follows the same pattern; all three must be present before the alert
      // views are searched.
      HeaderTopBetsBinding binding_headersTopBets = HeaderTopBetsBinding.bind(headersTopBets);

      id = R.id.imageViewAlert;
      ImageView imageViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert == null) {
        break missingId;
      }

      // The id is spelled with underscores while the field uses camel case, so search the layout
      // for the underscore form.
      id = R.id.item_woulib_panel_controls1;
      View itemWoulibPanelControls1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWoulibPanelControls1 == null) {
        break missingId;
      }
      // Wraps the first panel's root; the second panel below gets its own, separate
      // ItemWoulibPanelControlsBinding over a different root.
      ItemWoulibPanelControlsBinding binding_itemWoulibPanelControls1 = ItemWoulibPanelControlsBinding.bind(itemWoulibPanelControls1);

      id = R.id.item_woulib_panel_controls2;
      View itemWoulibPanelControls2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWoulibPanelControls2 == null) {
        break missingId;
      }
      ItemWoulibPanelControlsBinding binding_itemWoulibPanelControls2 = ItemWoulibPanelControlsBinding.bind(itemWoulibPanelControls2);

      id = R.id.panelPlayers;
      ConstraintLayout panelPlayers = ViewBindings.findChildViewById(rootView, id);
      if (panelPlayers == null) {
        break missingId;
      }

      // As with the panel ids, the underscore id parallax_view corresponds to the camel-case field
      // parallaxView.
      id = R.id.parallax_view;
      WoulibSceneView parallaxView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxView == null) {
        break missingId;
      }

      id = R.id.progressBarScene;
      LottieAnimationView progressBarScene = ViewBindings.findChildViewById(rootView, id);
      if (progressBarScene == null) {
        break missingId;
      }

      id = R.id.rvMultipliers;
      // The three RecyclerViews get no adapter or layout manager here; whatever they display is
      // set up by whoever holds the binding.
      RecyclerView rvMultipliers = ViewBindings.findChildViewById(rootView, id);
      if (rvMultipliers == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.rvPlayersSmall;
      RecyclerView rvPlayersSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersSmall == null) {
        break missingId;
      }

      // The four tab line lookups are typed as plain View, so any view class in the layout
      // satisfies them.
      id = R.id.tab1line;
      View tab1line = ViewBindings.findChildViewById(rootView, id);
      if (tab1line == null) {
        break missingId;
      }

      id = R.id.tab2line;
      View tab2line = ViewBindings.findChildViewById(rootView, id);
      if (tab2line == null) {
        break missingId;
      }

      id = R.id.tab3line;
      View tab3line = ViewBindings.findChildViewById(rootView, id);
      if (tab3line == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.textViewAlert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textViewPlayersTab1;
      TextView textViewPlayersTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayersTab1 == null) {
        break missingId;
      }

      id = R.id.textViewPlayersTab2;
      TextView textViewPlayersTab2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayersTab2 == null) {
        break missingId;
      }

      id = R.id.textViewPlayersTab3;
      TextView textViewPlayersTab3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayersTab3 == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewGameState;
      // For the custom view types, a layout element with this id but of a different class makes
      // the assignment from the generic lookup throw ClassCastException, not the missing-view
      // error.
      WoulibStateView viewGameState = ViewBindings.findChildViewById(rootView, id);
      if (viewGameState == null) {
        break missingId;
      }

      id = R.id.viewMultiplier;
      WoulibMultiplierView viewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiplier == null) {
        break missingId;
      }

      id = R.id.viewPlayersLabel;
      WoulibPlayersView viewPlayersLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayersLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups and the five nested binds have succeeded; the
      // included layouts are passed as their bindings and the root is cast here.
      return new FragmentWoulibGameBinding((CoordinatorLayout) rootView, backgroundPlayers,
          barrierHeaders, barrierTabs, bottomSheet, buttonDisclaimerClose, buttonTryAgain,
          containerInternetDisclaimer, containerMultipliers, frameInternetStatus,
          binding_headersAllBets, binding_headersMyBets, binding_headersTopBets, imageViewAlert,
          binding_itemWoulibPanelControls1, binding_itemWoulibPanelControls2, panelPlayers,
          parallaxView, progressBarScene, rvMultipliers, rvPlayers, rvPlayersSmall, tab1line,
          tab2line, tab3line, tabLine, textViewAlert, textViewPlayersTab1, textViewPlayersTab2,
          textViewPlayersTab3, textViewStatus, viewDivider, viewGameState, viewMultiplier,
          viewPlayersLabel);
    }
    // Runs only after a break, with id holding the first absent view in lookup order. For example,
    // if only textViewStatus and viewDivider are missing, the message names textViewStatus's
    // resource in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
