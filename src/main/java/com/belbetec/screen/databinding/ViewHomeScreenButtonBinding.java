/*
 * Binds the view_home_screen_button layout as the contents of an existing parent and exposes a
 * banner image and a game-name text view. Here inflate takes a required parent, inflates the
 * layout straight into it and then binds the parent itself, so the root is that parent rather than
 * a newly created view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ViewHomeScreenButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageViewBanner;

  @NonNull
  public final AppCompatTextView textViewGameName;

  private ViewHomeScreenButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageViewBanner, @NonNull AppCompatTextView textViewGameName) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
    this.textViewGameName = textViewGameName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why bind then
    // searches parent for them.
    inflater.inflate(R.layout.view_home_screen_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeScreenButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewBanner;
      AppCompatImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      AppCompatTextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // rootView is kept as an uncast View, so any container that holds both children can be
      // bound.
      return new ViewHomeScreenButtonBinding(rootView, imageViewBanner, textViewGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
