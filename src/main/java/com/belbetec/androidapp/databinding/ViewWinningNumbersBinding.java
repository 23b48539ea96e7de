/*
 * Gives typed access to the four number text views and the title of the view_winning_numbers
 * layout. inflate adds the layout's content into the caller's parent and binds against that
 * parent, which therefore becomes the root. bind checks the views in order, textViewNumber1
 * through textViewNumber4 and then textViewTitle, and only then builds the instance.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ViewWinningNumbersBinding implements ViewBinding {
  /**
   * When made by inflate, this is the caller's parent rather than a view created from the layout.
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
    // Rejects a null parent with the message "parent", since the content is attached straight into
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent with no attach flag attaches the inflated content to it, so bind must search
    // under parent.
    inflater.inflate(R.layout.view_winning_numbers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWinningNumbersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A missing view breaks to the throw; if only textViewTitle is absent, the four number lookups
    // succeed first and the message names textViewTitle.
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
    // getResourceName turns the failed id into its full package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
