/*
 * Wraps the item_alphabet_pointer layout, whose root is itself a single TextView. inflate builds
 * the layout and passes the root to bind, which only casts it. getRoot and textViewAlphabetPointer
 * therefore return the same TextView.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.screen.R;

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
    // Explicit null check despite the annotation, so a null root fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is the text view, and the cast throws ClassCastException
    // for any other root type.
    TextView textViewAlphabetPointer = (TextView) rootView;

    return new ItemAlphabetPointerBinding((TextView) rootView, textViewAlphabetPointer);
  }
}
