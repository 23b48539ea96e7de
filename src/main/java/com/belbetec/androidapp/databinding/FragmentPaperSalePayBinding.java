/*
 * Binds the views of the paper-sale pay layout to typed fields so callers reach them without their
 * own lookups. Both inflate overloads inflate the layout detached, attach it by hand if asked, and
 * end in bind; a caller holding an existing root can call bind directly. bind checks the required
 * children in a fixed order and builds an instance only when all of them are present, so every
 * field of a returned binding is non-null. The root scroll view is taken as is and also serves as
 * the swipeToRefresh field.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.TicketResultHandling;
import app.view.TicketVerification;

import com.belbetec.androidapp.R;

public final class FragmentPaperSalePayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View aboveStatusView;

  @NonNull
  public final TicketVerification containerInput;

  @NonNull
  public final TicketResultHandling containerResult;

  @NonNull
  public final Barrier statusBarrier;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * name.
   */
  @NonNull
  public final NestedScrollView swipeToRefresh;

  @NonNull
  public final TextView textViewLabelBalance;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored once in a final
   * field and never changes afterward.
   */
  private FragmentPaperSalePayBinding(@NonNull NestedScrollView rootView,
      @NonNull View aboveStatusView, @NonNull TicketVerification containerInput,
      @NonNull TicketResultHandling containerResult, @NonNull Barrier statusBarrier,
      @NonNull NestedScrollView swipeToRefresh, @NonNull TextView textViewLabelBalance,
      @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.aboveStatusView = aboveStatusView;
    this.containerInput = containerInput;
    this.containerResult = containerResult;
    this.statusBarrier = statusBarrier;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewLabelBalance = textViewLabelBalance;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperSalePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperSalePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; a non-null parent still supplies layout params. The root
    // is added by hand below so the returned view is the inflated layout rather than the parent.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paper_sale_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperSalePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor and landing on
    // the exception with id still holding the failing view's id.
    missingId: {
      View aboveStatusView = ViewBindings.findChildViewById(rootView, id = R.id.aboveStatusView);
      if (aboveStatusView == null) {
        break missingId;
      }

      TicketVerification containerInput = ViewBindings.findChildViewById(rootView, id = R.id.containerInput);
      if (containerInput == null) {
        break missingId;
      }

      TicketResultHandling containerResult = ViewBindings.findChildViewById(rootView, id = R.id.containerResult);
      if (containerResult == null) {
        break missingId;
      }

      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id = R.id.statusBarrier);
      if (statusBarrier == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is cast here
      // instead; the cast throws ClassCastException if the layout's root is not a
      // NestedScrollView.
      NestedScrollView swipeToRefresh = (NestedScrollView) rootView;

      TextView textViewLabelBalance = ViewBindings.findChildViewById(rootView, id = R.id.textViewLabelBalance);
      if (textViewLabelBalance == null) {
        break missingId;
      }

      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id = R.id.textViewStatus);
      if (textViewStatus == null) {
        break missingId;
      }

      return new FragmentPaperSalePayBinding((NestedScrollView) rootView, aboveStatusView,
          containerInput, containerResult, statusBarrier, swipeToRefresh, textViewLabelBalance,
          textViewStatus);
    }
    // getResourceName turns the numeric id into its full resource name; if containerInput is
    // absent, for example, the message ends in id/containerInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
