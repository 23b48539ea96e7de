/*
 * Binds the view_keno_bet_details children, two LinearLayout rows, two TextViews and a
 * KenoWinningBoardView, inflated straight into a given parent. inflate attaches the views to that
 * parent and passes the parent to bind. bind resolves the five children in a fixed order, and the
 * parent becomes the root returned by getRoot.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;
import com.belbetec.keno.view.KenoWinningBoardView;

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

  /**
   * Typed as the Keno board view class, so a child with this ID of any other type would fail when
   * assigned from findChildViewById.
   */
  @NonNull
  public final KenoWinningBoardView viewWinBoard;

  private ViewKenoBetDetailsBinding(@NonNull View rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView textViewDraw,
      @NonNull TextView textViewNumber, @NonNull KenoWinningBoardView viewWinBoard) {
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
    // Explicit check because the @NonNull annotation does not stop a null at runtime. A null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent, so bind must search from
    // parent.
    inflater.inflate(R.layout.view_keno_bet_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoBetDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The five lookups run in order. Each sets id first so a break reports the exact child
    // missing, and later lookups are skipped.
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

      // rootView is passed through without a cast, so the root can be any View.
      return new ViewKenoBetDetailsBinding(rootView, line1, line2, textViewDraw, textViewNumber,
          viewWinBoard);
    }
    // Example: if line1, line2 and textViewDraw exist but textViewNumber does not, the fourth
    // lookup breaks and textViewNumber's resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
