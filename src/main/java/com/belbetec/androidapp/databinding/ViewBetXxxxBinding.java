/*
 * Binds the view_bet_xxxx layout, a FrameLayout root holding a container, a single EditText and a
 * title TextView. Both inflate overloads end in bind, which resolves the three children in order
 * and throws on the first one absent. The resulting object holds only final references and does no
 * further work.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ViewBetXxxxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final EditText editTextValue1;

  @NonNull
  public final TextView textViewBetTitle;

  /**
   * Callable only from bind, so a constructed instance always has all three children present.
   */
  private ViewBetXxxxBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout betContainer, @NonNull EditText editTextValue1,
      @NonNull TextView textViewBetTitle) {
    this.rootView = rootView;
    this.betContainer = betContainer;
    this.editTextValue1 = editTextValue1;
    this.textViewBetTitle = textViewBetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetXxxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetXxxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. Attaching happens separately, and only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bet_xxxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetXxxxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id first, so when a break jumps out of this labelled block the failing ID
    // is known to the code after it.
    missingId: {
      id = R.id.betContainer;
      ConstraintLayout betContainer = ViewBindings.findChildViewById(rootView, id);
      if (betContainer == null) {
        break missingId;
      }

      id = R.id.editTextValue1;
      EditText editTextValue1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue1 == null) {
        break missingId;
      }

      id = R.id.textViewBetTitle;
      TextView textViewBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetTitle == null) {
        break missingId;
      }

      // Throws ClassCastException instead if rootView is not a FrameLayout.
      return new ViewBetXxxxBinding((FrameLayout) rootView, betContainer, editTextValue1,
          textViewBetTitle);
    }
    // Example: a root lacking editTextValue1 stops at the second lookup, so textViewBetTitle is
    // never searched and the editTextValue1 name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
