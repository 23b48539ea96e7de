/*
 * Holds typed references to the three TextViews in the item_roulette_table_bet layout, whose root
 * is a LinearLayout. Both inflate overloads create the layout and call bind. bind finds each child
 * in turn and constructs the binding only when all are present, so the fields are never null. A
 * missing child ends bind with a NullPointerException that names its id.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class ItemRouletteTableBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewAmount;

    @NonNull
    public final TextView textViewBet;

    @NonNull
    public final AppCompatTextView textViewPrize;

    private ItemRouletteTableBetBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView textViewAmount, @NonNull TextView textViewBet,
                                        @NonNull AppCompatTextView textViewPrize) {
        this.rootView = rootView;
        this.textViewAmount = textViewAmount;
        this.textViewBet = textViewBet;
        this.textViewPrize = textViewPrize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouletteTableBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouletteTableBetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens afterwards, so bind receives
        // the LinearLayout root, not the parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_roulette_table_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouletteTableBetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // With several views missing, only the first in the order amount, bet, prize is reported.
        missingId:
        {
            id = R.id.textViewAmount;
            TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmount == null) {
                break missingId;
            }

            id = R.id.textViewBet;
            TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
            if (textViewBet == null) {
                break missingId;
            }

            id = R.id.textViewPrize;
            // Unlike the other two, this field is typed AppCompatTextView. The view with this id
            // must be that class or a subclass, or the implicit cast from the generic lookup
            // throws ClassCastException rather than the missing-view exception.
            AppCompatTextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrize == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast.
            return new ItemRouletteTableBetBinding((LinearLayout) rootView, textViewAmount, textViewBet,
                    textViewPrize);
        }
        // Reached only through a break; id then holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
