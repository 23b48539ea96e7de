/*
 * Gives typed access to the roulette error dialog's views: a close icon, a top-up text button, a
 * card, a title and a message. The inflate overloads load the dialog layout and hand the view to
 * bind. Bind looks up every child by id and throws on the first one missing, so a finished binding
 * has no null view field.
 */
package com.belbetec.game.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.roulette.R;

public final class DialogRouletteErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonTopUp;

  @NonNull
  public final CardView dialogHelp;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private DialogRouletteErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonTopUp, @NonNull CardView dialogHelp,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTopUp = buttonTopUp;
    this.dialogHelp = dialogHelp;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the dialog's own root, not the parent. A parent is
    // still used for layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_roulette_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. After a break, id therefore names the first view
    // not found. Lookups run in field order, and only a complete set reaches the constructor.
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById returns null when no matching view exists. That null leads to the break,
      // not to an exception at this point.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonTopUp;
      TextView buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout. Any other type throws
      // ClassCastException.
      return new DialogRouletteErrorBinding((ConstraintLayout) rootView, buttonClose, buttonTopUp,
          dialogHelp, textViewMessage, textViewTitle);
    }
    // Example: if buttonClose is found but buttonTopUp is not, id still holds R.id.buttonTopUp.
    // getResourceName turns that into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
