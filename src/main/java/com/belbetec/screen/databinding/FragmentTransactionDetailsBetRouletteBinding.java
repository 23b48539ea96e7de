/*
 * Binds the fragment_transaction_details_bet_roulette layout. The inflate overloads build the view
 * tree, and bind collects its thirteen required children by ID before the private constructor
 * stores them in final, non-null fields. Unlike the slots and mines bindings, this one declares
 * betsContainer as a RecyclerView, so it is filled through a RecyclerView adapter rather than
 * through composable content. A missing child ends binding with a NullPointerException naming the
 * first ID that was not found.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

/**
 * Each instance wraps one inflated tree, and its fields keep pointing at those same views for the
 * instance's whole lifetime.
 */
public final class FragmentTransactionDetailsBetRouletteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as RecyclerView, so the layout's view with this ID must be a RecyclerView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView betsContainer;

    @NonNull
    public final TextView buttonTryAgain;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView mPaymentDescription;

    @NonNull
    public final TextView mPaymentState;

    @NonNull
    public final LinearLayout paymentContainerStatus;

    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final TextView slash;

    @NonNull
    public final TextView textViewAmountMinus;

    @NonNull
    public final TextView textViewAmountPlus;

    @NonNull
    public final TextView textViewError;

    /**
     * Both currency fields must match CurrencyView or a subclass in the layout; the type is
     * checked when bind assigns the lookup result.
     */
    @NonNull
    public final CurrencyView viewCurrency;

    @NonNull
    public final CurrencyView viewCurrencyMinus;

    /**
     * Only bind calls this, after every argument has passed its null check, which is what lets
     * every field be marked NonNull.
     */
    private FragmentTransactionDetailsBetRouletteBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView betsContainer, @NonNull TextView buttonTryAgain,
            @NonNull View divider, @NonNull TextView mPaymentDescription,
            @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
            @NonNull LottieAnimationView progressBar, @NonNull TextView slash,
            @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
            @NonNull TextView textViewError, @NonNull CurrencyView viewCurrency,
            @NonNull CurrencyView viewCurrencyMinus) {
        this.rootView = rootView;
        this.betsContainer = betsContainer;
        this.buttonTryAgain = buttonTryAgain;
        this.divider = divider;
        this.mPaymentDescription = mPaymentDescription;
        this.mPaymentState = mPaymentState;
        this.paymentContainerStatus = paymentContainerStatus;
        this.progressBar = progressBar;
        this.slash = slash;
        this.textViewAmountMinus = textViewAmountMinus;
        this.textViewAmountPlus = textViewAmountPlus;
        this.textViewError = textViewError;
        this.viewCurrency = viewCurrency;
        this.viewCurrencyMinus = viewCurrencyMinus;
    }

    /**
     * Gives back the stored root typed as ConstraintLayout instead of the plain View that the
     * ViewBinding interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionDetailsBetRouletteBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing a null parent and false means no layout parameters that depend on a container
        // are computed for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionDetailsBetRouletteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's root even when parent is given;
        // parent then only supplies its layout parameters.
        View root = inflater.inflate(R.layout.fragment_transaction_details_bet_roulette, parent, false);
        // If attachToParent is true with a null parent, addView would throw, so the flag has to be
        // paired with a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailsBetRouletteBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The code after this block is reached only by a break, and a break happens only when a
        // lookup returned null.
        missingId: {
            id = R.id.betsContainer;
            RecyclerView betsContainer = ViewBindings.findChildViewById(rootView, id);
            if (betsContainer == null) {
                break missingId;
            }

            id = R.id.buttonTryAgain;
            TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonTryAgain == null) {
                break missingId;
            }

            id = R.id.divider;
            // Declared as plain View, so the layout may use any view type for this ID.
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

            id = R.id.textViewAmountPlus;
            TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmountPlus == null) {
                break missingId;
            }

            id = R.id.textViewError;
            TextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            id = R.id.viewCurrency;
            CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrency == null) {
                break missingId;
            }

            // This is the last lookup, and the order of the checks decides which ID is named when
            // several are absent: if viewCurrency and viewCurrencyMinus were both missing, only
            // viewCurrency would be reported.
            id = R.id.viewCurrencyMinus;
            CurrencyView viewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrencyMinus == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all thirteen children were found.
            return new FragmentTransactionDetailsBetRouletteBinding((ConstraintLayout) rootView,
                    betsContainer, buttonTryAgain, divider, mPaymentDescription, mPaymentState,
                    paymentContainerStatus, progressBar, slash, textViewAmountMinus,
                    textViewAmountPlus, textViewError, viewCurrency, viewCurrencyMinus);
        }
        // id still holds the ID of the lookup that broke out, and getResourceName turns it into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
