/*
 * Binds the two label text views of the R.layout.view_woulib_players layout. inflate puts the
 * layout's views inside the required parent and binds that parent, so getRoot returns the caller's
 * container. bind looks up textViewLabelNumbers and then textViewLabelPlayers. The first one that
 * is absent is reported in a NullPointerException.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ViewWoulibPlayersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewLabelNumbers;

  @NonNull
  public final TextView textViewLabelPlayers;

  private ViewWoulibPlayersBinding(@NonNull View rootView,
      @NonNull TextView textViewLabelNumbers, @NonNull TextView textViewLabelPlayers) {
    this.rootView = rootView;
    this.textViewLabelNumbers = textViewLabelNumbers;
    this.textViewLabelPlayers = textViewLabelPlayers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard is needed because @NonNull does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload add the inflated views to it directly.
    inflater.inflate(R.layout.view_woulib_players, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibPlayersBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // If both labels are missing, only textViewLabelNumbers is named in the exception.
    missingId: {
      id = R.id.textViewLabelNumbers;
      TextView textViewLabelNumbers = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelNumbers == null) {
        break missingId;
      }

      id = R.id.textViewLabelPlayers;
      TextView textViewLabelPlayers = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPlayers == null) {
        break missingId;
      }

      // The root is stored as a plain View, so any container that holds both ids is accepted.
      return new ViewWoulibPlayersBinding(rootView, textViewLabelNumbers, textViewLabelPlayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
