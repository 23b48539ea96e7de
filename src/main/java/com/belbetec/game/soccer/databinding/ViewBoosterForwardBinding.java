/*
 * Binds the booster-forward layout into an existing container. The layout's views are inflated
 * straight into the given parent, and that parent then serves as the binding's root. bind resolves
 * two arrow animations, two text views and a multiplier view by id. If one is absent, it throws a
 * NullPointerException naming the first missing id. Unlike the item bindings, there is no overload
 * without a parent and no attach flag.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;

public final class ViewBoosterForwardBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView imageViewArrowsLeft;

  @NonNull
  public final LottieAnimationView imageViewArrowsRight;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SoccerBorletteMultiplierView viewMultipliers;

  private ViewBoosterForwardBinding(@NonNull View rootView,
      @NonNull LottieAnimationView imageViewArrowsLeft,
      @NonNull LottieAnimationView imageViewArrowsRight, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull SoccerBorletteMultiplierView viewMultipliers) {
    this.rootView = rootView;
    this.imageViewArrowsLeft = imageViewArrowsLeft;
    this.imageViewArrowsRight = imageViewArrowsRight;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewMultipliers = viewMultipliers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoosterForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since the inflated views are added to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the new views end up
    // inside parent.
    inflater.inflate(R.layout.view_booster_forward, parent);
    // bind receives parent itself, so getRoot later returns the caller's container. The lookups
    // search all of parent's descendants, including views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewBoosterForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Views are resolved in order: left arrows, right arrows, the two texts, then the multiplier
      // view. Only the first missing one is reported.
      id = R.id.imageViewArrowsLeft;
      LottieAnimationView imageViewArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowsLeft == null) {
        break missingId;
      }

      id = R.id.imageViewArrowsRight;
      LottieAnimationView imageViewArrowsRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowsRight == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewMultipliers;
      SoccerBorletteMultiplierView viewMultipliers = ViewBindings.findChildViewById(rootView, id);
      if (viewMultipliers == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as a plain View.
      return new ViewBoosterForwardBinding(rootView, imageViewArrowsLeft, imageViewArrowsRight,
          textView1, textView2, viewMultipliers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
