/*
 * Wraps the item_transaction_paper_sale_date layout, whose root is a single TextView with nothing
 * inside to look up. inflate creates the view, optionally attaches it, and passes it to bind,
 * which null-checks it and stores it cast to TextView.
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

public final class ItemTransactionPaperSaleDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTransactionPaperSaleDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionPaperSaleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionPaperSaleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater. When attachToParent is true the addView call below
    // does it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_transaction_paper_sale_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPaperSaleDateBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. Any non-TextView root fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTransactionPaperSaleDateBinding((TextView) rootView);
  }
}
