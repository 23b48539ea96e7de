/*
 * Holds typed references to the views of the fragment_roulette_mini_wheel_mode layout so calling
 * code can reach them without repeated lookups. An instance comes either from an inflate overload,
 * which inflates the layout and then delegates to bind, or from calling bind directly on an
 * already inflated root. bind resolves each required child by resource ID. It fails with a
 * NullPointerException naming the first absent ID, and otherwise passes every reference to the
 * private constructor, which stores them in final fields that never change afterwards.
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
 * Every public field is final and assigned once in the constructor, and bind aborts on any null
 * lookup, so no field of a constructed instance is ever null and callers need no null checks.
 */
public final class FragmentRouletteMiniWheelModeBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed only as View, like this one, the chip placer edges, the backgrounds and view1 and
   * view2, expose no subclass API; a caller needing more must cast, and that cast can fail at run
   * time.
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

  @NonNull
  public final RouletteTableChipDropView chipPlacer;

  @NonNull
  public final View endOfTableChipPlacer;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView moneyPoints;

  @NonNull
  public final TextView moneyWager;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewStats;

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
   * Unlike the other fields, this holds a nested binding rather than a view: bind wraps the
   * included layout's root in KenoNumberOfDrawsBinding, so the include's children are reached
   * through this object and its own getRoot gives the included view.
   */
  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  /**
   * Private, so instances are built only through bind, directly or via inflate. Many parameters
   * share a type (View, TextView, RouletteChipStack), so swapping two of them here or in bind's
   * call still compiles but silently crosses the fields.
   */
  private FragmentRouletteMiniWheelModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull View bottomOfTableChipPlacer,
      @NonNull RouletteButton buttonClear, @NonNull TextView buttonColumn1,
      @NonNull TextView buttonColumn2, @NonNull TextView buttonColumn3,
      @NonNull RouletteButton buttonDoubleWager, @NonNull ImageView buttonHome,
      @NonNull AppCompatImageView buttonMute, @NonNull TextView buttonPlay,
      @NonNull RouletteButton buttonReplay, @NonNull RouletteNumberView buttonTable0,
      @NonNull VerticalTextView buttonTableBlack, @NonNull VerticalTextView buttonTableNonPair,
      @NonNull VerticalTextView buttonTablePair, @NonNull VerticalTextView buttonTableRed,
      @NonNull TextView buttonTurbo, @NonNull RouletteButton buttonUndo,
      @NonNull RouletteTableChipDropView chipPlacer, @NonNull View endOfTableChipPlacer,
      @NonNull ImageView imageViewLogo, @NonNull TextView moneyPoints, @NonNull TextView moneyWager,
      @NonNull FrameLayout progress, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerViewStats, @NonNull RouletteChipStack stack0,
      @NonNull RouletteChipStack stackBlack, @NonNull RouletteChipStack stackFirstColumn,
      @NonNull RouletteChipStack stackNonPair, @NonNull RouletteChipStack stackPair,
      @NonNull RouletteChipStack stackRed, @NonNull RouletteChipStack stackSecondColumn,
      @NonNull RouletteChipStack stackThirdColumn, @NonNull View startOfTableChipPlacer,
      @NonNull View statsBackground, @NonNull StatsLinearLayout statsContainer,
      @NonNull KenoStepperView stepperNumberOfDraws, @NonNull ChipStepperView stepperWagers,
      @NonNull View tableBackground, @NonNull RouletteTableChipsView tableChips,
      @NonNull RouletteTableNumbers tableNumbers, @NonNull TickerView textViewBalancePoints,
      @NonNull TickerView textViewWager, @NonNull View toolbarBackground,
      @NonNull View topOfTableChipPlacer, @NonNull View view1, @NonNull View view2,
      @NonNull WheelView wheel, @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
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
   * Returns the same ConstraintLayout that bind cast from its argument, which is the view to
   * attach to the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams from a container
   * and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static FragmentRouletteMiniWheelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root's layout_ attributes yield matching LayoutParams, but never lets the
   * inflater attach, because with attachToRoot true LayoutInflater returns the parent instead of
   * the layout's root, and bind needs that root.
   */
  @NonNull
  public static FragmentRouletteMiniWheelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_roulette_mini_wheel_mode, parent, false);
    // Attaching is done by hand here, so a caller passing true must also pass a non-null parent,
    // which is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in alphabetical order of ID, so when several are
   * absent the error names the alphabetically first one. A lookup's type comes from the local it
   * is assigned to: a view with the right ID but the wrong class fails with ClassCastException at
   * that assignment, not with the missing-ID message. rootView must itself be a ConstraintLayout,
   * or the final cast throws.
   */
  @NonNull
  public static FragmentRouletteMiniWheelModeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before every lookup, so after a break it still holds the failing ID; for example,
    // if bottom and bottomOfTableChipPlacer are found but buttonClear is not, id equals
    // R.id.buttonClear when control leaves the block.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomOfTableChipPlacer;
      View bottomOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.buttonClear;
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
      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStats == null) {
        break missingId;
      }

      // The stack fields all share one type, so a layout that swaps two stack IDs still binds
      // without error; only the ID, not the position in the layout, decides which field receives
      // which view.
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

      // The two steppers are different classes from different packages, and each found view must
      // be that exact class or a subclass for its assignment to succeed.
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

      // The include is fetched as a plain View because its field holds a binding, so this null
      // check only proves that the include's root exists.
      id = R.id.widgetNumberOfDraw;
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      // Delegating to the nested binding's bind resolves the included layout's own children; it
      // runs only after every outer lookup has succeeded.
      KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // Reached only when no lookup broke out, and the cast requires the root element to be a
      // ConstraintLayout.
      return new FragmentRouletteMiniWheelModeBinding((ConstraintLayout) rootView, bottom,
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
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // string ending in, for example, id/buttonClear, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field is ever returned; binding an unrelated
    // view fails at the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
