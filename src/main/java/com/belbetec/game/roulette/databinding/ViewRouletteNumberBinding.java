/*
 * Binds two TextViews that the view_roulette_number layout adds directly into a caller-supplied
 * ViewGroup. The layout has no root of its own here, so the binding's root is that ViewGroup.
 * inflate adds the views into the parent and then binds against the parent. bind can also be
 * called on any view that already holds both children, and it throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ViewRouletteNumberBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textViewNumberMini;

    @NonNull
    public final TextView textViewNumberRegular;

    private ViewRouletteNumberBinding(@NonNull View rootView,
                                      @NonNull TextView textViewNumberMini,
                                      @NonNull TextView textViewNumberRegular) {
        this.rootView = rootView;
        this.textViewNumberMini = textViewNumberMini;
        this.textViewNumberRegular = textViewNumberRegular;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRouletteNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // The parameter is annotated non-null, but a null still fails here with the message
        // "parent", before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflater adds the layout's views straight
        // into parent.
        inflater.inflate(R.layout.view_roulette_number, parent);
        // bind is given the parent, so getRoot returns the caller's ViewGroup, and the lookups
        // search it, including any children it already held.
        return bind(parent);
    }

    @NonNull
    public static ViewRouletteNumberBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.textViewNumberMini;
            TextView textViewNumberMini = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumberMini == null) {
                break missingId;
            }

            id = R.id.textViewNumberRegular;
            TextView textViewNumberRegular = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumberRegular == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View of whatever type the
            // caller supplied.
            return new ViewRouletteNumberBinding(rootView, textViewNumberMini, textViewNumberRegular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
