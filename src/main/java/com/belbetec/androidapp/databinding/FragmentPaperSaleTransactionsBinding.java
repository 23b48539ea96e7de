/*
 * Binds the paper-sale transactions layout's header, list, type spinner and two text views to
 * typed fields. Both inflate overloads produce the root detached and pass it to bind, which looks
 * up each child in a fixed order. It returns an instance only when all five are found, and
 * otherwise throws with the name of the first missing id. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class FragmentPaperSaleTransactionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerTransactionsType;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Reached only from bind after every child view has been found, which is what lets each field be
   * marked non-null.
   */
  private FragmentPaperSaleTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerTransactionsType, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.spinnerTransactionsType = spinnerTransactionsType;
    this.textViewEmpty = textViewEmpty;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperSaleTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperSaleTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paper_sale_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperSaleTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both header and
    // textViewTotal are absent only header is reported.
    missingId: {
      LinearLayout header = ViewBindings.findChildViewById(rootView, id = R.id.header);
      if (header == null) {
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      Spinner spinnerTransactionsType = ViewBindings.findChildViewById(rootView, id = R.id.spinnerTransactionsType);
      if (spinnerTransactionsType == null) {
        break missingId;
      }

      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id = R.id.textViewEmpty);
      if (textViewEmpty == null) {
        break missingId;
      }

      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id = R.id.textViewTotal);
      if (textViewTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; none of the
      // lookups above checks the root's own type.
      return new FragmentPaperSaleTransactionsBinding((ConstraintLayout) rootView, header,
          recyclerView, spinnerTransactionsType, textViewEmpty, textViewTotal);
    }
    // Reached only through a break, with id on the failing lookup; getResourceName renders it as a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
