/*
 * Exposes the sixteen required children of the item_home_next_lottery2 layout, under a
 * ConstraintLayout root, as final typed fields. These are Hrs, Min and Sec text views, each with a
 * matching Second variant, divider and title text views, and two AppCompatTextView name fields.
 * Each inflate overload inflates the layout and defers to bind, which can also wrap an existing
 * root. bind resolves the children one by one in field order and throws on the first absent id, so
 * a constructed binding never holds a null view.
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

public final class ItemHomeNextLottery2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewHrs;

    @NonNull
    public final TextView textViewHrsMinDivider;

    @NonNull
    public final TextView textViewHrsMinDividerSecond;

    @NonNull
    public final TextView textViewHrsSecond;

    @NonNull
    public final TextView textViewHrsTitle;

    /**
     * Declared as AppCompatTextView rather than TextView, so bind requires a view of that class
     * under this id, and its AppCompat methods can be called without a cast.
     */
    @NonNull
    public final AppCompatTextView textViewLotteryNameFirst;

    @NonNull
    public final AppCompatTextView textViewLotteryNameSecond;

    @NonNull
    public final TextView textViewLotteryNameTitle;

    @NonNull
    public final TextView textViewMin;

    @NonNull
    public final TextView textViewMinSecDivider;

    @NonNull
    public final TextView textViewMinSecDividerSecond;

    @NonNull
    public final TextView textViewMinSecond;

    @NonNull
    public final TextView textViewMinTitle;

    @NonNull
    public final TextView textViewSec;

    @NonNull
    public final TextView textViewSecSecond;

    @NonNull
    public final TextView textViewSecTitle;

    /**
     * Private, so the only way to get an instance is through bind, which supplies all seventeen
     * views, the root included, already checked for null.
     */
    private ItemHomeNextLottery2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textViewHrs,
            @NonNull TextView textViewHrsMinDivider,
            @NonNull TextView textViewHrsMinDividerSecond,
            @NonNull TextView textViewHrsSecond,
            @NonNull TextView textViewHrsTitle,
            @NonNull AppCompatTextView textViewLotteryNameFirst,
            @NonNull AppCompatTextView textViewLotteryNameSecond,
            @NonNull TextView textViewLotteryNameTitle,
            @NonNull TextView textViewMin,
            @NonNull TextView textViewMinSecDivider,
            @NonNull TextView textViewMinSecDividerSecond,
            @NonNull TextView textViewMinSecond,
            @NonNull TextView textViewMinTitle,
            @NonNull TextView textViewSec,
            @NonNull TextView textViewSecSecond,
            @NonNull TextView textViewSecTitle) {
        this.rootView = rootView;
        this.textViewHrs = textViewHrs;
        this.textViewHrsMinDivider = textViewHrsMinDivider;
        this.textViewHrsMinDividerSecond = textViewHrsMinDividerSecond;
        this.textViewHrsSecond = textViewHrsSecond;
        this.textViewHrsTitle = textViewHrsTitle;
        this.textViewLotteryNameFirst = textViewLotteryNameFirst;
        this.textViewLotteryNameSecond = textViewLotteryNameSecond;
        this.textViewLotteryNameTitle = textViewLotteryNameTitle;
        this.textViewMin = textViewMin;
        this.textViewMinSecDivider = textViewMinSecDivider;
        this.textViewMinSecDividerSecond = textViewMinSecDividerSecond;
        this.textViewMinSecond = textViewMinSecond;
        this.textViewMinTitle = textViewMinTitle;
        this.textViewSec = textViewSec;
        this.textViewSecSecond = textViewSecSecond;
        this.textViewSecTitle = textViewSecTitle;
    }

    /**
     * Returns the same root view that bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNextLottery2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params come only from the layout file and no
        // container is involved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNextLottery2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can build layout params
        // for that container without adding the root to it. Adding is done separately when
        // attachToParent is true, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_next_lottery2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNextLottery2Binding bind(@NonNull View rootView) {
        // id tracks the id that is currently being looked up; because each lookup overwrites it
        // first, a break leaves the id of the failing lookup behind for the error message.
        int id;
        missingId:
        {
            // The order of these lookups decides which id is reported when several are missing.
            // Only the first absent one is named, and no lookup after it runs.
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

            id = R.id.textViewHrsMinDividerSecond;
            TextView textViewHrsMinDividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrsMinDividerSecond == null) {
                break missingId;
            }

            id = R.id.textViewHrsSecond;
            TextView textViewHrsSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrsSecond == null) {
                break missingId;
            }

            id = R.id.textViewHrsTitle;
            TextView textViewHrsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewHrsTitle == null) {
                break missingId;
            }

            id = R.id.textViewLotteryNameFirst;
            // The generic lookup inserts a cast to AppCompatTextView. If the layout held a plain
            // TextView under this id, this line would throw ClassCastException rather than reach
            // the missing-id path. For example, with textViewHrs through textViewHrsTitle all
            // found, that exception would be raised here.
            AppCompatTextView textViewLotteryNameFirst = ViewBindings.findChildViewById(rootView, id);
            if (textViewLotteryNameFirst == null) {
                break missingId;
            }

            id = R.id.textViewLotteryNameSecond;
            // This field goes through the same typed lookup as textViewLotteryNameFirst, so it has
            // the same class requirement.
            AppCompatTextView textViewLotteryNameSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewLotteryNameSecond == null) {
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

            id = R.id.textViewMinSecDividerSecond;
            TextView textViewMinSecDividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinSecDividerSecond == null) {
                break missingId;
            }

            id = R.id.textViewMinSecond;
            TextView textViewMinSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinSecond == null) {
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

            id = R.id.textViewSecSecond;
            TextView textViewSecSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecSecond == null) {
                break missingId;
            }

            id = R.id.textViewSecTitle;
            TextView textViewSecTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecTitle == null) {
                break missingId;
            }

            // The root is cast only after all sixteen children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the NullPointerException used
            // below.
            return new ItemHomeNextLottery2Binding((ConstraintLayout) rootView, textViewHrs,
                    textViewHrsMinDivider, textViewHrsMinDividerSecond, textViewHrsSecond,
                    textViewHrsTitle, textViewLotteryNameFirst, textViewLotteryNameSecond,
                    textViewLotteryNameTitle, textViewMin, textViewMinSecDivider,
                    textViewMinSecDividerSecond, textViewMinSecond, textViewMinTitle, textViewSec,
                    textViewSecSecond, textViewSecTitle);
        }
        // getResourceName maps the leftover id to its package:type/entry name. It would throw a
        // NotFoundException of its own if the id were not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
