/*
 * Wraps the view_keno_counter_win layout in typed references to its root ConstraintLayout, a
 * RecyclerView and two TextViews. inflate produces the root and hands it to bind, which resolves
 * the three children by id and constructs the binding only after all are found. The first one
 * missing ends the search and is reported by resource name in a NullPointerException.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoCounterWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCounter;

  @NonNull
  public final TextView textViewCounterFrom;

  @NonNull
  public final TextView textViewCounterFromShadow;

  /**
   * Private, so every instance comes through bind with all three references already checked
   * non-null.
   */
  private ViewKenoCounterWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCounter, @NonNull TextView textViewCounterFrom,
      @NonNull TextView textViewCounterFromShadow) {
    this.rootView = rootView;
    this.rvCounter = rvCounter;
    this.textViewCounterFrom = textViewCounterFrom;
    this.textViewCounterFromShadow = textViewCounterFromShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoCounterWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoCounterWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here, and adding to it is left to the
    // check below. bind therefore always receives the inflated layout root.
    View root = inflater.inflate(R.layout.view_keno_counter_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoCounterWinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that
      // failed.
      id = R.id.rvCounter;
      RecyclerView rvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvCounter == null) {
        break missingId;
      }

      id = R.id.textViewCounterFrom;
      TextView textViewCounterFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounterFrom == null) {
        break missingId;
      }

      id = R.id.textViewCounterFromShadow;
      TextView textViewCounterFromShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounterFromShadow == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ViewKenoCounterWinBinding((ConstraintLayout) rootView, rvCounter,
          textViewCounterFrom, textViewCounterFromShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
