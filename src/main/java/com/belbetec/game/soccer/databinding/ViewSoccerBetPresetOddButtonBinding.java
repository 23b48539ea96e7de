/*
 * Binds the four child views of the view_soccer_bet_preset_odd_button layout. inflate adds the
 * layout straight into a parent the caller must supply, and that parent becomes the binding's
 * root. bind sets every field once and throws if any of the four ids is absent, so an instance
 * never holds a null view.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ViewSoccerBetPresetOddButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundFrame;

  @NonNull
  public final AppCompatImageView imageViewLock;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final AppCompatTextView textViewPoints;

  private ViewSoccerBetPresetOddButtonBinding(@NonNull View rootView,
      @NonNull View backgroundFrame, @NonNull AppCompatImageView imageViewLock,
      @NonNull TextView textViewMultiplier, @NonNull AppCompatTextView textViewPoints) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.imageViewLock = imageViewLock;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoccerBetPresetOddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_soccer_bet_preset_odd_button, parent);
    return bind(parent);
  }

  /**
   * Checks backgroundFrame, imageViewLock, textViewMultiplier and textViewPoints in that order,
   * and the exception names only the first one that is missing. A view of the wrong class fails
   * with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ViewSoccerBetPresetOddButtonBinding bind(@NonNull View rootView) {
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

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // rootView is passed on without any cast, so the root can be any View; after inflate it is
      // the caller's parent.
      return new ViewSoccerBetPresetOddButtonBinding(rootView, backgroundFrame, imageViewLock,
          textViewMultiplier, textViewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
