/*
 * Binds the item_keno_multiplier layout, a LinearLayout root holding two TextViews. inflate builds
 * the tree and passes its root to bind. bind finds textViewJackpot and then textViewNumber by id
 * and wraps them together with the root, or throws a NullPointerException naming the first id not
 * found.
 */
package com.belbetec.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.keno.R;

public final class ItemKenoMultiplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewJackpot;

  @NonNull
  public final TextView textViewNumber;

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
    // attachToRoot is false so the returned view is the item root; parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_keno_multiplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKenoMultiplierBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so the failing id can be reported.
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

      // The root must be a LinearLayout; any other type fails this cast after both children were
      // found.
      return new ItemKenoMultiplierBinding((LinearLayout) rootView, textViewJackpot, textViewNumber);
    }
    // id still holds the lookup that broke out, so a missing textViewNumber resolves to a name
    // ending in id/textViewNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
