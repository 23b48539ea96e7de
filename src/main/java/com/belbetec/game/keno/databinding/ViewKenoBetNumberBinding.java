/*
 * Binds the view_keno_bet_number layout, whose content inflate adds into a supplied parent,
 * exposing its single value text view. bind throws if textViewValue is absent.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoBetNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewValue;

  private ViewKenoBetNumberBinding(@NonNull View rootView, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoBetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the annotation alone does not stop one from being
    // passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content joins parent, and parent is what bind receives, so getRoot returns the
    // caller's container.
    inflater.inflate(R.layout.view_keno_bet_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoBetNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding textViewValue
      // can be bound.
      return new ViewKenoBetNumberBinding(rootView, textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
