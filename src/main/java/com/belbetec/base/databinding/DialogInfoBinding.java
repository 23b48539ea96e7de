/*
 * Binds the dialog_info layout to typed references for its seven child views under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * child by ID in a fixed order. It builds the binding only when all of them are present; otherwise
 * it throws with the resource name of the first ID it could not find. The views are held in final
 * fields and the object keeps no other state.
 */
package com.belbetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.base.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView dialogHelp;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitleError;

  @NonNull
  public final TextView textViewTitleSuccess;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull TextView buttonAction, @NonNull ImageView buttonClose, @NonNull CardView dialogHelp,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitleError,
      @NonNull TextView textViewTitleSuccess) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.dialogHelp = dialogHelp;
    this.textViewMessage = textViewMessage;
    this.textViewTitleError = textViewTitleError;
    this.textViewTitleSuccess = textViewTitleSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the new root
    // while inflate still returns that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the view that was
    // not found; for example, if buttonClose is absent, the block exits with id set to
    // R.id.buttonClose and the exception names that resource.
    missingId: {
      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialogHelp;
      CardView dialogHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogHelp == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitleError;
      TextView textViewTitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleError == null) {
        break missingId;
      }

      id = R.id.textViewTitleSuccess;
      TextView textViewTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSuccess == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogInfoBinding((ConstraintLayout) rootView, barrierTitle, buttonAction,
          buttonClose, dialogHelp, textViewMessage, textViewTitleError, textViewTitleSuccess);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
