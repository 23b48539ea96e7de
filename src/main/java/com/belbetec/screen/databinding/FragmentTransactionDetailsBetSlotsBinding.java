/*
 * Binds the fragment_transaction_details_bet_slots layout, exposing its ConstraintLayout root and
 * twelve children as typed final fields. inflate creates the tree and passes it to bind, which
 * looks up each child by ID, leaves at the first null, and otherwise builds the binding through
 * the private constructor. Compared with the mines binding it has no barrier, slash or second
 * amount and currency views, so bind never checks for those IDs and does not need them in the
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

/**
 * A plain holder of view references; nothing is cached or recomputed after construction.
 */
public final class FragmentTransactionDetailsBetSlotsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ComposeView, so the layout must declare a ComposeView or a subclass under this
     * ID.
     */
    @NonNull
    public final ComposeView betsContainer;

    @NonNull
    public final TextView buttonTryAgain;

    @NonNull
    public final CurrencyView currencyMinus;

    @NonNull
    public final CurrencyView currencyPlus;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView mPaymentDescription;

    @NonNull
    public final TextView mPaymentState;

    @NonNull
    public final LinearLayout paymentContainerStatus;

    /**
     * Declared as a Lottie animation view, so it is driven through that class's API rather than
     * through ProgressBar's.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final TextView textViewAmountMinus;

    @NonNull
    public final TextView textViewAmountPlus;

    @NonNull
    public final TextView textViewError;

    /**
     * Stores the arguments unchanged; because it is private, bind's null checks are the only way
     * to obtain an instance.
     */
    private FragmentTransactionDetailsBetSlotsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView betsContainer, @NonNull TextView buttonTryAgain,
            @NonNull CurrencyView currencyMinus, @NonNull CurrencyView currencyPlus,
            @NonNull View divider, @NonNull TextView mPaymentDescription,
            @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
            @NonNull LottieAnimationView progressBar, @NonNull TextView textViewAmountMinus,
            @NonNull TextView textViewAmountPlus, @NonNull TextView textViewError) {
        this.rootView = rootView;
        this.betsContainer = betsContainer;
        this.buttonTryAgain = buttonTryAgain;
        this.currencyMinus = currencyMinus;
        this.currencyPlus = currencyPlus;
        this.divider = divider;
        this.mPaymentDescription = mPaymentDescription;
        this.mPaymentState = mPaymentState;
        this.paymentContainerStatus = paymentContainerStatus;
        this.progressBar = progressBar;
        this.textViewAmountMinus = textViewAmountMinus;
        this.textViewAmountPlus = textViewAmountPlus;
        this.textViewError = textViewError;
    }

    /**
     * Always returns the root captured by bind, typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionDetailsBetSlotsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller gets a detached root without container-based
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionDetailsBetSlotsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own root and bind can cast it;
        // parent, if given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_transaction_details_bet_slots, parent, false);
        // When this flag is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the view is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailsBetSlotsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Every lookup that fails breaks out of this block, and success returns from inside it, so
        // the lines after the block handle failure only.
        missingId: {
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

            id = R.id.currencyMinus;
            // The lookup result is cast to CurrencyView on assignment, so a different view type
            // with this ID throws ClassCastException rather than being reported as missing.
            CurrencyView currencyMinus = ViewBindings.findChildViewById(rootView, id);
            if (currencyMinus == null) {
                break missingId;
            }

            id = R.id.currencyPlus;
            CurrencyView currencyPlus = ViewBindings.findChildViewById(rootView, id);
            if (currencyPlus == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            id = R.id.textViewAmountMinus;
            TextView textViewAmountMinus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountMinus == null) {
                break missingId;
            }

            id = R.id.textViewAmountPlus;
            TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountPlus == null) {
                break missingId;
            }

            // Checks run in field-name order; if textViewAmountPlus and textViewError were both
            // missing, only textViewAmountPlus would be named.
            id = R.id.textViewError;
            TextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all twelve children are found, so a
            // wrong root type surfaces after the child checks.
            return new FragmentTransactionDetailsBetSlotsBinding((ConstraintLayout) rootView,
                    betsContainer, buttonTryAgain, currencyMinus, currencyPlus, divider,
                    mPaymentDescription, mPaymentState, paymentContainerStatus, progressBar,
                    textViewAmountMinus, textViewAmountPlus, textViewError);
        }
        // id still holds the ID that failed, and getResourceName expands it into the full
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
