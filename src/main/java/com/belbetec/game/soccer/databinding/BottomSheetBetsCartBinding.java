/*
 * Gives typed access to the bets-cart bottom sheet layout, which holds a header view and a
 * fragment container. inflate builds the layout and passes its root to bind, which checks both
 * children by id and throws if either is missing. ActivitySoccerBinding.bind also calls bind on
 * the sheet view it finds inside the activity layout.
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

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.screen.SportsCartHeaderView;

public final class BottomSheetBetsCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because the layout's root is itself the sheet
   * container. No id lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBetsCart;

  @NonNull
  public final FragmentContainerView fragmentBetsContainer;

  @NonNull
  public final SportsCartHeaderView viewCartHeader;

  private BottomSheetBetsCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBetsCart,
      @NonNull FragmentContainerView fragmentBetsContainer,
      @NonNull SportsCartHeaderView viewCartHeader) {
    this.rootView = rootView;
    this.bottomSheetBetsCart = bottomSheetBetsCart;
    this.fragmentBetsContainer = fragmentBetsContainer;
    this.viewCartHeader = viewCartHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBetsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBetsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the sheet root itself. When asked, the
    // root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_bets_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBetsCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the id of the missing view to the error
    // below.
    missingId: {
      // Cast before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout bottomSheetBetsCart = (ConstraintLayout) rootView;

      id = R.id.fragmentBetsContainer;
      FragmentContainerView fragmentBetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBetsContainer == null) {
        break missingId;
      }

      id = R.id.viewCartHeader;
      SportsCartHeaderView viewCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCartHeader == null) {
        break missingId;
      }

      return new BottomSheetBetsCartBinding((ConstraintLayout) rootView, bottomSheetBetsCart,
          fragmentBetsContainer, viewCartHeader);
    }
    // Reached only through a break. Builds the error message from the resource name of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
