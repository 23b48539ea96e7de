/*
 * Binds item_soccer_cart_bet_booster_checkout_info, a LinearLayout holding three TextViews:
 * textViewTitleAllConfirmed, textViewTitleNotEverythingAccepted and
 * textViewSubTitleNotEverythingAccepted. inflate builds the tree and passes its root to bind,
 * which finds the three texts in a fixed order and throws on the first one absent. The holder
 * picks none of them and changes no visibility; callers decide which texts to show and fill.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerCartBetBoosterCheckoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSubTitleNotEverythingAccepted;

  @NonNull
  public final TextView textViewTitleAllConfirmed;

  @NonNull
  public final TextView textViewTitleNotEverythingAccepted;

  /**
   * Parameter order matches the lookups in bind, with the subtitle first; all three are TextView,
   * so a swapped argument would still compile.
   */
  private ItemSoccerCartBetBoosterCheckoutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewSubTitleNotEverythingAccepted,
      @NonNull TextView textViewTitleAllConfirmed, @NonNull TextView textViewTitleNotEverythingAccepted) {
    this.rootView = rootView;
    this.textViewSubTitleNotEverythingAccepted = textViewSubTitleNotEverythingAccepted;
    this.textViewTitleAllConfirmed = textViewTitleAllConfirmed;
    this.textViewTitleNotEverythingAccepted = textViewTitleNotEverythingAccepted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterCheckoutInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterCheckoutInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself reaches bind; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_checkout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterCheckoutInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textViewSubTitleNotEverythingAccepted;
      TextView textViewSubTitleNotEverythingAccepted = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleNotEverythingAccepted == null) {
        break missingId;
      }

      id = R.id.textViewTitleAllConfirmed;
      TextView textViewTitleAllConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAllConfirmed == null) {
        break missingId;
      }

      id = R.id.textViewTitleNotEverythingAccepted;
      TextView textViewTitleNotEverythingAccepted = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNotEverythingAccepted == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSoccerCartBetBoosterCheckoutInfoBinding((LinearLayout) rootView,
          textViewSubTitleNotEverythingAccepted, textViewTitleAllConfirmed,
          textViewTitleNotEverythingAccepted);
    }
    // Example: for a missing textViewTitleAllConfirmed, the subtitle lookup passes, the break
    // fires at the second step, and the message ends with package:id/textViewTitleAllConfirmed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
