/*
 * Binds the view_slider_banner layout's single banner ImageView. It adds the layout content
 * directly into a required parent and binds against that parent. R here refers to
 * com.belbetec.common.R, so the layout and the imageViewBanner ID come from that package's
 * resources. bind throws naming the ID if the image view is absent.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.R;

import java.util.Objects;

public final class ViewSliderBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewBanner;

  private ViewSliderBannerBinding(@NonNull View rootView, @NonNull ImageView imageViewBanner) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_slider_banner, parent);
    // getRoot therefore returns the parent passed to inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewSliderBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      // Stored without a cast, so any container type can serve as the root.
      return new ViewSliderBannerBinding(rootView, imageViewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
