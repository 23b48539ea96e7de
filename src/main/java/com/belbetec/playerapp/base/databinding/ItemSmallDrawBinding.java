/*
 * Wraps item_small_draw, whose root is one SmallDrawView exposed both through getRoot and as
 * viewDraw. The inflate overloads create the layout and hand it to bind, which only checks it for
 * null and casts it.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.base.R;
import com.belbetec.playerapp.base.view.SmallDrawView;

public final class ItemSmallDrawBinding implements ViewBinding {
  @NonNull
  private final SmallDrawView rootView;

  @NonNull
  public final SmallDrawView viewDraw;

  private ItemSmallDrawBinding(@NonNull SmallDrawView rootView, @NonNull SmallDrawView viewDraw) {
    this.rootView = rootView;
    this.viewDraw = viewDraw;
  }

  @Override
  @NonNull
  public SmallDrawView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent provide layout params without the
    // inflater attaching anything. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_small_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallDrawBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SmallDrawView fails here with ClassCastException.
    SmallDrawView viewDraw = (SmallDrawView) rootView;

    return new ItemSmallDrawBinding((SmallDrawView) rootView, viewDraw);
  }
}
