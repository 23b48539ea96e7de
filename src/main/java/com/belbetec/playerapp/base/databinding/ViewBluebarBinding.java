/*
 * Binds the bluebar layout's close button, header text and message text to typed fields once those
 * views sit inside a parent the caller supplies. inflate adds the layout's views straight into
 * that parent and then runs bind on the parent, so the parent becomes the binding's root. bind is
 * the step that fails if any of the three views is absent.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class ViewBluebarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatTextView textViewHeader;

  @NonNull
  public final AppCompatTextView textViewMessage;

  private ViewBluebarBinding(@NonNull View rootView, @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatTextView textViewHeader, @NonNull AppCompatTextView textViewMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.textViewHeader = textViewHeader;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views have nowhere else to go; null fails here
    // with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bluebar, parent);
    // With a non-null parent, the two-argument inflate attaches the views and returns parent
    // itself, so binding parent keeps getRoot pointing at the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewBluebarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup bail out early; at the break, id holds the ID of the
    // lookup that just failed, and the lines after the block turn it into a readable resource name
    // for the exception.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      AppCompatTextView textViewHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      AppCompatTextView textViewMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ViewBluebarBinding(rootView, buttonClose, textViewHeader, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
