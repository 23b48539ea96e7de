/*
 * Binds the item_match_details_odds layout, a ConstraintLayout row with nine named children: a
 * section title, description and regulation text, a cash-out label, an expander image with its
 * click zone and bottom view, a barrier and an OddListView. inflate creates the tree and passes
 * its root to bind, which resolves the nine children by id in a fixed order and stops at the first
 * one absent, reporting it by resource name. The resulting object only stores references; it sets
 * no text and registers no listeners, so callers fill the views and wire the expander themselves.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.bet.OddListView;

public final class ItemMatchDetailsOddsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper, yet bound as a required child like the others, so removing it from the XML
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrierExpander;

  /**
   * bind returns this view as found, without configuring it.
   */
  @NonNull
  public final OddListView betSelector;

  @NonNull
  public final View expanderBottom;

  @NonNull
  public final AppCompatImageView imageViewExpander;

  @NonNull
  public final View sectionExpanderClickZone;

  @NonNull
  public final AppCompatTextView textViewCashOut;

  @NonNull
  public final TextView textViewSectionDescription;

  @NonNull
  public final TextView textViewSectionRegulation;

  @NonNull
  public final TextView textViewSectionTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ItemMatchDetailsOddsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierExpander, @NonNull OddListView betSelector,
      @NonNull View expanderBottom, @NonNull AppCompatImageView imageViewExpander,
      @NonNull View sectionExpanderClickZone, @NonNull AppCompatTextView textViewCashOut,
      @NonNull TextView textViewSectionDescription, @NonNull TextView textViewSectionRegulation,
      @NonNull TextView textViewSectionTitle) {
    this.rootView = rootView;
    this.barrierExpander = barrierExpander;
    this.betSelector = betSelector;
    this.expanderBottom = expanderBottom;
    this.imageViewExpander = imageViewExpander;
    this.sectionExpanderClickZone = sectionExpanderClickZone;
    this.textViewCashOut = textViewCashOut;
    this.textViewSectionDescription = textViewSectionDescription;
    this.textViewSectionRegulation = textViewSectionRegulation;
    this.textViewSectionTitle = textViewSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDetailsOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params made from a container; use the three-argument
    // form when the row must size itself to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDetailsOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which bind
    // requires; parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.item_match_details_odds, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDetailsOddsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a break leaves this block id names exactly
    // the view that was missing; views after it are not checked.
    missingId: {
      id = R.id.barrierExpander;
      Barrier barrierExpander = ViewBindings.findChildViewById(rootView, id);
      if (barrierExpander == null) {
        break missingId;
      }

      id = R.id.betSelector;
      OddListView betSelector = ViewBindings.findChildViewById(rootView, id);
      if (betSelector == null) {
        break missingId;
      }

      id = R.id.expanderBottom;
      View expanderBottom = ViewBindings.findChildViewById(rootView, id);
      if (expanderBottom == null) {
        break missingId;
      }

      id = R.id.imageViewExpander;
      AppCompatImageView imageViewExpander = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpander == null) {
        break missingId;
      }

      id = R.id.sectionExpanderClickZone;
      View sectionExpanderClickZone = ViewBindings.findChildViewById(rootView, id);
      if (sectionExpanderClickZone == null) {
        break missingId;
      }

      id = R.id.textViewCashOut;
      AppCompatTextView textViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashOut == null) {
        break missingId;
      }

      id = R.id.textViewSectionDescription;
      TextView textViewSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionDescription == null) {
        break missingId;
      }

      id = R.id.textViewSectionRegulation;
      TextView textViewSectionRegulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionRegulation == null) {
        break missingId;
      }

      id = R.id.textViewSectionTitle;
      TextView textViewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchDetailsOddsBinding((ConstraintLayout) rootView, barrierExpander,
          betSelector, expanderBottom, imageViewExpander, sectionExpanderClickZone,
          textViewCashOut, textViewSectionDescription, textViewSectionRegulation,
          textViewSectionTitle);
    }
    // Example: with betSelector absent, barrierExpander passes, the block breaks at the second
    // step, and the message ends with package:id/betSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
