/*
 * Maps the activity_place_a_bet_wagers layout to its root plus three typed views: a replay button,
 * the wager list and an empty-state text. Either inflate overload inflates the layout and ends in
 * bind, which looks up each child in turn and returns a binding only if all three exist.
 * ActivityLotteryGameBinding also calls bind on its wagers child view.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class ActivityPlaceABetWagersBinding implements ViewBinding {
    public final AppCompatButton buttonReplayLastTicket;
    public final RecyclerView rvWagers;
    private final LinearLayout rootView;
    public final TextView textViewEmpty;

    private ActivityPlaceABetWagersBinding(LinearLayout rootView, AppCompatButton buttonReplayLastTicket, RecyclerView rvWagers, TextView textViewEmpty) {
        this.rootView = rootView;
        this.buttonReplayLastTicket = buttonReplayLastTicket;
        this.rvWagers = rvWagers;
        this.textViewEmpty = textViewEmpty;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPlaceABetWagersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null; the view is added before bind
     * validates it.
     */
    public static ActivityPlaceABetWagersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflated = layoutInflater.inflate(R.layout.activity_place_a_bet_wagers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ActivityPlaceABetWagersBinding bind(View view) {
        // id tracks the current lookup so the missing child is named in the exception; for
        // example, if only textViewEmpty is absent, the message names R.id.textViewEmpty.
        int id = R.id.buttonReplayLastTicket;
        AppCompatButton buttonReplayLastTicket = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonReplayLastTicket);
        if (buttonReplayLastTicket != null) {
            id = R.id.rvWagers;
            RecyclerView rvWagers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvWagers);
            if (rvWagers != null) {
                id = R.id.textViewEmpty;
                TextView textViewEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.textViewEmpty);
                if (textViewEmpty != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ActivityPlaceABetWagersBinding((LinearLayout) view, buttonReplayLastTicket, rvWagers, textViewEmpty);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
