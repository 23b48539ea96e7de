/*
 * Binds the dialog_tiraj_mix_confirm_ps layout: a ConstraintLayout root plus ten required views.
 * The lookups follow the same pattern as the plain confirm dialog, but three buttons (done,
 * reissue, void) take the place of the single continue button, alongside the same footer, images,
 * RecyclerView, titles and total text. Layouts are inflated through either inflate overload or
 * handed straight to bind. bind returns a fully populated binding or throws before any binding
 * exists, so code using the fields never needs null checks.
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

public final class DialogTirajMixConfirmPsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton buttonDone;

    public final AppCompatButton buttonReissue;

    public final AppCompatButton buttonVoid;

    public final View footer;

    public final ImageView imageViewCheckmark;

    public final ImageView imageViewPaperCut;

    public final RecyclerView recyclerView;

    public final TextView textViewBottomLeftTitle;

    public final TextView textViewTitle;

    public final AppCompatTextView textViewTotal;

    /**
     * Private and reached only from bind, so every field here is non-null for the life of the
     * binding.
     */
    private DialogTirajMixConfirmPsBinding(ConstraintLayout rootView, AppCompatButton buttonDone,
                                            AppCompatButton buttonReissue, AppCompatButton buttonVoid,
                                            View footer, ImageView imageViewCheckmark,
                                            ImageView imageViewPaperCut, RecyclerView recyclerView,
                                            TextView textViewBottomLeftTitle, TextView textViewTitle,
                                            AppCompatTextView textViewTotal) {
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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the result is a detached root without
     * container layout params.
     */
    public static DialogTirajMixConfirmPsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind always sees the layout's own root. When attachToParent
     * is true the root is added here with addView, which throws if parent is null. Either way the
     * parent, when given, supplies layout params for the root.
     */
    public static DialogTirajMixConfirmPsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tiraj_mix_confirm_ps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs ten lookups in field order, starting with buttonDone. Before each search id is
     * overwritten, so a null result breaks out with the id of the first absent view. For example,
     * a layout holding buttonDone but lacking buttonReissue leaves id at R.id.buttonReissue
     * (2131362010), and only that view is named even if later ones are also missing.
     */
    public static DialogTirajMixConfirmPsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonDone;
            AppCompatButton buttonDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.buttonReissue;
            AppCompatButton buttonReissue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonReissue == null) {
                break missingId;
            }

            id = R.id.buttonVoid;
            AppCompatButton buttonVoid = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonVoid == null) {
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

            // Casting rootView assumes the inflated top view is a ConstraintLayout; a different
            // root type throws ClassCastException instead of the missing-view error.
            return new DialogTirajMixConfirmPsBinding((ConstraintLayout) rootView, buttonDone,
                    buttonReissue, buttonVoid, footer, imageViewCheckmark, imageViewPaperCut, recyclerView,
                    textViewBottomLeftTitle, textViewTitle, textViewTotal);
        }
        // Only reachable through a break, so id here always names the view that was not found. Its
        // resource name is appended to the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
