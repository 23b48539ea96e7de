/*
 * Binds the bet input widget: two EditTexts, a background view behind each, and a view under the
 * shift ID. Like the draw binding, inflate merges the layout into a required parent and binds that
 * parent, so the parent serves as the root. bind resolves five children in a fixed order and
 * throws on the first absent ID, so the binding never holds a partial set of views.
 */
package com.belbetec.game.tirajbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajbase.R;

/**
 * A view binding for the {@code view_tiraj_mix_input.xml} layout. This class is used for the
 * inflation of input view.
 */
public final class ViewTirajMixInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundLeft;

  @NonNull
  public final View backgroundRight;

  @NonNull
  public final EditText editTextLeft;

  /**
   * The left and right fields are separate lookups. A layout that gave both the same ID would fail
   * no check, but the same view would then sit in both fields.
   */
  @NonNull
  public final EditText editTextRight;

  @NonNull
  public final View shift;

  private ViewTirajMixInputBinding(@NonNull View rootView, @NonNull View backgroundLeft,
      @NonNull View backgroundRight, @NonNull EditText editTextLeft,
      @NonNull EditText editTextRight, @NonNull View shift) {
    this.rootView = rootView;
    this.backgroundLeft = backgroundLeft;
    this.backgroundRight = backgroundRight;
    this.editTextLeft = editTextLeft;
    this.editTextRight = editTextRight;
    this.shift = shift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTirajMixInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content goes straight into parent, so parent must be the container that will
    // display the input. The call's return value is not needed.
    inflater.inflate(R.layout.view_tiraj_mix_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTirajMixInputBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // With five lookups, the reported ID is the earliest absent one in this order: backgroundLeft,
    // backgroundRight, editTextLeft, editTextRight, shift. Missing both edit texts reports only
    // editTextLeft.
    missingId: {
      id = R.id.backgroundLeft;
      View backgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLeft == null) {
        break missingId;
      }

      id = R.id.backgroundRight;
      View backgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRight == null) {
        break missingId;
      }

      id = R.id.editTextLeft;
      EditText editTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeft == null) {
        break missingId;
      }

      id = R.id.editTextRight;
      EditText editTextRight = ViewBindings.findChildViewById(rootView, id);
      if (editTextRight == null) {
        break missingId;
      }

      id = R.id.shift;
      View shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
        break missingId;
      }

      return new ViewTirajMixInputBinding(rootView, backgroundLeft, backgroundRight, editTextLeft,
          editTextRight, shift);
    }
    // getResourceName turns the numeric ID into a readable resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
