/*
 * Wraps the dialog_marriage_plus_confirm_ps layout, a ConstraintLayout root with ten required
 * children. Three of these are action buttons (done, reissue and void). The others are a footer,
 * two images, a RecyclerView and three text views. inflate creates the view tree and hands it to
 * bind, which checks the children one at a time in declaration order. bind returns the holder only
 * when all of them exist. A missing child stops the search, and its id travels out through the
 * nested branches into a NullPointerException message.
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

public final class DialogMarriagePlusConfirmPsBinding implements ViewBinding {
    public final AppCompatButton buttonDone;
    public final AppCompatButton buttonReissue;
    public final AppCompatButton buttonVoid;
    public final View footer;
    public final ImageView imageViewCheckmark;
    public final ImageView imageViewPaperCut;
    public final RecyclerView recyclerView;
    /**
     * Private and read only through getRoot, which returns the root typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textViewBottomLeftTitle;
    public final TextView textViewTitle;
    public final AppCompatTextView textViewTotal;

    /**
     * Only bind calls this constructor, and only once all ten views are found. Every public field
     * therefore holds a non-null view.
     */
    private DialogMarriagePlusConfirmPsBinding(ConstraintLayout rootView, AppCompatButton buttonDone, AppCompatButton buttonReissue, AppCompatButton buttonVoid, View footer, ImageView imageViewCheckmark, ImageView imageViewPaperCut, RecyclerView recyclerView, TextView textViewBottomLeftTitle, TextView textViewTitle, AppCompatTextView textViewTotal) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.buttonReissue = buttonReissue;
        this.buttonVoid = buttonVoid;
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

    public static DialogMarriagePlusConfirmPsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is inflated without parent layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    public static DialogMarriagePlusConfirmPsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the binding's root equal to the
        // layout's own top view. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_marriage_plus_confirm_ps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMarriagePlusConfirmPsBinding bind(View rootView) {
        // The lookup order is buttonDone, buttonReissue, buttonVoid, footer, imageViewCheckmark,
        // imageViewPaperCut, recyclerView, textViewBottomLeftTitle, textViewTitle, textViewTotal.
        // Each cast throws ClassCastException if the view found has a different class.
        int id = R.id.buttonDone;
        AppCompatButton buttonDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonDone == null) {
            id = R.id.buttonDone;
        } else {
            int id2 = R.id.buttonReissue;
            AppCompatButton buttonReissue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id2);
            if (buttonReissue == null) {
                id2 = R.id.buttonReissue;
            } else {
                int id3 = R.id.buttonVoid;
                AppCompatButton buttonVoid = (AppCompatButton) ViewBindings.findChildViewById(rootView, id3);
                if (buttonVoid == null) {
                    id3 = R.id.buttonVoid;
                } else {
                    int id4 = R.id.footer;
                    View footer = ViewBindings.findChildViewById(rootView, id4);
                    if (footer == null) {
                        id4 = R.id.footer;
                    } else {
                        int id5 = R.id.imageViewCheckmark;
                        ImageView imageViewCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (imageViewCheckmark == null) {
                            id5 = R.id.imageViewCheckmark;
                        } else {
                            int id6 = R.id.imageViewPaperCut;
                            ImageView imageViewPaperCut = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (imageViewPaperCut == null) {
                                id6 = R.id.imageViewPaperCut;
                            } else {
                                int id7 = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id7);
                                if (recyclerView == null) {
                                    id7 = R.id.recyclerView;
                                } else {
                                    int id8 = R.id.textViewBottomLeftTitle;
                                    TextView textViewBottomLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (textViewBottomLeftTitle == null) {
                                        id8 = R.id.textViewBottomLeftTitle;
                                    } else {
                                        int id9 = R.id.textViewTitle;
                                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (textViewTitle == null) {
                                            id9 = R.id.textViewTitle;
                                        } else {
                                            int id10 = R.id.textViewTotal;
                                            AppCompatTextView textViewTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (textViewTotal != null) {
                                                // Reached only when textViewTotal, the last lookup,
                                                // is non-null. The root cast requires a
                                                // ConstraintLayout top element.
                                                return new DialogMarriagePlusConfirmPsBinding((ConstraintLayout) rootView, buttonDone, buttonReissue, buttonVoid, footer, imageViewCheckmark, imageViewPaperCut, recyclerView, textViewBottomLeftTitle, textViewTitle, textViewTotal);
                                            }
                                            id9 = id10;
                                        }
                                        id8 = id9;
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
            // The missing view's id moves outward level by level. For example, if buttonVoid is
            // absent, id3 is set to R.id.buttonVoid, id2 takes id3 and id takes id2, and footer
            // and every later view are never searched.
            id = id2;
        }
        // The message is the fixed prefix followed by the full resource name of the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
