/*
 * Maps the views of the activity_lottery_game layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * every required child by id, casts it, and passes all of them to the private constructor. Two
 * children, the toolbar and the wagers area, are wrapped in their own binding objects. If any
 * required child is absent, no binding is returned; a NullPointerException naming that child's
 * resource is thrown instead.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.lottery.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, so the only way to obtain one is through bind or inflate.
 */
public final class ActivityLotteryGameBinding implements ViewBinding {
    public final Barrier barrierBottom;
    public final FrameLayout betInput;
    /**
     * Typed as plain View, so bind accepts whatever view carries this id without a cast; the same
     * holds for buttonClearShuffleMode.
     */
    public final View betViewCorner;
    public final LinearLayout betsContainer;
    public final ImageButton buttonAddWager;
    public final View buttonClearShuffleMode;
    public final AppCompatButton buttonGoToTopUp;
    public final AppCompatButton buttonPlaceABet;
    public final AppCompatButton buttonPlaceABetApp;
    public final AppCompatButton buttonPlaceABetPrint;
    public final ImageView buttonShuffleToggle;
    /**
     * Its type is a custom edit text from another package, and bind casts the found view to it, so
     * the layout must declare that class for this id or the cast throws ClassCastException.
     */
    public final ModernEditText editTextPoints;
    public final ConstraintLayout formPlaceABet;
    public final ImageView imageViewPaperBottom;
    public final FrameLayout noMoneyContainer;
    public final LinearLayoutCompat placeholderPaperSaleButtons;
    /**
     * bind requires all three of these lists to be present in the layout before it returns a
     * binding.
     */
    public final RecyclerView rvGames;
    public final RecyclerView rvLotteries;
    public final RecyclerView rvSelectedLotteries;
    /**
     * The layout's top-level view is kept private and exposed only through getRoot; bind casts the
     * passed view to LinearLayout, so the layout's root must be one.
     */
    private final LinearLayout rootView;
    public final TextView textViewFormError;
    public final AppCompatTextView textViewPlaceABetState;
    public final AppCompatTextView textViewTotal;
    public final TextView textViewTotalLabel;
    /**
     * Nested binding for the toolbar child, built from the toolbar's root view rather than holding
     * that view directly.
     */
    public final ToolbarLotteryBinding toolbar;
    public final ConstraintLayout viewBottomData;
    /**
     * Nested binding for the wagers section, holding that section's own replay button, wager list
     * and empty-state text.
     */
    public final ActivityPlaceABetWagersBinding wagers;

