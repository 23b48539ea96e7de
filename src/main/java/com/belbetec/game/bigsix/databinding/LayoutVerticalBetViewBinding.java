/*
 * Binds the vertical bet view, a ConstraintLayout with title and value TextViews, to typed final
 * fields. It also exposes the root a second time as button2. Both inflate overloads delegate to
 * bind, which looks up the four text views by ID, throws naming the first missing one, and builds
 * the immutable holder.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class LayoutVerticalBetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout button2;

  @NonNull
  public final TextView mizTitle;

  @NonNull
  public final TextView mizValue;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView payValue;

  private LayoutVerticalBetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button2, @NonNull TextView mizTitle, @NonNull TextView mizValue,
      @NonNull TextView payTitle, @NonNull TextView payValue) {
    this.rootView = rootView;
    this.button2 = button2;
    this.mizTitle = mizTitle;
    this.mizValue = mizValue;
    this.payTitle = payTitle;
    this.payValue = payValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalBetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalBetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this view's root, which bind needs both for the lookups
    // and for button2. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vertical_bet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalBetViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // button2 is the root layout itself.
      ConstraintLayout button2 = (ConstraintLayout) rootView;

      // The root cast above has already run, so a non-ConstraintLayout root fails with
      // ClassCastException before any child is searched.
      id = R.id.mizTitle;
      TextView mizTitle = ViewBindings.findChildViewById(rootView, id);
      if (mizTitle == null) {
        break missingId;
      }

      id = R.id.mizValue;
      TextView mizValue = ViewBindings.findChildViewById(rootView, id);
      if (mizValue == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.payValue;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
        break missingId;
      }

      // rootView and button2 receive the same object, so a listener or property set through
      // button2 applies to the whole root returned by getRoot.
      return new LayoutVerticalBetViewBinding((ConstraintLayout) rootView, button2, mizTitle,
          mizValue, payTitle, payValue);
    }
    // If mizValue is the first absent view, id holds its ID here, and payTitle and payValue are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
