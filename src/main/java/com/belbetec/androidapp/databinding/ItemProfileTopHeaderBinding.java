/*
 * Binds the item_profile_top_header layout, whose ConstraintLayout root is exposed twice: through
 * getRoot and as the sectionFillPersonalInfo field, which are the same object. inflate builds the
 * view and hands it to bind, which casts the root and then finds the textViewPhoneNumber child.
 * That child lookup is the only step that can end in the missing-view exception.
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

public final class ItemProfileTopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sectionFillPersonalInfo;

  @NonNull
  public final TextView textViewPhoneNumber;

  private ItemProfileTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionFillPersonalInfo, @NonNull TextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.sectionFillPersonalInfo = sectionFillPersonalInfo;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTopHeaderBinding bind(@NonNull View rootView) {
    // The root layout itself is the personal info section.
    ConstraintLayout sectionFillPersonalInfo = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      return new ItemProfileTopHeaderBinding((ConstraintLayout) rootView,
          sectionFillPersonalInfo, textViewPhoneNumber);
    }
    // Reached only when textViewPhoneNumber was not found. getResourceName turns its id into a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
