/*
 * Holds typed references to one game list item: the root ConstraintLayout and five children found
 * by ID. The inflate overloads create the layout and pass it to bind. bind resolves each child in
 * a fixed order and either builds the holder or throws, naming the first ID it could not find.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bullet;

  @NonNull
  public final View buttonView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewGameLogo;

  /**
   * This is the same object as the root; bind casts rootView instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textViewGameName;

  private ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull View bullet,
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
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item layout, not the parent, so bind receives
    // the right view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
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
      // A descendant with this ID that is not an ImageView throws a ClassCastException at this
      // assignment instead of being reported as missing.
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewGameLogo;
      ImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      // No lookup happens here, so the item can never be the view named in the missing-ID message.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // The constructor is reached only when all five lookups succeed, so no field is ever null.
      return new ItemGameBinding((ConstraintLayout) rootView, bullet, buttonView, imageViewArrow,
          imageViewGameLogo, item, textViewGameName);
    }
    // id still holds the first ID in lookup order that was not found. getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
