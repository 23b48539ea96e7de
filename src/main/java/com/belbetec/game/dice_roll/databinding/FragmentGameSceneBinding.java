/*
 * Binds the dice roll game scene layout to typed fields. inflate creates the view tree and hands
 * it to bind, which casts the root to FragmentContainerView; a root of any other type fails that
 * cast with ClassCastException.
 */
package com.belbetec.game.dice_roll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.dice_roll.R;

/**
 * View binding for fragment_game_scene.xml
 */
public final class FragmentGameSceneBinding implements ViewBinding {

    private final FragmentContainerView rootView;
    public final FragmentContainerView fragmentContainerView;

    private FragmentGameSceneBinding(
            FragmentContainerView rootView,
            FragmentContainerView fragmentContainerView
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static FragmentGameSceneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGameSceneBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added afterwards, so the same root reaches bind
        // either way; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_game_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGameSceneBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is itself the fragment container
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        // Both fields hold the one cast view, so getRoot() and fragmentContainerView are the same
        // object.
        return new FragmentGameSceneBinding(
                fragmentContainerView,
                fragmentContainerView
        );
    }
}
