/*
 * Wraps the results-header row, a LinearLayout holding four column TextViews, so callers reach
 * those children through typed final fields instead of repeated lookups. Either inflate overload
 * loads the layout and passes its root to bind. bind resolves every child by ID and builds the
 * instance through the private constructor, and it can also be called directly on a view inflated
 * elsewhere. Once built, the object holds no mutable state.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixResultsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewColumnAmount;

  @NonNull
  public final TextView textViewColumnBet;

  @NonNull
  public final TextView textViewColumnNumber;

  @NonNull
  public final TextView textViewColumnPrize;

  private ItemBigsixResultsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewColumnAmount, @NonNull TextView textViewColumnBet,
      @NonNull TextView textViewColumnNumber, @NonNull TextView textViewColumnPrize) {
    this.rootView = rootView;
    this.textViewColumnAmount = textViewColumnAmount;
    this.textViewColumnBet = textViewColumnBet;
    this.textViewColumnNumber = textViewColumnNumber;
    this.textViewColumnPrize = textViewColumnPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row's own root rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build matching
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bigsix_results_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixResultsHeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.textViewColumnAmount;
      TextView textViewColumnAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnAmount == null) {
        break missingId;
      }

      id = R.id.textViewColumnBet;
      TextView textViewColumnBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnBet == null) {
        break missingId;
      }

      id = R.id.textViewColumnNumber;
      TextView textViewColumnNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnNumber == null) {
        break missingId;
      }

      id = R.id.textViewColumnPrize;
      TextView textViewColumnPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumnPrize == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBigsixResultsHeaderBinding((LinearLayout) rootView, textViewColumnAmount,
          textViewColumnBet, textViewColumnNumber, textViewColumnPrize);
    }
    // id still holds the ID of the failed lookup. For example, if textViewColumnBet is absent, the
    // message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
