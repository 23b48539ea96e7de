/*
 * Ties the fragment_roulette_mini layout to typed fields so callers can reach each wheel, table,
 * chip stack, stepper and toolbar view without their own findViewById calls. The static inflate
 * overloads create the view tree and pass its root to bind. bind looks up every required id under
 * that root, checks each for null, binds the included number-of-draws widget through its own
 * binding class, and only then calls the private constructor. Because every field is final and set
 * once, a binding instance holds the same view objects for its whole life. A layout that lacks any
 * of these ids makes bind throw instead of returning a partly filled object.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.roulette.R;
import com.belbetec.game.roulette.view.ChipStepperView;
import com.belbetec.game.roulette.view.RouletteChipStack;
import com.belbetec.game.roulette.view.RouletteNumberView;
import com.belbetec.game.roulette.view.RouletteTableChipDropView;
import com.belbetec.game.roulette.view.RouletteTableChipsView;
import com.belbetec.game.roulette.view.RouletteTableNumbers;
import com.belbetec.game.roulette.view.StatsLinearLayout;
import com.belbetec.game.roulette.view.VerticalTextView;
import com.belbetec.game.roulette.wheel.WheelView;
import com.belbetec.playerapp.base.databinding.KenoNumberOfDrawsBinding;
import com.belbetec.playerapp.base.view.KenoStepperView;
import com.belbetec.playerapp.base.view.RouletteButton;
import com.robinhood.ticker.TickerView;

/**
 * Holds one final reference per id in the layout, plus the root. The only way to get an instance
 * is bind, directly or through inflate, so a caller never sees a binding with a null view field.
 */
