/*
 * Holds typed references to the RecyclerView and the TextView of the item_roulette_table layout,
 * whose root is a ConstraintLayout. The inflate overloads create the layout and pass its root to
 * bind, which finds both children and only then constructs the binding. If either is absent, bind
 * throws a NullPointerException naming the missing id. No adapter or other state is set up here;
 * the binding only exposes the views.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ItemRouletteTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewBets;

    @NonNull
    public final TextView textViewWinningNumber;

    private ItemRouletteTableBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView recyclerViewBets,
                                     @NonNull TextView textViewWinningNumber) {
        this.rootView = rootView;
        this.recyclerViewBets = recyclerViewBets;
        this.textViewWinningNumber = textViewWinningNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteTableBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own ConstraintLayout for bind.
        // With attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_roulette_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteTableBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The RecyclerView is checked first, so it is named when both views are missing.
        missingId:
        {
            id = R.id.recyclerViewBets;
            RecyclerView recyclerViewBets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBets == null) {
                break missingId;
            }

            id = R.id.textViewWinningNumber;
            TextView textViewWinningNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewWinningNumber == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new ItemRouletteTableBinding((ConstraintLayout) rootView, recyclerViewBets,
                    textViewWinningNumber);
        }
        // id holds the lookup that failed, because each break comes right after its own
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
