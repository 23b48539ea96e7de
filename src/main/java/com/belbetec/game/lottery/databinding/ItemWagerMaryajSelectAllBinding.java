/*
 * Wraps the item_wager_maryaj_select_all layout. inflate builds the tree and passes its root to
 * bind, which finds the select-all checkbox and two text views and keeps them with the root
 * ConstraintLayout. A binding is returned only when all three are found; otherwise bind throws an
 * error naming the first missing id.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belbetec.game.lottery.R;

public final class ItemWagerMaryajSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxSelectAll;

  @NonNull
  public final TextView textViewGameName;

  @NonNull
  public final TextView textViewSelectAll;

  /**
   * Only bind calls this, and only after each of the three lookups has returned non-null.
   */
  private ItemWagerMaryajSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBoxSelectAll, @NonNull TextView textViewGameName,
      @NonNull TextView textViewSelectAll) {
    this.rootView = rootView;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.textViewGameName = textViewGameName;
    this.textViewSelectAll = textViewSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWagerMaryajSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWagerMaryajSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root. Attaching is done separately below,
    // so bind always gets the inflated ConstraintLayout, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_wager_maryaj_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWagerMaryajSelectAllBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order decides which id is reported. For example, if checkBoxSelectAll is present and
    // both text views are absent, the break comes at textViewGameName, so that name appears in the
    // message.
    missingId: {
      id = R.id.checkBoxSelectAll;
      MaterialCheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      id = R.id.textViewSelectAll;
      TextView textViewSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectAll == null) {
        break missingId;
      }

      return new ItemWagerMaryajSelectAllBinding((ConstraintLayout) rootView, checkBoxSelectAll,
          textViewGameName, textViewSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
