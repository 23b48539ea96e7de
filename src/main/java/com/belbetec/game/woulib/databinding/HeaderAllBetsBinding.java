/*
 * Wraps the header_all_bets layout: a ConstraintLayout root with an avatar image and four header
 * text views. It can be inflated on its own or bound to an existing root, which is how the game
 * fragment's binding uses it for its headersAllBets include. bind checks the five children in
 * order and throws NullPointerException naming the first missing one.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class HeaderAllBetsBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewHeaderBet;

  /**
   * Unlike its sibling text views, this one is typed AppCompatTextView, so the view with this id
   * must be that class or a subclass at runtime.
   */
  @NonNull
  public final AppCompatTextView textViewHeaderCashOut;

  @NonNull
  public final TextView textViewHeaderMultiplier;

  @NonNull
  public final TextView textViewHeaderUser;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private HeaderAllBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAvatar, @NonNull TextView textViewHeaderBet,
      @NonNull AppCompatTextView textViewHeaderCashOut,
      @NonNull TextView textViewHeaderMultiplier, @NonNull TextView textViewHeaderUser) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewHeaderBet = textViewHeaderBet;
    this.textViewHeaderCashOut = textViewHeaderCashOut;
    this.textViewHeaderMultiplier = textViewHeaderMultiplier;
    this.textViewHeaderUser = textViewHeaderUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAllBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAllBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately, so bind always
    // receives the header's own root.
    View root = inflater.inflate(R.layout.header_all_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAllBetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if the avatar is found but textViewHeaderBet is not, id holds R.id.textViewHeaderBet and the
    // three later views are never searched.
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewHeaderBet;
      TextView textViewHeaderBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderBet == null) {
        break missingId;
      }

      id = R.id.textViewHeaderCashOut;
      AppCompatTextView textViewHeaderCashOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderCashOut == null) {
        break missingId;
      }

      id = R.id.textViewHeaderMultiplier;
      TextView textViewHeaderMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewHeaderUser;
      TextView textViewHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderUser == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new HeaderAllBetsBinding((ConstraintLayout) rootView, imageViewAvatar, textViewHeaderBet,
          textViewHeaderCashOut, textViewHeaderMultiplier, textViewHeaderUser);
    }
    // Converts the id into its resource name, so the exception names the first missing header
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
