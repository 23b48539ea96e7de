/*
 * Wraps the view_keno_jackpot layout in typed references to its root ConstraintLayout and five
 * TextViews: textViewCurrency, textViewJackpot, textViewJackpotAmount and a shadow view for each
 * of the last two. inflate builds the view tree and passes the root to bind, which looks up the
 * five children by id in declaration order. Construction happens only when all are present; the
 * first absent id breaks out of the labelled block and is thrown by resource name in a
 * NullPointerException. The fields are public and final, so callers read them directly and the
 * binding never re-queries the tree.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.keno.R;

public final class ViewKenoJackpotBinding implements ViewBinding {
  /**
   * Returned by getRoot; each child field below was found among this view's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewJackpot;

  @NonNull
  public final TextView textViewJackpotAmount;

  @NonNull
  public final TextView textViewJackpotAmountShadow;

  @NonNull
  public final TextView textViewJackpotShadow;

  private ViewKenoJackpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCurrency, @NonNull TextView textViewJackpot,
      @NonNull TextView textViewJackpotAmount, @NonNull TextView textViewJackpotAmountShadow,
      @NonNull TextView textViewJackpotShadow) {
    this.rootView = rootView;
    this.textViewCurrency = textViewCurrency;
    this.textViewJackpot = textViewJackpot;
    this.textViewJackpotAmount = textViewJackpotAmount;
    this.textViewJackpotAmountShadow = textViewJackpotAmountShadow;
    this.textViewJackpotShadow = textViewJackpotShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKenoJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params. When attachToParent is true the root is then added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_keno_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKenoJackpotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both textViewCurrency and
      // textViewJackpotShadow is reported as missing textViewCurrency.
      id = R.id.textViewCurrency;
      TextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewJackpot;
      TextView textViewJackpot = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpot == null) {
        break missingId;
      }

      id = R.id.textViewJackpotAmount;
      TextView textViewJackpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotAmount == null) {
        break missingId;
      }

      id = R.id.textViewJackpotAmountShadow;
      TextView textViewJackpotAmountShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotAmountShadow == null) {
        break missingId;
      }

      id = R.id.textViewJackpotShadow;
      TextView textViewJackpotShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotShadow == null) {
        break missingId;
      }

      return new ViewKenoJackpotBinding((ConstraintLayout) rootView, textViewCurrency,
          textViewJackpot, textViewJackpotAmount, textViewJackpotAmountShadow,
          textViewJackpotShadow);
    }
    // Turns the numeric id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
