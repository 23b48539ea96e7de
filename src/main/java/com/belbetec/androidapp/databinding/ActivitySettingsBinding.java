/*
 * Inflates or wraps the settings layout and holds typed references to its views. These are the
 * toolbar, the push-notification switch, the language, printer and scanner fields, the printer
 * info text and the app version text. bind() finds each by id in a fixed order, toolbar first, and
 * throws a NullPointerException naming the first one absent. container is not looked up: it is the
 * root itself, so both fields point at the same LinearLayout.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.view.ModernEditText;
import com.belbetec.androidapp.R;
import com.belbetec.androidapp.databinding.ToolbarSimpleBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_settings: the views that its code looks up.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, but public where rootView is private.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The included toolbar, held as its own binding.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final SwitchCompat switchPushNotifications;

  @NonNull
  public final ModernEditText editTextLanguage;

  @NonNull
  public final ModernEditText editTextPrinter;

  @NonNull
  public final TextView textViewPrinterInfo;

  @NonNull
  public final ModernEditText editTextScanner;

  @NonNull
  public final TextView textViewAppVersion;

  /**
   * Private: bind() is the only way in, and only once all seven looked-up views exist.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ToolbarSimpleBinding toolbar, @NonNull SwitchCompat switchPushNotifications, @NonNull ModernEditText editTextLanguage, @NonNull ModernEditText editTextPrinter, @NonNull TextView textViewPrinterInfo, @NonNull ModernEditText editTextScanner, @NonNull TextView textViewAppVersion) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.switchPushNotifications = switchPushNotifications;
    this.editTextLanguage = editTextLanguage;
    this.editTextPrinter = editTextPrinter;
    this.textViewPrinterInfo = textViewPrinterInfo;
    this.editTextScanner = editTextScanner;
    this.textViewAppVersion = textViewAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching. attachToParent true
    // then adds the root by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any missing id is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Lookups search below the root. The first null one breaks out with id set to what was
      // sought.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.switchPushNotifications;
      SwitchCompat switchPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotifications == null) {
        break missingId;
      }

      id = R.id.editTextLanguage;
      ModernEditText editTextLanguage = ViewBindings.findChildViewById(rootView, id);
      if (editTextLanguage == null) {
        break missingId;
      }

      id = R.id.editTextPrinter;
      ModernEditText editTextPrinter = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrinter == null) {
        break missingId;
      }

      id = R.id.textViewPrinterInfo;
      TextView textViewPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrinterInfo == null) {
        break missingId;
      }

      id = R.id.editTextScanner;
      ModernEditText editTextScanner = ViewBindings.findChildViewById(rootView, id);
      if (editTextScanner == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      // rootView and container are passed the same view.
      return new ActivitySettingsBinding((LinearLayout) rootView, container, binding_toolbar, switchPushNotifications, editTextLanguage, editTextPrinter, textViewPrinterInfo, editTextScanner, textViewAppVersion);
    }
    // Reached only through a break, e.g. a layout without the scanner field reports
    // package:id/editTextScanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
