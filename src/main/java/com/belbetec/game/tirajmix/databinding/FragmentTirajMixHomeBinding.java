/*
 * Binds the nineteen required views of the fragment_tiraj_mix_home layout to typed, final fields.
 * Inflating goes through either inflate overload, and both end in bind; bind can also wrap a root
 * that was inflated elsewhere. Lookups run in a fixed order, and the first id not found stops the
 * process with a NullPointerException naming that id. The root has to be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.tirajbase.screen.view.TirajMixBetInput;
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawView;
import com.belbetec.game.tirajmix.R;

/**
 * A finished instance always has every field set, since the only constructor is private and is
 * called only after all lookups have passed their null checks.
 */
public final class FragmentTirajMixHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; formLayout is a separate ConstraintLayout
   * found below it, not this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAddWager;

  @NonNull
  public final ImageView buttonShuffleToggle;

  /**
   * draw1 and draw2 share the TirajMixDrawView class but are found under distinct ids, so swapping
   * the ids in the layout swaps which field gets which view without any error.
   */
  @NonNull
  public final TirajMixDrawView draw1;

  @NonNull
  public final TirajMixDrawView draw2;

  @NonNull
  public final ModernEditText editTextPoints;

  /**
   * A FragmentContainerView, so the field gives access to the container view only; any fragment
   * placed in it is managed through a FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ImageView imageViewPaperCut;

  /**
   * A LottieAnimationView from the Lottie library; bind requires that exact class or a subclass
   * under this id.
   */
  @NonNull
  public final LottieAnimationView progressBarLotteries;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final View shift;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewFormError;

  @NonNull
  public final TextView textViewNoLotteries;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final TirajMixBetInput viewTirajMixInput;

  /**
   * Only bind calls this, passing the views in the same order as the parameters; it stores each
   * one unchanged.
   */
  private FragmentTirajMixHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAddWager, @NonNull ImageView buttonShuffleToggle,
      @NonNull TirajMixDrawView draw1, @NonNull TirajMixDrawView draw2,
      @NonNull ModernEditText editTextPoints, @NonNull FragmentContainerView footer,
      @NonNull ConstraintLayout formLayout, @NonNull ImageView imageViewPaperCut,
      @NonNull LottieAnimationView progressBarLotteries, @NonNull RecyclerView rvBets,
      @NonNull RecyclerView rvLotteries, @NonNull View shift, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewFormError, @NonNull TextView textViewNoLotteries,
      @NonNull TextView textViewNumber1, @NonNull TextView textViewNumber2,
      @NonNull View viewShadow, @NonNull TirajMixBetInput viewTirajMixInput) {
    this.rootView = rootView;
    this.buttonAddWager = buttonAddWager;
    this.buttonShuffleToggle = buttonShuffleToggle;
    this.draw1 = draw1;
    this.draw2 = draw2;
    this.editTextPoints = editTextPoints;
    this.footer = footer;
    this.formLayout = formLayout;
    this.imageViewPaperCut = imageViewPaperCut;
    this.progressBarLotteries = progressBarLotteries;
    this.rvBets = rvBets;
    this.rvLotteries = rvLotteries;
    this.shift = shift;
    this.textViewEmpty = textViewEmpty;
    this.textViewFormError = textViewFormError;
    this.textViewNoLotteries = textViewNoLotteries;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.viewShadow = viewShadow;
    this.viewTirajMixInput = viewTirajMixInput;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root's layout
   * parameters from the layout are not resolved against any container.
   */
  @NonNull
  public static FragmentTirajMixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTirajMixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout parameters can be created; the inflater never attaches
    // here, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_tiraj_mix_home, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views only below rootView; a root whose children lack any of the nineteen ids makes this
   * throw instead of returning a partly filled object.
   */
  @NonNull
  public static FragmentTirajMixHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so when the block is left it holds the last id tried,
    // which is the one whose lookup returned null; for example, if progressBarLotteries is absent,
    // every id after R.id.progressBarLotteries is never assigned.
    missingId: {
      id = R.id.buttonAddWager;
      ImageButton buttonAddWager = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWager == null) {
        break missingId;
      }

      id = R.id.buttonShuffleToggle;
      ImageView buttonShuffleToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffleToggle == null) {
        break missingId;
      }

      id = R.id.draw1;
      TirajMixDrawView draw1 = ViewBindings.findChildViewById(rootView, id);
      if (draw1 == null) {
        break missingId;
      }

      id = R.id.draw2;
      TirajMixDrawView draw2 = ViewBindings.findChildViewById(rootView, id);
      if (draw2 == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      ModernEditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.footer;
      FragmentContainerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      id = R.id.progressBarLotteries;
      LottieAnimationView progressBarLotteries = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLotteries == null) {
        break missingId;
      }

      id = R.id.rvBets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.shift;
      View shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewFormError;
      TextView textViewFormError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormError == null) {
        break missingId;
      }

      id = R.id.textViewNoLotteries;
      TextView textViewNoLotteries = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoLotteries == null) {
        break missingId;
      }

      id = R.id.textViewNumber1;
      TextView textViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber2;
      TextView textViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber2 == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewTirajMixInput;
      TirajMixBetInput viewTirajMixInput = ViewBindings.findChildViewById(rootView, id);
      if (viewTirajMixInput == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded, so a
      // non-ConstraintLayout root throws ClassCastException rather than the missing-id exception.
      return new FragmentTirajMixHomeBinding((ConstraintLayout) rootView, buttonAddWager,
          buttonShuffleToggle, draw1, draw2, editTextPoints, footer, formLayout, imageViewPaperCut,
          progressBarLotteries, rvBets, rvLotteries, shift, textViewEmpty, textViewFormError,
          textViewNoLotteries, textViewNumber1, textViewNumber2, viewShadow, viewTirajMixInput);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
