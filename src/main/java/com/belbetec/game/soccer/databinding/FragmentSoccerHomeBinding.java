/*
 * Binds the views of the layout fragment_soccer_home to six typed fields plus a LinearLayout root.
 * bind looks up the ids in a fixed order and returns a binding only when all six are present.
 * Otherwise it throws a NullPointerException naming the first absent one. The inflate overloads
 * build the tree and then go through bind.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.common.view.horizontalselector.HorizontalSelectorView;
import com.belbetec.game.soccer.R;

public final class FragmentSoccerHomeBinding implements ViewBinding {
  /**
   * Unlike the cart footers, this root is a LinearLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalSelectorView rvLeagues;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewError;

  private FragmentSoccerHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull HorizontalSelectorView rvLeagues, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvLeagues = rvLeagues;
    this.textViewEmpty = textViewEmpty;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are not applied until a
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the add happens below; with attachToParent
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_soccer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLeagues;
      // The typed local forces a cast of the lookup's result, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      HorizontalSelectorView rvLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new FragmentSoccerHomeBinding((LinearLayout) rootView, header, progressBar,
          recyclerView, rvLeagues, textViewEmpty, textViewError);
    }
    // Example: if header is found but progressBar is not, id holds R.id.progressBar when the block
    // is left, so that name, in package:type/name form, is reported, and later missing views are
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
