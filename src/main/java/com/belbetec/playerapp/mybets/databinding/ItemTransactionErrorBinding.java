/*
 * Wraps the item_transaction_error layout, whose root is a ComposeView, so the error item's
 * content comes from Compose and not from child views. The inflate methods create and optionally
 * attach the view, then call bind. bind looks up no children and only wraps the root.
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
public final class ItemTransactionErrorBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ItemTransactionErrorBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView when asked, so bind receives the ComposeView
    // and not the parent. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_transaction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionErrorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so null is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the bound view itself to be a ComposeView; any other view throws
    // ClassCastException.
    return new ItemTransactionErrorBinding((ComposeView) rootView);
  }
}
