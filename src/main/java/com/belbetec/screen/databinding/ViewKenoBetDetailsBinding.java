/*
 * Binds the view_keno_bet_details layout into a caller-supplied parent and exposes its two
 * LinearLayout rows, the draw and number TextViews and a KenoWinningBoardView. inflate requires a
 * non-null parent, inflates the layout into it and binds that parent, so getRoot returns the
 * container that was passed in. bind looks up five children in a fixed order and throws, naming
 * the first one it cannot find.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.view.KenoWinningBoardView;
import com.belbetec.screen.R;

public final class ViewKenoBetDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView textViewDraw;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final KenoWinningBoardView viewWinBoard;

  private ViewKenoBetDetailsBinding(@NonNull View rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView textViewDraw, @NonNull TextView textViewNumber,
      @NonNull KenoWinningBoardView viewWinBoard) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.textViewDraw = textViewDraw;
    this.textViewNumber = textViewNumber;
    this.viewWinBoard = viewWinBoard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoBetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout is inflated into parent and the binding's
    // root is that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_keno_bet_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoBetDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and on the first null the block breaks with id naming that child.
    // With line2 missing, line1 is found, line2 fails, and textViewDraw, textViewNumber and
    // viewWinBoard are never searched.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.textViewDraw;
      TextView textViewDraw = ViewBindings.findChildViewById(rootView, id);
      if (textViewDraw == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.viewWinBoard;
      KenoWinningBoardView viewWinBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewWinBoard == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field of the holder is non-null.
      return new ViewKenoBetDetailsBinding(rootView, line1, line2, textViewDraw, textViewNumber,
          viewWinBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
