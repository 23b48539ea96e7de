/*
 * Wraps a layout whose root is itself a CarouselView, so no child lookups are needed. bind casts
 * the root and stores that one object both as the private root and as carouselBanners, so getRoot
 * and the field return the same view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;
import com.belbetec.screen.tab.play.carousel.CarouselView;

public final class ItemHomeCarouselBinding implements ViewBinding {
  @NonNull
  private final CarouselView rootView;

  @NonNull
  public final CarouselView carouselBanners;

  private ItemHomeCarouselBinding(@NonNull CarouselView rootView,
      @NonNull CarouselView carouselBanners) {
    this.rootView = rootView;
    this.carouselBanners = carouselBanners;
  }

  @Override
  @NonNull
  public CarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. The attach flag is applied separately so that bind
    // gets the carousel itself.
    View root = inflater.inflate(R.layout.item_home_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarouselBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard against a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CarouselView.
    CarouselView carouselBanners = (CarouselView) rootView;

    return new ItemHomeCarouselBinding((CarouselView) rootView, carouselBanners);
  }
}
