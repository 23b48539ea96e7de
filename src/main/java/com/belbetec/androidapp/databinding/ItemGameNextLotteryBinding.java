/*
 * Exposes the ten child views of layout item_game_next_lottery as typed final fields under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind. bind resolves
 * each id in order and constructs the binding only once all of them have been found. Unlike the
 * second variant of this item, it holds a single lottery-name view and one set of time-part views.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ItemGameNextLotteryBinding implements ViewBinding {
  /**
   * Private root. Callers reach it through getRoot, which returns the same instance that bind cast
   * from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewHrs;

  @NonNull
  public final TextView textViewHrsMinDivider;

  @NonNull
  public final TextView textViewHrsTitle;

  /**
   * The only field typed AppCompatTextView. The cast applied to the lookup result in bind requires
   * the layout to declare that class, or a subclass, under this id.
   */
  @NonNull
  public final AppCompatTextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotteryNameTitle;

  @NonNull
  public final TextView textViewMin;

  @NonNull
  public final TextView textViewMinSecDivider;

  @NonNull
  public final TextView textViewMinTitle;

  @NonNull
  public final TextView textViewSec;

  @NonNull
  public final TextView textViewSecTitle;

  /**
   * Reachable only from bind, which guarantees that all ten arguments are non-null.
   */
  private ItemGameNextLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewHrs, @NonNull TextView textViewHrsMinDivider,
      @NonNull TextView textViewHrsTitle, @NonNull AppCompatTextView textViewLotteryName,
      @NonNull TextView textViewLotteryNameTitle, @NonNull TextView textViewMin,
      @NonNull TextView textViewMinSecDivider, @NonNull TextView textViewMinTitle,
      @NonNull TextView textViewSec, @NonNull TextView textViewSecTitle) {
    this.rootView = rootView;
    this.textViewHrs = textViewHrs;
    this.textViewHrsMinDivider = textViewHrsMinDivider;
    this.textViewHrsTitle = textViewHrsTitle;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewLotteryNameTitle = textViewLotteryNameTitle;
    this.textViewMin = textViewMin;
    this.textViewMinSecDivider = textViewMinSecDivider;
    this.textViewMinTitle = textViewMinTitle;
    this.textViewSec = textViewSec;
    this.textViewSecTitle = textViewSecTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static ItemGameNextLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the root is added to parent
   * explicitly afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static ItemGameNextLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_next_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, then breaks out of the labeled block on null. When
   * textViewMin is absent, for example, the lookups of the five earlier ids succeed, the block is
   * left with id equal to R.id.textViewMin, and no later ids are looked up.
   */
  @NonNull
  public static ItemGameNextLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewHrs;
      TextView textViewHrs = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrs == null) {
        break missingId;
      }

      id = R.id.textViewHrsMinDivider;
      TextView textViewHrsMinDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrsMinDivider == null) {
        break missingId;
      }

      id = R.id.textViewHrsTitle;
      TextView textViewHrsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrsTitle == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName;
      AppCompatTextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewLotteryNameTitle;
      TextView textViewLotteryNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewMin;
      TextView textViewMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewMin == null) {
        break missingId;
      }

      id = R.id.textViewMinSecDivider;
      TextView textViewMinSecDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinSecDivider == null) {
        break missingId;
      }

      id = R.id.textViewMinTitle;
      TextView textViewMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinTitle == null) {
        break missingId;
      }

      id = R.id.textViewSec;
      TextView textViewSec = ViewBindings.findChildViewById(rootView, id);
      if (textViewSec == null) {
        break missingId;
      }

      id = R.id.textViewSecTitle;
      TextView textViewSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecTitle == null) {
        break missingId;
      }

      return new ItemGameNextLotteryBinding((ConstraintLayout) rootView, textViewHrs,
          textViewHrsMinDivider, textViewHrsTitle, textViewLotteryName, textViewLotteryNameTitle,
          textViewMin, textViewMinSecDivider, textViewMinTitle, textViewSec, textViewSecTitle);
    }
    // Converts the failing id to its resource name for the exception message. Only the first
    // missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
