/*
 * Wraps the item_home_lottery_game layout, a ConstraintLayout root with fifteen required children,
 * in a final object of typed fields: image views, text views for a name and three multipliers,
 * plain View spacers and four Barriers. Both inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on a root obtained another way. bind fetches the children
 * in a fixed order and stops at the first one that is absent, so an instance exists only when
 * every field refers to a real view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ItemHomeLotteryGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id, and callers get
     * only View methods on it without a cast.
     */
    @NonNull
    public final View bullet;

    @NonNull
    public final View buttonView;

    @NonNull
    public final ImageView imageViewArrow;

    @NonNull
    public final ImageView imageViewGameLogo;

    @NonNull
    public final ImageView imageViewMultipliersBackground;

    /**
     * A Barrier is a ConstraintLayout helper that sits at the outer edge of the views it
     * references; bind requires all four to be present, just like the visible children.
     */
    @NonNull
    public final Barrier multipliersBottomBarrier;

    @NonNull
    public final Barrier multipliersEndBarrier;

    @NonNull
    public final Barrier multipliersStartBarrier;

    @NonNull
    public final Barrier multipliersTopBarrier;

    @NonNull
    public final View paddingBottom;

    @NonNull
    public final View paddingTop;

    @NonNull
    public final TextView textViewGameName;

    @NonNull
    public final TextView textViewMultiplier1;

    @NonNull
    public final TextView textViewMultiplier2;

    @NonNull
    public final TextView textViewMultiplier3;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ItemHomeLotteryGameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bullet,
            @NonNull View buttonView,
            @NonNull ImageView imageViewArrow,
            @NonNull ImageView imageViewGameLogo,
            @NonNull ImageView imageViewMultipliersBackground,
            @NonNull Barrier multipliersBottomBarrier,
            @NonNull Barrier multipliersEndBarrier,
            @NonNull Barrier multipliersStartBarrier,
            @NonNull Barrier multipliersTopBarrier,
            @NonNull View paddingBottom,
            @NonNull View paddingTop,
            @NonNull TextView textViewGameName,
            @NonNull TextView textViewMultiplier1,
            @NonNull TextView textViewMultiplier2,
            @NonNull TextView textViewMultiplier3) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.buttonView = buttonView;
        this.imageViewArrow = imageViewArrow;
        this.imageViewGameLogo = imageViewGameLogo;
        this.imageViewMultipliersBackground = imageViewMultipliersBackground;
        this.multipliersBottomBarrier = multipliersBottomBarrier;
        this.multipliersEndBarrier = multipliersEndBarrier;
        this.multipliersStartBarrier = multipliersStartBarrier;
        this.multipliersTopBarrier = multipliersTopBarrier;
        this.paddingBottom = paddingBottom;
        this.paddingTop = paddingTop;
        this.textViewGameName = textViewGameName;
        this.textViewMultiplier1 = textViewMultiplier1;
        this.textViewMultiplier2 = textViewMultiplier2;
        this.textViewMultiplier3 = textViewMultiplier3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLotteryGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params based on a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLotteryGameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater so the root's layout params fit that container.
        // attachToRoot is false here; if attachToParent is true, the root is added below, and a
        // null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_home_lottery_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLotteryGameBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the block is left through a break, it still holds
        // the id of the view that could not be found.
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first null, so only one missing view is
            // ever reported. For example, if bullet and buttonView are found but imageViewArrow is
            // not, the break leaves id equal to R.id.imageViewArrow, and imageViewGameLogo and the
            // later ids are never searched.
            id = R.id.bullet;
            View bullet = ViewBindings.findChildViewById(rootView, id);
            if (bullet == null) {
                break missingId;
            }

            id = R.id.buttonView;
            View buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.imageViewArrow;
            // findChildViewById is generic in its return type, so if a view with this id exists
            // but is not an ImageView, this assignment throws ClassCastException instead of taking
            // the missing-view path.
            ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.imageViewGameLogo;
            ImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewGameLogo == null) {
                break missingId;
            }

            id = R.id.imageViewMultipliersBackground;
            ImageView imageViewMultipliersBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMultipliersBackground == null) {
                break missingId;
            }

            id = R.id.multipliersBottomBarrier;
            // Barriers are found the same way as other children, so a Barrier id that resolves to
            // a different view class fails with a cast error here.
            Barrier multipliersBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (multipliersBottomBarrier == null) {
                break missingId;
            }

            id = R.id.multipliersEndBarrier;
            Barrier multipliersEndBarrier = ViewBindings.findChildViewById(rootView, id);
            if (multipliersEndBarrier == null) {
                break missingId;
            }

            id = R.id.multipliersStartBarrier;
            Barrier multipliersStartBarrier = ViewBindings.findChildViewById(rootView, id);
            if (multipliersStartBarrier == null) {
                break missingId;
            }

            id = R.id.multipliersTopBarrier;
            Barrier multipliersTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (multipliersTopBarrier == null) {
                break missingId;
            }

            id = R.id.paddingBottom;
            View paddingBottom = ViewBindings.findChildViewById(rootView, id);
            if (paddingBottom == null) {
                break missingId;
            }

            id = R.id.paddingTop;
            View paddingTop = ViewBindings.findChildViewById(rootView, id);
            if (paddingTop == null) {
                break missingId;
            }

            id = R.id.textViewGameName;
            TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
            if (textViewGameName == null) {
                break missingId;
            }

            id = R.id.textViewMultiplier1;
            TextView textViewMultiplier1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewMultiplier1 == null) {
                break missingId;
            }

            id = R.id.textViewMultiplier2;
            TextView textViewMultiplier2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewMultiplier2 == null) {
                break missingId;
            }

            id = R.id.textViewMultiplier3;
            TextView textViewMultiplier3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewMultiplier3 == null) {
                break missingId;
            }

            // The root is cast only after every child has been found; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomeLotteryGameBinding((ConstraintLayout) rootView, bullet, buttonView,
                    imageViewArrow, imageViewGameLogo, imageViewMultipliersBackground,
                    multipliersBottomBarrier, multipliersEndBarrier, multipliersStartBarrier,
                    multipliersTopBarrier, paddingBottom, paddingTop, textViewGameName,
                    textViewMultiplier1, textViewMultiplier2, textViewMultiplier3);
        }
        // getResourceName turns the numeric id left by the break into its package:type/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
