/*
 * Gives typed access to a contact list item: an initials frame, image and text, plus the contact
 * name, description and last transaction texts, under a ConstraintLayout root. Either inflate
 * overload inflates item_contact and passes the root to bind. Bind looks up the six children in a
 * fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: a layout that lacks this id makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final FrameLayout frameLayoutInitials;

  /**
   * imageViewInitials and textViewInitials are separate fields, so code showing initials can set
   * an image, text or both; bind itself does not choose between them.
   */
  @NonNull
  public final ImageView imageViewInitials;

  @NonNull
  public final TextView textViewContactName;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewInitials;

  @NonNull
  public final TextView textViewLastTransaction;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutInitials, @NonNull ImageView imageViewInitials,
      @NonNull TextView textViewContactName, @NonNull TextView textViewDescription,
      @NonNull TextView textViewInitials, @NonNull TextView textViewLastTransaction) {
    this.rootView = rootView;
    this.frameLayoutInitials = frameLayoutInitials;
    this.imageViewInitials = imageViewInitials;
    this.textViewContactName = textViewContactName;
    this.textViewDescription = textViewDescription;
    this.textViewInitials = textViewInitials;
    this.textViewLastTransaction = textViewLastTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's container layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToRoot is false, even when parent is non-null.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // A non-null parent is required when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id must be assigned before the lookup so the error message names the right view.
      id = R.id.frameLayoutInitials;
      FrameLayout frameLayoutInitials = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutInitials == null) {
        break missingId;
      }

      id = R.id.imageViewInitials;
      ImageView imageViewInitials = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitials == null) {
        break missingId;
      }

      id = R.id.textViewContactName;
      TextView textViewContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactName == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewInitials;
      TextView textViewInitials = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitials == null) {
        break missingId;
      }

      id = R.id.textViewLastTransaction;
      TextView textViewLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastTransaction == null) {
        break missingId;
      }

      // The cast of the root relies on the layout's top element being a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, frameLayoutInitials,
          imageViewInitials, textViewContactName, textViewDescription, textViewInitials,
          textViewLastTransaction);
    }
    // For instance, when only textViewLastTransaction is absent, the first five lookups succeed
    // and the message ends in id/textViewLastTransaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
