/*
 * Wraps the item_home_one_button layout, a ConstraintLayout root with a single required
 * HomeGameButton, in a binding object. The inflate overloads inflate the layout and defer to bind,
 * which looks up that one child and throws if it is absent, so game1 is never null.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;
import com.belbetec.screen.view.HomeGameButton;

public final class ItemHomeOneButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as HomeGameButton, so bind accepts only a view of that class under R.id.game1.
     */
    @NonNull
    public final HomeGameButton game1;

    private ItemHomeOneButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeGameButton game1) {
        this.rootView = rootView;
        this.game1 = game1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOneButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching, when requested, happens in the next step; that
        // step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_one_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOneButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.game1;
            // If the view found under this id is not a HomeGameButton, the generic lookup throws
            // ClassCastException here.
            HomeGameButton game1 = ViewBindings.findChildViewById(rootView, id);
            if (game1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomeOneButtonBinding((ConstraintLayout) rootView, game1);
        }
        // After the break, id can only be R.id.game1, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
