/*
 * Wraps the bet footer layout: a ConstraintLayout root with amount, label and prize texts, an
 * image and a currency view. Either inflate overload, or bind on an existing view, yields the
 * binding. bind resolves the five children by id in a fixed order and stops at the first missing
 * one, throwing with its resource name. getRoot hands back the root typed as ConstraintLayout, so
 * callers can use constraint-specific APIs without casting.
 */
package com.belbetec.playerapp.mybets.databinding;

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

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.R;

public final class ViewBetsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final ImageView textViewPaper;

  @NonNull
  public final TextView textViewPrize;

  @NonNull
  public final CurrencyView viewCurrencyPrize;

  private ViewBetsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewLabel,
      @NonNull ImageView textViewPaper, @NonNull TextView textViewPrize,
      @NonNull CurrencyView viewCurrencyPrize) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewLabel = textViewLabel;
    this.textViewPaper = textViewPaper;
    this.textViewPrize = textViewPrize;
    this.viewCurrencyPrize = viewCurrencyPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached footer with no layout params from any parent, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater build matching layout params without
    // adding the view. The conditional addView then attaches it only on request, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_bets_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The field is typed ImageView, so the view under this id must be an ImageView or a
      // subclass. Otherwise the cast implied by the generic return throws ClassCastException.
      id = R.id.textViewPaper;
      ImageView textViewPaper = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaper == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPrize;
      // Last lookup; if it succeeds, all five children exist and construction can go ahead.
      CurrencyView viewCurrencyPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPrize == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Binding a view of another type throws
      // ClassCastException here even when all children were found.
      return new ViewBetsFooterBinding((ConstraintLayout) rootView, textViewAmount, textViewLabel,
          textViewPaper, textViewPrize, viewCurrencyPrize);
    }
    // Only reached after a break, when id holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
