/*
 * Binds the dialog_info layout: a ConstraintLayout root with a Barrier, a CardView, an ImageView
 * and four TextViews. inflate creates the tree and hands it to bind, which looks up the seven
 * children in a fixed order. The binding is built only if every child is found; otherwise bind
 * throws a NullPointerException naming the first missing id. The binding holds the same views that
 * are in the tree, so text or visibility set through it shows directly.
 */
package com.belbetec.common.databinding;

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

import com.belbetec.common.R;

/**
 * Wrapper around dialog_info.xml. Allows type safe access to the widgets of that layout.
 */
public final class DialogInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Barrier barrierTitle;

  /**
   * buttonAction is typed as a TextView and buttonClose as an ImageView, matching the classes bind
   * looks them up as.
   */
  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView dialogHelp;

  @NonNull
  public final TextView textViewMessage;

  /**
   * textViewTitleError and textViewTitleSuccess are separate views, and bind requires both ids to
   * be present.
   */
  @NonNull
  public final TextView textViewTitleError;

  @NonNull
  public final TextView textViewTitleSuccess;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull TextView buttonAction, @NonNull ImageView buttonClose,
      @NonNull CardView dialogHelp, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitleError, @NonNull TextView textViewTitleSuccess) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root instead of parent, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // The lookup order is barrierTitle, buttonAction, buttonClose, dialogHelp, textViewMessage,
    // textViewTitleError, textViewTitleSuccess. For example, if buttonClose and textViewMessage
    // are both missing, id holds buttonClose's id when the break runs, so only buttonClose is
    // named.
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

      // Runs only after all seven views were found. The argument order must match the constructor,
      // where several TextView parameters sit side by side and a swap would still compile.
      return new DialogInfoBinding((ConstraintLayout) rootView, barrierTitle, buttonAction,
          buttonClose, dialogHelp, textViewMessage, textViewTitleError, textViewTitleSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
