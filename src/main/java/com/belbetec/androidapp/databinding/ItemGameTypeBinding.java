/*
 * Exposes the two child views of layout item_game_type, a logo image and a name text, under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up both ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ItemGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView, so the layout must use that class or a subclass under this id for
   * the cast in bind to succeed.
   */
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

  /**
   * Inflates without a parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. The root is added to parent afterwards only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageViewGameLogo before textViewGameName, so when both are absent the message names
   * imageViewGameLogo.
   */
  @NonNull
  public static ItemGameTypeBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemGameTypeBinding((ConstraintLayout) rootView, imageViewGameLogo,
          textViewGameName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
