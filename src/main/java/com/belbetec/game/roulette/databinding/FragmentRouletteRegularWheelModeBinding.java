/*
 * Connects the roulette wheel-mode screen's layout to typed Java fields so fragment code can reach
 * its widgets without repeated id lookups. The inflate methods create the view tree from
 * R.layout.fragment_roulette_regular_wheel_mode and pass it to bind. bind looks up each required
 * child by id and collects the results. Only when every lookup succeeds does it call the private
 * constructor, which stores the references in final fields. Any single missing id makes bind throw
 * instead, so a binding object never holds a null field.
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
 * Holds one final reference per required view. Instances come only from bind, directly or through
 * inflate, because the constructor is private. The fields point at live views in one tree, so a
 * binding belongs to that tree and should be dropped when the tree is discarded.
 */
public final class FragmentRouletteRegularWheelModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root view to that class, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like the chip placer edge markers and view1/view2, so callers get only
   * the base View API (visibility, layout, listeners) without a cast.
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

  /**
   * Both zero cells use RouletteNumberView, unlike the other table buttons, which are TextView or
   * VerticalTextView. Code that needs the number-view methods relies on the layout keeping that
   * class for these ids, because bind's assignment would otherwise fail with a ClassCastException.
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

  @NonNull
  public final RouletteTableChipDropView chipPlacer;

  @NonNull
  public final View clickerForRow;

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

  /**
   * Each stack field shares its suffix with a table button field, such as stack1to12 and
   * buttonTable1to12 or stackRed and buttonTableRed. That pairing exists only in the names. This
   * class links no stack to any button, so any association must be made by the code that uses the
   * binding.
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

  /**
   * The balance and wager fields use TickerView rather than TextView, so text updates go through
   * that library's widget API. The moneyPoints and moneyWager fields are separate plain TextViews.
   */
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
   * Unlike the other fields, this holds a nested binding rather than a View. Its children are
   * reached as widgetNumberOfDraw.<field>, and the container view itself is not stored here as a
   * separate field.
   */
  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  private FragmentRouletteRegularWheelModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull View bottomOfTableChipPlacer,
      @NonNull RouletteButton buttonClear, @NonNull TextView buttonColumn1,
      @NonNull TextView buttonColumn2, @NonNull TextView buttonColumn3,
      @NonNull RouletteButton buttonDoubleWager, @NonNull ImageView buttonHome,
      @NonNull AppCompatImageView buttonMute, @NonNull TextView buttonPlay,
      @NonNull RouletteButton buttonReplay, @NonNull RouletteNumberView buttonTable0,
      @NonNull RouletteNumberView buttonTable00, @NonNull TextView buttonTable00112233,
      @NonNull VerticalTextView buttonTable13to24, @NonNull VerticalTextView buttonTable19to36,
      @NonNull VerticalTextView buttonTable1to12, @NonNull VerticalTextView buttonTable1to18,
      @NonNull VerticalTextView buttonTable25to36, @NonNull TextView buttonTableBlack,
      @NonNull VerticalTextView buttonTableNonPair, @NonNull VerticalTextView buttonTablePair,
      @NonNull TextView buttonTableRed, @NonNull TextView buttonTurbo,
      @NonNull RouletteButton buttonUndo, @NonNull RouletteTableChipDropView chipPlacer,
      @NonNull View clickerForRow, @NonNull View endOfTableChipPlacer,
      @NonNull ImageView imageViewLogo, @NonNull TextView moneyPoints,
      @NonNull TextView moneyWager, @NonNull FrameLayout progress,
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
      @NonNull StatsLinearLayout statsContainer, @NonNull KenoStepperView stepperNumberOfDraws,
      @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground,
      @NonNull RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
      @NonNull TickerView textViewBalancePoints, @NonNull TickerView textViewWager,
      @NonNull View toolbarBackground, @NonNull View topOfTableChipPlacer, @NonNull View view1,
      @NonNull View view2, @NonNull WheelView wheel,
      @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
    // Plain reference assignments with no validation or copying. Reading any field returns the
    // same view object that lives in the tree under rootView.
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
    this.imageViewLogo = imageViewLogo;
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
   * Returns the same ConstraintLayout that was inflated or passed to bind. A fragment typically
   * returns this from its view-creation callback so the bound tree is the one shown on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no container
   * from which to build layout params for the root, so the root's own layout_ attributes are not
   * applied until some caller adds it to a container.
   */
  @NonNull
  public static FragmentRouletteRegularWheelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two ways to get an attached tree: pass a parent with attachToParent true, or pass the parent
   * and false and attach later yourself. Either way the returned binding already covers the whole
   * tree through bind.
   */
  @NonNull
  public static FragmentRouletteRegularWheelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is hard-coded to false here, so the inflater
    // can build layout params that fit that parent. Attaching is handled separately below, so the
    // returned view is always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_roulette_regular_wheel_mode, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws NullPointerException. The @Nullable annotation covers only the attachToParent-false
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so lookups run on the finished subtree. Attaching does
    // not change which views bind can find, because the search starts at root rather than at the
    // parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example by a fragment's own inflation path, as long as
   * its root is a ConstraintLayout and it holds every required id. Lookups run in field order, so
   * when several ids are absent only the first one in that order is reported.
   */
  @NonNull
  public static FragmentRouletteRegularWheelModeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error path below uses it to build the message.
    int id;
    // A labeled block used as a single exit. Any failed lookup breaks out to the throw after the
    // block, and the only normal exit is the return at the end, so code placed after the block
    // runs only on failure.
    missingId: {
      // Every lookup repeats this pattern. First assign id, then search, then break on null.
      // Setting id before each search is what lets the error report name the right view. For
      // example, if bottom and bottomOfTableChipPlacer are found but buttonClear is not, id still
      // equals R.id.buttonClear when the break happens.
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
      // findChildViewById returns a generic type inferred from this assignment. A view that exists
      // with this id but is not a RouletteButton passes the null check and then fails here with a
      // ClassCastException, not the missing-view exception.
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
      // Declared as AppCompatImageView while buttonHome is a plain ImageView. If the layout
      // inflates a different ImageView subclass for this id, the same cast failure applies.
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
      // The chip drop view and the start, end, top and bottom placer views are looked up
      // independently. This code gives no order or size relationship among them beyond each one
      // being present under the root.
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
      // The progress container and the animation view inside it are separate lookups. Because both
      // must be found, a layout that drops either one makes bind fail as a whole, not just that
      // field.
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
      // Found as a ready-made custom view, unlike widgetNumberOfDraw below, which is wrapped in
      // its own binding. Changing this id in the layout to an included layout would require the
      // wrapping treatment instead of a direct typed lookup.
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
      // The last direct view lookup. Everything up to here only collects references, so a failure
      // at any step leaves the tree untouched and creates no binding.
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.widgetNumberOfDraw;
      // This id marks an included layout's root, so the lookup asks only for a View. The typed
      // access to its children comes from the nested bind call on the next line.
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      // Runs only after the included root is confirmed non-null. Any lookup failure inside the
      // nested layout is reported by that binding's own bind, not through this method's missingId
      // path.
      KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // The ConstraintLayout cast is reached only after all lookups succeed. A tree whose root is
      // some other ViewGroup but that holds every id still fails, with a ClassCastException at
      // this point rather than a missing-view error.
      return new FragmentRouletteRegularWheelModeBinding((ConstraintLayout) rootView, bottom,
          bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2, buttonColumn3,
          buttonDoubleWager, buttonHome, buttonMute, buttonPlay, buttonReplay, buttonTable0,
          buttonTable00, buttonTable00112233, buttonTable13to24, buttonTable19to36, buttonTable1to12,
          buttonTable1to18, buttonTable25to36, buttonTableBlack, buttonTableNonPair, buttonTablePair,
          buttonTableRed, buttonTurbo, buttonUndo, chipPlacer, clickerForRow, endOfTableChipPlacer,
          imageViewLogo, moneyPoints, moneyWager, progress, progressBar, recyclerViewStats, stack0,
          stack00, stack00112233, stack13to24, stack19to36, stack1to12, stack1to18, stack25to36,
          stackBlack, stackFirstColumn, stackNonPair, stackPair, stackRed, stackRow,
          stackSecondColumn, stackThirdColumn, startOfTableChipPlacer, statsBackground,
          statsContainer, stepperNumberOfDraws, stepperWagers, tableBackground, tableChips,
          tableNumbers, textViewBalancePoints, textViewWager, toolbarBackground,
          topOfTableChipPlacer, view1, view2, wheel, binding_widgetNumberOfDraw);
    }
    // Converts the failing numeric id into its resource name, in the form package:id/entry. For
    // example, a missing buttonClear yields a message ending in ":id/buttonClear", which names the
    // view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so callers never receive a binding with
    // an unset field. Code that binds layouts of uncertain shape has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
