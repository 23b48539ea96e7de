/*
 * Binds the fragment_transaction_details_bet_tiraj_mix layout: the ConstraintLayout root plus
 * fourteen required children, among them a RecyclerView list, a nested ConstraintLayout footer and
 * an AppCompatTextView total. Both inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the children one id at a
 * time in a fixed order, and only when every one is present does it pass them all to the private
 * constructor. If any is absent, it throws naming the first missing id, so a returned object never
 * holds a null view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsBetTirajMixBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; holds the root that bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView here, so the list content comes through an adapter set by the caller; the
   * matching field in the woulib binding is a ComposeView instead.
   */
  @NonNull
  public final RecyclerView betsContainer;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerStatus;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final AppCompatTextView textViewTotal;

  /**
   * Private constructor; bind is the only caller and passes views it has already found.
   */
  private FragmentTransactionDetailsBetTirajMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView betsContainer, @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull ConstraintLayout footer, @NonNull ImageView imageViewPaperCut,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewBottomLeftTitle, @NonNull TextView textViewError,
      @NonNull AppCompatTextView textViewTotal) {
    this.rootView = rootView;
    this.betsContainer = betsContainer;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.footer = footer;
    this.imageViewPaperCut = imageViewPaperCut;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewError = textViewError;
    this.textViewTotal = textViewTotal;
  }

  /**
   * Returns the root stored by bind; it is the view to place on screen, and every field below it
   * is a descendant found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching; the caller must add getRoot to
   * a view tree itself.
   */
  @NonNull
  public static FragmentTransactionDetailsBetTirajMixBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when a parent is given, so the inflater returns the
   * layout root and not the parent; the parent still provides layout params for the root's layout_
   * attributes.
   */
  @NonNull
  public static FragmentTransactionDetailsBetTirajMixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_tiraj_mix, parent, false);
    // Attaching is done by hand after inflation, and it needs a non-null parent; true with null
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and fails fast on the first one missing. A view found
   * with the wanted id but of another class raises ClassCastException when it is assigned to the
   * typed local.
   */
  @NonNull
  public static FragmentTransactionDetailsBetTirajMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is left early by break on the first missing view. Because id is reassigned
    // before every lookup, it always holds the id that failed: if only textViewTotal is missing,
    // all thirteen earlier lookups run and id ends as R.id.textViewTotal.
    missingId: {
      id = R.id.betsContainer;
      RecyclerView betsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betsContainer == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      id = R.id.mPaymentDescription;
      TextView mPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentDescription == null) {
        break missingId;
      }

      id = R.id.mPaymentState;
      TextView mPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentState == null) {
        break missingId;
      }

      id = R.id.paymentContainerStatus;
      LinearLayout paymentContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAmountMinus;
      TextView textViewAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountMinus == null) {
        break missingId;
      }

      id = R.id.textViewAmountPlus;
      TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountPlus == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found; the root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTransactionDetailsBetTirajMixBinding((ConstraintLayout) rootView,
          betsContainer, buttonTryAgain, divider, footer, imageViewPaperCut, mPaymentDescription,
          mPaymentState, paymentContainerStatus, progressBar, textViewAmountMinus,
          textViewAmountPlus, textViewBottomLeftTitle, textViewError, textViewTotal);
    }
    // Converts the failing id into its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
