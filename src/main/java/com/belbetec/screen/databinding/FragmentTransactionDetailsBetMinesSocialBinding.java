/*
 * Turns an inflated fragment_transaction_details_bet_mines_social layout into an object that
 * exposes its root ConstraintLayout and eighteen child views as typed, non-null fields. Both
 * inflate overloads build the view tree and hand it to bind. bind finds each child by ID and only
 * then calls the private constructor, so every instance has all of its fields set. A missing child
 * stops binding with a NullPointerException naming the first missing ID, and a child or root of
 * the wrong type fails with a ClassCastException.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

/**
 * Holds only references taken from one view tree and never refreshes them, so inflating the layout
 * again needs a new binding.
 */
public final class FragmentTransactionDetailsBetMinesSocialBinding implements ViewBinding {
    /**
     * The root view that bind received, kept private and exposed through getRoot so callers get it
     * typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier; it is looked up like every other field, so the layout must give
     * it an ID or bind fails.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Declared as ComposeView, so the matching view in the layout must be a ComposeView or a
     * subclass.
     */
    @NonNull
    public final ComposeView betsContainer;

    @NonNull
    public final TextView buttonTryAgain;

    @NonNull
    public final CurrencyView currencyMinus2;

    @NonNull
    public final CurrencyView currencyPlus2;

    @NonNull
    public final View divider;

    @NonNull
    public final CurrencyView imageViewCurrencyMinus;

    @NonNull
    public final TextView mPaymentDescription;

    @NonNull
    public final TextView mPaymentState;

    @NonNull
    public final LinearLayout paymentContainerStatus;

