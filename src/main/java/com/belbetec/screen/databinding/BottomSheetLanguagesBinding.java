/*
 * Binds the languages bottom sheet layout, whose one required child is a RecyclerView under a
 * LinearLayout root. Both inflate methods end in bind, which finds the list, casts the root and
 * returns both in one instance.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

/**
 * Wrapper around bottom_sheet_languages.xml. Allows type safe access to the widgets of that layout.
 */
public final class BottomSheetLanguagesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetLanguagesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only when attachToParent is true. A null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the error path can only ever name R.id.recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new BottomSheetLanguagesBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only after the list lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
