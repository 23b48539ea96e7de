/*
 * Binds the five views that the view_wheel layout adds into a caller-supplied ViewGroup, three
 * ImageViews plus a WheelBallPad and a WheelItselfView, with the parent serving as root. inflate
 * adds the layout's views directly to the parent and then runs bind on it. bind checks each child
 * in a fixed order and constructs the binding only when all five are found, so every field is
 * non-null. If one is absent, bind throws a NullPointerException naming the first missing id.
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
import com.belbetec.game.roulette.wheel.WheelBallPad;
import com.belbetec.game.roulette.wheel.WheelItselfView;

public final class ViewWheelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ball;

    @NonNull
    public final WheelBallPad ballPad;

    @NonNull
    public final ImageView wheelBackground;

    @NonNull
    public final ImageView wheelHandler;

    @NonNull
    public final WheelItselfView wheelNumberPad;

    private ViewWheelBinding(@NonNull View rootView, @NonNull ImageView ball,
                             @NonNull WheelBallPad ballPad, @NonNull ImageView wheelBackground,
                             @NonNull ImageView wheelHandler, @NonNull WheelItselfView wheelNumberPad) {
        this.rootView = rootView;
        this.ball = ball;
        this.ballPad = ballPad;
        this.wheelBackground = wheelBackground;
        this.wheelHandler = wheelHandler;
        this.wheelNumberPad = wheelNumberPad;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWheelBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // Despite the non-null annotation, a null parent is rejected here with the message
        // "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent without a flag attaches the layout's views into it, leaving no
        // separate root view.
        inflater.inflate(R.layout.view_wheel, parent);
        // Binding against the parent makes getRoot return the caller's ViewGroup, and the lookups
        // search it, including any children it already had.
        return bind(parent);
    }

    @NonNull
    public static ViewWheelBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Lookups run ball, ballPad, wheelBackground, wheelHandler, wheelNumberPad. When several
        // are missing, the earliest in this order is reported.
        missingId:
        {
            id = R.id.ball;
            ImageView ball = ViewBindings.findChildViewById(rootView, id);
            if (ball == null) {
                break missingId;
            }

            id = R.id.ballPad;
            // The view with this id must be a WheelBallPad or a subclass; any other type throws
            // ClassCastException at this assignment rather than the missing-view exception.
            WheelBallPad ballPad = ViewBindings.findChildViewById(rootView, id);
            if (ballPad == null) {
                break missingId;
            }

            id = R.id.wheelBackground;
            ImageView wheelBackground = ViewBindings.findChildViewById(rootView, id);
            if (wheelBackground == null) {
                break missingId;
            }

            id = R.id.wheelHandler;
            ImageView wheelHandler = ViewBindings.findChildViewById(rootView, id);
            if (wheelHandler == null) {
                break missingId;
            }

            id = R.id.wheelNumberPad;
            // The same type rule holds here: the view must be a WheelItselfView or a subclass.
            WheelItselfView wheelNumberPad = ViewBindings.findChildViewById(rootView, id);
            if (wheelNumberPad == null) {
                break missingId;
            }

            // The root is kept as a plain View, so no cast is done on it.
            return new ViewWheelBinding(rootView, ball, ballPad, wheelBackground, wheelHandler,
                    wheelNumberPad);
        }
        // Reached only through a break, when id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
