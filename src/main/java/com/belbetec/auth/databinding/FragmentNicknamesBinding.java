/*
 * Holds the nicknames screen's LinearLayout root together with its RecyclerView and title
 * TextView, both found by ID. Inflation always goes through bind. bind either returns a complete
 * binding or throws a NullPointerException naming the first ID it could not find, so callers never
 * get a binding with a null field.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class FragmentNicknamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNicknames;

  @NonNull
  public final TextView textViewTitle;

  private FragmentNicknamesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewNicknames, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewNicknames = recyclerViewNicknames;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. If attachToParent is set, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_nicknames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknamesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked before the title, so when both are absent only
      // recyclerViewNicknames is reported.
      id = R.id.recyclerViewNicknames;
      RecyclerView recyclerViewNicknames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNicknames == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentNicknamesBinding((LinearLayout) rootView, recyclerViewNicknames,
          textViewTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, such as one ending in
    // id/textViewTitle, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
