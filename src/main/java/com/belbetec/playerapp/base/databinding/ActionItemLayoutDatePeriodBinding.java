/*
 * Wraps the action_item_layout_date_period layout. Its root is a single TextView, so getRoot and
 * textViewDatePeriod return the same view. The inflate overloads build the layout and end in bind,
 * and bind can also be given an existing view.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbetec.playerapp.base.R;

public final class ActionItemLayoutDatePeriodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewDatePeriod;

  private ActionItemLayoutDatePeriodBinding(@NonNull TextView rootView,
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
  public static ActionItemLayoutDatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemLayoutDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached while still letting parent supply layout params.
    // Attaching happens just below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_item_layout_date_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemLayoutDatePeriodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView, and both constructor
    // arguments are this one object.
    TextView textViewDatePeriod = (TextView) rootView;

    return new ActionItemLayoutDatePeriodBinding((TextView) rootView, textViewDatePeriod);
  }
}
