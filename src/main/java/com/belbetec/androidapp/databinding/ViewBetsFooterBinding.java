/*
 * Binds the view_bets_footer layout, whose root is a ConstraintLayout, to two TextViews and one
 * ImageView. inflate creates the root and delegates to bind. bind checks the children in a fixed
 * order and either returns a holder of final references or throws naming the first child not
 * found.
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

public final class ViewBetsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  /**
   * Holds an ImageView, not a TextView, and is looked up as one in bind.
   */
  @NonNull
  public final ImageView textViewPaper;

  @NonNull
  public final TextView textViewPrize;

  private ViewBetsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAmount, @NonNull ImageView textViewPaper,
      @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewPaper = textViewPaper;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only if attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.view_bets_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress. A break carries that value to the error path, while
    // success returns from inside the block.
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewPaper;
      ImageView textViewPaper = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaper == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewBetsFooterBinding((ConstraintLayout) rootView, textViewAmount, textViewPaper,
          textViewPrize);
    }
    // Example: with textViewAmount present but textViewPaper absent, the break happens at the
    // second lookup and the textViewPaper resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
