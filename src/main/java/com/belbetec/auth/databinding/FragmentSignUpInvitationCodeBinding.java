/*
 * Gives typed access to an invitation-code layout whose root is a CustomRelativeLayout holding an
 * AppCompatButton, a ModernEditText, a ScrollView and three TextViews. inflate builds the layout
 * from its resource and passes the root to bind. bind looks up the six children by id in field
 * order and returns a binding only when every one is present. If any is missing, it throws with
 * the resource name of the first missing one.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.CustomRelativeLayout;
import com.belbetec.auth.view.ModernEditText;

public final class FragmentSignUpInvitationCodeBinding implements ViewBinding {
  /**
   * The root is a CustomRelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final ModernEditText editTextInvitationCode;

  /**
   * findChildViewById searches each child's whole subtree, so views nested inside this ScrollView
   * are found too.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleOptional;

  private FragmentSignUpInvitationCodeBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull ModernEditText editTextInvitationCode,
      @NonNull ScrollView scrollView, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitleOptional) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextInvitationCode = editTextInvitationCode;
    this.scrollView = scrollView;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.textViewTitleOptional = textViewTitleOptional;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Because attachToRoot is false, inflate returns
    // the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_invitation_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Checked first. If buttonProceed and scrollView are both missing, the exception names
      // buttonProceed.
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editTextInvitationCode;
      ModernEditText editTextInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvitationCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleOptional;
      TextView textViewTitleOptional = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOptional == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails with ClassCastException if the
      // root is not a CustomRelativeLayout.
      return new FragmentSignUpInvitationCodeBinding((CustomRelativeLayout) rootView, buttonProceed,
          editTextInvitationCode, scrollView, textViewMessage, textViewTitle, textViewTitleOptional);
    }
    // A missing textViewTitleOptional gives a message ending in id/textViewTitleOptional, since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
