/*
 * Binds the item_place_a_bet_game_selector layout, whose root is a CheckableFrameLayout from the
 * common lottery package rather than a ConstraintLayout. bind finds seven children by id (three
 * plain Views, a Guideline and three TextViews), then casts the root and calls the private
 * constructor. Both inflate overloads go through bind. getRoot returns the root with its
 * CheckableFrameLayout type, so callers reach that class's own methods without a cast.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.lottery.CheckableFrameLayout;
import com.belbetec.game.lottery.R;

public final class ItemPlaceABetGameSelectorBinding implements ViewBinding {
  /**
   * Typed as CheckableFrameLayout, so the layout root must be that class or a subclass.
   */
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final View divider;

  /**
   * A layout helper rather than visible content, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textViewGameMultiplayer;

  @NonNull
  public final TextView textViewSubGameTitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemPlaceABetGameSelectorBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull View backgroundBottom, @NonNull View backgroundTop, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull TextView textViewGameMultiplayer,
      @NonNull TextView textViewSubGameTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.divider = divider;
    this.guideline = guideline;
    this.textViewGameMultiplayer = textViewGameMultiplayer;
    this.textViewSubGameTitle = textViewSubGameTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceABetGameSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceABetGameSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CheckableFrameLayout root itself for bind to cast; a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_place_a_bet_game_selector, parent, false);
    // Reached only when attachToParent is true; a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceABetGameSelectorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundBottom;
      View backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.backgroundTop;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      // Typed as a plain View, like both background fields, so any view class with this id passes
      // the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textViewGameMultiplayer;
      TextView textViewGameMultiplayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameMultiplayer == null) {
        break missingId;
      }

      id = R.id.textViewSubGameTitle;
      TextView textViewSubGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubGameTitle == null) {
        break missingId;
      }

      // Example: if the six earlier views are found but textViewTitle is not, id is
      // R.id.textViewTitle at the break and the message ends with id/textViewTitle.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast to CheckableFrameLayout throws ClassCastException if the inflated root is another
      // type, even after all seven lookups succeed.
      return new ItemPlaceABetGameSelectorBinding((CheckableFrameLayout) rootView, backgroundBottom,
          backgroundTop, divider, guideline, textViewGameMultiplayer, textViewSubGameTitle,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the resource id rather than returning null, so a returned binding is never
    // partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
