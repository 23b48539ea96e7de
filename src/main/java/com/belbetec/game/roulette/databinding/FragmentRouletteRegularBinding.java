/*
 * Binds the views of the layout fragment_roulette_regular to typed, final fields so fragment code
 * can reach them without repeated ID lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing root to bind; both paths end in bind. bind looks up
 * every required ID beneath the root in a fixed order and stops at the first one that is absent.
 * It then reports that ID by resource name in a NullPointerException. If every view is found, it
 * builds one immutable binding around the root, including a nested binding for the included
 * number-of-draws widget.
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

public final class FragmentRouletteRegularBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which satisfies the ViewBinding contract. Its
   * type is ConstraintLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields typed as plain View, this one accepts any view class in the layout. Only
   * the matching ID is required, not a particular subclass.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomOfTableChipPlacer;

  /**
   * The declared field type is also the type of the local variable in bind. Assigning the lookup
   * result to it inserts a cast. If the layout puts a different class under this ID, bind fails
   * with a ClassCastException at that lookup, not with the missing-ID message.
   */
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
   * buttonTable0 and buttonTable00 are the only fields typed RouletteNumberView. Changing either
   * view's class in the layout therefore means changing this declaration, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final RouletteNumberView buttonTable0;

  @NonNull
  public final RouletteNumberView buttonTable00;

  @NonNull
  public final TextView buttonTable00112233;

  /**
   * Several table buttons are VerticalTextView while their neighbours are TextView. The layout
   * must keep these exact classes, or subclasses of them, for each ID, as with every typed field
   * here.
   */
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
   * One RouletteChipStack field exists per stack ID in the layout. Each is looked up and
   * null-checked independently, so a missing stack is reported by its own ID name.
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
   * This type is imported from a different package than most custom views here. The layout must
   * still declare a view of this class, or a subclass, under stepperNumberOfDraws.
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

  /**
   * textViewBalancePoints and textViewWager are TickerView instances from the ticker library,
   * separate from the plain TextView fields moneyPoints and moneyWager.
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
   * Unlike the other fields, this holds a binding object rather than a view. Its child views are
   * reached through its own fields, and the view that bind found for this ID is that nested
   * binding's root.
   */
  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  /**
   * Private, so instances come only from bind, which supplies arguments in declaration order.
   * Adding a view means adding a parameter here, a field, a lookup in bind and an argument in
   * bind's constructor call, all in matching positions. Two adjacent parameters of the same type
   * could be swapped silently without any type error.
   */
  private FragmentRouletteRegularBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View bottomOfTableChipPlacer, @NonNull RouletteButton buttonClear,
      @NonNull TextView buttonColumn1, @NonNull TextView buttonColumn2,
      @NonNull TextView buttonColumn3, @NonNull RouletteButton buttonDoubleWager,
      @NonNull ImageView buttonHome, @NonNull AppCompatImageView buttonMute,
      @NonNull TextView buttonPlay, @NonNull RouletteButton buttonReplay,
      @NonNull RouletteNumberView buttonTable0, @NonNull RouletteNumberView buttonTable00,
      @NonNull TextView buttonTable00112233, @NonNull VerticalTextView buttonTable13to24,
      @NonNull VerticalTextView buttonTable19to36, @NonNull VerticalTextView buttonTable1to12,
      @NonNull VerticalTextView buttonTable1to18, @NonNull VerticalTextView buttonTable25to36,
      @NonNull TextView buttonTableBlack, @NonNull VerticalTextView buttonTableNonPair,
      @NonNull VerticalTextView buttonTablePair, @NonNull TextView buttonTableRed,
      @NonNull TextView buttonTurbo, @NonNull RouletteButton buttonUndo,
      @NonNull RouletteTableChipDropView chipPlacer, @NonNull View clickerForRow,
      @NonNull View endOfTableChipPlacer, @NonNull ImageView imageViewLogo,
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
      @NonNull StatsLinearLayout statsContainer, @NonNull KenoStepperView stepperNumberOfDraws,
      @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground,
      @NonNull RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
      @NonNull TickerView textViewBalancePoints, @NonNull TickerView textViewWager,
      @NonNull View toolbarBackground, @NonNull View topOfTableChipPlacer, @NonNull View view1,
      @NonNull View view2, @NonNull WheelView wheel,
      @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
    // Pure field assignment with no checks or side effects. Null safety relies on bind having
    // rejected null lookups before calling this.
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
   * Returns the same ConstraintLayout that bind received, not a copy and not a parent it may have
   * been added to. A fragment would typically hand this view back from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Without a parent,
   * LayoutInflater has no parent from which to build the root's layout parameters.
   */
  @NonNull
  public static FragmentRouletteRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. If attachToParent is true, parent must be non-null, because
   * addView is then called on it. If attachToParent is false, parent is used only while inflating.
   */
  @NonNull
  public static FragmentRouletteRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so inflate returns the layout's own root.
    // With true, it would return parent instead, and bind would then search the wrong tree and
    // cast the wrong view. A non-null parent still lets the inflater generate layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_roulette_regular, parent, false);
    // Attachment is done by hand after inflation, so the root keeps the layout parameters produced
    // against parent and root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers that inflate the view themselves. Any missing or mistyped view
    // therefore fails here, before the new binding is returned.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_roulette_regular. The cast at the end requires a
   * ConstraintLayout and throws ClassCastException for anything else. Lookups run in the order
   * below, and the first absent ID ends the search. If two views are missing, only the earlier one
   * in this order is reported.
   */
  @NonNull
  public static FragmentRouletteRegularBinding bind(@NonNull View rootView) {
    // Shared across every lookup so that, after a break, it still holds the ID whose view was
    // absent. The code after the labeled block reads it to name the missing view.
    int id;
    // A labeled block used as a single failure exit. Every break jumps past the return to the
    // exception below. Normal completion never reaches that exception, because the block ends by
    // returning.
    missingId: {
      // The assignment to id must come before each lookup. If it were moved after a lookup, the
      // error would name the previous ID instead of the missing one.
      id = R.id.bottom;
      // ViewBindings.findChildViewById searches beneath rootView and yields null when no view has
      // the ID. That null is what each check below turns into a break.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout has no view with ID bottom, id still holds R.id.bottom. The
      // break skips every later lookup, and the exception message names bottom.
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
      // The field type here is AppCompatImageView, not ImageView as for buttonHome. A plain
      // ImageView under this ID would pass the null check but fail the cast on assignment.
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
      // A successful lookup only proves that a view exists with this ID. The cast on assignment
      // then demands RouletteNumberView. Both conditions must hold before the next lookup runs.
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
      // Lookups follow alphabetical order of the IDs, with lowercase-first ordering among the
      // buttonTable entries. This order only decides which ID is reported when several are
      // missing.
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
      // The field progress is a FrameLayout container, while progressBar below is a separate
      // Lottie view with its own ID. Each gets its own lookup and null check.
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
      // Same pattern as every other lookup. The required class comes from the declared local type,
      // not from anything passed to findChildViewById.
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
      // wheel is the last plain view lookup. After it, only the included widget remains, and that
      // one is handled differently.
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The included layout is first found as an untyped View. The null check at this level
      // reports a missing include under this ID, just like the other views.
      id = R.id.widgetNumberOfDraw;
      View widgetNumberOfDrawView = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDrawView == null) {
        break missingId;
      }
      // Nested binding is applied only after the include's root is known to be non-null. Anything
      // that bind call throws propagates unchanged rather than through the missing-ID message
      // below.
      KenoNumberOfDrawsBinding widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDrawView);

      // Reached only when every lookup succeeded, so all arguments are non-null. The cast of
      // rootView happens here, after all lookups, so a non-ConstraintLayout root that contains
      // every ID fails only at this step. Argument order must match the constructor's parameter
      // list exactly.
      return new FragmentRouletteRegularBinding((ConstraintLayout) rootView, bottom,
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
          topOfTableChipPlacer, view1, view2, wheel, widgetNumberOfDraw);
    }
    // Reached only through a break, with id set to the absent view's ID. getResourceName returns
    // the full name of that ID, in the form package:id/entry, so the message names the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used as the failure for a missing view. For example, a layout
    // lacking wheel yields a message ending in id/wheel, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
