/*
 * Exposes the views of layout item_game_next_lottery2 as typed final fields. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind resolves each
 * of the sixteen child ids in a fixed order and hands the results to the private constructor. bind
 * also accepts a tree the caller inflated elsewhere, provided its root is a ConstraintLayout
 * containing every required id. An instance exists only after every lookup has succeeded, so every
 * public field is non-null for its whole lifetime.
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

public final class ItemGameNextLottery2Binding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts it to ConstraintLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewHrs;

  @NonNull
  public final TextView textViewHrsMinDivider;

  @NonNull
  public final TextView textViewHrsMinDividerSecond;

  @NonNull
  public final TextView textViewHrsSecond;

  @NonNull
  public final TextView textViewHrsTitle;

  /**
   * Unlike the other children, both lottery-name views are typed AppCompatTextView. The generic
   * result of findChildViewById is cast at the assignment in bind, so the layout must declare a
   * view of that class or a subclass under these ids.
   */
  @NonNull
  public final AppCompatTextView textViewLotteryNameFirst;

  @NonNull
  public final AppCompatTextView textViewLotteryNameSecond;

  @NonNull
  public final TextView textViewLotteryNameTitle;

  @NonNull
  public final TextView textViewMin;

  @NonNull
  public final TextView textViewMinSecDivider;

  @NonNull
  public final TextView textViewMinSecDividerSecond;

  @NonNull
  public final TextView textViewMinSecond;

  @NonNull
  public final TextView textViewMinTitle;

  @NonNull
  public final TextView textViewSec;

  @NonNull
  public final TextView textViewSecSecond;

  @NonNull
  public final TextView textViewSecTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has passed
   * its null check there.
   */
  private ItemGameNextLottery2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewHrs, @NonNull TextView textViewHrsMinDivider,
      @NonNull TextView textViewHrsMinDividerSecond, @NonNull TextView textViewHrsSecond,
      @NonNull TextView textViewHrsTitle, @NonNull AppCompatTextView textViewLotteryNameFirst,
      @NonNull AppCompatTextView textViewLotteryNameSecond,
      @NonNull TextView textViewLotteryNameTitle, @NonNull TextView textViewMin,
      @NonNull TextView textViewMinSecDivider, @NonNull TextView textViewMinSecDividerSecond,
      @NonNull TextView textViewMinSecond, @NonNull TextView textViewMinTitle,
      @NonNull TextView textViewSec, @NonNull TextView textViewSecSecond,
      @NonNull TextView textViewSecTitle) {
    this.rootView = rootView;
    this.textViewHrs = textViewHrs;
    this.textViewHrsMinDivider = textViewHrsMinDivider;
    this.textViewHrsMinDividerSecond = textViewHrsMinDividerSecond;
    this.textViewHrsSecond = textViewHrsSecond;
    this.textViewHrsTitle = textViewHrsTitle;
    this.textViewLotteryNameFirst = textViewLotteryNameFirst;
    this.textViewLotteryNameSecond = textViewLotteryNameSecond;
    this.textViewLotteryNameTitle = textViewLotteryNameTitle;
    this.textViewMin = textViewMin;
    this.textViewMinSecDivider = textViewMinSecDivider;
    this.textViewMinSecDividerSecond = textViewMinSecDividerSecond;
    this.textViewMinSecond = textViewMinSecond;
    this.textViewMinTitle = textViewMinTitle;
    this.textViewSec = textViewSec;
    this.textViewSecSecond = textViewSecSecond;
    this.textViewSecTitle = textViewSecTitle;
  }

  /**
   * Returns exactly the view given to bind. For the inflate overloads this is the freshly inflated
   * root, and it is already inside a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and is attached
   * nowhere. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemGameNextLottery2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params.
   * When attachToParent is true, the root is added afterwards with addView, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ItemGameNextLottery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_next_lottery2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order. The first id that is not found
   * aborts the call with a NullPointerException naming that id, so a partly filled binding is
   * never returned.
   */
  @NonNull
  public static ItemGameNextLottery2Binding bind(@NonNull View rootView) {
    // Assigned before every lookup. After a break out of the labeled block it still holds the id
    // whose lookup returned null.
    int id;
    // Every failed null check breaks to the code after this block. A successful run never reaches
    // that code because the block ends in a return.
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

      id = R.id.textViewHrsMinDividerSecond;
      TextView textViewHrsMinDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrsMinDividerSecond == null) {
        break missingId;
      }

      id = R.id.textViewHrsSecond;
      TextView textViewHrsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrsSecond == null) {
        break missingId;
      }

      id = R.id.textViewHrsTitle;
      TextView textViewHrsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrsTitle == null) {
        break missingId;
      }

      id = R.id.textViewLotteryNameFirst;
      AppCompatTextView textViewLotteryNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryNameFirst == null) {
        break missingId;
      }

      id = R.id.textViewLotteryNameSecond;
      AppCompatTextView textViewLotteryNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryNameSecond == null) {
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

      id = R.id.textViewMinSecDividerSecond;
      TextView textViewMinSecDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinSecDividerSecond == null) {
        break missingId;
      }

      id = R.id.textViewMinSecond;
      TextView textViewMinSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinSecond == null) {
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

      id = R.id.textViewSecSecond;
      TextView textViewSecSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecSecond == null) {
        break missingId;
      }

      id = R.id.textViewSecTitle;
      TextView textViewSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecTitle == null) {
        break missingId;
      }

      return new ItemGameNextLottery2Binding((ConstraintLayout) rootView, textViewHrs,
          textViewHrsMinDivider, textViewHrsMinDividerSecond, textViewHrsSecond, textViewHrsTitle,
          textViewLotteryNameFirst, textViewLotteryNameSecond, textViewLotteryNameTitle,
          textViewMin, textViewMinSecDivider, textViewMinSecDividerSecond, textViewMinSecond,
          textViewMinTitle, textViewSec, textViewSecSecond, textViewSecTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing textViewHrs
    // produces a message ending in a name of the form package:id/textViewHrs rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
