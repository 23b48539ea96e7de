/*
 * Binds one bet row of the table, a LinearLayout holding a Guideline, an ImageView and three
 * TextViews, to typed final fields. The inflate overloads load the layout and delegate to bind.
 * bind resolves each child by ID, throws on the first missing one, and otherwise constructs the
 * holder through the private constructor. The instance holds no state beyond these references and
 * can be reused wherever the row's root is recycled.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class ItemBigsixTableBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewBet;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewPrize;

  private ItemBigsixTableBetBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageViewBet, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBet, @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageViewBet = imageViewBet;
    this.textViewAmount = textViewAmount;
    this.textViewBet = textViewBet;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigsixTableBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigsixTableBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row's root instead of parent; attachment is done by
    // addView afterwards. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bigsix_table_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigsixTableBetBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The Guideline is a required child like the others, so a layout without this ID fails
      // binding before any other view is checked.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewBet;
      ImageView imageViewBet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBet == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // Binding succeeds only when the root is a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemBigsixTableBetBinding((LinearLayout) rootView, guideline, imageViewBet,
          textViewAmount, textViewBet, textViewPrize);
    }
    // id holds whichever lookup broke out. If imageViewBet is missing, for instance, its resource
    // name is reported, and the three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
