/*
 * Binds the sign-up invitation-code layout to typed fields. inflate creates the tree from
 * R.layout.fragment_sign_up_invitation_code, can attach it to a parent, and gives the root to
 * bind. bind resolves five child views by id before calling the private constructor. It fails fast
 * on the first missing view, so a binding is never built with a view this lookup could not find.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.auth.view.CustomRelativeLayout;
import app.view.ModernEditText;

import com.belbetec.androidapp.R;

public final class FragmentSignUpInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  public final AppCompatButton buttonProceed;

  public final ModernEditText editTextInvitationCode;

  public final ScrollView scrollView;

  public final TextView textViewMessage;

  public final TextView textViewTitle;

  private FragmentSignUpInvitationCodeBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull ModernEditText editTextInvitationCode,
      @NonNull ScrollView scrollView, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextInvitationCode = editTextInvitationCode;
    this.scrollView = scrollView;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here, never parent, because attaching is done
    // separately by addView. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_sign_up_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: button, edit text, scroll view, message, then title. A missing
    // scrollView stops the block before the two text views are looked up, and the error names
    // scrollView even if they are missing too.
    missingId: {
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

      // The root must be a CustomRelativeLayout for this cast to succeed.
      return new FragmentSignUpInvitationCodeBinding((CustomRelativeLayout) rootView, buttonProceed,
          editTextInvitationCode, scrollView, textViewMessage, textViewTitle);
    }
    // Reached only on the failure path; id here is always the last id assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
