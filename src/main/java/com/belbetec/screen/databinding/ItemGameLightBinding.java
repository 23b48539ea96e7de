/*
 * Holds typed references to the views of the item_game_light layout: a logo image, a name label,
 * seven result value labels and four spacers. inflate builds the view tree from that layout and
 * hands it to bind, which looks up each child by id in a fixed order and throws on the first one
 * that is absent. The private constructor only stores what bind found. Callers read the public
 * fields to fill a row and use getRoot to place it.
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

/**
 * Every field is final and set once in the constructor, so a binding refers to the same view
 * objects for its whole lifetime.
 */
public final class ItemGameLightBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached only through getRoot. It is typed
   * ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGameLogo;

  /**
   * There are only four spacers, named for the value pairs 1-2, 2-3, 4-5 and 6-7. No spacer is
   * named for 3-4 or 5-6.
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
   * The seven result labels are separate fields with no array or list grouping them, so code that
   * fills them must address each one by name.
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
   * The constructor is private, so a binding can only come from bind, which has already checked
   * that each argument exists. The constructor does no checks of its own.
   */
  private ItemGameLightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. Use the
    // three-argument form when the row goes into a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_game_light, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws when the root may already be
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemGameLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block on null, and any break falls through to the
    // throw below; only a full pass reaches the return. The lookup order decides which id is
    // reported: with both the logo and the name missing, the logo's id is named because it is
    // searched first.
    missingId: {
      id = R.id.imageViewGameLogo;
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

      id = R.id.textViewGameResultValue7;
      TextView textViewGameResultValue7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameResultValue7 == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's top element is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view error.
      return new ItemGameLightBinding((ConstraintLayout) rootView, imageViewGameLogo,
          spaceValue1Value2, spaceValue2Value3, spaceValue4Value5, spaceValue6Value7,
          textViewGameName, textViewGameResultValue1, textViewGameResultValue2,
          textViewGameResultValue3, textViewGameResultValue4, textViewGameResultValue5,
          textViewGameResultValue6, textViewGameResultValue7);
    }
    // getResourceName gives the full package:type/entry name for the id still held in id, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
