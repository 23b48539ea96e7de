/*
 * Gathers the views of the booster-bet edit dialog: add and close buttons, a title, and two text
 * fields for a number and for points, each inside its own TextInputLayout. inflate creates the
 * layout and passes its root to bind. bind looks up all seven children by id and throws a
 * NullPointerException naming the first one absent. Compared with DialogEditSoccerBetBinding there
 * are no odds, note or multiplier views, and a second input pair is added.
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

public final class DialogEditSoccerBoosterBetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Separate from editTextPoints. The two inputs have distinct ids, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final TextInputEditText editTextNumber;

  @NonNull
  public final TextInputEditText editTextPoints;

  @NonNull
  public final TextInputLayout textInputLayoutNumber;

  @NonNull
  public final TextInputLayout textInputLayoutPoints;

  @NonNull
  public final TextView textViewTitle;

  private DialogEditSoccerBoosterBetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView buttonClose,
      @NonNull TextInputEditText editTextNumber, @NonNull TextInputEditText editTextPoints,
      @NonNull TextInputLayout textInputLayoutNumber, @NonNull TextInputLayout textInputLayoutPoints,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddBet = buttonAddBet;
    this.buttonClose = buttonClose;
    this.editTextNumber = editTextNumber;
    this.editTextPoints = editTextPoints;
    this.textInputLayoutNumber = textInputLayoutNumber;
    this.textInputLayoutPoints = textInputLayoutPoints;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSoccerBoosterBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoccerBoosterBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the dialog root instead of the parent, so bind
    // gets the view it expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_edit_soccer_booster_bet, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoccerBoosterBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is saved before each search, so a break leaves it naming the first view that could
    // not be found.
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

      // Both edit texts are checked before either TextInputLayout. A layout missing editTextPoints
      // and textInputLayoutNumber therefore reports editTextPoints.
      id = R.id.editTextNumber;
      TextInputEditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      TextInputEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNumber;
      TextInputLayout textInputLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPoints;
      TextInputLayout textInputLayoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPoints == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast expects a FrameLayout root and
      // throws ClassCastException for any other root type.
      return new DialogEditSoccerBoosterBetBinding((FrameLayout) rootView, buttonAddBet,
          buttonClose, editTextNumber, editTextPoints, textInputLayoutNumber,
          textInputLayoutPoints, textViewTitle);
    }
    // Reached only through a break. Gives the missing view's resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
