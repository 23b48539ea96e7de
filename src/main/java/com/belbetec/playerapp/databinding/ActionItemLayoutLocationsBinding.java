/*
 * Wraps a layout whose root view is itself the date-period text, so the binding exposes one
 * TextView under two fields. inflate creates the view detached, adds it to parent only on request,
 * then bind casts the root.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.R;

public final class ActionItemLayoutLocationsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewDatePeriod;

  private ActionItemLayoutLocationsBinding(@NonNull TextView rootView,
      @NonNull TextView textViewDatePeriod) {
    this.rootView = rootView;
    this.textViewDatePeriod = textViewDatePeriod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemLayoutLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemLayoutLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching;
    // attaching happens below only on request, and asking for it with a null parent throws.
    View root = inflater.inflate(R.layout.action_item_layout_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemLayoutLocationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view, so rootView and
    // textViewDatePeriod are the same object, and a root of another type fails the cast.
    TextView textViewDatePeriod = (TextView) rootView;

    return new ActionItemLayoutLocationsBinding((TextView) rootView, textViewDatePeriod);
  }
}
