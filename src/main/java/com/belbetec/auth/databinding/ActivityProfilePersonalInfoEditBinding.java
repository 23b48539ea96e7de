/*
 * Binds the personal-info edit layout: five ModernEditText inputs, a gender radio group with its
 * two buttons, a gender-required error text, a save button and an included toolbar. inflate always
 * routes through bind, which checks for eleven views under the root one after another and builds
 * the binding only when it has all of them. The constructor is private and only bind calls it, so
 * every public field of an instance refers to a view that existed at bind time.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.ModernEditText;

import com.belbetec.auth.R;
import com.belbetec.common.databinding.ToolbarSimpleBinding;

public final class ActivityProfilePersonalInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final ModernEditText editTextCity;

  @NonNull
  public final ModernEditText editTextDateOfBirth;

  @NonNull
  public final ModernEditText editTextDepartment;

  @NonNull
  public final ModernEditText editTextFirstName;

  @NonNull
  public final ModernEditText editTextLastName;

  /**
   * The radio buttons are bound as fields of their own, apart from radioGroupGender, so callers
   * can read or set each button directly.
   */
  @NonNull
  public final AppCompatRadioButton radioButtonFemale;

  @NonNull
  public final AppCompatRadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  /**
   * Bound like any other view: bind checks only that it exists, so whether it starts hidden is up
   * to the layout.
   */
  @NonNull
  public final TextView textViewGenderIsRequiredError;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  /**
   * Takes the root and views in the order bind finds them; the toolbar arrives as a
   * ToolbarSimpleBinding, not as a View.
   */
  private ActivityProfilePersonalInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSave, @NonNull ModernEditText editTextCity,
      @NonNull ModernEditText editTextDateOfBirth, @NonNull ModernEditText editTextDepartment,
      @NonNull ModernEditText editTextFirstName, @NonNull ModernEditText editTextLastName,
      @NonNull AppCompatRadioButton radioButtonFemale,
      @NonNull AppCompatRadioButton radioButtonMale, @NonNull RadioGroup radioGroupGender,
      @NonNull TextView textViewGenderIsRequiredError, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextCity = editTextCity;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextDepartment = editTextDepartment;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.textViewGenderIsRequiredError = textViewGenderIsRequiredError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_personal_info_edit, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, the addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePersonalInfoEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow the alphabetical order of the id names, and that order decides which id is
    // reported when several are missing. With both editTextCity and toolbar absent, the message
    // names editTextCity.
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      ModernEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextDateOfBirth;
      ModernEditText editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editTextDepartment;
      ModernEditText editTextDepartment = ViewBindings.findChildViewById(rootView, id);
      if (editTextDepartment == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      ModernEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      ModernEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      AppCompatRadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      AppCompatRadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.textViewGenderIsRequiredError;
      TextView textViewGenderIsRequiredError = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderIsRequiredError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built only after its root view has been found under the toolbar id.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityProfilePersonalInfoEditBinding((LinearLayout) rootView, buttonSave,
          editTextCity, editTextDateOfBirth, editTextDepartment, editTextFirstName,
          editTextLastName, radioButtonFemale, radioButtonMale, radioGroupGender,
          textViewGenderIsRequiredError, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
