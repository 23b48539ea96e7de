/*
 * Holds typed references to the two TextViews of the item_roulette_results_prize layout, whose
 * root is a ConstraintLayout. The inflate overloads create the layout and delegate to bind, which
 * finds both children before the private constructor runs, so an instance always carries all
 * references. When a child cannot be found, bind throws a NullPointerException naming that id
 * instead of building the binding.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ItemRouletteResultsPrizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewCurrency;

    @NonNull
    public final TextView textViewPrize;

    private ItemRouletteResultsPrizeBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView textViewCurrency, @NonNull TextView textViewPrize) {
        this.rootView = rootView;
        this.textViewCurrency = textViewCurrency;
        this.textViewPrize = textViewPrize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteResultsPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteResultsPrizeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own ConstraintLayout, so bind
        // gets the right view; the parent only supplies layout params. If attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_roulette_results_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteResultsPrizeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The currency view is looked up first, so when both are absent the currency id is the one
        // reported.
        missingId:
        {
            id = R.id.textViewCurrency;
            TextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrency == null) {
                break missingId;
            }

            id = R.id.textViewPrize;
            TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrize == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemRouletteResultsPrizeBinding((ConstraintLayout) rootView, textViewCurrency,
                    textViewPrize);
        }
        // Only a break reaches this point, and id then names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
