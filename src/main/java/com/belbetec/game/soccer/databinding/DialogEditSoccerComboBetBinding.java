/*
 * Holds non-null references to the FrameLayout root and five child views of one layout. bind fills
 * them in after either inflate overload has built the view tree. bind checks the five IDs in turn
 * and throws a NullPointerException naming the first absent one, so the private constructor only
 * ever receives views that were found. Nothing is stored besides these final fields.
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

public final class DialogEditSoccerComboBetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextInputEditText editTextPoints;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewTitle;

  private DialogEditSoccerComboBetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView buttonClose,
      @NonNull TextInputEditText editTextPoints, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddBet = buttonAddBet;
    this.buttonClose = buttonClose;
    this.editTextPoints = editTextPoints;
    this.textInputLayout = textInputLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view hierarchy.
   */
  @NonNull
  public static DialogEditSoccerComboBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoccerComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater hands back the layout root itself. Attaching
    // is done afterwards by addView, and bind then works on that root.
    View root = inflater.inflate(R.layout.dialog_edit_soccer_combo_bet, parent, false);
    // Calling this with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoccerComboBetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // If textInputLayout were missing, control leaves the block at its check and the code after
    // the block reports textInputLayout; textViewTitle is never looked up.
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

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's FrameLayout root; a view of any other type
      // throws ClassCastException here.
      return new DialogEditSoccerComboBetBinding((FrameLayout) rootView, buttonAddBet, buttonClose,
          editTextPoints, textInputLayout, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
