/*
 * Binds the item_soccer_number layout, whose root is itself the one exposed TextView. getRoot and
 * textTextNumber therefore return the same object, and bind does no child lookup.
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

public final class ItemSoccerNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTextNumber;

  private ItemSoccerNumberBinding(@NonNull TextView rootView, @NonNull TextView textTextNumber) {
    this.rootView = rootView;
    this.textTextNumber = textTextNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_soccer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerNumberBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail on a null root, so the null is caught here and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    TextView textTextNumber = (TextView) rootView;

    return new ItemSoccerNumberBinding((TextView) rootView, textTextNumber);
  }
}
