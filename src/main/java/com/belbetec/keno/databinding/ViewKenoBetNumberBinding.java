/*
 * Binds view_keno_bet_number inside a caller-supplied parent. inflate adds the layout's content to
 * that parent and binds the parent. bind requires one TextView with id textViewValue below the
 * given root.
 */
package com.belbetec.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.keno.R;

import java.util.Objects;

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
    // Rejects a null parent up front with the message parent; the content has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_keno_bet_number, parent);
    // Binding the parent, not a new root, means getRoot returns the caller's own view group.
    return bind(parent);
  }

  @NonNull
  public static ViewKenoBetNumberBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // Any View type is accepted as the root here, so, unlike the layouts with typed roots, there
      // is no cast to fail.
      return new ViewKenoBetNumberBinding(rootView, textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
