/*
 * Binds the item_keno_multiplier layout, whose LinearLayout root holds two text views. inflate
 * builds the layout and passes it to bind. bind checks both ids and throws if either is missing.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ItemKenoMultiplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewJackpot;

  @NonNull
  public final TextView textViewNumber;

  /**
   * Private, so every instance comes from bind, with both text views already checked as present.
   */
  private ItemKenoMultiplierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewJackpot, @NonNull TextView textViewNumber) {
    this.rootView = rootView;
    this.textViewJackpot = textViewJackpot;
    this.textViewNumber = textViewNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKenoMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKenoMultiplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so the returned binding wraps the
    // item's own root, not parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_keno_multiplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKenoMultiplierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textViewJackpot;
      TextView textViewJackpot = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpot == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemKenoMultiplierBinding((LinearLayout) rootView, textViewJackpot,
          textViewNumber);
    }
    // For example, a missing textViewNumber leaves id at R.id.textViewNumber, and that resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
