/*
 * Binds the invite redirect layout: a close image, yes and no buttons, a do-not-show checkbox, an
 * operator image and an operator name text. Both inflate methods end in bind, which requires all
 * six views in declaration order and throws a NullPointerException naming the first one missing.
 * The root is cast to LinearLayout, and no nested binding is involved, so every field is a direct
 * view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

/**
 * Wrapper around fragment_invite_redirect.xml. Allows type safe access to the widgets of that layout.
 */
public final class FragmentInviteRedirectBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button, so any click behavior is set on it as on a plain view.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  /**
   * A plain CheckBox. Its checked state lives in the view, and the binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox checkboxDoNotShow;

  @NonNull
  public final ImageView imageViewOperator;

  @NonNull
  public final TextView textViewOperatorName;

  private FragmentInviteRedirectBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose, @NonNull AppCompatButton buttonNo, @NonNull AppCompatButton buttonYes, @NonNull CheckBox checkboxDoNotShow, @NonNull ImageView imageViewOperator, @NonNull TextView textViewOperatorName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.checkboxDoNotShow = checkboxDoNotShow;
    this.imageViewOperator = imageViewOperator;
    this.textViewOperatorName = textViewOperatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true. A null parent in that
    // case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteRedirectBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookups run in this order and the first null stops the block. For example, a tree
      // missing buttonYes and textViewOperatorName reports R.id.buttonYes, because later lookups
      // never run.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      AppCompatButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.checkboxDoNotShow;
      CheckBox checkboxDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoNotShow == null) {
        break missingId;
      }

      id = R.id.imageViewOperator;
      ImageView imageViewOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperator == null) {
        break missingId;
      }

      id = R.id.textViewOperatorName;
      TextView textViewOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so another root type throws ClassCastException before the
      // binding is built.
      return new FragmentInviteRedirectBinding((LinearLayout) rootView, buttonClose, buttonNo, buttonYes, checkboxDoNotShow, imageViewOperator, textViewOperatorName);
    }
    // Reached only through a break. getResourceName yields the package:type/name form of id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
