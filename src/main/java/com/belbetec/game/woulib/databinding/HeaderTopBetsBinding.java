/*
 * Inflates the header_top_bets layout and keeps typed references to its avatar image and four
 * header text views under a ConstraintLayout root. Inflating and binding are split: both inflate
 * overloads create the view tree and then hand it to bind. bind resolves the children in
 * declaration order and throws at the first id it cannot find, so the constructor only ever
 * receives non-null views.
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

public final class HeaderTopBetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewHeaderBet;

  /**
   * Typed AppCompatTextView rather than TextView, so the view found at its id must be an
   * AppCompatTextView or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView textViewHeaderCashOut;

  @NonNull
  public final TextView textViewHeaderMultiplier;

  @NonNull
  public final TextView textViewHeaderUser;

  private HeaderTopBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAvatar, @NonNull TextView textViewHeaderBet,
      @NonNull AppCompatTextView textViewHeaderCashOut, @NonNull TextView textViewHeaderMultiplier,
      @NonNull TextView textViewHeaderUser) {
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
  public static HeaderTopBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller has to add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the returned view is the layout root and not the parent.
    // Attaching is done by hand below, and a true flag together with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_top_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopBetsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is overwritten before every lookup, so at a break it holds the id of the first missing
    // child. For example, if imageViewAvatar is absent the block exits at once with id equal to
    // R.id.imageViewAvatar, and no text view is searched for.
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
      // children were found.
      return new HeaderTopBetsBinding((ConstraintLayout) rootView, imageViewAvatar,
          textViewHeaderBet, textViewHeaderCashOut, textViewHeaderMultiplier, textViewHeaderUser);
    }
    // Only reached by a break. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
