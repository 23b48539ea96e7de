/*
 * Holds a typed reference to the single TextView inside the item_roulette_results_winning_number
 * layout, whose root is a FrameLayout. The inflate overloads create the layout and pass it to
 * bind, which finds the child before constructing the binding, so the field is never null. With
 * only one required view, bind uses a single check instead of a labelled block.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ItemRouletteResultsWinningNumberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textViewWinningNumber;

    private ItemRouletteResultsWinningNumberBinding(@NonNull FrameLayout rootView,
                                                    @NonNull TextView textViewWinningNumber) {
        this.rootView = rootView;
        this.textViewWinningNumber = textViewWinningNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteResultsWinningNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteResultsWinningNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps root as the FrameLayout itself. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_roulette_results_winning_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteResultsWinningNumberBinding bind(@NonNull View rootView) {
        // The id is kept in a variable so the failure branch can turn it into a resource name.
        int id = R.id.textViewWinningNumber;
        TextView textViewWinningNumber = ViewBindings.findChildViewById(rootView, id);
        if (textViewWinningNumber == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemRouletteResultsWinningNumberBinding((FrameLayout) rootView,
                textViewWinningNumber);
    }
}
