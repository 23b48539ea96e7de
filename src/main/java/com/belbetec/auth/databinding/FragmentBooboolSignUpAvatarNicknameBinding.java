/*
 * Binds eight views of the fragment_boobool_sign_up_avatar_nickname layout beneath a
 * CustomRelativeLayout root: a RecyclerView and a FrameLayout, five TextViews and an
 * AppCompatButton. The static inflate methods turn the layout into a view tree and pass it to
 * bind. bind resolves every field before the private constructor runs, so fields are never null on
 * a returned binding.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.CustomRelativeLayout;

public final class FragmentBooboolSignUpAvatarNicknameBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final FrameLayout containerAvatars;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager, so that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TextView selectAvatarTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textViewNickname;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView title;

  private FragmentBooboolSignUpAvatarNicknameBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull FrameLayout containerAvatars,
      @NonNull RecyclerView rvAvatars, @NonNull TextView selectAvatarTitle,
      @NonNull TextView subTitle, @NonNull TextView textViewNickname,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.containerAvatars = containerAvatars;
    this.rvAvatars = rvAvatars;
    this.selectAvatarTitle = selectAvatarTitle;
    this.subTitle = subTitle;
    this.textViewNickname = textViewNickname;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooboolSignUpAvatarNicknameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooboolSignUpAvatarNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater. Passing parent still lets the root get layout
    // params suited to that parent, and adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_boobool_sign_up_avatar_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws while root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBooboolSignUpAvatarNicknameBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first miss, so only one missing id is
      // ever reported; if both rvAvatars and title were absent, the message would name rvAvatars.
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.containerAvatars;
      FrameLayout containerAvatars = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatars == null) {
        break missingId;
      }

      id = R.id.rvAvatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.selectAvatarTitle;
      TextView selectAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAvatarTitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textViewNickname;
      TextView textViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickname == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast throws ClassCastException
      // if the top element is not a CustomRelativeLayout.
      return new FragmentBooboolSignUpAvatarNicknameBinding((CustomRelativeLayout) rootView,
          buttonContinue, containerAvatars, rvAvatars, selectAvatarTitle, subTitle, textViewNickname,
          textViewPhoneNumber, title);
    }
    // Only a break reaches this point, so id is the last id assigned: the one whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
