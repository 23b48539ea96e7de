/*
 * Keeps typed references to the views of the dialog_edit_wager layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by id, stops at the first one that is absent, and only then calls
 * the private constructor with all of them. Callers then read the public fields or getRoot;
 * nothing is reassigned after construction.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.lottery.R;

/**
 * Instances can only come from bind, because the constructor is private, so every field of an
 * existing instance points at a found view.
 */
public final class DialogEditWagerBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout inside bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout betInput;

  @NonNull
  public final ImageButton buttonAddBet;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ModernEditText editTextPoints;

  @NonNull
  public final ImageView imageViewGameLogo;

  @NonNull
  public final TextView textViewFormError;

  @NonNull
  public final TextView textViewGameName;

  @NonNull
  public final LinearLayout textViewGameNameContainer;

  @NonNull
  public final TextView textViewTitle;

  private DialogEditWagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout betInput,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView buttonClose,
      @NonNull ModernEditText editTextPoints, @NonNull ImageView imageViewGameLogo,
      @NonNull TextView textViewFormError, @NonNull TextView textViewGameName,
      @NonNull LinearLayout textViewGameNameContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.betInput = betInput;
    this.buttonAddBet = buttonAddBet;
    this.buttonClose = buttonClose;
    this.editTextPoints = editTextPoints;
    this.imageViewGameLogo = imageViewGameLogo;
    this.textViewFormError = textViewFormError;
    this.textViewGameName = textViewGameName;
    this.textViewGameNameContainer = textViewGameNameContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to place it somewhere.
   */
  @NonNull
  public static DialogEditWagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params, and attach is
   * always false there. With attach true the inflater would return the parent, not the layout
   * root, which is why attaching is done separately through addView. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static DialogEditWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_wager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere from this layout; rootView must be a FrameLayout, or the
   * cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static DialogEditWagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing id,
    // which skips the return. Lookups run in a fixed order: if buttonClose and textViewTitle were
    // both absent, the message would name buttonClose. A child of the wrong class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.betInput;
      FrameLayout betInput = ViewBindings.findChildViewById(rootView, id);
      if (betInput == null) {
        break missingId;
      }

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
      ModernEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.imageViewGameLogo;
      ImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.textViewFormError;
      TextView textViewFormError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormError == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      id = R.id.textViewGameNameContainer;
      LinearLayout textViewGameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameNameContainer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast only after its
      // children are checked.
      return new DialogEditWagerBinding((FrameLayout) rootView, betInput, buttonAddBet, buttonClose,
          editTextPoints, imageViewGameLogo, textViewFormError, textViewGameName,
          textViewGameNameContainer, textViewTitle);
    }
    // Turns the numeric id into its package:type/name form for the message. The local variable may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
