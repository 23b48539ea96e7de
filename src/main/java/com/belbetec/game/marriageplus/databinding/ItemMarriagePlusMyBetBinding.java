/*
 * Holds typed, non-null references to thirteen child views of one inflated
 * item_marriage_plus_my_bet layout, among them a nested RecyclerView, a nested ConstraintLayout
 * and a CurrencyView alongside several labels and text views. Both inflate overloads lead to bind,
 * which looks up each id among the root's children in a fixed order. It builds the binding only
 * when all thirteen are present and otherwise throws with the name of the first absent id. The
 * references are final and set once by the private constructor.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemMarriagePlusMyBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, found as a child by id; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout backgroundWhiteFrame;

  /**
   * A RecyclerView inside this item; this class only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewBets;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewLabelAmount;

  @NonNull
  public final TextView textViewLabelPrize;

  @NonNull
  public final TextView textViewLottery1Name;

  @NonNull
  public final TextView textViewLottery2Name;

  @NonNull
  public final TextView textViewMatchColumnRight;

  /**
   * Typed ImageView, not TextView, so the view with this id must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView textViewPaper;

  @NonNull
  public final AppCompatTextView textViewPrize;

  @NonNull
  public final TextView textViewTirajMixLabel;

  @NonNull
  public final AppCompatTextView textViewTotal;

  /**
   * A CurrencyView found by id like the others; bind requires it and checks it last.
   */
  @NonNull
  public final CurrencyView viewCurrencyPrize;

  private ItemMarriagePlusMyBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundWhiteFrame, @NonNull RecyclerView recyclerViewBets,
      @NonNull TextView textViewBottomLeftTitle, @NonNull TextView textViewLabelAmount,
      @NonNull TextView textViewLabelPrize, @NonNull TextView textViewLottery1Name,
      @NonNull TextView textViewLottery2Name, @NonNull TextView textViewMatchColumnRight,
      @NonNull ImageView textViewPaper, @NonNull AppCompatTextView textViewPrize,
      @NonNull TextView textViewTirajMixLabel, @NonNull AppCompatTextView textViewTotal,
      @NonNull CurrencyView viewCurrencyPrize) {
    this.rootView = rootView;
    this.backgroundWhiteFrame = backgroundWhiteFrame;
    this.recyclerViewBets = recyclerViewBets;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewLabelAmount = textViewLabelAmount;
    this.textViewLabelPrize = textViewLabelPrize;
    this.textViewLottery1Name = textViewLottery1Name;
    this.textViewLottery2Name = textViewLottery2Name;
    this.textViewMatchColumnRight = textViewMatchColumnRight;
    this.textViewPaper = textViewPaper;
    this.textViewPrize = textViewPrize;
    this.textViewTirajMixLabel = textViewTirajMixLabel;
    this.textViewTotal = textViewTotal;
    this.viewCurrencyPrize = viewCurrencyPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from the root's XML attributes.
   */
  @NonNull
  public static ItemMarriagePlusMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException from parent.addView if attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemMarriagePlusMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing in the parent with attachToRoot false gives the root layout params for that parent
    // while the call still returns the item root; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_marriage_plus_my_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriagePlusMyBetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks to the end of this block, skipping the constructor; id keeps the id
    // that failed, which is why it is assigned before each lookup.
    missingId: {
      id = R.id.backgroundWhiteFrame;
      ConstraintLayout backgroundWhiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWhiteFrame == null) {
        break missingId;
      }

      id = R.id.recyclerViewBets;
      RecyclerView recyclerViewBets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBets == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewLabelAmount;
      TextView textViewLabelAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAmount == null) {
        break missingId;
      }

      id = R.id.textViewLabelPrize;
      TextView textViewLabelPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPrize == null) {
        break missingId;
      }

      id = R.id.textViewLottery1Name;
      TextView textViewLottery1Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewLottery1Name == null) {
        break missingId;
      }

      id = R.id.textViewLottery2Name;
      TextView textViewLottery2Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewLottery2Name == null) {
        break missingId;
      }

      id = R.id.textViewMatchColumnRight;
      TextView textViewMatchColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchColumnRight == null) {
        break missingId;
      }

      id = R.id.textViewPaper;
      ImageView textViewPaper = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaper == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      AppCompatTextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      id = R.id.textViewTirajMixLabel;
      TextView textViewTirajMixLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTirajMixLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPrize;
      CurrencyView viewCurrencyPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPrize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other class throws
      // ClassCastException even after all thirteen lookups succeed.
      return new ItemMarriagePlusMyBetBinding((ConstraintLayout) rootView, backgroundWhiteFrame,
          recyclerViewBets, textViewBottomLeftTitle, textViewLabelAmount, textViewLabelPrize,
          textViewLottery1Name, textViewLottery2Name, textViewMatchColumnRight, textViewPaper,
          textViewPrize, textViewTirajMixLabel, textViewTotal, viewCurrencyPrize);
    }
    // Example: with the first nine views present and textViewPrize absent, id still equals
    // R.id.textViewPrize and the message names it, while textViewTirajMixLabel, textViewTotal and
    // viewCurrencyPrize are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
