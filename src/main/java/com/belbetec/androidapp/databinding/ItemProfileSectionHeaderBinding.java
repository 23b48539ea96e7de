/*
 * Holds typed references to the views of the item_profile_section_header layout, a
 * ConstraintLayout root with two TextView children whose ids are buttonEdit and
 * textViewSectionHeader. Callers either call an inflate overload, which always ends in bind, or
 * call bind on a view already inflated from this layout. bind resolves both children once, so
 * later code reads the public fields instead of searching the view tree.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemProfileSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final TextView textViewSectionHeader;

  private ItemProfileSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEdit, @NonNull TextView textViewSectionHeader) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.textViewSectionHeader = textViewSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and the
    // addView below does the attaching. A null parent is therefore fine only while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_profile_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSectionHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.textViewSectionHeader;
      TextView textViewSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionHeader == null) {
        break missingId;
      }

      return new ItemProfileSectionHeaderBinding((ConstraintLayout) rootView, buttonEdit,
          textViewSectionHeader);
    }
    // This is reached only through a break, so id still holds the first id whose lookup returned
    // null. For example, if buttonEdit is found but textViewSectionHeader is not, getResourceName
    // turns that id into a package:type/entry name and the message names textViewSectionHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
