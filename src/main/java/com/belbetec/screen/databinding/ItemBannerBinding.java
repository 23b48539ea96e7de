/*
 * Gives typed access to a banner item: a MaterialCardView root that holds a banner image and a
 * placeholder image. Both inflate overloads end in bind, which finds the two images by id and
 * casts the root. The card is exposed both through getRoot and as mainContainer, which refer to
 * the same object.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belbetec.screen.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewBannerPlaceholder;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final MaterialCardView mainContainer;

  private ItemBannerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewBannerPlaceholder, @NonNull MaterialCardView mainContainer) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
    this.imageViewBannerPlaceholder = imageViewBannerPlaceholder;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only provides LayoutParams for the card. Attaching happens below, so the
    // card itself is what gets bound.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    // Both images must exist under the root. For example, if imageViewBanner is found but the
    // placeholder is not, id is left at R.id.imageViewBannerPlaceholder and the exception names
    // it.
    missingId: {
      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewBannerPlaceholder;
      ImageView imageViewBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerPlaceholder == null) {
        break missingId;
      }

      // The root is cast only after both lookups have passed, so a root of another class fails
      // here with ClassCastException.
      MaterialCardView mainContainer = (MaterialCardView) rootView;

      return new ItemBannerBinding((MaterialCardView) rootView, imageViewBanner,
          imageViewBannerPlaceholder, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
