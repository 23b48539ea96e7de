/*
 * Binds a single nickname row whose whole layout is one TextView, so getRoot returns that TextView
 * and there are no child fields to look up.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.auth.R;

public final class ItemNicknameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNicknameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so parent only contributes layout parameters. With
    // attachToParent true the row is added at once, and parent must not be null.
    View root = inflater.inflate(R.layout.item_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicknameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the row's root to be a TextView.
    return new ItemNicknameBinding((TextView) rootView);
  }
}