    /**
     * Only stores the arguments and does no null checks of its own; it relies on bind having
     * verified every view first.
     */
    private ActivityLotteryGameBinding(LinearLayout rootView, Barrier barrierBottom, FrameLayout betInput, View betViewCorner, LinearLayout betsContainer, ImageButton buttonAddWager, View buttonClearShuffleMode, AppCompatButton buttonGoToTopUp, AppCompatButton buttonPlaceABet, AppCompatButton buttonPlaceABetApp, AppCompatButton buttonPlaceABetPrint, ImageView buttonShuffleToggle, ModernEditText editTextPoints, ConstraintLayout formPlaceABet, ImageView imageViewPaperBottom, FrameLayout noMoneyContainer, LinearLayoutCompat placeholderPaperSaleButtons, RecyclerView rvGames, RecyclerView rvLotteries, RecyclerView rvSelectedLotteries, TextView textViewFormError, AppCompatTextView textViewPlaceABetState, AppCompatTextView textViewTotal, TextView textViewTotalLabel, ToolbarLotteryBinding toolbar, ConstraintLayout viewBottomData, ActivityPlaceABetWagersBinding wagers) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.betInput = betInput;
        this.betViewCorner = betViewCorner;
        this.betsContainer = betsContainer;
        this.buttonAddWager = buttonAddWager;
        this.buttonClearShuffleMode = buttonClearShuffleMode;
        this.buttonGoToTopUp = buttonGoToTopUp;
        this.buttonPlaceABet = buttonPlaceABet;
        this.buttonPlaceABetApp = buttonPlaceABetApp;
        this.buttonPlaceABetPrint = buttonPlaceABetPrint;
        this.buttonShuffleToggle = buttonShuffleToggle;
        this.editTextPoints = editTextPoints;
        this.formPlaceABet = formPlaceABet;
        this.imageViewPaperBottom = imageViewPaperBottom;
        this.noMoneyContainer = noMoneyContainer;
        this.placeholderPaperSaleButtons = placeholderPaperSaleButtons;
        this.rvGames = rvGames;
        this.rvLotteries = rvLotteries;
        this.rvSelectedLotteries = rvSelectedLotteries;
        this.textViewFormError = textViewFormError;
        this.textViewPlaceABetState = textViewPlaceABetState;
        this.textViewTotal = textViewTotal;
        this.textViewTotalLabel = textViewTotalLabel;
        this.toolbar = toolbar;
        this.viewBottomData = viewBottomData;
        this.wagers = wagers;
    }

    /**
     * Returns the exact view that was passed to bind, which is the inflated layout root, so it is
     * the view to display or attach.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must attach it.
     */
    public static ActivityLotteryGameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, viewGroup must be non-null, otherwise addView is
     * called on null and a NullPointerException results.
     */
    public static ActivityLotteryGameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false and attaching separately still lets a non-null viewGroup supply the root's
        // layout params during inflation.
        View inflated = layoutInflater.inflate(R.layout.activity_lottery_game, viewGroup, false);
        // Attachment happens before bind runs, so if a required view is missing, the exception is
        // thrown with the inflated view already added to viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        // Delegates to bind, so freshly inflated and pre-inflated layouts go through the same
        // lookup and validation.
        return bind(inflated);
    }

    /**
     * Validates the layout in a fixed order, and each lookup is attempted only once the previous
     * one succeeded, so only the first missing view is reported even when several are absent.
     */
    public static ActivityLotteryGameBinding bind(View view) {
        // id always holds the resource id of the lookup in progress; when a lookup returns null,
        // the nested ifs are skipped and the final throw uses this value. Example: if
        // barrierBottom and betInput are found but betViewCorner is not, id was last set to
        // R.id.betViewCorner, so the message names that resource.
        int id = R.id.barrierBottom;
        // ViewBindings.findChildViewById searches the children of view rather than view itself,
        // and each result is cast to the field's type. A view of the wrong class here fails with
        // ClassCastException rather than the missing-view exception.
        Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierBottom);
        if (barrierBottom != null) {
            id = R.id.betInput;
            FrameLayout betInput = (FrameLayout) ViewBindings.findChildViewById(view, R.id.betInput);
            if (betInput != null) {
                id = R.id.betViewCorner;
                View betViewCorner = ViewBindings.findChildViewById(view, R.id.betViewCorner);
                if (betViewCorner != null) {
                    id = R.id.betsContainer;
                    LinearLayout betsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.betsContainer);
                    if (betsContainer != null) {
                        id = R.id.buttonAddWager;
                        ImageButton buttonAddWager = (ImageButton) ViewBindings.findChildViewById(view, R.id.buttonAddWager);
                        if (buttonAddWager != null) {
                            id = R.id.buttonClearShuffleMode;
                            View buttonClearShuffleMode = ViewBindings.findChildViewById(view, R.id.buttonClearShuffleMode);
                            if (buttonClearShuffleMode != null) {
                                id = R.id.buttonGoToTopUp;
                                AppCompatButton buttonGoToTopUp = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonGoToTopUp);
                                if (buttonGoToTopUp != null) {
                                    id = R.id.buttonPlaceABet;
                                    AppCompatButton buttonPlaceABet = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonPlaceABet);
                                    if (buttonPlaceABet != null) {
                                        id = R.id.buttonPlaceABetApp;
                                        AppCompatButton buttonPlaceABetApp = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonPlaceABetApp);
                                        if (buttonPlaceABetApp != null) {
                                            id = R.id.buttonPlaceABetPrint;
                                            AppCompatButton buttonPlaceABetPrint = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonPlaceABetPrint);
                                            if (buttonPlaceABetPrint != null) {
                                                id = R.id.buttonShuffleToggle;
                                                ImageView buttonShuffleToggle = (ImageView) ViewBindings.findChildViewById(view, R.id.buttonShuffleToggle);
                                                if (buttonShuffleToggle != null) {
                                                    id = R.id.editTextPoints;
                                                    ModernEditText editTextPoints = (ModernEditText) ViewBindings.findChildViewById(view, R.id.editTextPoints);
                                                    if (editTextPoints != null) {
                                                        id = R.id.formPlaceABet;
                                                        ConstraintLayout formPlaceABet = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.formPlaceABet);
                                                        if (formPlaceABet != null) {
                                                            id = R.id.imageViewPaperBottom;
                                                            ImageView imageViewPaperBottom = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewPaperBottom);
                                                            if (imageViewPaperBottom != null) {
                                                                id = R.id.noMoneyContainer;
                                                                FrameLayout noMoneyContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.noMoneyContainer);
                                                                if (noMoneyContainer != null) {
                                                                    id = R.id.placeholderPaperSaleButtons;
                                                                    LinearLayoutCompat placeholderPaperSaleButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.placeholderPaperSaleButtons);
                                                                    if (placeholderPaperSaleButtons != null) {
                                                                        id = R.id.rvGames;
                                                                        RecyclerView rvGames = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvGames);
                                                                        if (rvGames != null) {
                                                                            id = R.id.rvLotteries;
                                                                            RecyclerView rvLotteries = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvLotteries);
                                                                            if (rvLotteries != null) {
                                                                                id = R.id.rvSelectedLotteries;
                                                                                RecyclerView rvSelectedLotteries = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSelectedLotteries);
                                                                                if (rvSelectedLotteries != null) {
                                                                                    id = R.id.textViewFormError;
                                                                                    TextView textViewFormError = (TextView) ViewBindings.findChildViewById(view, R.id.textViewFormError);
                                                                                    if (textViewFormError != null) {
                                                                                        id = R.id.textViewPlaceABetState;
                                                                                        AppCompatTextView textViewPlaceABetState = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewPlaceABetState);
                                                                                        if (textViewPlaceABetState != null) {
                                                                                            id = R.id.textViewTotal;
                                                                                            AppCompatTextView textViewTotal = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewTotal);
                                                                                            if (textViewTotal != null) {
                                                                                                id = R.id.textViewTotalLabel;
                                                                                                TextView textViewTotalLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTotalLabel);
                                                                                                if (textViewTotalLabel != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    // Looked up as a plain View because it is handed to
                                                                                                    // its own binding class instead of being stored
                                                                                                    // directly.
                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                    if (toolbarView != null) {
                                                                                                        // The toolbar's nested binding is created as soon as
                                                                                                        // its root is found, before viewBottomData and
                                                                                                        // wagers are checked, so it is built even when a
                                                                                                        // later required view turns out to be missing.
                                                                                                        ToolbarLotteryBinding toolbarBinding = ToolbarLotteryBinding.bind(toolbarView);
                                                                                                        id = R.id.viewBottomData;
                                                                                                        ConstraintLayout viewBottomData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewBottomData);
                                                                                                        if (viewBottomData != null) {
                                                                                                            id = R.id.wagers;
                                                                                                            // Unlike the toolbar, the wagers view is wrapped
                                                                                                            // only inside the constructor call below, after
                                                                                                            // every other lookup has passed.
                                                                                                            View wagersView = ViewBindings.findChildViewById(view, R.id.wagers);
                                                                                                            if (wagersView != null) {
                                                                                                                // Reaching here means every required view was
                                                                                                                // non-null. The root is cast to LinearLayout, and
                                                                                                                // the wagers section is bound, which can itself
                                                                                                                // throw if that section lacks one of its own three
                                                                                                                // required children.
                                                                                                                return new ActivityLotteryGameBinding((LinearLayout) view, barrierBottom, betInput, betViewCorner, betsContainer, buttonAddWager, buttonClearShuffleMode, buttonGoToTopUp, buttonPlaceABet, buttonPlaceABetApp, buttonPlaceABetPrint, buttonShuffleToggle, editTextPoints, formPlaceABet, imageViewPaperBottom, noMoneyContainer, placeholderPaperSaleButtons, rvGames, rvLotteries, rvSelectedLotteries, textViewFormError, textViewPlaceABetState, textViewTotal, textViewTotalLabel, toolbarBinding, viewBottomData, ActivityPlaceABetWagersBinding.bind(wagersView));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name, so the message names the missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
