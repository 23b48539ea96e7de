/*
 * Binds the fragment_tab_invites_sub_alt layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate inflates the layout and hands its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required child in field order and throws a
 * NullPointerException naming the first id it cannot find, so the private constructor only ever
 * receives non-null views.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTabInvitesSubAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonInvite;

  /**
   * An ImageView, not a button. The layout tag under this id must be ImageView or a subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView buttonReturn;

  /**
   * The root view itself, filled by casting in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewInviteLink;

  @NonNull
  public final ImageView imageViewInviteLogo;

  /**
   * A LottieAnimationView from the Lottie library; the layout must declare that class under this
   * id.
   */
  @NonNull
  public final LottieAnimationView progressBarInviteCode;

  /**
   * Typed as plain View, so any view class under this id passes and only its presence is checked.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewInviteCodeLabel;

  @NonNull
  public final TextView textViewInviteText;

  @NonNull
  public final TextView textViewInviteText2;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Also a plain View: bind checks only that this id exists.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private and only called from bind once every lookup has succeeded. It stores the references
   * and does nothing else.
   */
  private FragmentTabInvitesSubAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonInvite, @NonNull ImageView buttonReturn,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewInviteLink,
      @NonNull ImageView imageViewInviteLogo,
      @NonNull LottieAnimationView progressBarInviteCode, @NonNull View separator,
      @NonNull TextView textViewCode, @NonNull TextView textViewInviteCodeLabel,
      @NonNull TextView textViewInviteText, @NonNull TextView textViewInviteText2,
      @NonNull TextView textViewUserName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.buttonReturn = buttonReturn;
    this.constraintLayout = constraintLayout;
    this.imageViewInviteLink = imageViewInviteLink;
    this.imageViewInviteLogo = imageViewInviteLogo;
    this.progressBarInviteCode = progressBarInviteCode;
    this.separator = separator;
    this.textViewCode = textViewCode;
    this.textViewInviteCodeLabel = textViewInviteCodeLabel;
    this.textViewInviteText = textViewInviteText;
    this.textViewInviteText2 = textViewInviteText2;
    this.textViewUserName = textViewUserName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, and the view stays
   * detached.
   */
  @NonNull
  public static FragmentTabInvitesSubAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabInvitesSubAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attach stays false. The returned view is therefore the
    // ConstraintLayout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.fragment_tab_invites_sub_alt, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is added before bind runs,
    // so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabInvitesSubAltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Control leaves this block either by the final return or by a break, which skips straight to
    // building the error message.
    missingId: {
      id = R.id.buttonInvite;
      AppCompatButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      ImageView buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      // The root's own id is not looked up; the root is cast. A root of another class throws a
      // ClassCastException here, after the two lookups above.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewInviteLink;
      ImageView imageViewInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInviteLink == null) {
        break missingId;
      }

      id = R.id.imageViewInviteLogo;
      ImageView imageViewInviteLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInviteLogo == null) {
        break missingId;
      }

      id = R.id.progressBarInviteCode;
      LottieAnimationView progressBarInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInviteCode == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewInviteCodeLabel;
      TextView textViewInviteCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteCodeLabel == null) {
        break missingId;
      }

      id = R.id.textViewInviteText;
      TextView textViewInviteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteText == null) {
        break missingId;
      }

      id = R.id.textViewInviteText2;
      TextView textViewInviteText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteText2 == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same cast root.
      return new FragmentTabInvitesSubAltBinding((ConstraintLayout) rootView, buttonInvite,
          buttonReturn, constraintLayout, imageViewInviteLink, imageViewInviteLogo,
          progressBarInviteCode, separator, textViewCode, textViewInviteCodeLabel,
          textViewInviteText, textViewInviteText2, textViewUserName, viewBottom);
    }
    // Only a break gets here. getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
