/*
 * Binds the fragment_tab_topup_moncash layout to eleven typed child views under a ScrollView root:
 * two buttons, the editTextAmount and editTextPin inputs, two ConstraintLayout sections, a Lottie
 * progress view and four text views. The inflate overloads create the tree and delegate to bind.
 * bind resolves the child ids in declaration order, then builds the binding through the private
 * constructor or throws naming the first id it could not find. Both ConstraintLayout sections are
 * looked up unconditionally, so the layout must contain both for binding to succeed.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTabTopupMoncashBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAddMonCash;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final EditText editTextPin;

  /**
   * layoutHasMonCashAccount and layoutNoMonCashAccount are both required by bind, so neither may
   * be omitted from the layout.
   */
  @NonNull
  public final ConstraintLayout layoutHasMonCashAccount;

  @NonNull
  public final ConstraintLayout layoutNoMonCashAccount;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  @NonNull
  public final TextView textViewLabelUnderPin;

  @NonNull
  public final TextView textViewNoMonCash;

  /**
   * Argument order matches the field order and the order of lookups in bind, which keeps the
   * positional call there aligned; swapping two same-typed arguments, such as the two buttons,
   * would still compile.
   */
  private FragmentTabTopupMoncashBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonAddMonCash, @NonNull AppCompatButton buttonBuy,
      @NonNull EditText editTextAmount, @NonNull EditText editTextPin,
      @NonNull ConstraintLayout layoutHasMonCashAccount,
      @NonNull ConstraintLayout layoutNoMonCashAccount, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewLabelUnderAmount, @NonNull TextView textViewLabelUnderBuyButton,
      @NonNull TextView textViewLabelUnderPin, @NonNull TextView textViewNoMonCash) {
    this.rootView = rootView;
    this.buttonAddMonCash = buttonAddMonCash;
    this.buttonBuy = buttonBuy;
    this.editTextAmount = editTextAmount;
    this.editTextPin = editTextPin;
    this.layoutHasMonCashAccount = layoutHasMonCashAccount;
    this.layoutNoMonCashAccount = layoutNoMonCashAccount;
    this.progressBar = progressBar;
    this.textViewLabelUnderAmount = textViewLabelUnderAmount;
    this.textViewLabelUnderBuyButton = textViewLabelUnderBuyButton;
    this.textViewLabelUnderPin = textViewLabelUnderPin;
    this.textViewNoMonCash = textViewNoMonCash;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopupMoncashBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the three-argument overload
    // below is for callers that have a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupMoncashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to ScrollView.
    View root = inflater.inflate(R.layout.fragment_tab_topup_moncash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupMoncashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A labeled block used as a forward jump: any null lookup breaks to the throw, and only a full
    // set of eleven views reaches the return.
    missingId: {
      id = R.id.buttonAddMonCash;
      AppCompatButton buttonAddMonCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMonCash == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      AppCompatButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      EditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      // Declared as EditText here, so any EditText subclass in the layout satisfies the lookup.
      EditText editTextPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.layoutHasMonCashAccount;
      ConstraintLayout layoutHasMonCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasMonCashAccount == null) {
        break missingId;
      }

      id = R.id.layoutNoMonCashAccount;
      ConstraintLayout layoutNoMonCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMonCashAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderAmount;
      TextView textViewLabelUnderAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderAmount == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderBuyButton;
      TextView textViewLabelUnderBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderBuyButton == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderPin;
      TextView textViewLabelUnderPin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderPin == null) {
        break missingId;
      }

      id = R.id.textViewNoMonCash;
      TextView textViewNoMonCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMonCash == null) {
        break missingId;
      }

      // The root's class is not checked until this cast; a root of another class throws
      // ClassCastException even though all children were found.
      return new FragmentTabTopupMoncashBinding((ScrollView) rootView, buttonAddMonCash, buttonBuy,
          editTextAmount, editTextPin, layoutHasMonCashAccount, layoutNoMonCashAccount, progressBar,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton, textViewLabelUnderPin,
          textViewNoMonCash);
    }
    // id still holds the lookup that failed; e.g. if only textViewNoMonCash is absent, all ten
    // earlier lookups pass and the message ends in id/textViewNoMonCash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
