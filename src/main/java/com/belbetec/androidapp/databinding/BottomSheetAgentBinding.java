/*
 * Binds the agent bottom-sheet layout, a ConstraintLayout with a close icon, navigate and phone
 * actions, two divider views and four text fields for an agent's name, distance, address and
 * working hours. Both inflate overloads end in bind, which checks each child in a fixed order and
 * throws a NullPointerException naming the first absent id. Only a fully resolved tree reaches the
 * private constructor. The root is exposed twice, by getRoot and as bottomSheet.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/bottom_sheet_agent.xml</code>.
 */
public final class BottomSheetAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, assigned by casting in bind, because a child lookup never matches the
   * root.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextView buttonNavigate;

  @NonNull
  public final TextView buttonPhone;

  /**
   * Plain View references with no widget type; bind only checks that they exist.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAgentDistance;

  @NonNull
  public final TextView textViewAgentName;

  @NonNull
  public final TextView textViewWorkingHours;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private BottomSheetAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatImageView buttonClose,
      @NonNull TextView buttonNavigate, @NonNull TextView buttonPhone,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAgentDistance,
      @NonNull TextView textViewAgentName, @NonNull TextView textViewWorkingHours) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonClose = buttonClose;
    this.buttonNavigate = buttonNavigate;
    this.buttonPhone = buttonPhone;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.textViewAddress = textViewAddress;
    this.textViewAgentDistance = textViewAgentDistance;
    this.textViewAgentName = textViewAgentName;
    this.textViewWorkingHours = textViewWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static BottomSheetAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment false so the returned view is this layout's root, then attaches it
    // manually; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAgentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;
      // Each step stores the id before looking it up, so a break leaves the failing id in place
      // for the message.
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNavigate;
      TextView buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      id = R.id.buttonPhone;
      TextView buttonPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAgentDistance;
      TextView textViewAgentDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentDistance == null) {
        break missingId;
      }

      id = R.id.textViewAgentName;
      TextView textViewAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentName == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      // All nine children have resolved; rootView and bottomSheet receive the same object.
      return new BottomSheetAgentBinding((ConstraintLayout) rootView, bottomSheet, buttonClose,
          buttonNavigate, buttonPhone, dividerHorizontal, dividerVertical, textViewAddress,
          textViewAgentDistance, textViewAgentName, textViewWorkingHours);
    }
    // The numeric id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
