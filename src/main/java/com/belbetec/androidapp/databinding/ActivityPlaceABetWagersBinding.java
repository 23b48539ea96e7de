/*
 * Binds the activity_place_a_bet_wagers layout: bind looks up its three required child views by ID
 * and keeps them in final fields, and inflate inflates the layout first and then calls bind.
 * ActivityPlaceABetBinding.bind also calls bind here on its wagers view, so a missing child there
 * surfaces as an error from that outer bind too.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ActivityPlaceABetWagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonReplayLastTicket;

  @NonNull
  public final RecyclerView rvWagers;

  @NonNull
  public final TextView textViewEmpty;

  private ActivityPlaceABetWagersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonReplayLastTicket, @NonNull RecyclerView rvWagers,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.buttonReplayLastTicket = buttonReplayLastTicket;
    this.rvWagers = rvWagers;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceABetWagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceABetWagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same parent handling as the outer inflate: parent only shapes the LayoutParams, and
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_place_a_bet_wagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceABetWagersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last ID tried, which on a break is the missing one. Because of the
    // lookup order, if both rvWagers and textViewEmpty are absent, only rvWagers is reported.
    missingId: {
      id = R.id.buttonReplayLastTicket;
      AppCompatButton buttonReplayLastTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplayLastTicket == null) {
        break missingId;
      }

      id = R.id.rvWagers;
      RecyclerView rvWagers = ViewBindings.findChildViewById(rootView, id);
      if (rvWagers == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. When reached from
      // ActivityPlaceABetBinding, that means the view with ID wagers must be one.
      return new ActivityPlaceABetWagersBinding((LinearLayout) rootView, buttonReplayLastTicket,
          rvWagers, textViewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
