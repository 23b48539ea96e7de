/*
 * Binds the item_contact layout, giving typed references to its ConstraintLayout root and six
 * child views. inflate inflates the layout without attaching, optionally adds it to the parent,
 * and passes the root to bind. bind looks up each child id in turn and throws a
 * NullPointerException naming the first one missing. When all six are found, it builds an
 * immutable instance, and getRoot returns the root for the caller to display.
 */
package com.belbetec.screen.databinding;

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

import com.belbetec.screen.R;

public final class ItemContactBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts it, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutInitials;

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

  /**
   * Private; only bind creates instances, after each view has been found.
   */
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
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than parent, which bind
    // needs; parent only lends layout params here.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order; when several ids are absent, the earliest one here is the one
    // reported.
    missingId: {
      id = R.id.frameLayoutInitials;
      // findChildViewById looks only at descendants of the root, so an id set on the root itself
      // is not found.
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

      // Reached only when all six lookups returned views; the root cast fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemContactBinding((ConstraintLayout) rootView, frameLayoutInitials,
          imageViewInitials, textViewContactName, textViewDescription, textViewInitials,
          textViewLastTransaction);
    }
    // Turns the failing id into its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
