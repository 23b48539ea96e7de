/*
 * Binds the winning-number row, a ConstraintLayout with one ImageView and three TextViews, to
 * typed final fields. Callers either inflate the layout through the overloads, which delegate to
 * bind, or call bind on an existing view. bind checks each required child in a fixed order, stops
 * at the first absent one, and only builds the holder when all four are found. The resulting
 * object keeps no state beyond these view references.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixResultsWinningNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewWinningNumber;

  @NonNull
  public final TextView textViewCurrentSpin;

  @NonNull
  public final TextView textViewSpinsCount;

  @NonNull
  public final TextView textViewWinningNumber;

  private ItemBigsixResultsWinningNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewWinningNumber, @NonNull TextView textViewCurrentSpin,
      @NonNull TextView textViewSpinsCount, @NonNull TextView textViewWinningNumber) {
    this.rootView = rootView;
    this.imageViewWinningNumber = imageViewWinningNumber;
    this.textViewCurrentSpin = textViewCurrentSpin;
    this.textViewSpinsCount = textViewSpinsCount;
    this.textViewWinningNumber = textViewWinningNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixResultsWinningNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixResultsWinningNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this row's root, which bind needs, and
    // then adds it to parent only when asked. parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_bigsix_results_winning_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixResultsWinningNumberBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The lookups run in field order, so when several children are missing, only the first one
      // in this sequence is reported.
      id = R.id.imageViewWinningNumber;
      ImageView imageViewWinningNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWinningNumber == null) {
        break missingId;
      }

      id = R.id.textViewCurrentSpin;
      TextView textViewCurrentSpin = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentSpin == null) {
        break missingId;
      }

      id = R.id.textViewSpinsCount;
      TextView textViewSpinsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinsCount == null) {
        break missingId;
      }

      id = R.id.textViewWinningNumber;
      TextView textViewWinningNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinningNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ItemBigsixResultsWinningNumberBinding((ConstraintLayout) rootView,
          imageViewWinningNumber, textViewCurrentSpin, textViewSpinsCount, textViewWinningNumber);
    }
    // For example, a missing textViewSpinsCount leaves id set to that ID, and its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
