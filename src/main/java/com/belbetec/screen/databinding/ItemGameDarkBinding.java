/*
 * Gives typed access to the item_game_dark layout: an image, a name text, seven result texts and
 * four Space views under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind searches beneath the root for thirteen ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Once all are found, bind passes them to the
 * private constructor, and the result never changes. getRoot returns the root so the caller can
 * attach or return it.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class ItemGameDarkBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; bind casts it to ConstraintLayout, so any other
   * root type fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGameLogo;

  /**
   * Space draws nothing, yet each of the four Space fields is still required, so a layout without
   * any of these ids makes bind throw.
   */
  @NonNull
  public final Space spaceValue1Value2;

  @NonNull
  public final Space spaceValue2Value3;

  @NonNull
  public final Space spaceValue4Value5;

  @NonNull
  public final Space spaceValue6Value7;

  @NonNull
  public final TextView textViewGameName;

  /**
   * The seven result fields are separate TextViews, one per id from textViewGameResultValue1 to
   * textViewGameResultValue7, and each is checked and bound on its own.
   */
  @NonNull
  public final TextView textViewGameResultValue1;

  @NonNull
  public final TextView textViewGameResultValue2;

  @NonNull
  public final TextView textViewGameResultValue3;

  @NonNull
  public final TextView textViewGameResultValue4;

  @NonNull
  public final TextView textViewGameResultValue5;

  @NonNull
  public final TextView textViewGameResultValue6;

  @NonNull
  public final TextView textViewGameResultValue7;

  /**
   * Private, so an instance exists only after bind has found all thirteen views.
   */
  private ItemGameDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewGameLogo, @NonNull Space spaceValue1Value2,
      @NonNull Space spaceValue2Value3, @NonNull Space spaceValue4Value5,
      @NonNull Space spaceValue6Value7, @NonNull TextView textViewGameName,
      @NonNull TextView textViewGameResultValue1, @NonNull TextView textViewGameResultValue2,
      @NonNull TextView textViewGameResultValue3, @NonNull TextView textViewGameResultValue4,
      @NonNull TextView textViewGameResultValue5, @NonNull TextView textViewGameResultValue6,
      @NonNull TextView textViewGameResultValue7) {
    this.rootView = rootView;
    this.imageViewGameLogo = imageViewGameLogo;
    this.spaceValue1Value2 = spaceValue1Value2;
    this.spaceValue2Value3 = spaceValue2Value3;
    this.spaceValue4Value5 = spaceValue4Value5;
    this.spaceValue6Value7 = spaceValue6Value7;
    this.textViewGameName = textViewGameName;
    this.textViewGameResultValue1 = textViewGameResultValue1;
    this.textViewGameResultValue2 = textViewGameResultValue2;
    this.textViewGameResultValue3 = textViewGameResultValue3;
    this.textViewGameResultValue4 = textViewGameResultValue4;
    this.textViewGameResultValue5 = textViewGameResultValue5;
    this.textViewGameResultValue6 = textViewGameResultValue6;
    this.textViewGameResultValue7 = textViewGameResultValue7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root, not parent; passing true there
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_game_dark, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so among several missing ids, the earliest here is the one
    // named in the exception.
    missingId: {
      id = R.id.imageViewGameLogo;
      // findChildViewById searches descendants of the root only; a null result means no descendant
      // has this id.
      AppCompatImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.spaceValue1Value2;
      Space spaceValue1Value2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceValue1Value2 == null) {
        break missingId;
      }

      id = R.id.spaceValue2Value3;
      Space spaceValue2Value3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceValue2Value3 == null) {
        break missingId;
      }

      id = R.id.spaceValue4Value5;
      Space spaceValue4Value5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceValue4Value5 == null) {
        break missingId;
      }

      id = R.id.spaceValue6Value7;
      Space spaceValue6Value7 = ViewBindings.findChildViewById(rootView, id);
      if (spaceValue6Value7 == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // The seven result-text lookups follow in ascending order, so if value3 and value6 are both
      // absent, value3 is reported.
      id = R.id.textViewGameResultValue1;
      TextView textViewGameResultValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue1 == null) {
        break missingId;
      }

      id = R.id.textViewGameResultValue2;
      TextView textViewGameResultValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue2 == null) {
        break missingId;
      }

      id = R.id.textViewGameResultValue3;
      TextView textViewGameResultValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue3 == null) {
        break missingId;
      }

      id = R.id.textViewGameResultValue4;
      TextView textViewGameResultValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue4 == null) {
        break missingId;
      }

      id = R.id.textViewGameResultValue5;
      TextView textViewGameResultValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue5 == null) {
        break missingId;
      }

      id = R.id.textViewGameResultValue6;
      TextView textViewGameResultValue6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue6 == null) {
        break missingId;
      }

      // Final lookup; getting past it means all thirteen views exist.
      id = R.id.textViewGameResultValue7;
      TextView textViewGameResultValue7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ItemGameDarkBinding((ConstraintLayout) rootView, imageViewGameLogo,
          spaceValue1Value2, spaceValue2Value3, spaceValue4Value5, spaceValue6Value7,
          textViewGameName, textViewGameResultValue1, textViewGameResultValue2,
          textViewGameResultValue3, textViewGameResultValue4, textViewGameResultValue5,
          textViewGameResultValue6, textViewGameResultValue7);
    }
    // getResourceName converts the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
