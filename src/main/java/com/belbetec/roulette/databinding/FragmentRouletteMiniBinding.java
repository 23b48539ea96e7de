/*
 * Holds typed references to the views of the mini roulette fragment layout, so callers can reach
 * them without repeated findViewById calls. Callers get an instance through one of the two inflate
 * overloads, which build the view tree from R.layout.fragment_roulette_mini, or through bind when
 * the tree already exists; both routes end in bind. bind looks up each required id beneath the
 * root in a fixed order and casts each view to its declared type. It then either passes them all
 * to the private constructor or throws, naming the first id it could not find. After construction
 * the instance never changes: every field is final and set exactly once.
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
 * Implements ViewBinding, whose one required method is getRoot. Instances hold strong references
 * to every bound view, so keeping a binding reachable keeps the whole view tree reachable too.
 */
public final class FragmentRouletteMiniBinding implements ViewBinding {
    /**
     * The top of the bound tree, private and exposed only through getRoot. bind casts the root to
     * ConstraintLayout, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, set from the view whose R.id matches the field name. Its
     * declared type is plain View, so bind does no cast for it and any view class under that id is
     * accepted.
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

    @NonNull
    public final RouletteNumberView buttonTable0;

    /**
     * These four fields are declared as VerticalTextView rather than TextView, so bind's cast
     * needs that class or a subclass under each id; a plain TextView there would throw
     * ClassCastException.
     */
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
    public final TextView moneyCash;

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
     * Eight RouletteChipStack fields follow, each bound to its own id. bind casts each one, so a
     * view of another type under one of these ids fails with ClassCastException, not with the
     * missing-view exception.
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
     * Three TickerView fields of the com.robinhood.ticker library. They are views separate from
     * the moneyCash, moneyPoints and moneyWager TextViews above, which are looked up under ids of
     * their own.
     */
    @NonNull
    public final TickerView textViewBalanceCash;

    @NonNull
    public final TickerView textViewBalancePoints;

    @NonNull
    public final TickerView textViewWager;

    @NonNull
    public final View topBarBackground;

    @NonNull
    public final View topOfTableChipPlacer;

    @NonNull
    public final WheelView wheel;

    /**
     * Unlike the other public fields this holds a binding, not a view. bind finds the view with id
     * R.id.widgetNumberOfDraw and passes it to KenoNumberOfDrawsBinding.bind, so the views inside
     * it are reached through that nested binding.
     */
    @NonNull
    public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

