/*
 * Binds two ImageViews and a ChipView that the view_stepper_chip layout adds into a
 * caller-supplied ViewGroup, which then serves as the binding's root. inflate adds the views to
 * the parent and binds against it. bind finds all three children before constructing the binding,
 * so none of the fields is null. A missing child ends with a NullPointerException that names its
 * id.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;
import com.belbetec.game.roulette.view.ChipView;

public final class ViewStepperChipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView buttonDecrease;

    @NonNull
    public final ImageView buttonIncrease;

    @NonNull
    public final ChipView chipView;

    private ViewStepperChipBinding(@NonNull View rootView,
                                   @NonNull ImageView buttonDecrease, @NonNull ImageView buttonIncrease,
                                   @NonNull ChipView chipView) {
        this.rootView = rootView;
        this.buttonDecrease = buttonDecrease;
        this.buttonIncrease = buttonIncrease;
        this.chipView = chipView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStepperChipBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The parameter is annotated non-null, but a null still fails fast with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added directly into parent, because a non-null root with no flag
        // means attach.
        inflater.inflate(R.layout.view_stepper_chip, parent);
        // The parent becomes the root, so lookups search it and getRoot returns the caller's view.
        return bind(parent);
    }

    @NonNull
    public static ViewStepperChipBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run decrease, increase, chip; the first one that is missing is the one
            // reported.
            id = R.id.buttonDecrease;
            ImageView buttonDecrease = ViewBindings.findChildViewById(rootView, id);
            if (buttonDecrease == null) {
                break missingId;
            }

            id = R.id.buttonIncrease;
            ImageView buttonIncrease = ViewBindings.findChildViewById(rootView, id);
            if (buttonIncrease == null) {
                break missingId;
            }

            id = R.id.chipView;
            // The view with this id must be a ChipView or a subclass, or the implicit cast from
            // the generic lookup throws ClassCastException.
            ChipView chipView = ViewBindings.findChildViewById(rootView, id);
            if (chipView == null) {
                break missingId;
            }

            // The root stays a plain View, so no cast is done on it.
            return new ViewStepperChipBinding(rootView, buttonDecrease, buttonIncrease, chipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
