/*
 * Wraps the dialog_marriage_plus_confirm layout, a ConstraintLayout root with eight required
 * children: a continue button, a footer, two images, a RecyclerView and three text views. inflate
 * creates the tree and passes it to bind, which looks up each child by id in a fixed order. The
 * holder is built only after every lookup returns a view. The first lookup that finds nothing ends
 * the search and causes a NullPointerException carrying that view's resource name. Callers then
 * reach the children through the public final fields and the typed root through getRoot.
 */
package com.belbetec.game.marriageplus.databinding;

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

import com.belbetec.game.marriageplus.R;

public final class DialogMarriagePlusConfirmBinding implements ViewBinding {
    public final AppCompatButton buttonContinue;
    public final View footer;
    public final ImageView imageViewCheckmark;
    public final ImageView imageViewPaperCut;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView textViewBottomLeftTitle;
    public final TextView textViewTitle;
    public final AppCompatTextView textViewTotal;

    /**
     * The constructor is private and is called only from bind after all eight lookups succeed, so
     * every public field of an instance is non-null.
     */
    private DialogMarriagePlusConfirmBinding(ConstraintLayout rootView, AppCompatButton buttonContinue, View footer, ImageView imageViewCheckmark, ImageView imageViewPaperCut, RecyclerView recyclerView, TextView textViewBottomLeftTitle, TextView textViewTitle, AppCompatTextView textViewTotal) {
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

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogMarriagePlusConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMarriagePlusConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent to inflate with attachToParent false gives the root the parent's layout
        // params without attaching it. The manual addView that follows requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_marriage_plus_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMarriagePlusConfirmBinding bind(View rootView) {
        // The lookup order is buttonContinue, footer, imageViewCheckmark, imageViewPaperCut,
        // recyclerView, textViewBottomLeftTitle, textViewTitle, textViewTotal. Each later lookup
        // runs only if the one before it found a view.
        int id = R.id.buttonContinue;
        AppCompatButton buttonContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            id = R.id.buttonContinue;
        } else {
            int id2 = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id2);
            if (footer == null) {
                id2 = R.id.footer;
            } else {
                int id3 = R.id.imageViewCheckmark;
                ImageView imageViewCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imageViewCheckmark == null) {
                    id3 = R.id.imageViewCheckmark;
                } else {
                    int id4 = R.id.imageViewPaperCut;
                    ImageView imageViewPaperCut = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (imageViewPaperCut == null) {
                        id4 = R.id.imageViewPaperCut;
                    } else {
                        int id5 = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id5);
                        if (recyclerView == null) {
                            id5 = R.id.recyclerView;
                        } else {
                            int id6 = R.id.textViewBottomLeftTitle;
                            TextView textViewBottomLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (textViewBottomLeftTitle == null) {
                                id6 = R.id.textViewBottomLeftTitle;
                            } else {
                                int id7 = R.id.textViewTitle;
                                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (textViewTitle == null) {
                                    id7 = R.id.textViewTitle;
                                } else {
                                    int id8 = R.id.textViewTotal;
                                    AppCompatTextView textViewTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (textViewTotal != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // top element is not a ConstraintLayout.
                                        return new DialogMarriagePlusConfirmBinding((ConstraintLayout) rootView, buttonContinue, footer, imageViewCheckmark, imageViewPaperCut, recyclerView, textViewBottomLeftTitle, textViewTitle, textViewTotal);
                                    }
                                    id7 = id8;
                                }
                                id6 = id7;
                            }
                            id5 = id6;
                        }
                        id4 = id5;
                    }
                    id3 = id4;
                }
                id2 = id3;
            }
            // Each level copies the inner id outward. For example, if recyclerView is missing, id5
            // holds R.id.recyclerView, then id4, id3, id2 and id take it in turn. The views from
            // textViewBottomLeftTitle onward are never searched.
            id = id2;
        }
        // getResourceName turns the kept id into its full resource name for the message. It is
        // reached only when some required view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
