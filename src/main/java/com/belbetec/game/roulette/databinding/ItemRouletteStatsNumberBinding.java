/*
 * Wraps the item_roulette_stats_number layout, whose root is itself a TextView, so the binding
 * exposes that view only through getRoot. The inflate overloads create the layout and pass it to
 * bind, which checks for null and casts; there are no child lookups.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.roulette.R;

public final class ItemRouletteStatsNumberBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemRouletteStatsNumberBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteStatsNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteStatsNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the TextView. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_roulette_stats_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteStatsNumberBinding bind(@NonNull View rootView) {
        // The parameter is annotated non-null, but a null from a caller still fails here with the
        // message "rootView" instead of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a TextView fails this cast with ClassCastException.
        return new ItemRouletteStatsNumberBinding((TextView) rootView);
    }
}
