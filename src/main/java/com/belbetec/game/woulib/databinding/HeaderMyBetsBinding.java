/*
 * Inflates the header_my_bets layout and keeps typed references to its five header text views
 * under a ConstraintLayout root. Both inflate overloads end in bind, and callers holding an
 * already inflated view can call bind directly. bind looks each child up by id in a fixed order
 * and stops at the first absent one, so a returned binding never holds a null field.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class HeaderMyBetsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewHeaderBet;

  /**
   * Unlike its siblings this child is typed AppCompatTextView, so the view found at its id must be
   * one, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewHeaderCashOut;

  @NonNull
  public final TextView textViewHeaderFinalMultiplier;

  @NonNull
  public final TextView textViewHeaderMultiplier;

  @NonNull
  public final TextView textViewHeaderTime;

  private HeaderMyBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewHeaderBet, @NonNull AppCompatTextView textViewHeaderCashOut,
      @NonNull TextView textViewHeaderFinalMultiplier, @NonNull TextView textViewHeaderMultiplier,
      @NonNull TextView textViewHeaderTime) {
    this.rootView = rootView;
    this.textViewHeaderBet = textViewHeaderBet;
    this.textViewHeaderCashOut = textViewHeaderCashOut;
    this.textViewHeaderFinalMultiplier = textViewHeaderFinalMultiplier;
    this.textViewHeaderMultiplier = textViewHeaderMultiplier;
    this.textViewHeaderTime = textViewHeaderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params come from a parent and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so the layout params match its type. Attaching
    // happens in addView below, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.header_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyBetsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent
    // child. If textViewHeaderBet is found but textViewHeaderCashOut is not, the block exits at
    // the second check with id set to R.id.textViewHeaderCashOut, and the later lookups never run.
    missingId: {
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

      id = R.id.textViewHeaderFinalMultiplier;
      TextView textViewHeaderFinalMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderFinalMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewHeaderMultiplier;
      TextView textViewHeaderMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewHeaderTime;
      TextView textViewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here even after every child was found.
      return new HeaderMyBetsBinding((ConstraintLayout) rootView, textViewHeaderBet,
          textViewHeaderCashOut, textViewHeaderFinalMultiplier, textViewHeaderMultiplier,
          textViewHeaderTime);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
