/*
 * Binds R.layout.fragment_barcode_reader to typed fields: a flash-light button, a camera frame
 * container, a guideline, a frame image, a title text and a TextureView viewfinder. Both inflate
 * overloads create the layout and pass its root to bind, which requires all six children and
 * throws if any is absent. The resulting binding gives callers direct access to the camera
 * screen's views through public final fields.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class FragmentBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonFlashLights;

  @NonNull
  public final FrameLayout cameraView;

  /**
   * A Guideline is a view in the layout tree, so it is found by id and checked like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView viewCameraFrame;

  @NonNull
  public final TextView viewCameraTitle;

  /**
   * A TextureView rather than a SurfaceView, so its content can be transformed like an ordinary
   * view.
   */
  @NonNull
  public final TextureView viewFinder;

  /**
   * Private, so instances only come from bind after every child was confirmed.
   */
  private FragmentBarcodeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFlashLights, @NonNull FrameLayout cameraView,
      @NonNull Guideline guideline, @NonNull ImageView viewCameraFrame,
      @NonNull TextView viewCameraTitle, @NonNull TextureView viewFinder) {
    this.rootView = rootView;
    this.buttonFlashLights = buttonFlashLights;
    this.cameraView = cameraView;
    this.guideline = guideline;
    this.viewCameraFrame = viewCameraFrame;
    this.viewCameraTitle = viewCameraTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate stays false so the returned view is the layout's root,
    // which bind then searches.
    View root = inflater.inflate(R.layout.fragment_barcode_reader, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Six lookups in fixed order; the first null exits with id naming it, e.g. a missing guideline
    // is reported even if viewFinder is also absent, because guideline comes earlier.
    missingId: {
      id = R.id.buttonFlashLights;
      ImageButton buttonFlashLights = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlashLights == null) {
        break missingId;
      }

      id = R.id.cameraView;
      FrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.viewCameraFrame;
      ImageView viewCameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraFrame == null) {
        break missingId;
      }

      id = R.id.viewCameraTitle;
      TextView viewCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      TextureView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Builds the binding only once all six were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBarcodeReaderBinding((ConstraintLayout) rootView, buttonFlashLights,
          cameraView, guideline, viewCameraFrame, viewCameraTitle, viewFinder);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
