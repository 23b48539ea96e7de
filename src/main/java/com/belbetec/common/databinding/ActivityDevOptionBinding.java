/*
 * Binds the activity_dev_option layout to typed fields: two Buttons, two CheckBoxes and two
 * TextViews found under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind finds each view by id, fails fast on the first one that is absent, and passes all six to
 * the private constructor. The fields are final, so a binding keeps pointing at the views of the
 * one tree it was built from; inflating again gives a new tree and a new binding.
 */
package com.belbetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.R;

/**
 * Wrapper around activity_dev_option.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityDevOptionBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the parent under which bind looked up all six children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonChooseEnv;

  @NonNull
  public final CheckBox checkBoxEnableBooster;

  @NonNull
  public final CheckBox checkBoxEnableWoulibDebug;

  @NonNull
  public final TextView textViewEnv;

  @NonNull
  public final TextView textViewFeatureFlags;

  private ActivityDevOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonChooseEnv,
      @NonNull CheckBox checkBoxEnableBooster, @NonNull CheckBox checkBoxEnableWoulibDebug,
      @NonNull TextView textViewEnv, @NonNull TextView textViewFeatureFlags) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonChooseEnv = buttonChooseEnv;
    this.checkBoxEnableBooster = checkBoxEnableBooster;
    this.checkBoxEnableWoulibDebug = checkBoxEnableWoulibDebug;
    this.textViewEnv = textViewEnv;
    this.textViewFeatureFlags = textViewFeatureFlags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes yield no LayoutParams until a container
   * adds the root.
   */
  @NonNull
  public static ActivityDevOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. With true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_dev_option, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevOptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // A break carries the id of the first missing view to the throw. The lookup order buttonApply,
    // buttonChooseEnv, checkBoxEnableBooster, checkBoxEnableWoulibDebug, textViewEnv,
    // textViewFeatureFlags decides which view is reported when several are absent.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonChooseEnv;
      Button buttonChooseEnv = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseEnv == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableBooster;
      CheckBox checkBoxEnableBooster = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableBooster == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableWoulibDebug;
      CheckBox checkBoxEnableWoulibDebug = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableWoulibDebug == null) {
        break missingId;
      }

      id = R.id.textViewEnv;
      TextView textViewEnv = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnv == null) {
        break missingId;
      }

      id = R.id.textViewFeatureFlags;
      TextView textViewFeatureFlags = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureFlags == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityDevOptionBinding((ConstraintLayout) rootView, buttonApply,
          buttonChooseEnv, checkBoxEnableBooster, checkBoxEnableWoulibDebug, textViewEnv,
          textViewFeatureFlags);
    }
    // The int id becomes a package:type/name string, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
