/*
 * Gives typed access to the views of the fragment_tab_topup layout, rooted in a ScrollView. It
 * holds a top-up button, an icon with its title, a heading, a progress animation and a
 * payment-method list. A binding comes from inflate, which builds the tree and forwards its root,
 * or from bind on a root inflated elsewhere. bind resolves all six required children before
 * constructing, so a returned binding holds no null reference.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class FragmentTabTopupBinding implements ViewBinding {
  /**
   * Returned by getRoot(); its ScrollView type is enforced only by the cast at the end of bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonTopUp;

  @NonNull
  public final AppCompatImageView imageViewTopUpIcon;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  @NonNull
  public final TextView textViewTopUpIconTitle;

  @NonNull
  public final TextView textViewTopUpTitle;

  /**
   * Private; bind is the only caller and has checked each argument first.
   */
  private FragmentTabTopupBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton buttonTopUp,
      @NonNull AppCompatImageView imageViewTopUpIcon, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerViewPaymentMethods, @NonNull TextView textViewTopUpIconTitle,
      @NonNull TextView textViewTopUpTitle) {
    this.rootView = rootView;
    this.buttonTopUp = buttonTopUp;
    this.imageViewTopUpIcon = imageViewTopUpIcon;
    this.progressBar = progressBar;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.textViewTopUpIconTitle = textViewTopUpIconTitle;
    this.textViewTopUpTitle = textViewTopUpTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true the root is added by hand below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order; with several views absent, the first one in this order is the
    // one reported.
    missingId: {
      id = R.id.buttonTopUp;
      // A view with this id but of another class makes this assignment throw ClassCastException.
      AppCompatButton buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.imageViewTopUpIcon;
      AppCompatImageView imageViewTopUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopUpIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentMethods;
      RecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      id = R.id.textViewTopUpIconTitle;
      TextView textViewTopUpIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopUpIconTitle == null) {
        break missingId;
      }

      id = R.id.textViewTopUpTitle;
      TextView textViewTopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopUpTitle == null) {
        break missingId;
      }

      // A root other than a ScrollView fails here with ClassCastException, after every lookup has
      // passed.
      return new FragmentTabTopupBinding((ScrollView) rootView, buttonTopUp, imageViewTopUpIcon,
          progressBar, recyclerViewPaymentMethods, textViewTopUpIconTitle, textViewTopUpTitle);
    }
    // Example: if recyclerViewPaymentMethods is absent, id holds R.id.recyclerViewPaymentMethods
    // and the message ends with package:id/recyclerViewPaymentMethods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
