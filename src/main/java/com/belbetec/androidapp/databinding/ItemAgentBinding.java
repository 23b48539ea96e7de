/*
 * Gives typed access to an agent list item: a remittance type icon and text views for address,
 * distance, name, phone and working hours, under a ConstraintLayout root. Either inflate overload
 * inflates item_agent and hands the root to bind. Bind resolves the six views in declaration order
 * and builds the binding only when all of them exist. A missing view stops the lookup and becomes
 * a NullPointerException that names its resource id.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTypeRemittance;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAgentDistance;

  @NonNull
  public final TextView textViewAgentName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewWorkingHours;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private ItemAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTypeRemittance, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAgentDistance, @NonNull TextView textViewAgentName,
      @NonNull TextView textViewPhone, @NonNull TextView textViewWorkingHours) {
    this.rootView = rootView;
    this.imageViewTypeRemittance = imageViewTypeRemittance;
    this.textViewAddress = textViewAddress;
    this.textViewAgentDistance = textViewAgentDistance;
    this.textViewAgentName = textViewAgentName;
    this.textViewPhone = textViewPhone;
    this.textViewWorkingHours = textViewWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so layout attributes meant for a container are not
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while bind still receives the item root itself.
    View root = inflater.inflate(R.layout.item_agent, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the error path below knows which view was absent.
      id = R.id.imageViewTypeRemittance;
      ImageView imageViewTypeRemittance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeRemittance == null) {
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

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      // All six views were found; the cast to ConstraintLayout throws ClassCastException if the
      // layout's top element is of another type.
      return new ItemAgentBinding((ConstraintLayout) rootView, imageViewTypeRemittance,
          textViewAddress, textViewAgentDistance, textViewAgentName, textViewPhone,
          textViewWorkingHours);
    }
    // With, say, textViewPhone absent, id still holds R.id.textViewPhone, and the message ends in
    // id/textViewPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
