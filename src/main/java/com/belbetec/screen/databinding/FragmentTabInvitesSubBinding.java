/*
 * Gives typed access to the views of the invite-code screen so callers do no id lookups of their
 * own. Instances come only from the inflate overloads or bind, and both inflate overloads end in
 * bind. bind resolves every child once and passes them all to the private constructor. The result
 * only holds final references into one inflated hierarchy. A layout that lacks any expected id
 * fails at bind time with a NullPointerException naming that id, not later when the field is first
 * used.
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

public final class FragmentTabInvitesSubBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and returned by getRoot, and the same
   * object is also published as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonInvite;

  @NonNull
  public final ImageView buttonReturn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewInviteLink;

  @NonNull
  public final ImageView imageViewInviteLogo;

  @NonNull
  public final LottieAnimationView progressBarInviteCode;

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

  @NonNull
  public final View viewBottom;

  /**
   * Only bind calls this constructor, so each field is filled once with a view that bind has
   * already checked for null.
   */
  private FragmentTabInvitesSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonInvite, @NonNull ImageView buttonReturn,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewInviteLink,
      @NonNull ImageView imageViewInviteLogo, @NonNull LottieAnimationView progressBarInviteCode,
      @NonNull View separator, @NonNull TextView textViewCode,
      @NonNull TextView textViewInviteCodeLabel, @NonNull TextView textViewInviteText,
      @NonNull TextView textViewInviteText2, @NonNull TextView textViewUserName,
      @NonNull View viewBottom) {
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
   * Passes a null parent, so no LayoutParams are built from the layout attributes of the XML root,
   * and the view comes back detached.
   */
  @NonNull
  public static FragmentTabInvitesSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabInvitesSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // for that parent type while still returning the inflated view. With true, the inflater would
    // return the parent, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.fragment_tab_invites_sub, parent, false);
    // Attaches after inflation, using the params built above. A true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabInvitesSubBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried. A
    // success returns from inside the block, so the code after it runs only on failure. For
    // example, if buttonInvite is found and buttonReturn is not, id equals R.id.buttonReturn when
    // the block exits, and no later lookup is tried.
    missingId: {
      id = R.id.buttonInvite;
      // The generic result is cast at assignment, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      ImageView buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      // The root itself serves as constraintLayout, so it is cast instead of looked up. A root of
      // another class throws ClassCastException here, but only after the first two lookups have
      // passed.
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

      return new FragmentTabInvitesSubBinding((ConstraintLayout) rootView, buttonInvite,
          buttonReturn, constraintLayout, imageViewInviteLink, imageViewInviteLogo,
          progressBarInviteCode, separator, textViewCode, textViewInviteCodeLabel, textViewInviteText,
          textViewInviteText2, textViewUserName, viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
