/*
 * Binds the dark variant of a game result row: a ConstraintLayout root holding a logo image, a
 * name label, seven result labels and four spacers. Callers inflate the layout or pass an existing
 * root to bind. bind resolves all thirteen children in a fixed order and builds the holder only
 * when every one is present; otherwise it throws, naming the first absent ID. Fields are final and
 * set once, so they point at the views found at bind time.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class ItemGameDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGameLogo;

  /**
   * Spacers exist only between results 1 and 2, 2 and 3, 4 and 5, and 6 and 7. No field separates
   * 3 from 4 or 5 from 6.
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
   * Each of the seven result labels has its own ID, and none is optional.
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
   * This constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has already checked for null.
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
    // This is the same ConstraintLayout that bind received; every other field is a descendant of
    // it.
    return rootView;
  }

  @NonNull
  public static ItemGameDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container generates layout parameters for the row, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root, which bind casts to ConstraintLayout.
    // Attaching, when requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageViewGameLogo;
      // The search covers rootView's descendants. A match that is not an AppCompatImageView throws
      // a ClassCastException here rather than being reported as missing.
      AppCompatImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.spaceValue1Value2;
      // Spacers are required like the labels are, so a layout that drops one fails binding even if
      // every text view is present.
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

      // Lookups stop at the first miss. For example, if spaceValue6Value7 and textViewGameName
      // were both absent, the message would name spaceValue6Value7.
      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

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

      // This is the last of thirteen checks; getting past it means every child was found.
      id = R.id.textViewGameResultValue7;
      TextView textViewGameResultValue7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue7 == null) {
        break missingId;
      }

      // The root is never looked up by ID, only cast, so the layout's outermost element must be a
      // ConstraintLayout.
      return new ItemGameDarkBinding((ConstraintLayout) rootView, imageViewGameLogo,
          spaceValue1Value2, spaceValue2Value3, spaceValue4Value5, spaceValue6Value7,
          textViewGameName, textViewGameResultValue1, textViewGameResultValue2,
          textViewGameResultValue3, textViewGameResultValue4, textViewGameResultValue5,
          textViewGameResultValue6, textViewGameResultValue7);
    }
    // id holds the ID that ended the block, and getResourceName expands it into a readable
    // package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
