/*
 * Binds the item_payment_provider layout, whose top view is a CheckableFrameLayout holding a
 * provider logo image and a name label. inflate creates the tree and passes it to bind, which
 * finds the two children by id and reuses the root itself as layoutMain before building the
 * binding.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.lottery.CheckableFrameLayout;
import com.belbetec.screen.R;

public final class ItemPaymentProviderBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final ImageView imageViewPaymentProviderLogo;

  /**
   * This field refers to the same object as rootView, because bind assigns the cast root to both.
   * A change made through either field affects one view.
   */
  @NonNull
  public final CheckableFrameLayout layoutMain;

  @NonNull
  public final TextView textViewPaymentProviderName;

  private ItemPaymentProviderBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull ImageView imageViewPaymentProviderLogo, @NonNull CheckableFrameLayout layoutMain,
      @NonNull TextView textViewPaymentProviderName) {
    this.rootView = rootView;
    this.imageViewPaymentProviderLogo = imageViewPaymentProviderLogo;
    this.layoutMain = layoutMain;
    this.textViewPaymentProviderName = textViewPaymentProviderName;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on the first null lookup skips to the throw with id still set to that view's id.
    missingId: {
      id = R.id.imageViewPaymentProviderLogo;
      ImageView imageViewPaymentProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentProviderLogo == null) {
        break missingId;
      }

      // layoutMain is not looked up by id, so it needs no null check and can never be reported as
      // missing. A root of another class fails this cast with ClassCastException.
      CheckableFrameLayout layoutMain = (CheckableFrameLayout) rootView;

      id = R.id.textViewPaymentProviderName;
      TextView textViewPaymentProviderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentProviderName == null) {
        break missingId;
      }

      return new ItemPaymentProviderBinding((CheckableFrameLayout) rootView,
          imageViewPaymentProviderLogo, layoutMain, textViewPaymentProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
