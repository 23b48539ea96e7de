/*
 * Wraps the item_transaction_loading layout, whose root is a single ComposeView, so the loading
 * item has no child views to look up. The inflate methods create the view, attach it only on
 * request, and pass it to bind. bind checks for null and casts the root.
 */
package com.belbetec.playerapp.mybets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.mybets.R;

@SuppressWarnings("unused")
public final class ItemTransactionLoadingBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ItemTransactionLoadingBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so the value passed to bind is the inflated
    // ComposeView and not the parent. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_transaction_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched. The only way this fails after the null check is a root that is not
    // a ComposeView, which throws ClassCastException.
    return new ItemTransactionLoadingBinding((ComposeView) rootView);
  }
}
