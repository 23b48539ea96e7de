/*
 * Wraps the item_home_promotions_separator layout, whose root is a LinearLayout with no children
 * that need binding. The inflate overloads inflate the layout and call bind, which only checks the
 * root for null and casts it, so this object holds nothing but the root.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;

public final class ItemHomePromotionsSeparatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private ItemHomePromotionsSeparatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePromotionsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePromotionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params but is attached to separately, and only when
        // attachToParent is true; a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_home_promotions_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePromotionsSeparatorBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null root into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemHomePromotionsSeparatorBinding((LinearLayout) rootView);
    }
}
