/*
 * Holds direct references to the thirteen child views of the item_tiraj_mix_my_bet layout,
 * including a nested RecyclerView and a CurrencyView from the player app's base package. inflate
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * each child by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. Only when all are found does it call the private constructor, so the public fields are
 * never null.
 */
package com.belbetec.game.tirajmix.databinding;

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

import com.belbetec.game.tirajmix.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemTirajMixMyBetBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; any other root class throws
   * ClassCastException after the thirteen lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundWhiteFrame;

  /**
   * Only the nested list view is referenced here; it shows nothing until a caller sets its adapter
   * and layout manager.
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
   * Despite its name, this field is typed ImageView, so TextView methods such as setText are not
   * available on it.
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
   * Resolved by the same ID lookup as the platform views, so the layout must declare a view of
   * this class, or a subclass, under this ID.
   */
  @NonNull
  public final CurrencyView viewCurrencyPrize;

  /**
   * Private, so instances exist only through bind with every view already verified.
   */
  private ItemTirajMixMyBetBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, leaving the root without LayoutParams until it is added to a
   * container.
   */
  @NonNull
  public static ItemTirajMixMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent; parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_tiraj_mix_my_bet, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, and the root is
    // attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixMyBetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the missing view. For
      // example, if textViewPaper is absent, the eight lookups before it succeed and the exception
      // reports R.id.textViewPaper.
      id = R.id.backgroundWhiteFrame;
      // Searches only beneath rootView, so IDs such as textViewBottomLeftTitle and textViewTotal,
      // which other layouts also use, match only views in this layout. The assignment casts the
      // result, so a same-ID view of an incompatible class throws ClassCastException.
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

      // Reached only after all thirteen lookups found a view; this is the only call to the
      // constructor.
      return new ItemTirajMixMyBetBinding((ConstraintLayout) rootView, backgroundWhiteFrame,
          recyclerViewBets, textViewBottomLeftTitle, textViewLabelAmount, textViewLabelPrize,
          textViewLottery1Name, textViewLottery2Name, textViewMatchColumnRight, textViewPaper,
          textViewPrize, textViewTirajMixLabel, textViewTotal, viewCurrencyPrize);
    }
    // getResourceName turns the failing int ID into its package:type/entry name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
