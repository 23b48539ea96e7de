/*
 * Holds typed references to the views of the phone-validation layout, so callers need no repeated
 * findViewById calls. A caller gets an instance from either inflate overload, which builds the
 * view tree and passes it to bind, or calls bind directly on an existing tree. bind looks up each
 * required child in a fixed order, wraps the included toolbar in its own binding, and then calls
 * the private constructor. The first absent view stops the process with an exception naming its
 * resource. Every field is final, so the references stay the same for the life of the binding.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.PinEntryEditText;

import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/activity_validate_phone.xml</code>.
 */
public final class ActivityValidatePhoneBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonResend;

  @NonNull
  public final AppCompatButton buttonSendOTP;

  @NonNull
  public final AppCompatButton buttonVerifyViaSMS;

  @NonNull
  public final LinearLayout buttonVerifyViaWhatsApp;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  /**
   * ConstraintLayout Group helpers: they contain no views themselves but act as handles for
   * changing the visibility of the views they reference together.
   */
  @NonNull
  public final Group groupButtons;

  @NonNull
  public final Group groupSMS;

  @NonNull
  public final TextView textViewDidNotReceiveSMS;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewSMSError;

  @NonNull
  public final TextView textViewSMSStatus;

  @NonNull
  public final TextView textViewVerificationTitle;

  @NonNull
  public final TextView textViewWhatsAppStatus;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's
   * children are reached through its own fields.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  /**
   * Private so that bind is the only path to an instance, which means every argument has passed
   * its null check before it is assigned.
   */
  private ActivityValidatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonResend, @NonNull AppCompatButton buttonSendOTP,
      @NonNull AppCompatButton buttonVerifyViaSMS, @NonNull LinearLayout buttonVerifyViaWhatsApp,
      @NonNull PinEntryEditText editTextPinEntry, @NonNull Group groupButtons,
      @NonNull Group groupSMS, @NonNull TextView textViewDidNotReceiveSMS,
      @NonNull TextView textViewHeader, @NonNull TextView textViewSMSError,
      @NonNull TextView textViewSMSStatus, @NonNull TextView textViewVerificationTitle,
      @NonNull TextView textViewWhatsAppStatus, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonResend = buttonResend;
    this.buttonSendOTP = buttonSendOTP;
    this.buttonVerifyViaSMS = buttonVerifyViaSMS;
    this.buttonVerifyViaWhatsApp = buttonVerifyViaWhatsApp;
    this.editTextPinEntry = editTextPinEntry;
    this.groupButtons = groupButtons;
    this.groupSMS = groupSMS;
    this.textViewDidNotReceiveSMS = textViewDidNotReceiveSMS;
    this.textViewHeader = textViewHeader;
    this.textViewSMSError = textViewSMSError;
    this.textViewSMSStatus = textViewSMSStatus;
    this.textViewVerificationTitle = textViewVerificationTitle;
    this.textViewWhatsAppStatus = textViewWhatsAppStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is always false here; attaching is done by hand below, so the inflater returns this layout's
    // root and that is what bind receives. With attachToParent true and a null parent, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidatePhoneBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when the block is left early, it holds the id of the
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; lookups run in the order written, so if several views are absent only the first is
    // reported.
    missingId: {
      id = R.id.buttonResend;
      TextView buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.buttonSendOTP;
      AppCompatButton buttonSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOTP == null) {
        break missingId;
      }

      id = R.id.buttonVerifyViaSMS;
      AppCompatButton buttonVerifyViaSMS = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyViaSMS == null) {
        break missingId;
      }

      id = R.id.buttonVerifyViaWhatsApp;
      LinearLayout buttonVerifyViaWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyViaWhatsApp == null) {
        break missingId;
      }

      id = R.id.editTextPinEntry;
      PinEntryEditText editTextPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinEntry == null) {
        break missingId;
      }

      id = R.id.groupButtons;
      Group groupButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupButtons == null) {
        break missingId;
      }

      id = R.id.groupSMS;
      Group groupSMS = ViewBindings.findChildViewById(rootView, id);
      if (groupSMS == null) {
        break missingId;
      }

      id = R.id.textViewDidNotReceiveSMS;
      TextView textViewDidNotReceiveSMS = ViewBindings.findChildViewById(rootView, id);
      if (textViewDidNotReceiveSMS == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewSMSError;
      TextView textViewSMSError = ViewBindings.findChildViewById(rootView, id);
      if (textViewSMSError == null) {
        break missingId;
      }

      id = R.id.textViewSMSStatus;
      TextView textViewSMSStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSMSStatus == null) {
        break missingId;
      }

      id = R.id.textViewVerificationTitle;
      TextView textViewVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerificationTitle == null) {
        break missingId;
      }

      id = R.id.textViewWhatsAppStatus;
      TextView textViewWhatsAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsAppStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout's view is found by the id given on the include, then handed to the
      // toolbar binding's own bind to resolve its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // Reached only when every lookup above returned a view.
      return new ActivityValidatePhoneBinding((LinearLayout) rootView, buttonResend, buttonSendOTP,
          buttonVerifyViaSMS, buttonVerifyViaWhatsApp, editTextPinEntry, groupButtons, groupSMS,
          textViewDidNotReceiveSMS, textViewHeader, textViewSMSError, textViewSMSStatus,
          textViewVerificationTitle, textViewWhatsAppStatus, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, such as
    // com.belbetec.androidapp:id/textViewHeader, so the message names the absent view.
    String missingId =
        rootView.getResources().getResourceName(id);
    // A layout that does not match this class is treated as fatal; no binding is returned in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
