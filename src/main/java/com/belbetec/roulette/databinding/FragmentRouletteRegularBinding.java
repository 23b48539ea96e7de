/*
 * Binds the views of the fragment_roulette_regular layout to typed, final fields so callers can
 * reach each view without their own id lookups. Callers get an instance either from inflate, which
 * inflates the layout and then delegates, or by passing an already inflated root to bind. bind
 * looks up every required id in a fixed order, stops at the first id that is not found and throws
 * a NullPointerException naming it, and otherwise hands all views to the private constructor. One
 * entry, widgetNumberOfDraw, is held as a nested KenoNumberOfDrawsBinding rather than as a view.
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
 * Immutable holder: every field is final and assigned once in the constructor, so a binding always
 * points at the view tree it was built from. To bind a new tree, build a new instance with bind or
 * inflate; reassigning a field is not possible.
 */
public final class FragmentRouletteRegularBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; its type is
     * ConstraintLayout because bind casts the given root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View fields such as this one are only guaranteed to be some View; the binding checks
     * nothing beyond that the id exists under the root.
     */
    @NonNull
    public final View bottom;

    @NonNull
    public final View bottomOfTableChipPlacer;

    /**
     * RouletteButton fields get their type from the generic lookup in bind, so the layout element
     * behind this id must be an instance of that class.
     */
    @NonNull
    public final RouletteButton buttonClear;

    /**
     * Three TextView fields for the ids buttonColumn1 to buttonColumn3; like every public field,
     * each one is non-null once construction finishes.
     */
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
     * buttonTable0 and buttonTable00 are typed RouletteNumberView, while the neighbouring
     * buttonTable fields are TextView or VerticalTextView; changing a view's class in the layout
     * requires the matching field type here.
     */
    @NonNull
    public final RouletteNumberView buttonTable0;

    @NonNull
    public final RouletteNumberView buttonTable00;

    @NonNull
    public final TextView buttonTable00112233;

    /**
     * VerticalTextView fields cover seven of the buttonTable ids; the rest of that group are plain
     * TextView or RouletteNumberView.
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

    /**
     * Typed as RouletteTableChipDropView, so the element under R.id.chipPlacer must be that class
     * or a subclass for bind to succeed.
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

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final RecyclerView recyclerViewStats;

    /**
     * Sixteen RouletteChipStack fields, from stack0 through stackThirdColumn, each found under its
     * own id; none is optional, so removing any of these ids from the layout makes bind throw.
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
     * KenoStepper comes from the base module rather than this one, yet it is looked up by id like
     * any other view in this layout.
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
     * Three TickerView fields; each is a view found directly in this layout and not through a
     * nested binding.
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
     * Unlike every other public field this is a binding, not a view: bind finds the view under
     * R.id.widgetNumberOfDraw and wraps it with KenoNumberOfDrawsBinding.bind, so its inner views
     * are reached through this object.
     */
    @NonNull
    public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

    /**
     * Private, so bind is the only way in; parameters arrive in the same order as the field
     * declarations, and since many adjacent parameters share a type, swapping two of them at the
     * call site would still compile.
     */
    private FragmentRouletteRegularBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
            @NonNull View bottomOfTableChipPlacer, @NonNull RouletteButton buttonClear,
            @NonNull TextView buttonColumn1, @NonNull TextView buttonColumn2,
            @NonNull TextView buttonColumn3, @NonNull RouletteButton buttonDoubleWager,
            @NonNull ImageView buttonHome, @NonNull TextView buttonPlay,
            @NonNull RouletteButton buttonReplay, @NonNull RouletteNumberView buttonTable0,
            @NonNull RouletteNumberView buttonTable00, @NonNull TextView buttonTable00112233,
            @NonNull VerticalTextView buttonTable13to24,
            @NonNull VerticalTextView buttonTable19to36,
            @NonNull VerticalTextView buttonTable1to12,
            @NonNull VerticalTextView buttonTable1to18,
            @NonNull VerticalTextView buttonTable25to36, @NonNull TextView buttonTableBlack,
            @NonNull VerticalTextView buttonTableNonPair,
            @NonNull VerticalTextView buttonTablePair, @NonNull TextView buttonTableRed,
            @NonNull TextView buttonTurbo, @NonNull RouletteButton buttonUndo,
            @NonNull RouletteTableChipDropView chipPlacer, @NonNull View clickerForRow,
            @NonNull View endOfTableChipPlacer, @NonNull TextView moneyCash,
            @NonNull TextView moneyPoints, @NonNull TextView moneyWager,
            @NonNull FrameLayout progress, @NonNull LottieAnimationView progressBar,
            @NonNull RecyclerView recyclerViewStats, @NonNull RouletteChipStack stack0,
            @NonNull RouletteChipStack stack00, @NonNull RouletteChipStack stack00112233,
            @NonNull RouletteChipStack stack13to24, @NonNull RouletteChipStack stack19to36,
            @NonNull RouletteChipStack stack1to12, @NonNull RouletteChipStack stack1to18,
            @NonNull RouletteChipStack stack25to36, @NonNull RouletteChipStack stackBlack,
            @NonNull RouletteChipStack stackFirstColumn,
            @NonNull RouletteChipStack stackNonPair, @NonNull RouletteChipStack stackPair,
            @NonNull RouletteChipStack stackRed, @NonNull RouletteChipStack stackRow,
            @NonNull RouletteChipStack stackSecondColumn,
            @NonNull RouletteChipStack stackThirdColumn,
            @NonNull View startOfTableChipPlacer, @NonNull View statsBackground,
            @NonNull StatsLinearLayout statsContainer,
            @NonNull KenoStepper stepperNumberOfDraws, @NonNull ChipStepperView stepperWagers,
            @NonNull View tableBackground, @NonNull RouletteTableChipsView tableChips,
            @NonNull RouletteTableNumbers tableNumbers,
            @NonNull TickerView textViewBalanceCash,
            @NonNull TickerView textViewBalancePoints, @NonNull TickerView textViewWager,
            @NonNull View topOfTableChipPlacer, @NonNull WheelView wheel,
            @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw) {
        // Each parameter is copied to the field of the same name with no checks; bind has already
        // ensured none of them is null.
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
        this.widgetNumberOfDraw = widgetNumberOfDraw;
    }

    /**
     * Returns the same root that was passed to bind, which for inflate is the freshly inflated
     * layout and never the parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: with a null parent LayoutInflater ignores the root
     * element's layout_ attributes, so the caller must set layout params when it adds the root
     * somewhere.
     */
    @NonNull
    public static FragmentRouletteRegularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it without a check.
     */
    @NonNull
    public static FragmentRouletteRegularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the inflater returns the
        // layout's own root instead of the parent; a non-null parent still supplies layout params
        // for that root.
        View root = inflater.inflate(R.layout.fragment_roulette_regular, parent, false);
        // With attachToParent true and a null parent this line throws a NullPointerException
        // before any binding is created.
        if (attachToParent) {
            // The root is added as the last child of parent, using the layout params the inflater
            // derived from that parent.
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required id is missing the root has
        // already been attached when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, for example a view a fragment framework
     * created; rootView must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    public static FragmentRouletteRegularBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below with
        // break, leaving id set to the id that could not be found; a successful run returns from
        // inside the block and never reaches that code.
        missingId: {
            // Lookups run in alphabetical order of id names, which only decides which id is
            // reported when several are missing: for example, if both buttonClear and moneyCash
            // were absent, the message would name buttonClear.
            id = R.id.bottom;
            // ViewBindings.findChildViewById searches the children of rootView and below, not
            // rootView itself, and returns null when nothing matches.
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
            // findChildViewById is generic, so the cast to RouletteButton happens at this
            // assignment; an element of the wrong class here throws ClassCastException rather than
            // being reported as missing.
            RouletteButton buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            // Each step has the same three parts, assign id, look it up and break on null, so id
            // always names the view being searched when the break happens.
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

            // Numbered lookups continue through the buttonTable ids; as with buttonClear, a view
            // present but of another class than RouletteNumberView throws ClassCastException at
            // this assignment.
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

            // A missing chipPlacer after all earlier ids were found makes id equal R.id.chipPlacer
            // at the break, and the thrown message names that resource.
            id = R.id.chipPlacer;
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

            // progress must be a FrameLayout and progressBar below a LottieAnimationView, each
            // checked by the implicit cast at assignment.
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

            // The sixteen RouletteChipStack lookups follow in the same order as their fields; all
            // are required.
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

            // stepperNumberOfDraws is a KenoStepper, a view from another module, bound here as a
            // direct view in this layout.
            id = R.id.stepperNumberOfDraws;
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
            WheelView wheel = ViewBindings.findChildViewById(rootView, id);
            if (wheel == null) {
                break missingId;
            }

            // Found as a plain View because it is not stored directly; the next step wraps it in
            // its own binding.
            id = R.id.widgetNumberOfDraw;
            View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
            if (widgetNumberOfDraw == null) {
                break missingId;
            }
            // Any exception thrown by KenoNumberOfDrawsBinding.bind is not caught here and
            // propagates out of this method unchanged, so a failure inside the nested layout also
            // prevents this binding from being built.
            KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

            // Only reached when all 63 lookups succeed; arguments must stay in constructor order,
            // and the ConstraintLayout cast is the only place a wrong root type is detected.
            return new FragmentRouletteRegularBinding((ConstraintLayout) rootView, bottom,
                    bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2,
                    buttonColumn3, buttonDoubleWager, buttonHome, buttonPlay, buttonReplay,
                    buttonTable0, buttonTable00, buttonTable00112233, buttonTable13to24,
                    buttonTable19to36, buttonTable1to12, buttonTable1to18, buttonTable25to36,
                    buttonTableBlack, buttonTableNonPair, buttonTablePair, buttonTableRed,
                    buttonTurbo, buttonUndo, chipPlacer, clickerForRow, endOfTableChipPlacer,
                    moneyCash, moneyPoints, moneyWager, progress, progressBar, recyclerViewStats,
                    stack0, stack00, stack00112233, stack13to24, stack19to36, stack1to12,
                    stack1to18, stack25to36, stackBlack, stackFirstColumn, stackNonPair, stackPair,
                    stackRed, stackRow, stackSecondColumn, stackThirdColumn, startOfTableChipPlacer,
                    statsBackground, statsContainer, stepperNumberOfDraws, stepperWagers,
                    tableBackground, tableChips, tableNumbers, textViewBalanceCash,
                    textViewBalancePoints, textViewWager, topOfTableChipPlacer, wheel,
                    binding_widgetNumberOfDraw);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null;
        // getResourceName converts it to a full resource name and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name, e.g. a missing wheel gives a message ending in the full resource name of the wheel
        // id; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
