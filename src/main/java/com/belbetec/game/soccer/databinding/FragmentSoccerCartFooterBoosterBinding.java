/*
 * Binds the views of the layout fragment_soccer_cart_footer_booster to typed fields so callers
 * need no id lookups of their own. A binding is made only through bind, either directly or after
 * an inflate overload has built the view tree. bind checks five child ids in a fixed order. It
 * either returns a binding holding all five plus the ConstraintLayout root, or throws an exception
 * that names the first id it could not find.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class FragmentSoccerCartFooterBoosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinueBottom;

  @NonNull
  public final AppCompatButton buttonPlaceABet;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final AppCompatTextView textViewTotal;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and
   * keeps the view found at bind time.
   */
  private FragmentSoccerCartFooterBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinueBottom, @NonNull AppCompatButton buttonPlaceABet,
      @NonNull CheckBox checkboxAgreement, @NonNull TextView textViewBottomLeftTitle,
      @NonNull AppCompatTextView textViewTotal) {
    this.rootView = rootView;
    this.buttonContinueBottom = buttonContinueBottom;
    this.buttonPlaceABet = buttonPlaceABet;
    this.checkboxAgreement = checkboxAgreement;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartFooterBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartFooterBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent and
    // leaves adding it to the step below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_footer_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartFooterBoosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContinueBottom;
      // Each typed local makes the generic lookup cast its result, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view path.
      AppCompatButton buttonContinueBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueBottom == null) {
        break missingId;
      }

      id = R.id.buttonPlaceABet;
      AppCompatButton buttonPlaceABet = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceABet == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSoccerCartFooterBoosterBinding((ConstraintLayout) rootView,
          buttonContinueBottom, buttonPlaceABet, checkboxAgreement, textViewBottomLeftTitle,
          textViewTotal);
    }
    // Example: if buttonContinueBottom is found and buttonPlaceABet is not, id still holds
    // R.id.buttonPlaceABet, so the message names it in the package:type/name form; views missing
    // later in the order are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
