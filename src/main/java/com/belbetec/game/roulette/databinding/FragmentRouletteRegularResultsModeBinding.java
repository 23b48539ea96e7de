/*
 * Binds an inflated roulette screen layout to typed, final references so callers reach each child
 * view through a field instead of repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by resource id in a fixed order and checks
 * each for null. It wraps the number-of-draws child in its own nested binding, and only then calls
 * the private constructor, so an instance exists only when every lookup succeeded. Beyond these
 * references the object holds no state of its own: its fields point at the same view objects that
 * live in the inflated tree, and getRoot returns that tree's top ConstraintLayout.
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
 * Instances come only from bind, through the private constructor; implementing ViewBinding lets
 * code written against that interface ask any binding for its root through getRoot without knowing
 * this concrete type.
 */
public final class FragmentRouletteRegularResultsModeBinding implements ViewBinding {
    /**
     * Private, unlike every other field, and reachable only through getRoot, whose return type is
     * narrowed to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under this id; the same loose typing
     * applies to bottomOfTableChipPlacer, clickerForRow, the background fields,
     * topOfTableChipPlacer, startOfTableChipPlacer, endOfTableChipPlacer, view1 and view2.
     */
    @NonNull
    public final View bottom;

    @NonNull
    public final View bottomOfTableChipPlacer;

    /**
     * RouletteButton comes from the shared base view package imported above, as do KenoStepperView
     * and the nested KenoNumberOfDrawsBinding, so changing those shared types also changes what
     * this binding's fields accept.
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

    /**
     * Declared as AppCompatImageView while buttonHome is a plain ImageView; the layout's view
     * under this id must be that class or a subclass, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView buttonMute;

    @NonNull
    public final TextView buttonPlay;

    @NonNull
    public final RouletteButton buttonReplay;

    /**
     * RouletteNumberView, while the neighbouring table buttons are TextView or VerticalTextView;
     * each field's declared type is what the layout must provide under that id, and swapping a
     * view's class in the layout without changing the type here fails at bind time.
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

    /**
     * moneyPoints and moneyWager are plain TextViews, separate from the two TickerView fields
     * further down; updating one kind does not touch the other.
     */
    @NonNull
    public final TextView moneyPoints;

    @NonNull
    public final TextView moneyWager;

    @NonNull
    public final FrameLayout progress;

    /**
     * Comes from the Lottie library and is held apart from the progress FrameLayout; like every
     * field here it is final, so showing or hiding progress means changing this view's state,
     * never replacing the reference.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    /**
     * bind sets no adapter on this RecyclerView, so it shows no items until a caller attaches one.
     */
    @NonNull
    public final RecyclerView recyclerViewStats;

    /**
     * Every stack field is a RouletteChipStack; bind checks only that each exists and has that
     * type, and sets no chips or values on any of them.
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
     * KenoStepperView from the shared base package, whereas stepperWagers below is the game's own
     * ChipStepperView; the two fields have unrelated types and cannot be swapped.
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
     * Both TickerView fields come from the Robinhood ticker library imported above.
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
     * Holds a nested binding, not a View: bind finds the child under this id and passes it to
     * KenoNumberOfDrawsBinding.bind, so the included layout's root is reached through
     * widgetNumberOfDraw.getRoot().
     */
    @NonNull
    public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

