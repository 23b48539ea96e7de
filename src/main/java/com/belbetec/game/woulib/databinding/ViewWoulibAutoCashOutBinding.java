/*
 * Binds the three child views of the R.layout.view_woulib_auto_cash_out layout. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the binding's root
 * is the caller's own container, not a new view. bind requires a background view, an EditText and
 * a TextView under the root. If any is absent, it throws a NullPointerException naming the first
 * one.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ViewWoulibAutoCashOutBinding implements ViewBinding {
  /**
   * Typed as a plain View, because the root may be whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundValue;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final TextView textViewValue;

  private ViewWoulibAutoCashOutBinding(@NonNull View rootView, @NonNull View backgroundValue,
      @NonNull EditText editTextValue, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.backgroundValue = backgroundValue;
    this.editTextValue = editTextValue;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibAutoCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views become children of
    // parent; the value that inflate returns is not needed.
    inflater.inflate(R.layout.view_woulib_auto_cash_out, parent);
    // Binds the parent, so getRoot later returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibAutoCashOutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.backgroundValue;
      View backgroundValue = ViewBindings.findChildViewById(rootView, id);
      if (backgroundValue == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      // The result is cast to EditText on assignment, so a view with this id of another type
      // throws ClassCastException instead of being reported missing.
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ViewWoulibAutoCashOutBinding(rootView, backgroundValue, editTextValue,
          textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
