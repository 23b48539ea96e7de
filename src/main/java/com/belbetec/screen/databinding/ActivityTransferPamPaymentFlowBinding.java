/*
 * Binds the transfer payment flow layout: the simple toolbar, wrapped as ToolbarSimpleBinding, and
 * a WebView, both required. Both inflate methods end in bind, which checks the toolbar first and
 * the web view second. That order decides which ID is named when several are missing.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.databinding.ToolbarSimpleBinding;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_transfer_pam_payment_flow.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityTransferPamPaymentFlowBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityTransferPamPaymentFlowBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSimpleBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferPamPaymentFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferPamPaymentFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true. A null parent in that
    // case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transfer_pam_payment_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferPamPaymentFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the WebView lookup, so a tree lacking both views reports
      // R.id.toolbar.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTransferPamPaymentFlowBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    // Reached only by break missingId, with id naming the view that was not found. Its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
