/*
 * Binds view_promobar, which is inflated directly into a caller's parent. The parent becomes the
 * root, and four children are looked up under it: a close button, an image, a header and a message
 * text. bind finds them in a fixed order and throws naming the first one missing.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class ViewPromobarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final ImageView imageViewPromoBar;

  @NonNull
  public final AppCompatTextView textViewHeader;

  @NonNull
  public final AppCompatTextView textViewMessage;

  private ViewPromobarBinding(@NonNull View rootView, @NonNull AppCompatImageView buttonClose,
      @NonNull ImageView imageViewPromoBar, @NonNull AppCompatTextView textViewHeader,
      @NonNull AppCompatTextView textViewMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageViewPromoBar = imageViewPromoBar;
    this.textViewHeader = textViewHeader;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromobarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is why bind is given parent and getRoot returns it.
    inflater.inflate(R.layout.view_promobar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromobarBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // id tracks the current lookup. For example, if buttonClose and imageViewPromoBar are found
    // but textViewHeader is not, the break leaves id at textViewHeader and textViewMessage is
    // never searched.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewPromoBar;
      ImageView imageViewPromoBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoBar == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      AppCompatTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      AppCompatTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ViewPromobarBinding(rootView, buttonClose, imageViewPromoBar, textViewHeader,
          textViewMessage);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
