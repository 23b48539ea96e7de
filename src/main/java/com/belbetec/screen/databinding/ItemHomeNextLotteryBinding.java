/*
 * Binds the item_home_next_lottery layout to final typed fields: a ConstraintLayout root with ten
 * required children. These are Hrs, Min and Sec text views with their titles, two divider text
 * views, one AppCompatTextView name and its title. The inflate overloads inflate the layout and
 * pass the root to bind, which can also be used on a root created elsewhere. bind fails fast on
 * the first missing child, so every field of a finished instance is non-null.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ItemHomeNextLotteryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewHrs;

    @NonNull
    public final TextView textViewHrsMinDivider;

    @NonNull
    public final TextView textViewHrsTitle;

    /**
     * This is the only field typed as AppCompatTextView, so bind requires that class under this
     * id.
     */
    @NonNull
    public final AppCompatTextView textViewLotteryName;

    @NonNull
    public final TextView textViewLotteryNameTitle;

    @NonNull
    public final TextView textViewMin;

    @NonNull
    public final TextView textViewMinSecDivider;

    @NonNull
    public final TextView textViewMinTitle;

    @NonNull
    public final TextView textViewSec;

    @NonNull
    public final TextView textViewSecTitle;

    /**
     * Private, so instances come only from bind, once every view has been found.
     */
    private ItemHomeNextLotteryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textViewHrs,
            @NonNull TextView textViewHrsMinDivider,
            @NonNull TextView textViewHrsTitle,
            @NonNull AppCompatTextView textViewLotteryName,
            @NonNull TextView textViewLotteryNameTitle,
            @NonNull TextView textViewMin,
            @NonNull TextView textViewMinSecDivider,
            @NonNull TextView textViewMinTitle,
            @NonNull TextView textViewSec,
            @NonNull TextView textViewSecTitle) {
        this.rootView = rootView;
        this.textViewHrs = textViewHrs;
        this.textViewHrsMinDivider = textViewHrsMinDivider;
        this.textViewHrsTitle = textViewHrsTitle;
        this.textViewLotteryName = textViewLotteryName;
        this.textViewLotteryNameTitle = textViewLotteryNameTitle;
        this.textViewMin = textViewMin;
        this.textViewMinSecDivider = textViewMinSecDivider;
        this.textViewMinTitle = textViewMinTitle;
        this.textViewSec = textViewSec;
        this.textViewSecTitle = textViewSecTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNextLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container-specific layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNextLotteryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so layout params fit it, but attachToRoot is false. If
        // attachToParent is true, the root is attached just after, and a null parent at that point
        // throws at addView.
        View root = inflater.inflate(R.layout.item_home_next_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNextLotteryBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so after a break it holds the id of the view that
        // failed, not the last one that succeeded.
        int id;
        missingId:
        {
            // Lookups run in field order. For example, if textViewHrs, textViewHrsMinDivider and
            // textViewHrsTitle are found but textViewLotteryName is not, id ends as
            // R.id.textViewLotteryName and the remaining six ids are not searched.
            id = R.id.textViewHrs;
            TextView textViewHrs = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrs == null) {
                break missingId;
            }

            id = R.id.textViewHrsMinDivider;
            TextView textViewHrsMinDivider = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrsMinDivider == null) {
                break missingId;
            }

            id = R.id.textViewHrsTitle;
            TextView textViewHrsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrsTitle == null) {
                break missingId;
            }

            id = R.id.textViewLotteryName;
            // A view under this id that is not an AppCompatTextView causes a ClassCastException
            // from the generic lookup, not a null result.
            AppCompatTextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
            if (textViewLotteryName == null) {
                break missingId;
            }

            id = R.id.textViewLotteryNameTitle;
            TextView textViewLotteryNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewLotteryNameTitle == null) {
                break missingId;
            }

            id = R.id.textViewMin;
            TextView textViewMin = ViewBindings.findChildViewById(rootView, id);
            if (textViewMin == null) {
                break missingId;
            }

            id = R.id.textViewMinSecDivider;
            TextView textViewMinSecDivider = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinSecDivider == null) {
                break missingId;
            }

            id = R.id.textViewMinTitle;
            TextView textViewMinTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinTitle == null) {
                break missingId;
            }

            id = R.id.textViewSec;
            TextView textViewSec = ViewBindings.findChildViewById(rootView, id);
            if (textViewSec == null) {
                break missingId;
            }

            id = R.id.textViewSecTitle;
            TextView textViewSecTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecTitle == null) {
                break missingId;
            }

            // The root is cast only once every child has been found; a root of any other class
            // throws ClassCastException.
            return new ItemHomeNextLotteryBinding((ConstraintLayout) rootView, textViewHrs,
                    textViewHrsMinDivider, textViewHrsTitle, textViewLotteryName,
                    textViewLotteryNameTitle, textViewMin, textViewMinSecDivider, textViewMinTitle,
                    textViewSec, textViewSecTitle);
        }
        // The exception message names the first missing view by its package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
