/*
 * Inflates or wraps the become-an-agent layout and holds typed references to its toolbar,
 * invitation-code field, agreement checkbox and label, and two buttons. inflate() builds the view
 * tree and hands it to bind(). bind() looks each view up by id in a fixed order. It either returns
 * a binding holding all six or throws, naming the first id it could not find.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.view.ModernEditText;
import com.belbetec.androidapp.R;
import com.belbetec.androidapp.databinding.ToolbarSimpleBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_become_an_agent: the views that its code looks up.
 */
public final class ActivityBecomeAnAgentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout, not a plain view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final ModernEditText editTextInvitationCode;

  @NonNull
  public final CheckBox checkboxIAgree;

  @NonNull
  public final TextView textViewIAgreeCheckbox;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonRequest;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private ActivityBecomeAnAgentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSimpleBinding toolbar, @NonNull ModernEditText editTextInvitationCode, @NonNull CheckBox checkboxIAgree, @NonNull TextView textViewIAgreeCheckbox, @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonRequest) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editTextInvitationCode = editTextInvitationCode;
    this.checkboxIAgree = checkboxIAgree;
    this.textViewIAgreeCheckbox = textViewIAgreeCheckbox;
    this.buttonProceed = buttonProceed;
    this.buttonRequest = buttonRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeAnAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeAnAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // parameters. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_become_an_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeAnAgentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. id still holds the id being sought,
    // which the lines after the block turn into a resource name.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.editTextInvitationCode;
      ModernEditText editTextInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvitationCode == null) {
        break missingId;
      }

      id = R.id.checkboxIAgree;
      CheckBox checkboxIAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIAgree == null) {
        break missingId;
      }

      id = R.id.textViewIAgreeCheckbox;
      TextView textViewIAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textViewIAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      AppCompatButton buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBecomeAnAgentBinding((LinearLayout) rootView, binding_toolbar, editTextInvitationCode, checkboxIAgree, textViewIAgreeCheckbox, buttonProceed, buttonRequest);
    }
    // e.g. a layout without buttonRequest yields the message followed by its full resource name,
    // package:id/buttonRequest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
