/*
 * Binds the item_lottery_game layout, exposing two plain Views, two ImageViews, a TextView and the
 * root ConstraintLayout itself. bind looks up five children by id and takes item straight from
 * rootView without a lookup, so item and getRoot return the same object. Both inflate overloads
 * end in bind, and the private constructor runs only after every lookup succeeds.
 */
package com.belbetec.game.lottery.databinding;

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

import com.belbetec.game.lottery.R;

public final class ItemLotteryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bullet and buttonView are typed only as View, so any view class in the layout with those ids
   * is accepted.
   */
  @NonNull
  public final View bullet;

  @NonNull
  public final View buttonView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewGameLogo;

  /**
   * Same instance as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textViewGameName;

  private ItemLotteryGameBinding(@NonNull ConstraintLayout rootView, @NonNull View bullet,
      @NonNull View buttonView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewGameLogo, @NonNull ConstraintLayout item,
      @NonNull TextView textViewGameName) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.buttonView = buttonView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewGameLogo = imageViewGameLogo;
    this.item = item;
    this.textViewGameName = textViewGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root, which bind needs for both of its casts; a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_lottery_game, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewGameLogo;
      ImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      // id is left unchanged here, so a later miss still reports its own id. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before textViewGameName is
      // looked up.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Example: if the four earlier lookups succeed and textViewGameName is missing, the break
      // leaves id as R.id.textViewGameName and the message ends with id/textViewGameName.
      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // This cast repeats the one made for item, so the constructor receives the same instance
      // twice.
      return new ItemLotteryGameBinding((ConstraintLayout) rootView, bullet, buttonView,
          imageViewArrow, imageViewGameLogo, item, textViewGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
