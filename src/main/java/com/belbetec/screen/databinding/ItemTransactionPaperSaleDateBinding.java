/*
 * Binds the item_transaction_paper_sale_date layout, whose whole content is one TextView. There
 * are no child lookups, so binding cannot fail because of a missing id.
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
    // The parent only provides layout params; attaching happens separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_paper_sale_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPaperSaleDateBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the annotation alone does not stop it at run time. A
    // root that is not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTransactionPaperSaleDateBinding((TextView) rootView);
  }
}
