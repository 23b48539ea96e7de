/*
 * Binds the activity_remittance layout, rooted in a NestedScrollView, to ten typed view fields
 * plus a nested toolbar binding. inflate builds the tree unattached, optionally adds it to a
 * parent, and passes the root to bind. bind resolves every child by id in a fixed order and turns
 * the toolbar view into a ToolbarSimpleBinding. It builds the holder only when all eleven lookups
 * succeed; the first missing view ends bind with a NullPointerException naming its resource.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.ModernEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class ActivityRemittanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ModernEditText editTextCashToWithdraw;

  @NonNull
  public final RecyclerView mBrowseCategories;

  /**
   * Typed as LottieAnimationView, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final AppCompatTextView textViewBalance;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final AppCompatTextView textViewLabelBalance;

  @NonNull
  public final TextView textViewToolbarTitle;

  /**
   * Holds the nested binding for the included toolbar layout, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityRemittanceBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull TextView buttonTryAgain,
      @NonNull View divider, @NonNull ModernEditText editTextCashToWithdraw,
      @NonNull RecyclerView mBrowseCategories, @NonNull LottieAnimationView progressBar,
      @NonNull AppCompatTextView textViewBalance, @NonNull TextView textViewError,
      @NonNull AppCompatTextView textViewLabelBalance, @NonNull TextView textViewToolbarTitle,
      @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.editTextCashToWithdraw = editTextCashToWithdraw;
    this.mBrowseCategories = mBrowseCategories;
    this.progressBar = progressBar;
    this.textViewBalance = textViewBalance;
    this.textViewError = textViewError;
    this.textViewLabelBalance = textViewLabelBalance;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root stays detached until the caller adds it,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the NestedScrollView root itself rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_remittance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemittanceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below with its id.
    int id;
    // The eleven lookups run in field order and stop at the first null: if buttonProceed and
    // buttonTryAgain are found but divider is not, id is R.id.divider at the break and only
    // divider is reported.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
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

      id = R.id.editTextCashToWithdraw;
      ModernEditText editTextCashToWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (editTextCashToWithdraw == null) {
        break missingId;
      }

      id = R.id.mBrowseCategories;
      RecyclerView mBrowseCategories = ViewBindings.findChildViewById(rootView, id);
      if (mBrowseCategories == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      AppCompatTextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewLabelBalance;
      AppCompatTextView textViewLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBalance == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind is never passed null.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      return new ActivityRemittanceBinding((NestedScrollView) rootView, buttonProceed,
          buttonTryAgain, divider, editTextCashToWithdraw, mBrowseCategories, progressBar,
          textViewBalance, textViewError, textViewLabelBalance, textViewToolbarTitle, binding_toolbar);
    }
    // Reached only by a break, so id names the first view that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
