/*
 * Binds the dialog_tiraj_mix_confirm layout to a ConstraintLayout root and eight required views: a
 * continue button, a footer, two images, a RecyclerView, two titles and a total text. The views
 * are exposed as final fields, so callers never search the view tree themselves. Callers inflate
 * the layout through either inflate overload, or pass an existing root to bind. bind either
 * returns a binding with every field set or throws naming the first view it could not find.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajmix.R;

public final class DialogTirajMixConfirmBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton buttonContinue;

    public final View footer;

    public final ImageView imageViewCheckmark;

    public final ImageView imageViewPaperCut;

    public final RecyclerView recyclerView;

    public final TextView textViewBottomLeftTitle;

    public final TextView textViewTitle;

    public final AppCompatTextView textViewTotal;

    /**
     * Private, so the only way in is bind, which calls this only after all eight lookups returned
     * non-null.
     */
    private DialogTirajMixConfirmBinding(ConstraintLayout rootView, AppCompatButton buttonContinue,
                                          View footer, ImageView imageViewCheckmark,
                                          ImageView imageViewPaperCut, RecyclerView recyclerView,
                                          TextView textViewBottomLeftTitle, TextView textViewTitle,
                                          AppCompatTextView textViewTotal) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.footer = footer;
        this.imageViewCheckmark = imageViewCheckmark;
        this.imageViewPaperCut = imageViewPaperCut;
        this.recyclerView = recyclerView;
        this.textViewBottomLeftTitle = textViewBottomLeftTitle;
        this.textViewTitle = textViewTitle;
        this.textViewTotal = textViewTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the returned root has no layout params from a container
     * and must be added by the caller.
     */
    public static DialogTirajMixConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach so that bind gets the layout root rather than the
     * parent. The manual addView then attaches it only when asked. Passing attachToParent true
     * with a null parent fails at addView.
     */
    public static DialogTirajMixConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tiraj_mix_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, so when a result is null the break carries that
     * id out of the labelled block. For example, if buttonContinue is found but footer is absent,
     * id is R.id.footer (2131362216) and the message names the footer resource. Checks run in
     * field order, so only the first missing view is reported.
     */
    public static DialogTirajMixConfirmBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.imageViewCheckmark;
            ImageView imageViewCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckmark == null) {
                break missingId;
            }

            id = R.id.imageViewPaperCut;
            ImageView imageViewPaperCut = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPaperCut == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textViewBottomLeftTitle;
            TextView textViewBottomLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBottomLeftTitle == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewTotal;
            AppCompatTextView textViewTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTotal == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; any other type
            // throws ClassCastException here rather than the missing-view exception below.
            return new DialogTirajMixConfirmBinding((ConstraintLayout) rootView, buttonContinue, footer,
                    imageViewCheckmark, imageViewPaperCut, recyclerView, textViewBottomLeftTitle,
                    textViewTitle, textViewTotal);
        }
        // Reached only through a break, so id is always the view that was not found.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
