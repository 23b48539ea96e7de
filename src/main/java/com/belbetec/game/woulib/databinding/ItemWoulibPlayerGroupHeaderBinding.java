/*
 * Inflates the item_woulib_player_group_header layout and exposes its single text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks for that one child by id
 * and throws if it is absent.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ItemWoulibPlayerGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTime;

  private ItemWoulibPlayerGroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPlayerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPlayerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_woulib_player_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPlayerGroupHeaderBinding bind(@NonNull View rootView) {
    // There is only one child to check, so the failure path is written inline, with no labeled
    // block to break out of.
    int id = R.id.textViewTime;
    TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
    if (textViewTime == null) {
      // The message carries the resource name of textViewTime, the only id that can be missing
      // here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemWoulibPlayerGroupHeaderBinding((ConstraintLayout) rootView, textViewTime);
  }
}
