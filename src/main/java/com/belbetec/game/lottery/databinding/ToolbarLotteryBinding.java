/*
 * Wraps the toolbar_lottery layout. inflate builds the tree and passes it to bind, which finds the
 * home, mute, logo and balance views under the root. The toolbar field is not looked up but taken
 * from the root itself. The root ConstraintLayout is therefore reachable twice, through getRoot()
 * and through toolbar, and both point at the same object.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;
import com.robinhood.ticker.TickerView;

public final class ToolbarLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonMute;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Despite its name, this field is typed as TickerView and not as TextView, and callers must use
   * it through that type.
   */
  @NonNull
  public final TickerView textViewBalancePoints;

  /**
   * toolbar is the same object as rootView, not a child, so any change made through it applies to
   * the whole layout root.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private ToolbarLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonHome,
      @NonNull AppCompatImageView buttonMute, @NonNull ImageView imageViewLogo,
      @NonNull TickerView textViewBalancePoints, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.imageViewLogo = imageViewLogo;
    this.textViewBalancePoints = textViewBalancePoints;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching stays manual, so the view
    // passed to bind is the toolbar layout's own root and not the parent.
    View root = inflater.inflate(R.layout.toolbar_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLotteryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The four child lookups stop at the first null, so only the first missing id in this order
      // is reported. For example, if buttonMute and imageViewLogo are both missing, the message
      // names buttonMute.
      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMute;
      AppCompatImageView buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      // The toolbar is the root view itself, so it is cast instead of searched for and can never
      // be the id reported as missing.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      // The first and last arguments are the same root, cast twice to ConstraintLayout.
      return new ToolbarLotteryBinding((ConstraintLayout) rootView, buttonHome, buttonMute,
          imageViewLogo, textViewBalancePoints, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
