/*
 * Collects the seven views of the view_ticket_result_handling layout: two buttons, a
 * ConstraintLayout Group, an image and three text views. inflate adds the layout's content into
 * the caller's parent and binds against that parent, so the root held here is the parent and not a
 * new view. bind checks every view in a fixed order and builds the instance only when none is
 * missing, so all public fields are non-null.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ViewTicketResultHandlingBinding implements ViewBinding {
  /**
   * When built by inflate, this is the container the content was inflated into; otherwise it is
   * whatever view was handed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references together, rather than a visible view of its own.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final AppCompatImageView imageViewMoney;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewCodeNumber;

  @NonNull
  public final TextView textViewPaymentState;

  private ViewTicketResultHandlingBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonContinue,
      @NonNull Group groupAmount, @NonNull AppCompatImageView imageViewMoney,
      @NonNull TextView textViewAmount, @NonNull TextView textViewCodeNumber,
      @NonNull TextView textViewPaymentState) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.groupAmount = groupAmount;
    this.imageViewMoney = imageViewMoney;
    this.textViewAmount = textViewAmount;
    this.textViewCodeNumber = textViewCodeNumber;
    this.textViewPaymentState = textViewPaymentState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketResultHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no container is given, because the content cannot
    // be placed without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to parent, and bind
    // then looks up the children under parent.
    inflater.inflate(R.layout.view_ticket_result_handling, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTicketResultHandlingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out skips the constructor call and reaches the throw, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The Group is found by id like the other views, so a layout that lacks it fails here, and
      // later views such as textViewAmount are never looked up.
      id = R.id.groupAmount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.imageViewMoney;
      AppCompatImageView imageViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewCodeNumber;
      TextView textViewCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodeNumber == null) {
        break missingId;
      }

      id = R.id.textViewPaymentState;
      TextView textViewPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentState == null) {
        break missingId;
      }

      return new ViewTicketResultHandlingBinding(rootView, buttonCancel, buttonContinue, groupAmount,
          imageViewMoney, textViewAmount, textViewCodeNumber, textViewPaymentState);
    }
    // id still holds the failed lookup, which gives a name such as
    // "com.belbetec.androidapp:id/groupAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
