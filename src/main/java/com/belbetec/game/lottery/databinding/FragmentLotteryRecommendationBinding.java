/*
 * Holds typed references to the views of the fragment_lottery_recommendation layout, so callers do
 * not repeat id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * finds seventeen child views by id in a fixed order and calls the private constructor only after
 * all of them are found, so every public field of a returned instance is non-null. A layout that
 * lacks any listed id, or whose root is not a ConstraintLayout, makes bind throw instead of
 * producing a partial binding.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbetec.game.lottery.R;

public final class FragmentLotteryRecommendationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than visible content, yet bind still requires it, so removing
   * it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final CheckBox checkboxDoNotShow;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ShapeableImageView imageViewOperator;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final ImageView imageViewTopIcon;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * This binding sets neither an adapter nor a layout manager on the list, so the owner of the
   * binding must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewOperatorName;

  @NonNull
  public final TextView textViewTableTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as AppCompatTextView, so the layout element must be that class or a subclass; a plain
   * TextView with this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final TextView textViewYourChoice;

  /**
   * Private so that only bind can create an instance, and it does so only after each reference has
   * been checked for null.
   */
  private FragmentLotteryRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonNo, @NonNull AppCompatButton buttonYes,
      @NonNull CheckBox checkboxDoNotShow, @NonNull View dividerTop,
      @NonNull ShapeableImageView imageViewOperator, @NonNull ImageView imageViewPaperCut,
      @NonNull ImageView imageViewTopIcon, @NonNull ConstraintLayout layoutBottom,
      @NonNull RecyclerView rvBets, @NonNull TextView textViewBottomLeftTitle,
      @NonNull TextView textViewOperatorName, @NonNull TextView textViewTableTitle,
      @NonNull TextView textViewTitle, @NonNull AppCompatTextView textViewTotal,
      @NonNull TextView textViewYourChoice) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.buttonClose = buttonClose;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.checkboxDoNotShow = checkboxDoNotShow;
    this.dividerTop = dividerTop;
    this.imageViewOperator = imageViewOperator;
    this.imageViewPaperCut = imageViewPaperCut;
    this.imageViewTopIcon = imageViewTopIcon;
    this.layoutBottom = layoutBottom;
    this.rvBets = rvBets;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewOperatorName = textViewOperatorName;
    this.textViewTableTitle = textViewTableTitle;
    this.textViewTitle = textViewTitle;
    this.textViewTotal = textViewTotal;
    this.textViewYourChoice = textViewYourChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into
   * LayoutParams until the view is added to a parent.
   */
  @NonNull
  public static FragmentLotteryRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root,
    // while the returned view is still the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_lottery_recommendation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and builds the binding, or throws
   * NullPointerException naming the first id not found. rootView must be this layout's
   * ConstraintLayout root, as the final cast requires.
   */
  @NonNull
  public static FragmentLotteryRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Lookups run in field order. If barrierHeader and buttonClose exist but buttonNo does not,
      // the break happens here and the remaining fourteen views are never searched.
      id = R.id.buttonNo;
      AppCompatButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.checkboxDoNotShow;
      CheckBox checkboxDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoNotShow == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      // Looked up as a plain View, so any view class carrying this id satisfies the lookup.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.imageViewOperator;
      ShapeableImageView imageViewOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperator == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      id = R.id.imageViewTopIcon;
      ImageView imageViewTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // The lookup searches the subtree under each child of rootView, so views nested inside this
      // inner layout are found through the same rootView.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvBets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewOperatorName;
      TextView textViewOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorName == null) {
        break missingId;
      }

      id = R.id.textViewTableTitle;
      TextView textViewTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTableTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewYourChoice;
      TextView textViewYourChoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourChoice == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentLotteryRecommendationBinding((ConstraintLayout) rootView, barrierHeader,
          buttonClose, buttonNo, buttonYes, checkboxDoNotShow, dividerTop, imageViewOperator,
          imageViewPaperCut, imageViewTopIcon, layoutBottom, rvBets, textViewBottomLeftTitle,
          textViewOperatorName, textViewTableTitle, textViewTitle, textViewTotal, textViewYourChoice);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // buttonNo gives a message ending in id/buttonNo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
