/*
 * Binds a draw tile made of a checkable background and three texts for the lottery name, date and
 * time. inflate adds the layout's views directly into a caller-supplied parent and then binds that
 * parent, so the parent itself becomes the root. There is no detached inflate overload, because a
 * parent is always required. bind looks up the four children in order, and the root is typed only
 * as View.
 */
package com.belbetec.game.tirajbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.lottery.CheckableFrameLayout;
import com.belbetec.game.tirajbase.R;

/**
 * A view binding for the {@code view_tiraj_mix_draw.xml} layout. This class is used for
 * the inflation of the draw view.
 */
public final class ViewTirajMixDrawBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckableFrameLayout buttonBackground;

  @NonNull
  public final TextView textViewLotteryDate;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewLotteryTime;

  private ViewTirajMixDrawBinding(@NonNull View rootView,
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
  public static ViewTirajMixDrawBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime. Without this guard, the inflate call
    // below would have no container to receive the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns it, which is
    // why its return value is ignored here.
    inflater.inflate(R.layout.view_tiraj_mix_draw, parent);
    // Binding parent rather than an inflated root means the lookups search everything under
    // parent. The parent should therefore not already hold other views with these IDs.
    return bind(parent);
  }

  @NonNull
  public static ViewTirajMixDrawBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // The first lookup that returns null breaks out before the constructor. If buttonBackground is
    // found but textViewLotteryName is not, the date has still been checked, and the message names
    // textViewLotteryName.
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

      // No cast is applied to the root, so any View type is accepted as the root here.
      return new ViewTirajMixDrawBinding(rootView, buttonBackground, textViewLotteryDate,
          textViewLotteryName, textViewLotteryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
