/*
 * Exposes the views of layout item_game_play as typed final fields under a ConstraintLayout root.
 * Fifteen children are resolved: plain views, image views, four Barrier helpers, and text views
 * for the game name and three multipliers. The inflate overloads build the tree and pass its root
 * to bind. bind looks each id up in order and creates the binding only when every lookup has
 * succeeded, so all fields are non-null.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id and the lookup cast
   * cannot fail. The same holds for buttonView, paddingBottom and paddingTop.
   */
  @NonNull
  public final View bullet;

  @NonNull
  public final View buttonView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewGameLogo;

  @NonNull
  public final ImageView imageViewMultipliersBackground;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View. It is found by id like any other
   * child, so each of the four barrier ids must be present in the layout or bind fails.
   */
  @NonNull
  public final Barrier multipliersBottomBarrier;

  @NonNull
  public final Barrier multipliersEndBarrier;

  @NonNull
  public final Barrier multipliersStartBarrier;

  @NonNull
  public final Barrier multipliersTopBarrier;

  @NonNull
  public final View paddingBottom;

  @NonNull
  public final View paddingTop;

  @NonNull
  public final TextView textViewGameName;

  /**
   * The three multiplier text views are separate required ids. Removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textViewMultiplier1;

  @NonNull
  public final TextView textViewMultiplier2;

  @NonNull
  public final TextView textViewMultiplier3;

  /**
   * Only bind calls this, passing the root already cast to ConstraintLayout together with the
   * fifteen views it has checked for null.
   */
  private ItemGamePlayBinding(@NonNull ConstraintLayout rootView, @NonNull View bullet,
      @NonNull View buttonView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewGameLogo, @NonNull ImageView imageViewMultipliersBackground,
      @NonNull Barrier multipliersBottomBarrier, @NonNull Barrier multipliersEndBarrier,
      @NonNull Barrier multipliersStartBarrier, @NonNull Barrier multipliersTopBarrier,
      @NonNull View paddingBottom, @NonNull View paddingTop, @NonNull TextView textViewGameName,
      @NonNull TextView textViewMultiplier1, @NonNull TextView textViewMultiplier2,
      @NonNull TextView textViewMultiplier3) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.buttonView = buttonView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewGameLogo = imageViewGameLogo;
    this.imageViewMultipliersBackground = imageViewMultipliersBackground;
    this.multipliersBottomBarrier = multipliersBottomBarrier;
    this.multipliersEndBarrier = multipliersEndBarrier;
    this.multipliersStartBarrier = multipliersStartBarrier;
    this.multipliersTopBarrier = multipliersTopBarrier;
    this.paddingBottom = paddingBottom;
    this.paddingTop = paddingTop;
    this.textViewGameName = textViewGameName;
    this.textViewMultiplier1 = textViewMultiplier1;
    this.textViewMultiplier2 = textViewMultiplier2;
    this.textViewMultiplier3 = textViewMultiplier3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned unattached and without parent layout params.
   */
  @NonNull
  public static ItemGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and, only when attachToParent is true, added to parent with
   * addView. parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the fifteen ids in declaration order. Before each lookup id is updated, so a break from
   * the missingId block leaves it pointing at the first view that was not found.
   */
  @NonNull
  public static ItemGamePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      // Each lookup result is cast to the declared variable type, so a view of an incompatible
      // class under this id raises ClassCastException here rather than a missing-view error.
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewGameLogo;
      ImageView imageViewGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameLogo == null) {
        break missingId;
      }

      id = R.id.imageViewMultipliersBackground;
      ImageView imageViewMultipliersBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultipliersBackground == null) {
        break missingId;
      }

      id = R.id.multipliersBottomBarrier;
      Barrier multipliersBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (multipliersBottomBarrier == null) {
        break missingId;
      }

      id = R.id.multipliersEndBarrier;
      Barrier multipliersEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (multipliersEndBarrier == null) {
        break missingId;
      }

      id = R.id.multipliersStartBarrier;
      Barrier multipliersStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (multipliersStartBarrier == null) {
        break missingId;
      }

      id = R.id.multipliersTopBarrier;
      Barrier multipliersTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (multipliersTopBarrier == null) {
        break missingId;
      }

      id = R.id.paddingBottom;
      View paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.paddingTop;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier1;
      TextView textViewMultiplier1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier1 == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier2;
      TextView textViewMultiplier2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier2 == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier3;
      TextView textViewMultiplier3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier3 == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out. The cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new ItemGamePlayBinding((ConstraintLayout) rootView, bullet, buttonView, imageViewArrow,
          imageViewGameLogo, imageViewMultipliersBackground, multipliersBottomBarrier,
          multipliersEndBarrier, multipliersStartBarrier, multipliersTopBarrier, paddingBottom,
          paddingTop, textViewGameName, textViewMultiplier1, textViewMultiplier2, textViewMultiplier3);
    }
    // Builds the exception message from the resource name of the failing id, such as
    // package:id/multipliersTopBarrier when that barrier is the first id absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
