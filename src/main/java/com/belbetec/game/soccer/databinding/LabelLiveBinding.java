/*
 * Binds the label_live layout, whose root TextView is the only view exposed. inflate builds the
 * tree and passes it to bind, which checks for null and casts with no child lookups.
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

public final class LabelLiveBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LabelLiveBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.label_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLiveBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise first fail at the cast or later use, so it
    // is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    return new LabelLiveBinding((TextView) rootView);
  }
}
