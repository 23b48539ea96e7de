/*
 * Wraps a layout whose only element is a TextView, so the root and textViewAlphabetPointer are the
 * same object and no child lookup is done.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.androidapp.R;

public final class ItemAlphabetPointerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAlphabetPointer;

  private ItemAlphabetPointerBinding(@NonNull TextView rootView,
      @NonNull TextView textViewAlphabetPointer) {
    this.rootView = rootView;
    this.textViewAlphabetPointer = textViewAlphabetPointer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlphabetPointerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlphabetPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alphabet_pointer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlphabetPointerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts below and give a binding with null
    // fields; the check rejects it up front despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the pointer view; a root of any other class throws ClassCastException
    // here.
    TextView textViewAlphabetPointer = (TextView) rootView;

    return new ItemAlphabetPointerBinding((TextView) rootView, textViewAlphabetPointer);
  }
}
