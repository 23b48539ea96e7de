/*
 * Wraps the receipt selector fragment's layout in typed fields for its two buttons and its title.
 * Both inflate overloads build the tree from the layout resource and hand it to bind. bind checks
 * the three children in a fixed order and returns a holder only when all are found, so callers
 * never get a partly filled binding.
 */
package com.belbetec.papersale.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.papersale.base.R;

public final class FragmentPaperSaleReceiptSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlaceABetApp;

  @NonNull
  public final AppCompatButton buttonPlaceABetPrint;

  @NonNull
  public final TextView textViewTitle;

  private FragmentPaperSaleReceiptSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPlaceABetApp, @NonNull AppCompatButton buttonPlaceABetPrint,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPlaceABetApp = buttonPlaceABetApp;
    this.buttonPlaceABetPrint = buttonPlaceABetPrint;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperSaleReceiptSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperSaleReceiptSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the view is added explicitly afterwards, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_paper_sale_receipt_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperSaleReceiptSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.buttonPlaceABetApp;
      AppCompatButton buttonPlaceABetApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABetApp == null) {
        break missingId;
      }

      // id is reassigned before every lookup so that, after a break, it holds the view that
      // failed. For example, if buttonPlaceABetApp is found but buttonPlaceABetPrint is not, the
      // error names buttonPlaceABetPrint and textViewTitle is never searched.
      id = R.id.buttonPlaceABetPrint;
      AppCompatButton buttonPlaceABetPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABetPrint == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentPaperSaleReceiptSelectorBinding((ConstraintLayout) rootView,
          buttonPlaceABetApp, buttonPlaceABetPrint, textViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
