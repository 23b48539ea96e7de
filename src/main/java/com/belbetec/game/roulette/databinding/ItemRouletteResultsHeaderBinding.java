/*
 * Holds typed references to the four column TextViews of the item_roulette_results_header layout,
 * whose root is a LinearLayout. Either inflate overload builds the layout and hands the new root
 * to bind. bind looks up each required child by id and only then calls the private constructor, so
 * every instance has all references filled, and they never change afterwards. A caller that
 * already has the view tree can call bind directly. If a child is absent, bind throws a
 * NullPointerException naming the missing id rather than returning a partial binding.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ItemRouletteResultsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewColumnAmount;

    @NonNull
    public final TextView textViewColumnBet;

    @NonNull
    public final TextView textViewColumnNumber;

    @NonNull
    public final TextView textViewColumnPrize;

    private ItemRouletteResultsHeaderBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView textViewColumnAmount, @NonNull TextView textViewColumnBet,
                                             @NonNull TextView textViewColumnNumber, @NonNull TextView textViewColumnPrize) {
        this.rootView = rootView;
        this.textViewColumnAmount = textViewColumnAmount;
        this.textViewColumnBet = textViewColumnBet;
        this.textViewColumnNumber = textViewColumnNumber;
        this.textViewColumnPrize = textViewColumnPrize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and stays
        // detached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so root is always the layout's own LinearLayout and
        // not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_roulette_results_header, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteResultsHeaderBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, so if several views are missing only the first one reached
        // is named in the exception.
        missingId:
        {
            id = R.id.textViewColumnAmount;
            TextView textViewColumnAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewColumnAmount == null) {
                break missingId;
            }

            id = R.id.textViewColumnBet;
            TextView textViewColumnBet = ViewBindings.findChildViewById(rootView, id);
            if (textViewColumnBet == null) {
                break missingId;
            }

            id = R.id.textViewColumnNumber;
            TextView textViewColumnNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewColumnNumber == null) {
                break missingId;
            }

            id = R.id.textViewColumnPrize;
            TextView textViewColumnPrize = ViewBindings.findChildViewById(rootView, id);
            if (textViewColumnPrize == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a view tree with any other root
            // type fails here with ClassCastException.
            return new ItemRouletteResultsHeaderBinding((LinearLayout) rootView, textViewColumnAmount,
                    textViewColumnBet, textViewColumnNumber, textViewColumnPrize);
        }
        // Reached only through a break, when id still holds the lookup that returned null;
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