public final class FragmentRouletteMiniBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores here the same view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for the other View-typed fields such as the four TableChipPlacer views, tableBackground
   * and view1/view2.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomOfTableChipPlacer;

  @NonNull
  public final RouletteButton buttonClear;

  @NonNull
  public final TextView buttonColumn1;

  @NonNull
  public final TextView buttonColumn2;

  @NonNull
  public final TextView buttonColumn3;

  @NonNull
  public final RouletteButton buttonDoubleWager;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonMute;

  @NonNull
  public final TextView buttonPlay;

  @NonNull
  public final RouletteButton buttonReplay;

  @NonNull
  public final RouletteNumberView buttonTable0;

  @NonNull
  public final VerticalTextView buttonTableBlack;

  @NonNull
  public final VerticalTextView buttonTableNonPair;

  @NonNull
  public final VerticalTextView buttonTablePair;

  @NonNull
  public final VerticalTextView buttonTableRed;

  @NonNull
  public final TextView buttonTurbo;

  @NonNull
  public final RouletteButton buttonUndo;

  /**
   * Looked up as a RouletteTableChipDropView, so the layout element with this id must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RouletteTableChipDropView chipPlacer;

  @NonNull
  public final View endOfTableChipPlacer;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * A plain TextView, separate from textViewBalancePoints, which is a TickerView; the two ids
   * refer to different views.
   */
  @NonNull
  public final TextView moneyPoints;

  @NonNull
  public final TextView moneyWager;

  /**
   * Typed as a FrameLayout container, distinct from progressBar below.
   */
  @NonNull
  public final FrameLayout progress;

  /**
   * Despite the name this is a LottieAnimationView, not an Android ProgressBar, so ProgressBar
   * methods are not available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewStats;

  /**
   * One of eight RouletteChipStack fields; each has its own id and is checked separately in bind,
   * so a single missing stack fails the whole bind.
   */
  @NonNull
  public final RouletteChipStack stack0;

  @NonNull
  public final RouletteChipStack stackBlack;

  @NonNull
  public final RouletteChipStack stackFirstColumn;

  @NonNull
  public final RouletteChipStack stackNonPair;

  @NonNull
  public final RouletteChipStack stackPair;

  @NonNull
  public final RouletteChipStack stackRed;

  @NonNull
  public final RouletteChipStack stackSecondColumn;

  @NonNull
  public final RouletteChipStack stackThirdColumn;

  @NonNull
  public final View startOfTableChipPlacer;

  @NonNull
  public final View statsBackground;

  @NonNull
  public final StatsLinearLayout statsContainer;

  /**
   * Typed with KenoStepperView from the shared base package, while stepperWagers uses the roulette
   * package's ChipStepperView.
   */
  @NonNull
  public final KenoStepperView stepperNumberOfDraws;

  @NonNull
  public final ChipStepperView stepperWagers;

  @NonNull
  public final View tableBackground;

  @NonNull
  public final RouletteTableChipsView tableChips;

  @NonNull
  public final RouletteTableNumbers tableNumbers;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final TickerView textViewWager;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final View topOfTableChipPlacer;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final WheelView wheel;

  /**
   * Unlike every other field this is a binding object, not a View; its root view is found by id in
   * bind and then passed to KenoNumberOfDrawsBinding.bind, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  /**
   * Private, so instances come only from bind, which passes values that have already passed its
   * null checks; the constructor itself stores each argument without checking it.
   */
  private FragmentRouletteMiniBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View bottomOfTableChipPlacer, @NonNull RouletteButton buttonClear,
      @NonNull TextView buttonColumn1, @NonNull TextView buttonColumn2,
      @NonNull TextView buttonColumn3, @NonNull RouletteButton buttonDoubleWager,
      @NonNull ImageView buttonHome, @NonNull AppCompatImageView buttonMute,
      @NonNull TextView buttonPlay, @NonNull RouletteButton buttonReplay,
      @NonNull RouletteNumberView buttonTable0, @NonNull VerticalTextView buttonTableBlack,
      @NonNull VerticalTextView buttonTableNonPair, @NonNull VerticalTextView buttonTablePair,
      @NonNull VerticalTextView buttonTableRed, @NonNull TextView buttonTurbo,
      @NonNull RouletteButton buttonUndo, @NonNull RouletteTableChipDropView chipPlacer,
      @NonNull View endOfTableChipPlacer, @NonNull ImageView imageViewLogo,
      @NonNull TextView moneyPoints, @NonNull TextView moneyWager, @NonNull FrameLayout progress,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewStats,
      @NonNull RouletteChipStack stack0, @NonNull RouletteChipStack stackBlack,
      @NonNull RouletteChipStack stackFirstColumn, @NonNull RouletteChipStack stackNonPair,
      @NonNull RouletteChipStack stackPair, @NonNull RouletteChipStack stackRed,
      @NonNull RouletteChipStack stackSecondColumn, @NonNull RouletteChipStack stackThirdColumn,
      @NonNull View startOfTableChipPlacer, @NonNull View statsBackground,
      @NonNull StatsLinearLayout statsContainer, @NonNull KenoStepperView stepperNumberOfDraws,
      @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground,
      @NonNull RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
      @NonNull TickerView textViewBalancePoints, @NonNull TickerView textViewWager,
      @NonNull View toolbarBackground, @NonNull View topOfTableChipPlacer, @NonNull View view1,
      @NonNull View view2, @NonNull WheelView wheel,
      @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomOfTableChipPlacer = bottomOfTableChipPlacer;
    this.buttonClear = buttonClear;
    this.buttonColumn1 = buttonColumn1;
    this.buttonColumn2 = buttonColumn2;
    this.buttonColumn3 = buttonColumn3;
    this.buttonDoubleWager = buttonDoubleWager;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.buttonPlay = buttonPlay;
    this.buttonReplay = buttonReplay;
    this.buttonTable0 = buttonTable0;
    this.buttonTableBlack = buttonTableBlack;
    this.buttonTableNonPair = buttonTableNonPair;
    this.buttonTablePair = buttonTablePair;
    this.buttonTableRed = buttonTableRed;
    this.buttonTurbo = buttonTurbo;
    this.buttonUndo = buttonUndo;
    this.chipPlacer = chipPlacer;
    this.endOfTableChipPlacer = endOfTableChipPlacer;
    this.imageViewLogo = imageViewLogo;
    this.moneyPoints = moneyPoints;
    this.moneyWager = moneyWager;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerViewStats = recyclerViewStats;
    this.stack0 = stack0;
    this.stackBlack = stackBlack;
    this.stackFirstColumn = stackFirstColumn;
    this.stackNonPair = stackNonPair;
    this.stackPair = stackPair;
    this.stackRed = stackRed;
    this.stackSecondColumn = stackSecondColumn;
    this.stackThirdColumn = stackThirdColumn;
    this.startOfTableChipPlacer = startOfTableChipPlacer;
    this.statsBackground = statsBackground;
    this.statsContainer = statsContainer;
    this.stepperNumberOfDraws = stepperNumberOfDraws;
    this.stepperWagers = stepperWagers;
    this.tableBackground = tableBackground;
    this.tableChips = tableChips;
    this.tableNumbers = tableNumbers;
    this.textViewBalancePoints = textViewBalancePoints;
    this.textViewWager = textViewWager;
    this.toolbarBackground = toolbarBackground;
    this.topOfTableChipPlacer = topOfTableChipPlacer;
    this.view1 = view1;
    this.view2 = view2;
    this.wheel = wheel;
    this.widgetNumberOfDraw = widgetNumberOfDraw;
  }

  /**
   * Returns the view bind was called with, already cast to ConstraintLayout there, so no cast is
   * needed here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root-level layout_* attributes have no parent to
   * build LayoutParams from, and the result is not attached anywhere; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRouletteMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build LayoutParams for the root. parent must be
   * non-null whenever attachToParent is true, because the addView call below dereferences it.
   */
  @NonNull
  public static FragmentRouletteMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing true would make inflate return parent instead of
    // the layout's own root, and bind would then look up the ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_roulette_mini, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the layout's own view, which is what bind
      // needs.
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns null. rootView must be the root of this
   * layout, a ConstraintLayout, and must contain every listed id among its descendants.
   */
  @NonNull
  public static FragmentRouletteMiniBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw at the end, with
    // id still holding the resource that was not found.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches only the children of rootView and their descendants, so the
      // root's own id never matches; a rootView that is not a ViewGroup yields null for every id.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        // Lookups run in field declaration order, so if both buttonPlay and wheel are absent, the
        // message names buttonPlay, the first one checked.
        break missingId;
      }

      id = R.id.bottomOfTableChipPlacer;
      View bottomOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      // The generic return type makes the cast happen at this assignment, so a view of the wrong
      // class under this id throws ClassCastException here rather than taking the missing-id path.
      RouletteButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonColumn1;
      TextView buttonColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumn1 == null) {
        break missingId;
      }

      id = R.id.buttonColumn2;
      TextView buttonColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumn2 == null) {
        break missingId;
      }

      id = R.id.buttonColumn3;
      TextView buttonColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumn3 == null) {
        break missingId;
      }

      id = R.id.buttonDoubleWager;
      RouletteButton buttonDoubleWager = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleWager == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMute;
      // AppCompatImageView is required here, so a plain ImageView under buttonMute fails the cast
      // even though it would pass buttonHome's ImageView check.
      AppCompatImageView buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      TextView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonReplay;
      RouletteButton buttonReplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplay == null) {
        break missingId;
      }

      id = R.id.buttonTable0;
      RouletteNumberView buttonTable0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable0 == null) {
        break missingId;
      }

      id = R.id.buttonTableBlack;
      VerticalTextView buttonTableBlack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableBlack == null) {
        break missingId;
      }

      id = R.id.buttonTableNonPair;
      VerticalTextView buttonTableNonPair = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableNonPair == null) {
        break missingId;
      }

      id = R.id.buttonTablePair;
      VerticalTextView buttonTablePair = ViewBindings.findChildViewById(rootView, id);
      if (buttonTablePair == null) {
        break missingId;
      }

      id = R.id.buttonTableRed;
      VerticalTextView buttonTableRed = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableRed == null) {
        break missingId;
      }

      id = R.id.buttonTurbo;
      TextView buttonTurbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurbo == null) {
        break missingId;
      }

      id = R.id.buttonUndo;
      RouletteButton buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.chipPlacer;
      RouletteTableChipDropView chipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (chipPlacer == null) {
        break missingId;
      }

      id = R.id.endOfTableChipPlacer;
      View endOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (endOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.moneyPoints;
      TextView moneyPoints = ViewBindings.findChildViewById(rootView, id);
      if (moneyPoints == null) {
        break missingId;
      }

      id = R.id.moneyWager;
      TextView moneyWager = ViewBindings.findChildViewById(rootView, id);
      if (moneyWager == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewStats;
      // Only the presence and type of the RecyclerView are checked; nothing here sets an adapter
      // or layout manager.
      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStats == null) {
        break missingId;
      }

      id = R.id.stack0;
      RouletteChipStack stack0 = ViewBindings.findChildViewById(rootView, id);
      if (stack0 == null) {
        break missingId;
      }

      id = R.id.stackBlack;
      RouletteChipStack stackBlack = ViewBindings.findChildViewById(rootView, id);
      if (stackBlack == null) {
        break missingId;
      }

      id = R.id.stackFirstColumn;
      RouletteChipStack stackFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (stackFirstColumn == null) {
        break missingId;
      }

      id = R.id.stackNonPair;
      RouletteChipStack stackNonPair = ViewBindings.findChildViewById(rootView, id);
      if (stackNonPair == null) {
        break missingId;
      }

      id = R.id.stackPair;
      RouletteChipStack stackPair = ViewBindings.findChildViewById(rootView, id);
      if (stackPair == null) {
        break missingId;
      }

      id = R.id.stackRed;
      RouletteChipStack stackRed = ViewBindings.findChildViewById(rootView, id);
      if (stackRed == null) {
        break missingId;
      }

      id = R.id.stackSecondColumn;
      RouletteChipStack stackSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (stackSecondColumn == null) {
        break missingId;
      }

      id = R.id.stackThirdColumn;
      RouletteChipStack stackThirdColumn = ViewBindings.findChildViewById(rootView, id);
      if (stackThirdColumn == null) {
        break missingId;
      }

      id = R.id.startOfTableChipPlacer;
      View startOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (startOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.statsBackground;
      View statsBackground = ViewBindings.findChildViewById(rootView, id);
      if (statsBackground == null) {
        break missingId;
      }

      id = R.id.statsContainer;
      StatsLinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stepperNumberOfDraws;
      KenoStepperView stepperNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (stepperNumberOfDraws == null) {
        break missingId;
      }

      id = R.id.stepperWagers;
      ChipStepperView stepperWagers = ViewBindings.findChildViewById(rootView, id);
      if (stepperWagers == null) {
        break missingId;
      }

      id = R.id.tableBackground;
      View tableBackground = ViewBindings.findChildViewById(rootView, id);
      if (tableBackground == null) {
        break missingId;
      }

      id = R.id.tableChips;
      RouletteTableChipsView tableChips = ViewBindings.findChildViewById(rootView, id);
      if (tableChips == null) {
        break missingId;
      }

      id = R.id.tableNumbers;
      RouletteTableNumbers tableNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tableNumbers == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      id = R.id.textViewWager;
      TickerView textViewWager = ViewBindings.findChildViewById(rootView, id);
      if (textViewWager == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.topOfTableChipPlacer;
      View topOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (topOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.widgetNumberOfDraw;
      // The included widget's root is fetched as a plain View, because its typed access comes from
      // the nested binding created just below.
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      // The nested bind sits outside the null checks of this block, so any exception it throws
      // passes out of this method unchanged, not through the missing-id message below.
      KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // The ConstraintLayout cast runs only after every lookup has succeeded, so a root of another
      // ViewGroup type is reported as a ClassCastException rather than a missing id.
      return new FragmentRouletteMiniBinding((ConstraintLayout) rootView, bottom,
          bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2, buttonColumn3,
          buttonDoubleWager, buttonHome, buttonMute, buttonPlay, buttonReplay, buttonTable0,
          buttonTableBlack, buttonTableNonPair, buttonTablePair, buttonTableRed, buttonTurbo,
          buttonUndo, chipPlacer, endOfTableChipPlacer, imageViewLogo, moneyPoints, moneyWager,
          progress, progressBar, recyclerViewStats, stack0, stackBlack, stackFirstColumn,
          stackNonPair, stackPair, stackRed, stackSecondColumn, stackThirdColumn,
          startOfTableChipPlacer, statsBackground, statsContainer, stepperNumberOfDraws,
          stepperWagers, tableBackground, tableChips, tableNumbers, textViewBalancePoints,
          textViewWager, toolbarBackground, topOfTableChipPlacer, view1, view2, wheel,
          binding_widgetNumberOfDraw);
    }
    // Reached only through a break, with id set to the last resource tried. getResourceName turns
    // it into the package:type/entry form, for example one ending in id/wheel when the wheel view
    // is absent; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch it see the missing view's
    // resource name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
