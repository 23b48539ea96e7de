/*
 * Gives callers typed, non-null references to the FrameLayout root and ten child views of one
 * inflated layout, so they can read and change those views without doing their own ID lookups.
 * Both inflate overloads lead into bind, which finds every child by resource ID and then hands the
 * results to the private constructor; bind is the only caller of that constructor. If the layout
 * lacks any of the ten IDs, bind throws a NullPointerException that names that ID, so any instance
 * a caller holds has all its fields set. The object keeps no state besides these final references.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belbetec.game.soccer.R;

public final class DialogEditSoccerBoosterBetWagerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the view it was given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextInputEditText editTextPoints;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewOddGroup;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final TextView textViewRegulation;

  @NonNull
  public final TextView textViewTitle;

  private DialogEditSoccerBoosterBetWagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView buttonClose,
      @NonNull TextInputEditText editTextPoints, @NonNull ImageView imageViewMultiplierDiff,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewOddGroup,
      @NonNull TextView textViewOddMultiplier, @NonNull TextView textViewReceiptNote,
      @NonNull TextView textViewRegulation, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddBet = buttonAddBet;
    this.buttonClose = buttonClose;
    this.editTextPoints = editTextPoints;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.textInputLayout = textInputLayout;
    this.textViewOddGroup = textViewOddGroup;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewRegulation = textViewRegulation;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
   * cast to use FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached from any view hierarchy; the caller is expected to add it to
   * a container itself.
   */
  @NonNull
  public static DialogEditSoccerBoosterBetWagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoccerBoosterBetWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. With true, LayoutInflater
    // returns the parent rather than the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_edit_soccer_booster_bet_wager, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoccerBoosterBetWagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one
    // reached. For example, if both buttonClose and textViewTitle are missing, the message names
    // buttonClose.
    missingId: {
      id = R.id.buttonAddBet;
      ImageButton buttonAddBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBet == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      TextInputEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewOddGroup;
      TextView textViewOddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGroup == null) {
        break missingId;
      }

      id = R.id.textViewOddMultiplier;
      TextView textViewOddMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.textViewRegulation;
      TextView textViewRegulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegulation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a FrameLayout.
      return new DialogEditSoccerBoosterBetWagerBinding((FrameLayout) rootView, buttonAddBet,
          buttonClose, editTextPoints, imageViewMultiplierDiff, textInputLayout, textViewOddGroup,
          textViewOddMultiplier, textViewReceiptNote, textViewRegulation, textViewTitle);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before it searches.
    // getResourceName turns it into text of the form package:id/editTextPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
