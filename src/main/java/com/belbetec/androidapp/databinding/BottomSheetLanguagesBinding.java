/*
 * Binds the languages bottom sheet, whose LinearLayout root holds one RecyclerView. With a single
 * required child, bind needs no labeled block: it checks the one lookup directly and throws a
 * NullPointerException with the resource name if it is absent.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/bottom_sheet_languages.xml</code>.
 */
public final class BottomSheetLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in the inflater call so root is this layout's view; addView then
    // attaches it, throwing if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguagesBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a root that contains recyclerView but is not a
    // LinearLayout fails here with ClassCastException.
    return new BottomSheetLanguagesBinding((LinearLayout) rootView, recyclerView);
  }
}
