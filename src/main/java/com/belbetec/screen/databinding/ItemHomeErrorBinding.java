/*
 * Gives typed access to the two TextViews of the item_home_error layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks up each required child and builds the
 * instance only when every one is present, so the public fields are never null.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ItemHomeErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonTryAgain;

    @NonNull
    public final TextView textViewError;

    private ItemHomeErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView buttonTryAgain,
            @NonNull TextView textViewError) {
        this.rootView = rootView;
        this.buttonTryAgain = buttonTryAgain;
        this.textViewError = textViewError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that suit it;
        // attachToRoot stays false and any attaching happens in the next step, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeErrorBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails and the block is left, id
        // still holds the id of the view that was missing.
        int id;
        missingId:
        {
            id = R.id.buttonTryAgain;
            TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonTryAgain == null) {
                break missingId;
            }

            id = R.id.textViewError;
            TextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // ConstraintLayout.
            return new ItemHomeErrorBinding((ConstraintLayout) rootView, buttonTryAgain,
                    textViewError);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
