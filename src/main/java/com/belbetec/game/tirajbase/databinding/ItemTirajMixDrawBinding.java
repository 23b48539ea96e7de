/*
 * Binds a list item layout whose top element is itself a TirajMixDrawView, so the item has no
 * child lookups at all. The root and the single exposed view are the same object. inflate creates
 * the item, optionally adds it to a parent, and hands it to bind.
 */
package com.belbetec.game.tirajbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.game.tirajbase.R;
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawView;

/**
 * A view binding for the {@code item_tiraj_mix_draw.xml} layout. This class is used for
 * view binding of tiraj mix draw view.
 */
public final class ItemTirajMixDrawBinding implements ViewBinding {
  @NonNull
  private final TirajMixDrawView rootView;

  @NonNull
  public final TirajMixDrawView viewDraw;

  private ItemTirajMixDrawBinding(@NonNull TirajMixDrawView rootView,
      @NonNull TirajMixDrawView viewDraw) {
    this.rootView = rootView;
    this.viewDraw = viewDraw;
  }

  @Override
  @NonNull
  public TirajMixDrawView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTirajMixDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiraj_mix_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixDrawBinding bind(@NonNull View rootView) {
    // The root view itself is the draw view.
    if (rootView == null) {
      // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here
      // with an exception that names the argument.
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a TirajMixDrawView, or this cast throws ClassCastException.
    TirajMixDrawView viewDraw = (TirajMixDrawView) rootView;

    // Both constructor arguments are the same object, so getRoot() and viewDraw always refer to
    // one view.
    return new ItemTirajMixDrawBinding((TirajMixDrawView) rootView, viewDraw);
  }
}
