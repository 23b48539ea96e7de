/*
 * Wraps the activity_marriage_plus layout in a holder for its root and four required child views.
 * inflate builds the view tree from the layout, may add it to a parent, and hands it to bind,
 * which can also be called on a tree that already exists. bind builds the holder only when all
 * four children are found; otherwise it throws a NullPointerException that names the first missing
 * view. The root is cast to CoordinatorLayout, so the layout's top element must be that type.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;
import com.robinhood.ticker.TickerView;

public final class ActivityMarriagePlusBinding implements ViewBinding {
    public final ImageView buttonHome;
    public final AppCompatImageView buttonMute;
    private final CoordinatorLayout rootView;
    public final TickerView textViewBalancePoints;
    public final View toolbarBackground;

    private ActivityMarriagePlusBinding(CoordinatorLayout rootView, ImageView buttonHome, AppCompatImageView buttonMute, TickerView textViewBalancePoints, View toolbarBackground) {
        this.rootView = rootView;
        this.buttonHome = buttonHome;
        this.buttonMute = buttonMute;
        this.textViewBalancePoints = textViewBalancePoints;
        this.toolbarBackground = toolbarBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMarriagePlusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMarriagePlusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards, so bind
        // always gets the layout's own root and not the parent. parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_marriage_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMarriagePlusBinding bind(View rootView) {
        // Views are looked up in the order buttonHome, buttonMute, textViewBalancePoints,
        // toolbarBackground. A null result keeps that view's id and skips every later lookup. A
        // view of the wrong class fails its cast with a ClassCastException.
        int id = R.id.buttonHome;
        ImageView buttonHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonHome == null) {
            id = R.id.buttonHome;
        } else {
            int id2 = R.id.buttonMute;
            AppCompatImageView buttonMute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (buttonMute == null) {
                id2 = R.id.buttonMute;
            } else {
                int id3 = R.id.textViewBalancePoints;
                TickerView textViewBalancePoints = (TickerView) ViewBindings.findChildViewById(rootView, id3);
                if (textViewBalancePoints == null) {
                    id3 = R.id.textViewBalancePoints;
                } else {
                    int id4 = R.id.toolbarBackground;
                    View toolbarBackground = ViewBindings.findChildViewById(rootView, id4);
                    if (toolbarBackground != null) {
                        return new ActivityMarriagePlusBinding((CoordinatorLayout) rootView, buttonHome, buttonMute, textViewBalancePoints, toolbarBackground);
                    }
                    id3 = id4;
                }
                id2 = id3;
            }
            // The id of the first missing view is passed outward one level at a time. For example,
            // if toolbarBackground is absent, id3 takes id4, id2 takes id3 and id takes id2, so
            // the message names toolbarBackground.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
