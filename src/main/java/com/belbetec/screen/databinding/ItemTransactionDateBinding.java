/*
 * Wraps the item_transaction_date layout, whose root is a TextView with no named children, so the
 * binding holds only that root. Inflation never attaches inside LayoutInflater; the optional
 * addView step and then bind follow, and bind simply null-checks and casts.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;

public final class ItemTransactionDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTransactionDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDateBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is annotated NonNull, because that annotation is not
    // enforced at runtime; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTransactionDateBinding((TextView) rootView);
  }
}
