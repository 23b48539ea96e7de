/*
 * Collects ten views of the edit-bet dialog layout into one object, including a points text field
 * inside a TextInputLayout. inflate builds the layout and passes its FrameLayout root to bind.
 * bind searches for each view by id and stops at the first one missing, throwing with that view's
 * resource name. The fields are final and assigned once in the private constructor. They match
 * DialogComboBetItemViewSoccerBetBinding's card without textViewEvent, and add the close button,
 * the input field and its layout.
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

public final class DialogEditSoccerBetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Found by its own id rather than through textInputLayout, so both views need ids in the layout.
   */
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

  private DialogEditSoccerBetBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSoccerBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller shows or adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoccerBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the dialog root and not the parent, so bind
    // receives the right view. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_edit_soccer_bet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoccerBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup stores its id first, so a break hands the id of the missing view to the error
    // after the block.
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

      // The edit text is checked before its TextInputLayout. If both are missing, the error names
      // editTextPoints.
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

      // Only reached when all ten lookups succeeded. The cast expects a FrameLayout root and
      // throws ClassCastException otherwise.
      return new DialogEditSoccerBetBinding((FrameLayout) rootView, buttonAddBet, buttonClose,
          editTextPoints, imageViewMultiplierDiff, textInputLayout, textViewOddGroup,
          textViewOddMultiplier, textViewReceiptNote, textViewRegulation, textViewTitle);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
