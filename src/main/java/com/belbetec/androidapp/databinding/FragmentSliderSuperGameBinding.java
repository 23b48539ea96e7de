/*
 * Binds a slider card layout that is inflated straight into a caller's container instead of being
 * returned as a detached root. inflate attaches the views of R.layout.fragment_slider_super_game
 * to parent and then binds parent itself. As a result, getRoot returns the caller's ViewGroup, and
 * the seven fields are looked up beneath it. There is no parent-less inflate, and rootView is a
 * plain View that bind stores without a cast.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class FragmentSliderSuperGameBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageViewGameLogo;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewCardGameName;

  @NonNull
  public final TextView textViewCardNextDrawBet;

  @NonNull
  public final TextView textViewCardNextDrawDate;

  @NonNull
  public final TextView textViewCardNextDrawDateLabel;

  private FragmentSliderSuperGameBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageViewGameLogo, @NonNull TextView textViewAmount,
      @NonNull TextView textViewCardGameName, @NonNull TextView textViewCardNextDrawBet,
      @NonNull TextView textViewCardNextDrawDate, @NonNull TextView textViewCardNextDrawDateLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewGameLogo = imageViewGameLogo;
    this.textViewAmount = textViewAmount;
    this.textViewCardGameName = textViewCardGameName;
    this.textViewCardNextDrawBet = textViewCardNextDrawBet;
    this.textViewCardNextDrawDate = textViewCardNextDrawDate;
    this.textViewCardNextDrawDateLabel = textViewCardNextDrawDateLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderSuperGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check throws a
    // NullPointerException naming parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the views join the caller's
    // hierarchy at once. Calling this twice on the same parent attaches the layout twice.
    inflater.inflate(R.layout.fragment_slider_super_game, parent);
    // Binding parent rather than the inflate result means the lookups search the whole container,
    // including any views it already held before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static FragmentSliderSuperGameBinding bind(@NonNull View rootView) {
    int id;
    // Same first-missing rule as the other lookups: id keeps the failing id. For example, a
    // missing textViewAmount is reported and the remaining four lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewGameLogo;
      AppCompatImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewCardGameName;
      TextView textViewCardGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardGameName == null) {
        break missingId;
      }

      id = R.id.textViewCardNextDrawBet;
      TextView textViewCardNextDrawBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNextDrawBet == null) {
        break missingId;
      }

      id = R.id.textViewCardNextDrawDate;
      TextView textViewCardNextDrawDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNextDrawDate == null) {
        break missingId;
      }

      id = R.id.textViewCardNextDrawDateLabel;
      TextView textViewCardNextDrawDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNextDrawDateLabel == null) {
        break missingId;
      }

      // No cast is needed here, since the root field is typed as View.
      return new FragmentSliderSuperGameBinding(rootView, divider, imageViewGameLogo, textViewAmount, textViewCardGameName, textViewCardNextDrawBet, textViewCardNextDrawDate, textViewCardNextDrawDateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
