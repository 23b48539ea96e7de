/*
 * Gives typed access to the activity_validate_phone layout: a pin entry field, send and resend
 * controls, verification controls, status and error labels, two constraint Groups and an included
 * toolbar. Callers get an instance through inflate, which builds the tree from the layout, or
 * through bind, which takes an existing root. bind resolves fifteen required views in a fixed
 * order. On the first null it stops and throws with that view's resource name, so every looked-up
 * field reaches the private constructor non-null. The toolbar is stored as its own nested binding
 * rather than as a raw view.
 */
package com.belbetec.auth.databinding;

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

import com.belbetec.auth.R;
import com.belbetec.auth.view.PinEntryEditText;
import com.belbetec.common.databinding.ToolbarSimpleBinding;

public final class ActivityValidatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView despite its name, so button-specific APIs would need a different type here
   * and in bind.
   */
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
   * A ConstraintLayout Group has no content of its own. It references other views by id in the
   * layout, so visibility set on the group applies to all of them.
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
  public final TextView textViewLabelV;

  @NonNull
  public final TextView textViewSMSError;

  @NonNull
  public final TextView textViewSMSStatus;

  @NonNull
  public final TextView textViewVerificationTitle;

  @NonNull
  public final TextView textViewWhatsAppStatus;

  /**
   * Nested binding for the toolbar. Its inner views are reached through this object, not through a
   * View field.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityValidatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonResend, @NonNull AppCompatButton buttonSendOTP,
      @NonNull AppCompatButton buttonVerifyViaSMS, @NonNull LinearLayout buttonVerifyViaWhatsApp,
      @NonNull PinEntryEditText editTextPinEntry, @NonNull Group groupButtons,
      @NonNull Group groupSMS, @NonNull TextView textViewDidNotReceiveSMS,
      @NonNull TextView textViewHeader, @NonNull TextView textViewLabelV,
      @NonNull TextView textViewSMSError, @NonNull TextView textViewSMSStatus,
      @NonNull TextView textViewVerificationTitle, @NonNull TextView textViewWhatsAppStatus,
      @NonNull ToolbarSimpleBinding toolbar) {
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
    this.textViewLabelV = textViewLabelV;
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

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because it is used directly to add the root
   * view.
   */
  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout parameters to the
    // root; attaching happens explicitly afterwards, only when requested.
    View root = inflater.inflate(R.layout.activity_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching. A null result breaks out with id naming that
    // view, so the message after the block reports the first missing view in this order.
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

      id = R.id.textViewLabelV;
      TextView textViewLabelV = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelV == null) {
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
      // The toolbar is fetched as a plain View and null-checked here, so a missing include is
      // reported through the same message as any other view before its own binding is built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions thrown while binding the toolbar's own children propagate from this call. The
      // labeled block only handles the null results checked above.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // Casting the root to LinearLayout means a root of another type fails with
      // ClassCastException only after every lookup has succeeded.
      return new ActivityValidatePhoneBinding((LinearLayout) rootView, buttonResend, buttonSendOTP,
          buttonVerifyViaSMS, buttonVerifyViaWhatsApp, editTextPinEntry, groupButtons, groupSMS,
          textViewDidNotReceiveSMS, textViewHeader, textViewLabelV, textViewSMSError,
          textViewSMSStatus, textViewVerificationTitle, textViewWhatsAppStatus, binding_toolbar);
    }
    // getResourceName converts the id left by the failed lookup into a readable package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
