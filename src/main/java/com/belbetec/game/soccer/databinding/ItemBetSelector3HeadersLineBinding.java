/*
 * Binds the three-header line item: inflate loads the layout detached, optionally adds it to a
 * parent, and hands its root to bind. bind looks up three TextView headers by ID, numbered 1 to 3,
 * and only when all are found wraps them with the ConstraintLayout root; any absent header makes
 * bind throw instead.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemBetSelector3HeadersLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewHeader1;

  @NonNull
  public final TextView textViewHeader2;

  @NonNull
  public final TextView textViewHeader3;

  /**
   * Private; bind is the only caller, so each header field holds a found view.
   */
  private ItemBetSelector3HeadersLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewHeader1, @NonNull TextView textViewHeader2,
      @NonNull TextView textViewHeader3) {
    this.rootView = rootView;
    this.textViewHeader1 = textViewHeader1;
    this.textViewHeader2 = textViewHeader2;
    this.textViewHeader3 = textViewHeader3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelector3HeadersLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelector3HeadersLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than
    // parent; parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.item_bet_selector_3_headers_line, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelector3HeadersLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Headers are checked 1, 2, 3, so with 2 and 3 both absent the message names
      // textViewHeader2.
      id = R.id.textViewHeader1;
      TextView textViewHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader1 == null) {
        break missingId;
      }

      id = R.id.textViewHeader2;
      TextView textViewHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader2 == null) {
        break missingId;
      }

      id = R.id.textViewHeader3;
      TextView textViewHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemBetSelector3HeadersLineBinding((ConstraintLayout) rootView, textViewHeader1,
          textViewHeader2, textViewHeader3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
