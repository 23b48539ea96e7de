/*
 * Binds view_small_draw, which is inflated straight into a caller's parent that then serves as
 * root. bind looks up a CheckableFrameLayout background and three TextViews for date, name and
 * time under that root in a fixed order. It throws naming the first one it cannot find.
 */
package com.belbetec.playerapp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.lottery.CheckableFrameLayout;
import com.belbetec.playerapp.base.R;

public final class ViewSmallDrawBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Its declared class is CheckableFrameLayout, so the view with this id must be that type or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckableFrameLayout buttonBackground;

  @NonNull
  public final TextView textViewLotteryDate;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotteryTime;

  private ViewSmallDrawBinding(@NonNull View rootView,
      @NonNull CheckableFrameLayout buttonBackground, @NonNull TextView textViewLotteryDate,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewLotteryTime) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.textViewLotteryDate = textViewLotteryDate;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewLotteryTime = textViewLotteryTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallDrawBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, so bind is called on parent and the
    // binding's root is that parent.
    inflater.inflate(R.layout.view_small_draw, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmallDrawBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Lookup order is background, date, name, time, and id is set before each search. If, say,
    // textViewLotteryName is missing, the error names it and textViewLotteryTime is never
    // searched.
    missingId: {
      id = R.id.buttonBackground;
      CheckableFrameLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate;
      TextView textViewLotteryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewLotteryTime;
      TextView textViewLotteryTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryTime == null) {
        break missingId;
      }

      // No root cast is made, so any View works as root once all four children are present.
      return new ViewSmallDrawBinding(rootView, buttonBackground, textViewLotteryDate,
          textViewLotteryName, textViewLotteryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
