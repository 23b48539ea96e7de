package com.belbetec.androidapp.databinding;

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
import com.belbetec.androidapp.R;

/**
 * The type Fragment tab invites sub alt binding.
 */
public final class FragmentTabInvitesSubAltBinding implements ViewBinding {
  /**
   * Root of fragment_tab_invites_sub_alt. The same object is exposed as constraintLayout and
   * returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button invite.
   */
  @NonNull
  public final AppCompatButton buttonInvite;

  /**
   * The Button return.
   */
  @NonNull
  public final ImageView buttonReturn;

  /**
   * The Constraint layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The Image view invite link.
   */
  @NonNull
  public final ImageView imageViewInviteLink;

  /**
   * The Image view invite logo.
   */
  @NonNull
  public final ImageView imageViewInviteLogo;

  /**
   * The Progress bar invite code.
   */
  @NonNull
  public final LottieAnimationView progressBarInviteCode;

  /**
   * The Separator.
   */
  @NonNull
  public final View separator;

  /**
   * The Text view code.
   */
  @NonNull
  public final TextView textViewCode;

  /**
   * The Text view invite code label.
   */
  @NonNull
  public final TextView textViewInviteCodeLabel;

  /**
   * The Text view invite text.
   */
  @NonNull
  public final TextView textViewInviteText;

  /**
   * The Text view invite text 2.
   */
  @NonNull
  public final TextView textViewInviteText2;

  /**
   * The Text view user name.
   */
  @NonNull
  public final TextView textViewUserName;

  /**
   * The View bottom.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Fields and parameters match FragmentTabInvitesSubBinding one for one; only the layout resource
   * differs. Several parameters share a type, so the call order in bind must follow this list.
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
   * Inflate fragment tab invites sub alt binding.
   *
   * @param inflater the inflater
   * @return the fragment tab invites sub alt binding
   */
  @NonNull
  public static FragmentTabInvitesSubAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment tab invites sub alt binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment tab invites sub alt binding
   */
  @NonNull
  public static FragmentTabInvitesSubAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does it, while parent still supplies layout
    // params. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_invites_sub_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment tab invites sub alt binding.
   *
   * @param rootView the root view
   * @return the fragment tab invites sub alt binding
   */
  @NonNull
  public static FragmentTabInvitesSubAltBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // The first id not found ends the search, so the exception reports one view even when several
    // are absent.
    missingId: {
      id = R.id.buttonInvite;
      // The view type is inferred from the variable. A view with this id of another class throws
      // ClassCastException here, not the missing-view exception.
      AppCompatButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      ImageView buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      // constraintLayout is the root itself, so it gets no lookup or null check. A root of another
      // type fails this cast.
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

      // The first and fourth arguments are the same root object.
      return new FragmentTabInvitesSubAltBinding((ConstraintLayout) rootView, buttonInvite,
          buttonReturn, constraintLayout, imageViewInviteLink, imageViewInviteLogo,
          progressBarInviteCode, separator, textViewCode, textViewInviteCodeLabel,
          textViewInviteText, textViewInviteText2, textViewUserName, viewBottom);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