    private FragmentRouletteRegularResultsModeBinding(@NonNull ConstraintLayout rootView, @NonNull
            View bottom, @NonNull View bottomOfTableChipPlacer, @NonNull RouletteButton buttonClear,
            @NonNull TextView buttonColumn1, @NonNull TextView buttonColumn2, @NonNull
            TextView buttonColumn3, @NonNull RouletteButton buttonDoubleWager, @NonNull ImageView
            buttonHome, @NonNull AppCompatImageView buttonMute, @NonNull TextView buttonPlay,
            @NonNull RouletteButton buttonReplay, @NonNull RouletteNumberView buttonTable0,
            @NonNull RouletteNumberView buttonTable00, @NonNull TextView buttonTable00112233,
            @NonNull VerticalTextView buttonTable13to24, @NonNull VerticalTextView buttonTable19to36,
            @NonNull VerticalTextView buttonTable1to12, @NonNull VerticalTextView buttonTable1to18,
            @NonNull VerticalTextView buttonTable25to36, @NonNull TextView buttonTableBlack,
            @NonNull VerticalTextView buttonTableNonPair, @NonNull VerticalTextView buttonTablePair,
            @NonNull TextView buttonTableRed, @NonNull TextView buttonTurbo, @NonNull RouletteButton
            buttonUndo, @NonNull RouletteTableChipDropView chipPlacer, @NonNull View clickerForRow,
            @NonNull View endOfTableChipPlacer, @NonNull ImageView imageViewLogo, @NonNull
            TextView moneyPoints, @NonNull TextView moneyWager, @NonNull FrameLayout progress,
            @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewStats,
            @NonNull RouletteChipStack stack0, @NonNull RouletteChipStack stack00, @NonNull
            RouletteChipStack stack00112233, @NonNull RouletteChipStack stack13to24, @NonNull
            RouletteChipStack stack19to36, @NonNull RouletteChipStack stack1to12, @NonNull
            RouletteChipStack stack1to18, @NonNull RouletteChipStack stack25to36, @NonNull
            RouletteChipStack stackBlack, @NonNull RouletteChipStack stackFirstColumn, @NonNull
            RouletteChipStack stackNonPair, @NonNull RouletteChipStack stackPair, @NonNull
            RouletteChipStack stackRed, @NonNull RouletteChipStack stackRow, @NonNull
            RouletteChipStack stackSecondColumn, @NonNull RouletteChipStack stackThirdColumn,
            @NonNull View startOfTableChipPlacer, @NonNull View statsBackground, @NonNull
            StatsLinearLayout statsContainer, @NonNull KenoStepperView stepperNumberOfDraws,
            @NonNull ChipStepperView stepperWagers, @NonNull View tableBackground, @NonNull
            RouletteTableChipsView tableChips, @NonNull RouletteTableNumbers tableNumbers,
            @NonNull TickerView textViewBalancePoints, @NonNull TickerView textViewWager, @NonNull
            View toolbarBackground, @NonNull View topOfTableChipPlacer, @NonNull View view1,
            @NonNull View view2, @NonNull WheelView wheel, @NonNull
            KenoNumberOfDrawsBinding widgetNumberOfDraw) {
        // These assignments copy references only; each field and the inflated tree share the same
        // view object, so a change made through a field shows up in the displayed hierarchy.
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
     * Returns the exact object passed to bind, already cast to ConstraintLayout there; the
     * covariant return lets callers use ConstraintLayout methods on it directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for the no-parent case: with a null parent the inflater has no
     * container to build LayoutParams from, so the root's layout_ attributes are not applied until
     * the root is later added to some container.
     */
    @NonNull
    public static FragmentRouletteRegularResultsModeBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView; a null parent with true throws NullPointerException at that call, after the
     * layout has already been inflated.
     */
    @NonNull
    public static FragmentRouletteRegularResultsModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when the caller asks to attach. parent is still
        // passed so the inflater can build the root's LayoutParams from the parent's type. Passing
        // true here would make inflate return the parent rather than the layout root, and bind
        // would then search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_roulette_regular_results_mode, parent, false);
        if (attachToParent) {
            // Attaching by hand before bind leaves the lookups unchanged, since bind searches
            // below root, not below parent, so other children of parent are never matched.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root, such as one a fragment inflated itself. rootView must be
     * a ConstraintLayout, or the cast before construction throws ClassCastException, but only
     * after every child lookup has passed.
     */
    @NonNull
    public static FragmentRouletteRegularResultsModeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // A labeled block rather than a loop: each break jumps past the return to the error path
        // below, and since every lookup assigns id first, the value left in id is always the one
        // whose lookup failed.
        missingId: {
            // Lookups run in the same order as the fields. If both bottom and wheel were missing,
            // the exception names only bottom, and wheel would surface on the next run once bottom
            // exists.
            id = R.id.bottom;
            // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
            // searches each direct child and that child's descendants, but never matches rootView
            // itself, so the root's own id cannot satisfy any of these lookups.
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
            // The generic return type is inferred from the declared variable type, so a view found
            // under this id that is not a RouletteButton fails here with ClassCastException rather
            // than taking the missing-view path.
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
            // Same typed-lookup rule as above: a view under this id that is present but not a
            // RouletteNumberView throws ClassCastException here, which is a different exception
            // from the one a missing view produces.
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
            // If two views under rootView share an id, findChildViewById returns the first match
            // in child order, so a duplicated id binds only one of them and gives no error.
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
            // Only presence and type are checked for the steppers; bind sets no initial value or
            // listener on them.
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
            // Found as a plain View because only the included layout's root is needed here; the
            // children inside it are left to the nested binding.
            View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
            if (widgetNumberOfDraw == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null.
            // Nothing here catches exceptions, so any failure inside that call propagates out of
            // this method unchanged.
            KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

            // Reached only when every lookup above returned non-null. The cast to ConstraintLayout
            // happens here, last, and bind configures none of the views: listeners, text, adapters
            // and visibility are all left to the caller.
            return new FragmentRouletteRegularResultsModeBinding((ConstraintLayout) rootView, bottom,
                    bottomOfTableChipPlacer, buttonClear, buttonColumn1, buttonColumn2, buttonColumn3,
                    buttonDoubleWager, buttonHome, buttonMute, buttonPlay, buttonReplay,
                    buttonTable0, buttonTable00, buttonTable00112233, buttonTable13to24,
                    buttonTable19to36, buttonTable1to12, buttonTable1to18, buttonTable25to36,
                    buttonTableBlack, buttonTableNonPair, buttonTablePair, buttonTableRed,
                    buttonTurbo, buttonUndo, chipPlacer, clickerForRow, endOfTableChipPlacer,
                    imageViewLogo, moneyPoints, moneyWager, progress, progressBar, recyclerViewStats,
                    stack0, stack00, stack00112233, stack13to24, stack19to36, stack1to12, stack1to18,
                    stack25to36, stackBlack, stackFirstColumn, stackNonPair, stackPair, stackRed,
                    stackRow, stackSecondColumn, stackThirdColumn, startOfTableChipPlacer,
                    statsBackground, statsContainer, stepperNumberOfDraws, stepperWagers,
                    tableBackground, tableChips, tableNumbers, textViewBalancePoints, textViewWager,
                    toolbarBackground, topOfTableChipPlacer, view1, view2, wheel,
                    binding_widgetNumberOfDraw);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry, so the message names the view instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller always gets either a complete binding or
        // an exception, and a missing view can never reach a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
