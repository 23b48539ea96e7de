/*
 * Binds a layout of a title and four number text views to typed fields, so callers can use them
 * without further lookups. inflate attaches the layout to the given parent and then binds from
 * that parent, so the parent becomes the binding's root. bind on its own wraps a view that is
 * already inflated. A failed lookup throws an exception that names the missing view's resource.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ViewWinningNumbersBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate this is the parent passed in, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final TextView textViewNumber3;

  @NonNull
  public final TextView textViewNumber4;

  @NonNull
  public final TextView textViewTitle;

  private ViewWinningNumbersBinding(@NonNull View rootView, @NonNull TextView textViewNumber1,
      @NonNull TextView textViewNumber2, @NonNull TextView textViewNumber3,
      @NonNull TextView textViewNumber4, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewNumber3 = textViewNumber3;
    this.textViewNumber4 = textViewNumber4;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWinningNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and then searched from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; with a non-null root the inflated children end up under
    // parent, which bind then searches.
    inflater.inflate(R.layout.view_winning_numbers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWinningNumbersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, so the constructor runs only when all five
    // views are found.
    missingId: {
      id = R.id.textViewNumber1;
      TextView textViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber2;
      TextView textViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber2 == null) {
        break missingId;
      }

      id = R.id.textViewNumber3;
      TextView textViewNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber3 == null) {
        break missingId;
      }

      id = R.id.textViewNumber4;
      TextView textViewNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber4 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewWinningNumbersBinding(rootView, textViewNumber1, textViewNumber2,
          textViewNumber3, textViewNumber4, textViewTitle);
    }
    // id still holds the failing lookup's ID; for example, if textViewNumber3 is absent, its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
