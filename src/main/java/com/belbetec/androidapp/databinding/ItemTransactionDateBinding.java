/*
 * Wraps the item_transaction_date layout, whose root is a single TextView with no children to
 * resolve. inflate creates the view and attaches it if asked, then bind null-checks it and stores
 * it cast to TextView, which getRoot returns.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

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
    // Inflated detached. When attachToParent is true, addView below attaches it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTransactionDateBinding((TextView) rootView);
  }
}
