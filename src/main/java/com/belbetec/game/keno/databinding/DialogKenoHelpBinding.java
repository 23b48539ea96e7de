/*
 * Binds the keno help dialog layout: a ConstraintLayout root with a close button, a multiplier
 * list and a title. The inflate overloads inflate the layout and then call bind. bind looks up the
 * three children by id in a fixed order and builds the binding only if all three are found.
 * Otherwise it throws with the name of the first id it could not resolve.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbetec.game.keno.R;

public final class DialogKenoHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView recyclerViewMultipliers;

  @NonNull
  public final TextView textViewTitle;

  private DialogKenoHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose, @NonNull RecyclerView recyclerViewMultipliers, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerViewMultipliers = recyclerViewMultipliers;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKenoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKenoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attaching is done by hand, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_keno_help, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKenoHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view, so the
    // code after the block can report it.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultipliers;
      RecyclerView recyclerViewMultipliers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultipliers == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout.
      return new DialogKenoHelpBinding((ConstraintLayout) rootView, buttonClose, recyclerViewMultipliers, textViewTitle);
    }
    // The id resource name is looked up only on failure; a successful bind never reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
