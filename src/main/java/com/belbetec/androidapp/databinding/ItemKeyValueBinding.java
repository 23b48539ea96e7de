/*
 * Exposes the two text views of layout item_key_value, textViewPrefix and textViewTitle, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind returns a binding
 * only when both ids are found and throws a NullPointerException naming the missing id otherwise.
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

public final class ItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPrefix;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, with both text views already checked for null.
   */
  private ItemKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewPrefix, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewPrefix = textViewPrefix;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The root is added to it afterwards when attachToParent is
   * true, so parent must be non-null then.
   */
  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up textViewPrefix first, then textViewTitle. If either lookup returns null, the labeled
   * block is left with id still set to that view's id.
   */
  @NonNull
  public static ItemKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewPrefix;
      TextView textViewPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefix == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root type fails here
      // with ClassCastException.
      return new ItemKeyValueBinding((ConstraintLayout) rootView, textViewPrefix, textViewTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
