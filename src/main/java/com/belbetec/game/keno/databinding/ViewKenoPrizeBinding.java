/*
 * Wraps the view_keno_prize layout in typed references to its root ConstraintLayout and five
 * TextViews, the same field set as the jackpot binding. The static inflate overloads create the
 * tree and pass its root to bind, which finds each child by id in a fixed order. Only when all
 * five are present is the private constructor called; the first missing id ends the search and is
 * thrown by resource name in a NullPointerException. Callers then use the public final fields
 * directly.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewJackpot;

  @NonNull
  public final TextView textViewJackpotAmount;

  @NonNull
  public final TextView textViewJackpotAmountShadow;

  @NonNull
  public final TextView textViewJackpotShadow;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded.
   */
  private ViewKenoPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCurrency, @NonNull TextView textViewJackpot,
      @NonNull TextView textViewJackpotAmount, @NonNull TextView textViewJackpotAmountShadow,
      @NonNull TextView textViewJackpotShadow) {
    this.rootView = rootView;
    this.textViewCurrency = textViewCurrency;
    this.textViewJackpot = textViewJackpot;
    this.textViewJackpotAmount = textViewJackpotAmount;
    this.textViewJackpotAmountShadow = textViewJackpotAmountShadow;
    this.textViewJackpotShadow = textViewJackpotShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is passed, it is used here only for layout params. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keno_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.textViewCurrency;
      TextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewJackpot;
      TextView textViewJackpot = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpot == null) {
        break missingId;
      }

      id = R.id.textViewJackpotAmount;
      TextView textViewJackpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotAmount == null) {
        break missingId;
      }

      id = R.id.textViewJackpotAmountShadow;
      TextView textViewJackpotAmountShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotAmountShadow == null) {
        break missingId;
      }

      id = R.id.textViewJackpotShadow;
      TextView textViewJackpotShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotShadow == null) {
        break missingId;
      }

      return new ViewKenoPrizeBinding((ConstraintLayout) rootView, textViewCurrency, textViewJackpot,
          textViewJackpotAmount, textViewJackpotAmountShadow, textViewJackpotShadow);
    }
    // getResourceName gives the package-qualified name, which reads better in the message than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
