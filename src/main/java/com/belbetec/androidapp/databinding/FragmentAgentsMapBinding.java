/*
 * Binds R.layout.fragment_agents_map to typed fields: a nested bottom-sheet binding, a my-location
 * button, a map view and a Lottie progress animation. bind looks up each child by id, wraps the
 * bottom-sheet view in its own binding, and returns the whole binding only when every lookup
 * succeeds. inflate overloads create the layout and route through bind.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbetec.androidapp.R;

public final class FragmentAgentsMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a full BottomSheetAgentBinding rather than a plain view, so the sheet's own children are
   * reached through it.
   */
  @NonNull
  public final BottomSheetAgentBinding bottomSheet;

  @NonNull
  public final FloatingActionButton buttonMyLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Private; bind is the only caller and supplies all four non-null parts.
   */
  private FragmentAgentsMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetAgentBinding bottomSheet,
      @NonNull FloatingActionButton buttonMyLocation, @NonNull MapView mapView,
      @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonMyLocation = buttonMyLocation;
    this.mapView = mapView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so that root is the layout's top view and not the parent.
    View root = inflater.inflate(R.layout.fragment_agents_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentsMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out with id still naming that view, which the code after the
    // block reports.
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // BottomSheetAgentBinding.bind runs before the remaining lookups, so a failure inside the
      // sheet is raised by that call and the checks below never run.
      BottomSheetAgentBinding bottomSheetBinding = BottomSheetAgentBinding.bind(bottomSheet);

      id = R.id.buttonMyLocation;
      FloatingActionButton buttonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentAgentsMapBinding((CoordinatorLayout) rootView, bottomSheetBinding,
          buttonMyLocation, mapView, progressBar);
    }
    // id is always set here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
