/*
 * Binds the title and subtitle views of the R.layout.view_woulib_button_cash_out layout. inflate
 * adds the layout's views into the required parent and then binds that parent, which becomes the
 * root that getRoot returns. bind checks the subtitle first and then the title. If either is
 * missing, it throws a NullPointerException that contains the missing id's resource name.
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

public final class ViewWoulibButtonCashOutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView buttonPlaySubTitle;

  @NonNull
  public final TextView buttonPlayTitle;

  private ViewWoulibButtonCashOutBinding(@NonNull View rootView,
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
  public static ViewWoulibButtonCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so null is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent as they are inflated, because this overload attaches
    // whenever the parent is non-null.
    inflater.inflate(R.layout.view_woulib_button_cash_out, parent);
    // Binding the parent rather than an inflated root means the caller's container is what getRoot
    // returns.
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibButtonCashOutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.buttonPlaySubTitle;
      // Cast to AppCompatTextView on assignment, so a view under this id of a different type
      // throws ClassCastException.
      AppCompatTextView buttonPlaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaySubTitle == null) {
        break missingId;
      }

      id = R.id.buttonPlayTitle;
      TextView buttonPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayTitle == null) {
        break missingId;
      }

      // The root stays a plain View, with no cast to a specific container type.
      return new ViewWoulibButtonCashOutBinding(rootView, buttonPlaySubTitle, buttonPlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
