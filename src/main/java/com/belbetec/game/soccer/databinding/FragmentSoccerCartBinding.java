/*
 * Binds the cart screen layout, a ConstraintLayout root holding three FragmentContainerView hosts
 * for booster, combo and solo content plus a SoccerTabLayoutView. inflate builds the tree and
 * passes its root to bind, which looks the four children up by ID in that order and returns the
 * binding only if all exist. The container fields are final references to the host views
 * themselves; the binding does not touch any fragments placed in them.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.design.component.tab.SoccerTabLayoutView;
import com.belbetec.game.soccer.R;

public final class FragmentSoccerCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView cartContentBooster;

  @NonNull
  public final FragmentContainerView cartContentCombo;

  @NonNull
  public final FragmentContainerView cartContentSolo;

  @NonNull
  public final SoccerTabLayoutView tabs;

  /**
   * Private, so every instance goes through bind and carries four non-null children.
   */
  private FragmentSoccerCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cartContentBooster,
      @NonNull FragmentContainerView cartContentCombo,
      @NonNull FragmentContainerView cartContentSolo, @NonNull SoccerTabLayoutView tabs) {
    this.rootView = rootView;
    this.cartContentBooster = cartContentBooster;
    this.cartContentCombo = cartContentCombo;
    this.cartContentSolo = cartContentSolo;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the cart root itself; attaching
    // afterwards with addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_soccer_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run booster, combo, solo, tabs; if combo and tabs are both missing, id holds
      // R.id.cartContentCombo at the break, so combo is the one reported.
      id = R.id.cartContentBooster;
      FragmentContainerView cartContentBooster = ViewBindings.findChildViewById(rootView, id);
      if (cartContentBooster == null) {
        break missingId;
      }

      id = R.id.cartContentCombo;
      FragmentContainerView cartContentCombo = ViewBindings.findChildViewById(rootView, id);
      if (cartContentCombo == null) {
        break missingId;
      }

      id = R.id.cartContentSolo;
      FragmentContainerView cartContentSolo = ViewBindings.findChildViewById(rootView, id);
      if (cartContentSolo == null) {
        break missingId;
      }

      id = R.id.tabs;
      // If a view with this ID exists but is not a SoccerTabLayoutView, the cast on assignment
      // throws ClassCastException instead of the missing-view error.
      SoccerTabLayoutView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentSoccerCartBinding((ConstraintLayout) rootView, cartContentBooster,
          cartContentCombo, cartContentSolo, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resolved resource name of whichever ID id last held, never a later one
    // in the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
