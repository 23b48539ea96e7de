/*
 * Binds the game type list item: inflate loads R.layout.item_game_type and passes the root to
 * bind, which finds the logo image and the name text by id and returns a binding exposing them,
 * throwing if either is missing.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.R;

public final class ItemGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGameLogo;

  @NonNull
  public final TextView textViewGameName;

  private ItemGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewGameLogo, @NonNull TextView textViewGameName) {
    this.rootView = rootView;
    this.imageViewGameLogo = imageViewGameLogo;
    this.textViewGameName = textViewGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens next and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it pointing at the view that was not found;
    // the logo is checked first, so if both are absent the logo's id is reported.
    missingId: {
      id = R.id.imageViewGameLogo;
      AppCompatImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemGameTypeBinding((ConstraintLayout) rootView, imageViewGameLogo,
          textViewGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
