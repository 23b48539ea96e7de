/*
 * Binds the dialog_wagers_accepted_paper_sale layout, with a ConstraintLayout root, three buttons,
 * a checkmark image, a Lottie animation view, two RecyclerViews and a title. The inflate overloads
 * create the tree without attaching it through the inflater and pass it to bind. bind looks up all
 * eight children in a fixed order and builds the binding only when each one is found; otherwise it
 * throws, naming the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.lottery.R;

public final class DialogWagersAcceptedPaperSaleBinding implements ViewBinding {
  /**
   * Exposed through getRoot; comes from the rootView argument of bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final AppCompatButton buttonReissue;

  @NonNull
  public final AppCompatButton buttonVoid;

  @NonNull
  public final ImageView imageViewCheckmark;

  /**
   * Although named progressBar, this field holds a LottieAnimationView from the Lottie library,
   * and the lookup casts to that class, so a platform ProgressBar with this id would throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Two RecyclerViews under separate ids; neither is optional.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDraws;

  @NonNull
  public final TextView textViewTitle;

  private DialogWagersAcceptedPaperSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDone, @NonNull AppCompatButton buttonReissue,
      @NonNull AppCompatButton buttonVoid, @NonNull ImageView imageViewCheckmark,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewDraws, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReissue = buttonReissue;
    this.buttonVoid = buttonVoid;
    this.imageViewCheckmark = imageViewCheckmark;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewDraws = recyclerViewDraws;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container-derived layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static DialogWagersAcceptedPaperSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to derive layout params during inflation, and attach is always false
   * there so the layout root is returned. addView then attaches it when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static DialogWagersAcceptedPaperSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wagers_accepted_paper_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWagersAcceptedPaperSaleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, leaving id at the failed lookup and skipping the
    // constructor. With buttonReissue and recyclerViewDraws both absent, the message names
    // buttonReissue, the earlier of the two.
    missingId: {
      id = R.id.buttonDone;
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReissue;
      AppCompatButton buttonReissue = ViewBindings.findChildViewById(rootView, id);
      if (buttonReissue == null) {
        break missingId;
      }

      id = R.id.buttonVoid;
      AppCompatButton buttonVoid = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoid == null) {
        break missingId;
      }

      id = R.id.imageViewCheckmark;
      ImageView imageViewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckmark == null) {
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

      id = R.id.recyclerViewDraws;
      RecyclerView recyclerViewDraws = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDraws == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight children are non-null, so every public field of the new
      // binding is set.
      return new DialogWagersAcceptedPaperSaleBinding((ConstraintLayout) rootView, buttonDone,
          buttonReissue, buttonVoid, imageViewCheckmark, progressBar, recyclerView,
          recyclerViewDraws, textViewTitle);
    }
    // Resolves the id to its package:type/name string so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
