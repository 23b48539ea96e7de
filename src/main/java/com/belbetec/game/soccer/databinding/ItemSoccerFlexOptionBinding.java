/*
 * Binds a layout whose root is a single TextView, so the holder keeps only that view and bind
 * performs no child lookups.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.soccer.R;

public final class ItemSoccerFlexOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSoccerFlexOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerFlexOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerFlexOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_soccer_flex_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerFlexOptionBinding bind(@NonNull View rootView) {
    // Checks at runtime, since the annotation alone does not stop a null being passed in; a null
    // root fails at once with a short message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new ItemSoccerFlexOptionBinding((TextView) rootView);
  }
}