    /**
     * Declared as a Lottie animation view whatever its name says, so callers drive it through that
     * class's API rather than ProgressBar's.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final TextView slash;

    @NonNull
    public final TextView textViewAmountMinus;

    @NonNull
    public final TextView textViewAmountMinus2;

    @NonNull
    public final TextView textViewAmountPlus;

    @NonNull
    public final TextView textViewAmountPlus2;

    @NonNull
    public final TextView textViewError;

    @NonNull
    public final CurrencyView textViewWinCurrency;

    /**
     * Private, so bind is the only way to build an instance; it just stores each argument and
     * relies on bind having null-checked every one.
     */
    private FragmentTransactionDetailsBetMinesSocialBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ComposeView betsContainer,
            @NonNull TextView buttonTryAgain, @NonNull CurrencyView currencyMinus2,
            @NonNull CurrencyView currencyPlus2, @NonNull View divider,
            @NonNull CurrencyView imageViewCurrencyMinus, @NonNull TextView mPaymentDescription,
            @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
            @NonNull LottieAnimationView progressBar, @NonNull TextView slash,
            @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountMinus2,
            @NonNull TextView textViewAmountPlus, @NonNull TextView textViewAmountPlus2,
            @NonNull TextView textViewError, @NonNull CurrencyView textViewWinCurrency) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.betsContainer = betsContainer;
        this.buttonTryAgain = buttonTryAgain;
        this.currencyMinus2 = currencyMinus2;
        this.currencyPlus2 = currencyPlus2;
        this.divider = divider;
        this.imageViewCurrencyMinus = imageViewCurrencyMinus;
        this.mPaymentDescription = mPaymentDescription;
        this.mPaymentState = mPaymentState;
        this.paymentContainerStatus = paymentContainerStatus;
        this.progressBar = progressBar;
        this.slash = slash;
        this.textViewAmountMinus = textViewAmountMinus;
        this.textViewAmountMinus2 = textViewAmountMinus2;
        this.textViewAmountPlus = textViewAmountPlus;
        this.textViewAmountPlus2 = textViewAmountPlus2;
        this.textViewError = textViewError;
        this.textViewWinCurrency = textViewWinCurrency;
    }

    /**
     * Returns the same ConstraintLayout on every call, narrowing the View return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes that need a container are not applied and
     * the view is left detached for the caller to place.
     */
    @NonNull
    public static FragmentTransactionDetailsBetMinesSocialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is then
     * called on it.
     */
    @NonNull
    public static FragmentTransactionDetailsBetMinesSocialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than
        // parent; passing parent still lets the root's layout parameters be built for that
        // container.
        View root = inflater.inflate(R.layout.fragment_transaction_details_bet_mines_social, parent, false);
        // Attaching only after inflation keeps root pointing at the layout root, which bind needs
        // both for the child lookups and for the ConstraintLayout cast.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception comes after
        // addView and the view stays in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailsBetMinesSocialBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each lookup that succeeds moves on and the block ends in a return, so the code after it
        // runs only after a break, with id still holding the ID that failed.
        missingId: {
            id = R.id.barrier;
            // The generic result is cast to the declared type on assignment, so a view with this
            // ID that is not a Barrier throws ClassCastException here instead of yielding null.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.betsContainer;
            ComposeView betsContainer = ViewBindings.findChildViewById(rootView, id);
            if (betsContainer == null) {
                break missingId;
            }

            id = R.id.buttonTryAgain;
            TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonTryAgain == null) {
                break missingId;
            }

            id = R.id.currencyMinus2;
            CurrencyView currencyMinus2 = ViewBindings.findChildViewById(rootView, id);
            if (currencyMinus2 == null) {
                break missingId;
            }

            id = R.id.currencyPlus2;
            CurrencyView currencyPlus2 = ViewBindings.findChildViewById(rootView, id);
            if (currencyPlus2 == null) {
                break missingId;
            }

            id = R.id.divider;
            // Declared as plain View, so any view type carrying this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageViewCurrencyMinus;
            CurrencyView imageViewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCurrencyMinus == null) {
                break missingId;
            }

            id = R.id.mPaymentDescription;
            TextView mPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (mPaymentDescription == null) {
                break missingId;
            }

            id = R.id.mPaymentState;
            TextView mPaymentState = ViewBindings.findChildViewById(rootView, id);
            if (mPaymentState == null) {
                break missingId;
            }

            id = R.id.paymentContainerStatus;
            LinearLayout paymentContainerStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentContainerStatus == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.slash;
            TextView slash = ViewBindings.findChildViewById(rootView, id);
            if (slash == null) {
                break missingId;
            }

            id = R.id.textViewAmountMinus;
            TextView textViewAmountMinus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountMinus == null) {
                break missingId;
            }

            id = R.id.textViewAmountMinus2;
            TextView textViewAmountMinus2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountMinus2 == null) {
                break missingId;
            }

            id = R.id.textViewAmountPlus;
            TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountPlus == null) {
                break missingId;
            }

            id = R.id.textViewAmountPlus2;
            TextView textViewAmountPlus2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountPlus2 == null) {
                break missingId;
            }

            id = R.id.textViewError;
            TextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            // Lookups run in field-name order, so if both slash and textViewError were missing,
            // the block would break at slash and only slash would be reported.
            id = R.id.textViewWinCurrency;
            CurrencyView textViewWinCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textViewWinCurrency == null) {
                break missingId;
            }

            // The root cast runs only after all eighteen children are found, so a root of another
            // type fails with ClassCastException, not with the missing-ID message.
            return new FragmentTransactionDetailsBetMinesSocialBinding((ConstraintLayout) rootView,
                    barrier, betsContainer, buttonTryAgain, currencyMinus2, currencyPlus2, divider,
                    imageViewCurrencyMinus, mPaymentDescription, mPaymentState,
                    paymentContainerStatus, progressBar, slash, textViewAmountMinus,
                    textViewAmountMinus2, textViewAmountPlus, textViewAmountPlus2, textViewError,
                    textViewWinCurrency);
        }
        // getResourceName returns the full package:type/entry form, so a missing divider is
        // reported by a name ending in id/divider rather than by its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name; callers that catch binding failures
        // must catch NullPointerException, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
