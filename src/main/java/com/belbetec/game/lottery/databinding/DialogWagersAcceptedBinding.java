/*
 * Binds the dialog_wagers_accepted layout, whose root is a ConstraintLayout holding a button, a
 * divider, a checkmark image, two RecyclerViews and a title. The inflate overloads build the tree
 * and hand it to bind. bind resolves all six children by id before it constructs anything, so a
 * caller never gets a partly filled binding.
 */
package com.belbetec.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.lottery.R;

public final class DialogWagersAcceptedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the typed fields
   * throw ClassCastException if their view has a different class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCheckmark;

  /**
   * The two RecyclerView fields are looked up by different ids, and both must be present for bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final TextView textViewTitle;

  private DialogWagersAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull View divider,
      @NonNull ImageView imageViewCheckmark, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvLotteries, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.divider = divider;
    this.imageViewCheckmark = imageViewCheckmark;
    this.recyclerView = recyclerView;
    this.rvLotteries = rvLotteries;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWagersAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout root and not the parent, then
   * adds it to the parent only when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogWagersAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wagers_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWagersAcceptedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup jumps past the constructor call to the throw below, with id left at the
    // lookup that failed. Because the order is fixed, a layout missing both divider and
    // rvLotteries reports divider.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCheckmark;
      ImageView imageViewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckmark == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Runs only after all six children were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogWagersAcceptedBinding((ConstraintLayout) rootView, buttonContinue, divider,
          imageViewCheckmark, recyclerView, rvLotteries, textViewTitle);
    }
    // getResourceName gives the full package:type/name form, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
