/*
 * Gives typed access to the bottom bar of the home fragment: a place-bet button, a left title and
 * a total text. The layout root must be a ConstraintLayout. inflate creates the layout and, only
 * when asked, adds it to a parent, then passes the root to bind. bind looks up the three children
 * in a fixed order and stops at the first one that is absent, so a binding object exists only when
 * all three views were found.
 */
package com.belbetec.game.tirajbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajbase.R;

/**
 * A view binding for the {@code fragment_tiraj_mix_home_bottom.xml} layout.
 * This class is used to access the views and view IDs within the
 * {@code fragment_tiraj_mix_home_bottom.xml} layout.
 */
public final class FragmentTirajMixHomeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlaceABet;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  /**
   * This field is typed AppCompatTextView while the title is a plain TextView. The lookup in bind
   * casts each view to its field's type, so the layout must use matching classes.
   */
  @NonNull
  public final AppCompatTextView textViewTotal;

  private FragmentTirajMixHomeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPlaceABet, @NonNull TextView textViewBottomLeftTitle,
      @NonNull AppCompatTextView textViewTotal) {
    this.rootView = rootView;
    this.buttonPlaceABet = buttonPlaceABet;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTirajMixHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTirajMixHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, attaching happens
    // explicitly on the next lines, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tiraj_mix_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTirajMixHomeBottomBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // The order of lookups decides which ID is reported when several are missing. If both the
    // button and the total are absent, only the button is named, because the first failed check
    // breaks out immediately.
    missingId: {
      id = R.id.buttonPlaceABet;
      AppCompatButton buttonPlaceABet = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABet == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new FragmentTirajMixHomeBottomBinding((ConstraintLayout) rootView, buttonPlaceABet,
          textViewBottomLeftTitle, textViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these IDs fails here, at bind time, with the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
