/*
 * Binds view_centered_cheked_text_view, whose content is inflated directly into a caller's parent.
 * The binding then treats that parent as its root and looks up an ImageView and a TextView under
 * it. bind needs both children present and reports the first one missing.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class ViewCenteredChekedTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewTitle;

  private ViewCenteredChekedTextViewBinding(@NonNull View rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenteredChekedTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form attaches the inflated views to parent, which is why bind is called on parent and
    // getRoot returns it.
    inflater.inflate(R.layout.view_centered_cheked_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCenteredChekedTextViewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // id is updated before each lookup. If imageViewIcon exists and textViewTitle does not, the
    // break leaves id at textViewTitle and the error names it.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast of the root can fail here.
      return new ViewCenteredChekedTextViewBinding(rootView, imageViewIcon, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
