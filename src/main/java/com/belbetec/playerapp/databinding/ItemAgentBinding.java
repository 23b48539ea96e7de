/*
 * Holds typed references to the agent list item's views. An inflate call loads R.layout.item_agent
 * and hands the root to bind, which looks up six child views by id and builds the binding, or
 * throws if any of them is absent. Callers then fill the public fields and use getRoot() as the
 * item's view. All fields are final and set once in the private constructor, so instances come
 * only from inflate or bind.
 */
package com.belbetec.playerapp.databinding;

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

import com.belbetec.playerapp.R;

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
    // Passing a null parent means the root's layout_ attributes have no parent to resolve against,
    // so the view is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done separately below, and with attachToParent true a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view; lookups run in field order, so when several views are absent the first in this order
    // is reported.
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAgentBinding((ConstraintLayout) rootView, imageViewTypeRemittance,
          textViewAddress, textViewAgentDistance, textViewAgentName, textViewPhone,
          textViewWorkingHours);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
