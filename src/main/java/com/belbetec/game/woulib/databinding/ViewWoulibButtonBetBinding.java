/*
 * Binds the title and subtitle views of the R.layout.view_woulib_button_bet layout. inflate places
 * the layout's views directly into the required parent and binds that parent, so getRoot returns
 * the caller's container. bind fails with a NullPointerException naming the first id it cannot
 * find, checking the subtitle before the title.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ViewWoulibButtonBetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView buttonPlaySubTitle;

  @NonNull
  public final TextView buttonPlayTitle;

  private ViewWoulibButtonBetBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonPlaySubTitle, @NonNull TextView buttonPlayTitle) {
    this.rootView = rootView;
    this.buttonPlaySubTitle = buttonPlaySubTitle;
    this.buttonPlayTitle = buttonPlayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibButtonBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime, because @NonNull alone does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it.
    inflater.inflate(R.layout.view_woulib_button_bet, parent);
    // The parent becomes the binding's root, and the lookups search beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibButtonBetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.buttonPlaySubTitle;
      // The generic lookup is cast to AppCompatTextView on assignment; a view of another type
      // under this id throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView buttonPlaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaySubTitle == null) {
        break missingId;
      }

      id = R.id.buttonPlayTitle;
      TextView buttonPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayTitle == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains both ids is accepted.
      return new ViewWoulibButtonBetBinding(rootView, buttonPlaySubTitle, buttonPlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
