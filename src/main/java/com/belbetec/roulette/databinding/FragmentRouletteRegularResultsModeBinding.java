/*
 * Holds typed, final references to the views with the IDs this class names in the
 * fragment_roulette_regular_results_mode layout, so callers can reach the roulette table, chip
 * stacks, buttons, balance tickers and wheel without their own lookups. Both inflate overloads
 * inflate that layout and pass the root to bind, which is the only place an instance is built.
 * bind looks up each required ID under the root, stops at the first one that is absent, and throws
 * with that ID's resource name. Only when every lookup succeeds does bind call the private
 * constructor, so each public field is non-null for the life of the instance. The number-of-draws
 * child is wrapped in its own KenoNumberOfDrawsBinding instead of being kept as a bare View.
 */
package com.belbetec.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.base.KenoStepper;
import com.belbetec.base.databinding.KenoNumberOfDrawsBinding;
import com.belbetec.base.view.RouletteButton;
import com.belbetec.roulette.R;
import com.belbetec.roulette.view.ChipStepperView;
import com.belbetec.roulette.view.RouletteChipStack;
import com.belbetec.roulette.view.RouletteNumberView;
import com.belbetec.roulette.view.RouletteTableChipDropView;
import com.belbetec.roulette.view.RouletteTableChipsView;
import com.belbetec.roulette.view.RouletteTableNumbers;
import com.belbetec.roulette.view.StatsLinearLayout;
import com.belbetec.roulette.view.VerticalTextView;
import com.belbetec.roulette.wheel.WheelView;
import com.robinhood.ticker.TickerView;

/**
 * Implements ViewBinding, so getRoot is the one inherited contract; the rest of its surface is the
 * public final fields and the static factories. Instances hold references only and add no
 * behaviour of their own.
 */
public final class FragmentRouletteRegularResultsModeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, and read by callers through getRoot. It is the
   * same object passed to bind, cast only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields declared as plain View, like this one, keep no subtype because bind assigns them as
   * View. Anything beyond base View methods needs a cast at the call site.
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
  public final TextView buttonPlay;

  @NonNull
  public final RouletteButton buttonReplay;

  /**
   * buttonTable0 and buttonTable00 are the only RouletteNumberView references. The other
   * buttonTable fields are TextView or VerticalTextView, so code that treats the table buttons
   * alike must handle the differing types.
   */
  @NonNull
  public final RouletteNumberView buttonTable0;

  @NonNull
  public final RouletteNumberView buttonTable00;

  @NonNull
  public final TextView buttonTable00112233;

  @NonNull
  public final VerticalTextView buttonTable13to24;

  @NonNull
  public final VerticalTextView buttonTable19to36;

  @NonNull
  public final VerticalTextView buttonTable1to12;

  @NonNull
  public final VerticalTextView buttonTable1to18;

  @NonNull
  public final VerticalTextView buttonTable25to36;

  @NonNull
  public final TextView buttonTableBlack;

  @NonNull
  public final VerticalTextView buttonTableNonPair;

  @NonNull
  public final VerticalTextView buttonTablePair;

  @NonNull
  public final TextView buttonTableRed;

  @NonNull
  public final TextView buttonTurbo;

  @NonNull
  public final RouletteButton buttonUndo;

  /**
   * chipPlacer is the one RouletteTableChipDropView here. The startOf, endOf, topOf and bottomOf
   * TableChipPlacer fields are plain Views looked up from the root by their own IDs, not reached
   * through chipPlacer.
   */
  @NonNull
  public final RouletteTableChipDropView chipPlacer;

  @NonNull
  public final View clickerForRow;

  @NonNull
  public final View endOfTableChipPlacer;

  @NonNull
  public final TextView moneyCash;

  @NonNull
  public final TextView moneyPoints;

  @NonNull
  public final TextView moneyWager;

  /**
   * progress is a FrameLayout and progressBar a LottieAnimationView. They are two distinct
   * references, each found by its own ID, whatever their nesting in the layout.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewStats;

  /**
   * There are sixteen RouletteChipStack fields, from stack0 to stackThirdColumn, each resolved by
   * its own ID. bind checks every one, so removing any stack from the layout makes bind throw.
   */
  @NonNull
  public final RouletteChipStack stack0;

  @NonNull
  public final RouletteChipStack stack00;

  @NonNull
  public final RouletteChipStack stack00112233;

  @NonNull
  public final RouletteChipStack stack13to24;

  @NonNull
  public final RouletteChipStack stack19to36;

  @NonNull
  public final RouletteChipStack stack1to12;

  @NonNull
  public final RouletteChipStack stack1to18;

  @NonNull
  public final RouletteChipStack stack25to36;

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
  public final RouletteChipStack stackRow;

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
   * stepperNumberOfDraws is a KenoStepper view found directly. It is separate from
   * widgetNumberOfDraw further down, which is exposed as a binding instead of a view.
   */
  @NonNull
  public final KenoStepper stepperNumberOfDraws;

  @NonNull
  public final ChipStepperView stepperWagers;

  @NonNull
  public final View tableBackground;

  @NonNull
  public final RouletteTableChipsView tableChips;

  @NonNull
  public final RouletteTableNumbers tableNumbers;

  /**
   * The three TickerView fields are separate from moneyCash, moneyPoints and moneyWager, which are
   * plain TextViews with their own IDs. Each similarly named pair is two distinct views.
   */
  @NonNull
  public final TickerView textViewBalanceCash;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final TickerView textViewWager;

  @NonNull
  public final View topOfTableChipPlacer;

  @NonNull
  public final WheelView wheel;

  /**
   * Unlike every other field this one is a binding, not a View. Its root and children come from
   * KenoNumberOfDrawsBinding, whose bind receives the view found under the widgetNumberOfDraw ID.
   */
  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  /**
   * Private, so bind is the only way to obtain an instance, and the non-null promise on each field
   * rests on bind's checks. Parameter order matches the field order, which matches the lookup
   * order in bind. When adding a view, keep these lists and the call at the end of bind in step:
   * adjacent parameters of the same type would accept swapped arguments without a compile error.
   */
  private FragmentRouletteRegularResultsModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull View bottomOfTableChipPlacer,
      @NonNull RouletteButton buttonClear, @NonNull TextView buttonColumn1,
      @NonNull TextView buttonColumn2, @NonNull TextView buttonColumn3,
      @NonNull RouletteButton buttonDoubleWager, @NonNull ImageView buttonHome,
      @NonNull TextView buttonPlay, @NonNull RouletteButton buttonReplay,
      @NonNull RouletteNumberView buttonTable0, @NonNull RouletteNumberView buttonTable00,
      @NonNull TextView buttonTable00112233, @NonNull VerticalTextView buttonTable13to24,
      @NonNull VerticalTextView buttonTable19to36, @NonNull VerticalTextView buttonTable1to12,
      @NonNull VerticalTextView buttonTable1to18, @NonNull VerticalTextView buttonTable25to36,
      @NonNull TextView buttonTableBlack, @NonNull VerticalTextView buttonTableNonPair,
      @NonNull VerticalTextView buttonTablePair, @NonNull TextView buttonTableRed,
      @NonNull TextView buttonTurbo, @NonNull RouletteButton buttonUndo,
      @NonNull RouletteTableChipDropView chipPlacer, @NonNull View clickerForRow,
      @NonNull View endOfTableChipPlacer, @NonNull TextView moneyCash,
      @NonNull TextView moneyPoints, @NonNull TextView moneyWager, @NonNull FrameLayout progress,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewStats,
      @NonNull RouletteChipStack stack0, @NonNull RouletteChipStack stack00,
      @NonNull RouletteChipStack stack00112233, @NonNull RouletteChipStack stack13to24,
      @NonNull RouletteChipStack stack19to36, @NonNull RouletteChipStack stack1to12,
      @NonNull RouletteChipStack stack1to18, @NonNull RouletteChipStack stack25to36,
      @NonNull RouletteChipStack stackBlack, @NonNull RouletteChipStack stackFirstColumn,
      @NonNull RouletteChipStack stackNonPair, @NonNull RouletteChipStack stackPair,
      @NonNull RouletteChipStack stackRed, @NonNull RouletteChipStack stackRow,
      @NonNull RouletteChipStack stackSecondColumn, @NonNull RouletteChipStack stackThirdColumn,
      @NonNull View startOfTableChipPlacer, @NonNull View statsBackground,
      @NonNull StatsLinearLayout statsContainer, @NonNull KenoStepper stepperNumberOfDraws,
      @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground,
      @NonNull RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
      @NonNull TickerView textViewBalanceCash, @NonNull TickerView textViewBalancePoints,
      @NonNull TickerView textViewWager, @NonNull View topOfTableChipPlacer,
      @NonNull WheelView wheel, @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
    // Each assignment copies a reference only. Changes made through a field therefore act on the
    // live views in the inflated hierarchy.
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomOfTableChipPlacer = bottomOfTableChipPlacer;
    this.buttonClear = buttonClear;
    this.buttonColumn1 = buttonColumn1;
    this.buttonColumn2 = buttonColumn2;
    this.buttonColumn3 = buttonColumn3;
    this.buttonDoubleWager = buttonDoubleWager;
    this.buttonHome = buttonHome;
    this.buttonPlay = buttonPlay;
    this.buttonReplay = buttonReplay;
    this.buttonTable0 = buttonTable0;
    this.buttonTable00 = buttonTable00;
    this.buttonTable00112233 = buttonTable00112233;
    this.buttonTable13to24 = buttonTable13to24;
    this.buttonTable19to36 = buttonTable19to36;
    this.buttonTable1to12 = buttonTable1to12;
    this.buttonTable1to18 = buttonTable1to18;
    this.buttonTable25to36 = buttonTable25to36;
    this.buttonTableBlack = buttonTableBlack;
    this.buttonTableNonPair = buttonTableNonPair;
    this.buttonTablePair = buttonTablePair;
    this.buttonTableRed = buttonTableRed;
    this.buttonTurbo = buttonTurbo;
    this.buttonUndo = buttonUndo;
    this.chipPlacer = chipPlacer;
    this.clickerForRow = clickerForRow;
    this.endOfTableChipPlacer = endOfTableChipPlacer;
    this.moneyCash = moneyCash;
    this.moneyPoints = moneyPoints;
    this.moneyWager = moneyWager;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerViewStats = recyclerViewStats;
    this.stack0 = stack0;
    this.stack00 = stack00;
    this.stack00112233 = stack00112233;
    this.stack13to24 = stack13to24;
    this.stack19to36 = stack19to36;
    this.stack1to12 = stack1to12;
    this.stack1to18 = stack1to18;
    this.stack25to36 = stack25to36;
    this.stackBlack = stackBlack;
    this.stackFirstColumn = stackFirstColumn;
    this.stackNonPair = stackNonPair;
    this.stackPair = stackPair;
    this.stackRed = stackRed;
    this.stackRow = stackRow;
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
    this.textViewBalanceCash = textViewBalanceCash;
    this.textViewBalancePoints = textViewBalancePoints;
    this.textViewWager = textViewWager;
    this.topOfTableChipPlacer = topOfTableChipPlacer;
    this.wheel = wheel;
    // Stores the nested binding object, not the View that bind found for this ID.
    this.widgetNumberOfDraw = widgetNumberOfDraw;
  }

  /**
   * Returns the ConstraintLayout given to bind. On the inflate paths that is the freshly inflated
   * layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers without a container. It passes a null parent and false, so the root is
   * neither attached nor given layout params from a parent.
   */
  @NonNull
  public static FragmentRouletteRegularResultsModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly. With attachToParent false, parent may be either null or
   * non-null.
   */
  @NonNull
  public static FragmentRouletteRegularResultsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while passing parent still lets LayoutInflater
    // build layout params for the root from that parent. Attaching here would make inflate return
    // the parent instead of the layout root. Attachment, when wanted, is done by hand on the next
    // lines, so root is always the layout root itself.
    View root = inflater.inflate(R.layout.fragment_roulette_regular_results_mode, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent before binding, so the views are already in the
      // parent's hierarchy when bind looks them up.
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required ID. In the attach case root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy carries these IDs, including a root inflated elsewhere.
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException, though only
   * after all lookups pass.
   */
  @NonNull
  public static FragmentRouletteRegularResultsModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block acts as a forward jump. It cannot complete normally because it ends in a
    // return, so reaching the code after it means a break fired and id holds the ID that was not
    // found.
    missingId: {
      // id is set before each lookup, not after, so at a break it names the view just searched
      // for. For example, if bottom is absent, the first break runs with id equal to R.id.bottom,
      // and the message names that resource.
      id = R.id.bottom;
      // A null result from the search under rootView counts as absence and ends the block at once.
      // No later ID is looked up in that case.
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
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // local type on assignment. A view that carries this ID but is not a RouletteButton raises
      // ClassCastException here rather than the missing-view error.
      RouletteButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, so when several IDs are absent
      // only the first in that order is reported. For example, missing both buttonColumn1 and
      // wheel yields a message naming buttonColumn1.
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

      id = R.id.buttonTable00;
      RouletteNumberView buttonTable00 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable00 == null) {
        break missingId;
      }

      id = R.id.buttonTable00112233;
      TextView buttonTable00112233 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable00112233 == null) {
        break missingId;
      }

      id = R.id.buttonTable13to24;
      VerticalTextView buttonTable13to24 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable13to24 == null) {
        break missingId;
      }

      id = R.id.buttonTable19to36;
      VerticalTextView buttonTable19to36 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable19to36 == null) {
        break missingId;
      }

      id = R.id.buttonTable1to12;
      VerticalTextView buttonTable1to12 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable1to12 == null) {
        break missingId;
      }

      id = R.id.buttonTable1to18;
      VerticalTextView buttonTable1to18 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable1to18 == null) {
        break missingId;
      }

      id = R.id.buttonTable25to36;
      VerticalTextView buttonTable25to36 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable25to36 == null) {
        break missingId;
      }

      id = R.id.buttonTableBlack;
      TextView buttonTableBlack = ViewBindings.findChildViewById(rootView, id);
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
      TextView buttonTableRed = ViewBindings.findChildViewById(rootView, id);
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
      // chipPlacer is checked like every other view. There is no optional branch, so a layout
      // variant without it cannot be bound by this class.
      RouletteTableChipDropView chipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (chipPlacer == null) {
        break missingId;
      }

      id = R.id.clickerForRow;
      View clickerForRow = ViewBindings.findChildViewById(rootView, id);
      if (clickerForRow == null) {
        break missingId;
      }

      id = R.id.endOfTableChipPlacer;
      View endOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (endOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.moneyCash;
      TextView moneyCash = ViewBindings.findChildViewById(rootView, id);
      if (moneyCash == null) {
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
      // progressBar is searched from rootView like the rest, so it is found whether or not it sits
      // inside progress.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewStats;
      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStats == null) {
        break missingId;
      }

      id = R.id.stack0;
      RouletteChipStack stack0 = ViewBindings.findChildViewById(rootView, id);
      if (stack0 == null) {
        break missingId;
      }

      id = R.id.stack00;
      RouletteChipStack stack00 = ViewBindings.findChildViewById(rootView, id);
      if (stack00 == null) {
        break missingId;
      }

      id = R.id.stack00112233;
      RouletteChipStack stack00112233 = ViewBindings.findChildViewById(rootView, id);
      if (stack00112233 == null) {
        break missingId;
      }

      id = R.id.stack13to24;
      RouletteChipStack stack13to24 = ViewBindings.findChildViewById(rootView, id);
      if (stack13to24 == null) {
        break missingId;
      }

      id = R.id.stack19to36;
      RouletteChipStack stack19to36 = ViewBindings.findChildViewById(rootView, id);
      if (stack19to36 == null) {
        break missingId;
      }

      id = R.id.stack1to12;
      RouletteChipStack stack1to12 = ViewBindings.findChildViewById(rootView, id);
      if (stack1to12 == null) {
        break missingId;
      }

      id = R.id.stack1to18;
      RouletteChipStack stack1to18 = ViewBindings.findChildViewById(rootView, id);
      if (stack1to18 == null) {
        break missingId;
      }

      id = R.id.stack25to36;
      RouletteChipStack stack25to36 = ViewBindings.findChildViewById(rootView, id);
      if (stack25to36 == null) {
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

      id = R.id.stackRow;
      RouletteChipStack stackRow = ViewBindings.findChildViewById(rootView, id);
      if (stackRow == null) {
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
      // The type comes from another module, but the ID is this module's R.id.stepperNumberOfDraws.
      // The layout must therefore give the stepper exactly that ID.
      KenoStepper stepperNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textViewBalanceCash;
      // The ticker fields use the same null check; a TextView under this ID instead of a
      // TickerView would fail the typed assignment.
      TickerView textViewBalanceCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceCash == null) {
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

      id = R.id.topOfTableChipPlacer;
      View topOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
      if (topOfTableChipPlacer == null) {
        break missingId;
      }

      id = R.id.wheel;
      // wheel is the last plain view lookup before the nested binding is built.
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.widgetNumberOfDraw;
      // Found as a plain View because it is only passed on to the nested bind below.
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      // The nested binding is built before the outer constructor runs, so any exception from it
      // surfaces out of this bind before an outer instance exists.
      KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // Reached only when every check above passed, so all arguments are non-null. The cast of
      // rootView is the last step that can fail.
      return new FragmentRouletteRegularResultsModeBinding((ConstraintLayout) rootView, bottom,
          bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2, buttonColumn3,
          buttonDoubleWager, buttonHome, buttonPlay, buttonReplay, buttonTable0, buttonTable00,
          buttonTable00112233, buttonTable13to24, buttonTable19to36, buttonTable1to12,
          buttonTable1to18, buttonTable25to36, buttonTableBlack, buttonTableNonPair,
          buttonTablePair, buttonTableRed, buttonTurbo, buttonUndo, chipPlacer, clickerForRow,
          endOfTableChipPlacer, moneyCash, moneyPoints, moneyWager, progress, progressBar,
          recyclerViewStats, stack0, stack00, stack00112233, stack13to24, stack19to36, stack1to12,
          stack1to18, stack25to36, stackBlack, stackFirstColumn, stackNonPair, stackPair, stackRed,
          stackRow, stackSecondColumn, stackThirdColumn, startOfTableChipPlacer, statsBackground,
          statsContainer, stepperNumberOfDraws, stepperWagers, tableBackground, tableChips,
          tableNumbers, textViewBalanceCash, textViewBalancePoints, textViewWager,
          topOfTableChipPlacer, wheel, binding_widgetNumberOfDraw);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads see this NullPointerException when the layout
    // lacks a required ID. No partial binding is returned, and the message carries the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
