/*
 * Binds the fragment_slider_banner_item layout to typed references for its divider, its game logo
 * and five text views. Its inflate does not return a detached root. It adds the layout's content
 * straight into a required parent and then binds against that parent, so the binding's root is the
 * caller's container. bind checks the seven child IDs in order and throws naming the first one
 * missing. The root is kept as a plain View with no cast, so any container type is accepted.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.base.R;

import java.util.Objects;

public final class FragmentSliderBannerItemBinding implements ViewBinding {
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

  private FragmentSliderBannerItemBinding(@NonNull View rootView, @NonNull View divider,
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

  /**
   * Only this two-argument form exists, and a parent is mandatory because the layout content is
   * placed directly in it.
   */
  @NonNull
  public static FragmentSliderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, and its return value is ignored
    // because the children now sit under parent, where bind searches.
    inflater.inflate(R.layout.fragment_slider_banner_item, parent);
    // Binding against parent means getRoot returns the caller's container, not a view created
    // here.
    return bind(parent);
  }

  @NonNull
  public static FragmentSliderBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so on a break it holds the ID that failed; if only
    // textViewCardNextDrawDateLabel is absent, the six earlier lookups pass and the message names
    // that last ID.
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

      // rootView is stored as given, matching the View type of the field, so no cast can fail
      // here.
      return new FragmentSliderBannerItemBinding(rootView, divider, imageViewGameLogo,
          textViewAmount, textViewCardGameName, textViewCardNextDrawBet, textViewCardNextDrawDate,
          textViewCardNextDrawDateLabel);
    }
    // Resolves the failing ID to its resource name, so the NullPointerException message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
