/*
 * Wraps keno_number_of_draws, a ConstraintLayout holding two TextViews. inflate creates the layout
 * and passes it to bind, which casts the root, finds each required child by id in a fixed order
 * and throws on the first one missing. The root is stored twice, as rootView behind getRoot and as
 * the public root field.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.R;

public final class KenoNumberOfDrawsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes its one cast view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewNumberOfDraw;

  @NonNull
  public final TextView textViewTotalNumberOfDraws;

  private KenoNumberOfDrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView textViewNumberOfDraw,
      @NonNull TextView textViewTotalNumberOfDraws) {
    this.rootView = rootView;
    this.root = root;
    this.textViewNumberOfDraw = textViewNumberOfDraw;
    this.textViewTotalNumberOfDraws = textViewTotalNumberOfDraws;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KenoNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KenoNumberOfDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.keno_number_of_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KenoNumberOfDrawsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing child is reported.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // id holds the first missing view's id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing child. For
    // example, if textViewNumberOfDraw is found but textViewTotalNumberOfDraws is not, the message
    // names textViewTotalNumberOfDraws.
    missingId: {
      id = R.id.textViewNumberOfDraw;
      TextView textViewNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDraw == null) {
        break missingId;
      }

      id = R.id.textViewTotalNumberOfDraws;
      TextView textViewTotalNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalNumberOfDraws == null) {
        break missingId;
      }

      return new KenoNumberOfDrawsBinding((ConstraintLayout) rootView, root, textViewNumberOfDraw,
          textViewTotalNumberOfDraws);
    }
    // getResourceName turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