    /**
     * Private, so bind is the only way to build an instance. It stores its arguments unchanged and
     * checks nothing, relying on bind to have rejected every null first. Parameters follow the
     * same order as the fields, sorted by id name. Many share a type (View, TextView,
     * RouletteChipStack), so swapping two of the same type in bind's call would compile and
     * quietly bind the wrong views.
     */
    private FragmentRouletteMiniBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
            @NonNull View bottomOfTableChipPlacer, @NonNull RouletteButton buttonClear,
            @NonNull TextView buttonColumn1, @NonNull TextView buttonColumn2,
            @NonNull TextView buttonColumn3, @NonNull RouletteButton buttonDoubleWager,
            @NonNull ImageView buttonHome, @NonNull TextView buttonPlay,
            @NonNull RouletteButton buttonReplay, @NonNull RouletteNumberView buttonTable0,
            @NonNull VerticalTextView buttonTableBlack,
            @NonNull VerticalTextView buttonTableNonPair,
            @NonNull VerticalTextView buttonTablePair, @NonNull VerticalTextView buttonTableRed,
            @NonNull TextView buttonTurbo, @NonNull RouletteButton buttonUndo,
            @NonNull RouletteTableChipDropView chipPlacer, @NonNull View endOfTableChipPlacer,
            @NonNull TextView moneyCash, @NonNull TextView moneyPoints,
            @NonNull TextView moneyWager, @NonNull FrameLayout progress,
            @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewStats,
            @NonNull RouletteChipStack stack0, @NonNull RouletteChipStack stackBlack,
            @NonNull RouletteChipStack stackFirstColumn,
            @NonNull RouletteChipStack stackNonPair, @NonNull RouletteChipStack stackPair,
            @NonNull RouletteChipStack stackRed, @NonNull RouletteChipStack stackSecondColumn,
            @NonNull RouletteChipStack stackThirdColumn,
            @NonNull View startOfTableChipPlacer, @NonNull View statsBackground,
            @NonNull StatsLinearLayout statsContainer, @NonNull KenoStepper stepperNumberOfDraws,
            @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground,
            @NonNull RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
            @NonNull TickerView textViewBalanceCash, @NonNull TickerView textViewBalancePoints,
            @NonNull TickerView textViewWager, @NonNull View topBarBackground,
            @NonNull View topOfTableChipPlacer, @NonNull WheelView wheel,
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
        this.moneyCash = moneyCash;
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
        this.textViewBalanceCash = textViewBalanceCash;
        this.textViewBalancePoints = textViewBalancePoints;
        this.textViewWager = textViewWager;
        this.topBarBackground = topBarBackground;
        this.topOfTableChipPlacer = topOfTableChipPlacer;
        this.wheel = wheel;
        this.widgetNumberOfDraw = widgetNumberOfDraw;
    }

    /**
     * Returns the root held since construction on every call. The narrower ConstraintLayout return
     * type is allowed because Java permits covariant overrides of ViewBinding.getRoot, which
     * declares View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes get no parent to build
     * layout params from and the root stays unattached; the caller must add getRoot to a hierarchy
     * itself.
     */
    @NonNull
    public static FragmentRouletteMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false. A parent, when given, only supplies layout params
     * for the root. Attaching is done afterwards by addView, so bind receives the layout's own
     * root in both cases. Inflating with attachToRoot true would return the parent instead, and
     * bind would then try to cast the parent to ConstraintLayout.
     */
    @NonNull
    public static FragmentRouletteMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.belbetec.roulette.R.layout.fragment_roulette_mini, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; passing null together with true throws NullPointerException on this line.
        if (attachToParent) {
            parent.addView(root);
        }
        // Going through bind, not the constructor, means the inflated tree gets the same lookups,
        // casts and missing-id check as a tree bound directly.
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated and whose root must be a ConstraintLayout. Lookups run
     * in field order and stop at the first miss, so only one missing id is reported even when
     * several views are absent. Calling bind again on the same root builds a new instance holding
     * the same view objects.
     */
    @NonNull
    public static FragmentRouletteMiniBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the value it holds at a break survives into the
        // error path after the block.
        int id;
        // A labelled block used as a forward jump. Each id is stored in id before its lookup, so
        // break missingId leaves the block with id naming exactly the view that was not found,
        // skipping every later lookup and the return.
        missingId: {
            id = R.id.bottom;
            // ViewBindings.findChildViewById looks for the id among the views under rootView and
            // returns null when nothing matches. Fields typed as plain View, like this one, need
            // no cast.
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
            // The cast runs before the null check. A null result passes the cast and reaches the
            // break, but a view of another class under this id throws ClassCastException here
            // instead of taking the missing-id path.
            RouletteButton buttonClear = (RouletteButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.buttonColumn1;
            TextView buttonColumn1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonColumn1 == null) {
                break missingId;
            }

            id = R.id.buttonColumn2;
            TextView buttonColumn2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonColumn2 == null) {
                break missingId;
            }

            id = R.id.buttonColumn3;
            TextView buttonColumn3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonColumn3 == null) {
                break missingId;
            }

            id = R.id.buttonDoubleWager;
            RouletteButton buttonDoubleWager = (RouletteButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonDoubleWager == null) {
                break missingId;
            }

            id = R.id.buttonHome;
            ImageView buttonHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonHome == null) {
                break missingId;
            }

            id = R.id.buttonPlay;
            TextView buttonPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = R.id.buttonReplay;
            RouletteButton buttonReplay = (RouletteButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonReplay == null) {
                break missingId;
            }

            id = R.id.buttonTable0;
            RouletteNumberView buttonTable0 = (RouletteNumberView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTable0 == null) {
                break missingId;
            }

            id = R.id.buttonTableBlack;
            VerticalTextView buttonTableBlack = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTableBlack == null) {
                break missingId;
            }

            id = R.id.buttonTableNonPair;
            VerticalTextView buttonTableNonPair = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTableNonPair == null) {
                break missingId;
            }

            id = R.id.buttonTablePair;
            VerticalTextView buttonTablePair = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTablePair == null) {
                break missingId;
            }

            id = R.id.buttonTableRed;
            VerticalTextView buttonTableRed = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTableRed == null) {
                break missingId;
            }

            id = R.id.buttonTurbo;
            TextView buttonTurbo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTurbo == null) {
                break missingId;
            }

            id = R.id.buttonUndo;
            RouletteButton buttonUndo = (RouletteButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonUndo == null) {
                break missingId;
            }

            id = R.id.chipPlacer;
            RouletteTableChipDropView chipPlacer = (RouletteTableChipDropView) ViewBindings.findChildViewById(rootView, id);
            if (chipPlacer == null) {
                break missingId;
            }

            id = R.id.endOfTableChipPlacer;
            View endOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
            if (endOfTableChipPlacer == null) {
                break missingId;
            }

            id = R.id.moneyCash;
            TextView moneyCash = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyCash == null) {
                break missingId;
            }

            id = R.id.moneyPoints;
            TextView moneyPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyPoints == null) {
                break missingId;
            }

            id = R.id.moneyWager;
            TextView moneyWager = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyWager == null) {
                break missingId;
            }

            id = R.id.progress;
            // progress and progressBar, just below, are separate lookups with separate ids and
            // types, FrameLayout and LottieAnimationView; both must be present for bind to go on.
            FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewStats;
            RecyclerView recyclerViewStats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewStats == null) {
                break missingId;
            }

            id = R.id.stack0;
            RouletteChipStack stack0 = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stack0 == null) {
                break missingId;
            }

            id = R.id.stackBlack;
            RouletteChipStack stackBlack = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackBlack == null) {
                break missingId;
            }

            id = R.id.stackFirstColumn;
            RouletteChipStack stackFirstColumn = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackFirstColumn == null) {
                break missingId;
            }

            id = R.id.stackNonPair;
            RouletteChipStack stackNonPair = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackNonPair == null) {
                break missingId;
            }

            id = R.id.stackPair;
            RouletteChipStack stackPair = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackPair == null) {
                break missingId;
            }

            id = R.id.stackRed;
            RouletteChipStack stackRed = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackRed == null) {
                break missingId;
            }

            id = R.id.stackSecondColumn;
            RouletteChipStack stackSecondColumn = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
            if (stackSecondColumn == null) {
                break missingId;
            }

            id = R.id.stackThirdColumn;
            RouletteChipStack stackThirdColumn = (RouletteChipStack) ViewBindings.findChildViewById(rootView, id);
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
            StatsLinearLayout statsContainer = (StatsLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsContainer == null) {
                break missingId;
            }

            id = R.id.stepperNumberOfDraws;
            // KenoStepper comes from com.belbetec.base rather than this package, so changing that
            // class's hierarchy can break this cast even when this file is untouched.
            KenoStepper stepperNumberOfDraws = (KenoStepper) ViewBindings.findChildViewById(rootView, id);
            if (stepperNumberOfDraws == null) {
                break missingId;
            }

            id = R.id.stepperWagers;
            ChipStepperView stepperWagers = (ChipStepperView) ViewBindings.findChildViewById(rootView, id);
            if (stepperWagers == null) {
                break missingId;
            }

            id = R.id.tableBackground;
            View tableBackground = ViewBindings.findChildViewById(rootView, id);
            if (tableBackground == null) {
                break missingId;
            }

            id = R.id.tableChips;
            RouletteTableChipsView tableChips = (RouletteTableChipsView) ViewBindings.findChildViewById(rootView, id);
            if (tableChips == null) {
                break missingId;
            }

            id = R.id.tableNumbers;
            RouletteTableNumbers tableNumbers = (RouletteTableNumbers) ViewBindings.findChildViewById(rootView, id);
            if (tableNumbers == null) {
                break missingId;
            }

            id = R.id.textViewBalanceCash;
            TickerView textViewBalanceCash = (TickerView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBalanceCash == null) {
                break missingId;
            }

            id = R.id.textViewBalancePoints;
            TickerView textViewBalancePoints = (TickerView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBalancePoints == null) {
                break missingId;
            }

            id = R.id.textViewWager;
            TickerView textViewWager = (TickerView) ViewBindings.findChildViewById(rootView, id);
            if (textViewWager == null) {
                break missingId;
            }

            id = R.id.topBarBackground;
            View topBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBarBackground == null) {
                break missingId;
            }

            id = R.id.topOfTableChipPlacer;
            View topOfTableChipPlacer = ViewBindings.findChildViewById(rootView, id);
            if (topOfTableChipPlacer == null) {
                break missingId;
            }

            id = R.id.wheel;
            WheelView wheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (wheel == null) {
                break missingId;
            }

            id = R.id.widgetNumberOfDraw;
            // Looked up as a plain View because the field keeps a binding built from this view,
            // not the view itself.
            View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
            if (widgetNumberOfDraw == null) {
                break missingId;
            }
            // The nested bind runs only after every lookup above has succeeded. Any exception it
            // throws for its own missing views propagates out of this method, and no instance of
            // this class is built.
            KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

            // Reached only when no lookup broke out, so every argument is non-null here. The cast
            // of rootView to ConstraintLayout is the only check made on the root's type.
            return new FragmentRouletteMiniBinding((ConstraintLayout) rootView, bottom,
                    bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2,
                    buttonColumn3, buttonDoubleWager, buttonHome, buttonPlay, buttonReplay,
                    buttonTable0, buttonTableBlack, buttonTableNonPair, buttonTablePair,
                    buttonTableRed, buttonTurbo, buttonUndo, chipPlacer, endOfTableChipPlacer,
                    moneyCash, moneyPoints, moneyWager, progress, progressBar, recyclerViewStats,
                    stack0, stackBlack, stackFirstColumn, stackNonPair, stackPair, stackRed,
                    stackSecondColumn, stackThirdColumn, startOfTableChipPlacer, statsBackground,
                    statsContainer, stepperNumberOfDraws, stepperWagers, tableBackground,
                    tableChips, tableNumbers, textViewBalanceCash, textViewBalancePoints,
                    textViewWager, topBarBackground, topOfTableChipPlacer, wheel,
                    binding_widgetNumberOfDraw);
        }
        // Example: if every view up to progress is found but R.id.progressBar is absent, id still
        // holds R.id.progressBar when the break fires. getResourceName then returns its full name
        // in package:type/entry form, ending in id/progressBar, and that name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, not returning null, means callers never get a partly bound instance. concat
        // joins the fixed prefix and the resource name into one message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
