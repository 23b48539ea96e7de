/*
 * Binds the table item, a ConstraintLayout holding a RecyclerView for bets, a winning-number
 * TextView and an icon ImageView, to typed final fields. Inflation goes through the overloads into
 * bind, which finds all three children by ID or throws naming the first one absent. The finished
 * object only carries these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBets;

  @NonNull
  public final TextView textViewWinningNumber;

  @NonNull
  public final ImageView winningIcon;

  private ItemBigsixTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBets, @NonNull TextView textViewWinningNumber,
      @NonNull ImageView winningIcon) {
    this.rootView = rootView;
    this.recyclerViewBets = recyclerViewBets;
    this.textViewWinningNumber = textViewWinningNumber;
    this.winningIcon = winningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attach is false; the optional addView
    // attaches it afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_bigsix_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixTableBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing it is reported under its ID even if
      // the other two are also absent.
      id = R.id.recyclerViewBets;
      RecyclerView recyclerViewBets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBets == null) {
        break missingId;
      }

      id = R.id.textViewWinningNumber;
      TextView textViewWinningNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinningNumber == null) {
        break missingId;
      }

      id = R.id.winningIcon;
      ImageView winningIcon = ViewBindings.findChildViewById(rootView, id);
      if (winningIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBigsixTableBinding((ConstraintLayout) rootView, recyclerViewBets,
          textViewWinningNumber, winningIcon);
    }
    // The message carries the full resource name of the ID left in id, for example that of
    // winningIcon when only the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
