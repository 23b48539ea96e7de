/*
 * Binds the six child views of the view_soccer_odd_button layout, which inflate adds straight into
 * a parent the caller must supply; that parent becomes the binding's root. bind fills every field
 * in one pass and throws if any id is absent, so an instance is either complete or never created.
 * The fields never change after construction.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ViewSoccerOddButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundFrame;

  @NonNull
  public final AppCompatImageView imageViewLock;

  /**
   * imageViewMultiplierDiff and textViewOddName are the two fields beyond the four that
   * ViewSoccerBetPresetOddButtonBinding also declares with the same names and types. The two
   * classes are not related by type, so code that handles both must deal with each binding
   * separately.
   */
  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final TextView textViewOddName;

  @NonNull
  public final AppCompatTextView textViewPoints;

  private ViewSoccerOddButtonBinding(@NonNull View rootView, @NonNull View backgroundFrame,
      @NonNull AppCompatImageView imageViewLock, @NonNull ImageView imageViewMultiplierDiff,
      @NonNull TextView textViewMultiplier, @NonNull TextView textViewOddName,
      @NonNull AppCompatTextView textViewPoints) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.imageViewLock = imageViewLock;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewOddName = textViewOddName;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected explicitly, since the annotation is not checked at runtime. The
   * layout is attached to parent, and parent itself is then bound, so a child of parent that
   * already uses one of these ids can be matched before the new views.
   */
  @NonNull
  public static ViewSoccerOddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_soccer_odd_button, parent);
    return bind(parent);
  }

  /**
   * Looks up the six ids in field order, and the exception reports the first one not found. A
   * found view whose class does not match its field throws ClassCastException at that assignment.
   */
  @NonNull
  public static ViewSoccerOddButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundFrame;
      View backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      AppCompatImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewOddName;
      TextView textViewOddName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddName == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // rootView is stored without a cast, so after inflate the caller's parent, of whatever
      // class, becomes the root.
      return new ViewSoccerOddButtonBinding(rootView, backgroundFrame, imageViewLock,
          imageViewMultiplierDiff, textViewMultiplier, textViewOddName, textViewPoints);
    }
    // Converts the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
