/*
 * Wraps the view_keno_no_prize layout in typed references to its root ConstraintLayout and two
 * TextViews, textViewJackpot and textViewJackpotShadow. inflate creates the tree and bind resolves
 * both children by id. It constructs the binding only when each is found and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoNoPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewJackpot;

  @NonNull
  public final TextView textViewJackpotShadow;

  private ViewKenoNoPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewJackpot, @NonNull TextView textViewJackpotShadow) {
    this.rootView = rootView;
    this.textViewJackpot = textViewJackpot;
    this.textViewJackpotShadow = textViewJackpotShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoNoPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoNoPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, but the root is not attached until the check below.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_keno_no_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoNoPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // textViewJackpot is checked first, so if both views are absent the error names
      // textViewJackpot.
      id = R.id.textViewJackpot;
      TextView textViewJackpot = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpot == null) {
        break missingId;
      }

      id = R.id.textViewJackpotShadow;
      TextView textViewJackpotShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotShadow == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewKenoNoPrizeBinding((ConstraintLayout) rootView, textViewJackpot,
          textViewJackpotShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
