/*
 * Inflates the item_woulib_panel_controls layout and keeps typed references to its controls under
 * a ConstraintLayout root. These include two nested ConstraintLayouts, a FrameLayout, a Lottie
 * animation view, a stepper, an auto cash-out view, two text views and a CurrencyView. Both
 * inflate overloads create the tree and then call bind. bind resolves ten children by id and stops
 * at the first one absent. The panelControls field is the root itself rather than a looked-up
 * child.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.woulib.R;
import com.belbetec.game.woulib.view.WoulibAutoCashOutView;
import com.belbetec.game.woulib.view.WoulibStepperView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemWoulibPanelControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  /**
   * Typed as plain View, so any view type at its id satisfies bind.
   */
  @NonNull
  public final View layoutActionButtonBackground;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout panelControls;

  @NonNull
  public final ConstraintLayout panelSubControls;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * The stepper and auto cash-out views below are this library's own view classes, so the views at
   * their ids must be those classes or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final WoulibStepperView stepperWagers;

  @NonNull
  public final TextView textViewActionButtonSubTitle;

  @NonNull
  public final TextView textViewActionButtonTitle;

  @NonNull
  public final WoulibAutoCashOutView viewAutoCashOut;

  @NonNull
  public final CurrencyView viewCurrencyAction;

  private ItemWoulibPanelControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutActionButton, @NonNull View layoutActionButtonBackground,
      @NonNull ConstraintLayout panelControls, @NonNull ConstraintLayout panelSubControls,
      @NonNull FrameLayout progress, @NonNull LottieAnimationView progressBar,
      @NonNull WoulibStepperView stepperWagers,
      @NonNull TextView textViewActionButtonSubTitle, @NonNull TextView textViewActionButtonTitle,
      @NonNull WoulibAutoCashOutView viewAutoCashOut, @NonNull CurrencyView viewCurrencyAction) {
    this.rootView = rootView;
    this.layoutActionButton = layoutActionButton;
    this.layoutActionButtonBackground = layoutActionButtonBackground;
    this.panelControls = panelControls;
    this.panelSubControls = panelSubControls;
    this.progress = progress;
    this.progressBar = progressBar;
    this.stepperWagers = stepperWagers;
    this.textViewActionButtonSubTitle = textViewActionButtonSubTitle;
    this.textViewActionButtonTitle = textViewActionButtonTitle;
    this.viewAutoCashOut = viewAutoCashOut;
    this.viewCurrencyAction = viewCurrencyAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPanelControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the panel with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPanelControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_woulib_panel_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPanelControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is set before each search, so a break leaves it at the first child not found. If
    // layoutActionButton and its background resolve but panelSubControls does not, the block exits
    // with id equal to R.id.panelSubControls.
    missingId: {
      id = R.id.layoutActionButton;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.layoutActionButtonBackground;
      View layoutActionButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtonBackground == null) {
        break missingId;
      }

      // No lookup and no id change here. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, but only if the first two lookups succeeded. Otherwise
      // the missing-id exception comes first.
      ConstraintLayout panelControls = (ConstraintLayout) rootView;

      id = R.id.panelSubControls;
      ConstraintLayout panelSubControls = ViewBindings.findChildViewById(rootView, id);
      if (panelSubControls == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress bar is a Lottie animation view, so the view at its id must be that class or
      // the assignment throws ClassCastException.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepperWagers;
      WoulibStepperView stepperWagers = ViewBindings.findChildViewById(rootView, id);
      if (stepperWagers == null) {
        break missingId;
      }

      id = R.id.textViewActionButtonSubTitle;
      TextView textViewActionButtonSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionButtonSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewActionButtonTitle;
      TextView textViewActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionButtonTitle == null) {
        break missingId;
      }

      id = R.id.viewAutoCashOut;
      WoulibAutoCashOutView viewAutoCashOut = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoCashOut == null) {
        break missingId;
      }

      id = R.id.viewCurrencyAction;
      CurrencyView viewCurrencyAction = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyAction == null) {
        break missingId;
      }

      // rootView is cast a second time here. It has already passed the cast for panelControls, so
      // both fields end up holding the same view.
      return new ItemWoulibPanelControlsBinding((ConstraintLayout) rootView, layoutActionButton,
          layoutActionButtonBackground, panelControls, panelSubControls, progress, progressBar,
          stepperWagers, textViewActionButtonSubTitle, textViewActionButtonTitle, viewAutoCashOut,
          viewCurrencyAction);
    }
    // Only a break reaches here. The resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
