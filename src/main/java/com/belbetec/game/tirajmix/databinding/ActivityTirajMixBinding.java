/*
 * Wraps the activity_tiraj_mix layout so callers reach its CoordinatorLayout root and four
 * required views (home image, mute image, balance TickerView, toolbar background) through typed
 * final fields. Both inflate overloads end in bind, which fills every field or throws, so a
 * constructed binding never holds a null view.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajmix.R;
import com.robinhood.ticker.TickerView;

public final class ActivityTirajMixBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ImageView buttonHome;

    public final AppCompatImageView buttonMute;

    public final TickerView textViewBalancePoints;

    public final View toolbarBackground;

    /**
     * Private, so instances come only from bind, after every view was found non-null.
     */
    private ActivityTirajMixBinding(CoordinatorLayout rootView, ImageView buttonHome,
                                     AppCompatImageView buttonMute, TickerView textViewBalancePoints,
                                     View toolbarBackground) {
        this.rootView = rootView;
        this.buttonHome = buttonHome;
        this.buttonMute = buttonMute;
        this.textViewBalancePoints = textViewBalancePoints;
        this.toolbarBackground = toolbarBackground;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    public static ActivityTirajMixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false so that bind receives the layout root and not the parent.
     * Attaching is done by addView here, and a null parent with attachToParent true throws there.
     */
    public static ActivityTirajMixBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tiraj_mix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child in turn, and id keeps the last id tried, so the labelled break
     * leaves with the first missing view's id. That id becomes a resource name for the exception.
     * A root that is not a CoordinatorLayout, or a child of another class, fails with
     * ClassCastException instead.
     */
    public static ActivityTirajMixBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonHome;
            ImageView buttonHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonHome == null) {
                break missingId;
            }

            id = R.id.buttonMute;
            AppCompatImageView buttonMute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonMute == null) {
                break missingId;
            }

            id = R.id.textViewBalancePoints;
            TickerView textViewBalancePoints = (TickerView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBalancePoints == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            return new ActivityTirajMixBinding((CoordinatorLayout) rootView, buttonHome, buttonMute,
                    textViewBalancePoints, toolbarBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
