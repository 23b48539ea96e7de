/*
 * Binds the ConstraintLayout root and eighteen descendant views of one layout into final public
 * fields. Among them are a Barrier, a nested ConstraintLayout, a RecyclerView, a CheckBox, an
 * EditText and a plain View. Either inflate overload inflates the layout with attachToRoot false,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the eighteen IDs
 * one after another in field order and calls the private constructor only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID. The instance keeps no
 * state besides these references.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbetec.game.soccer.R;

public final class FragmentLotofootRecommendationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet bind still requires it by ID in the same way as the
   * visible views.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final CheckBox checkboxDoNotShow;

  @NonNull
  public final EditText editTextPoints;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ShapeableImageView imageViewOperator;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final ImageView imageViewPoints;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewOperatorName;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final TextView textViewYourChoice;

  /**
   * Declared as a plain View, so any view carrying this ID satisfies the type.
   */
  @NonNull
  public final View viewInputBackground;

  private FragmentLotofootRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonNo, @NonNull AppCompatButton buttonYes,
      @NonNull CheckBox checkboxDoNotShow, @NonNull EditText editTextPoints,
      @NonNull ImageView imageViewLogo, @NonNull ShapeableImageView imageViewOperator,
      @NonNull ImageView imageViewPaperCut, @NonNull ImageView imageViewPoints,
      @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView rvBets,
      @NonNull TextView textViewBottomLeftTitle, @NonNull TextView textViewOperatorName,
      @NonNull TextView textViewTitle, @NonNull AppCompatTextView textViewTotal,
      @NonNull TextView textViewYourChoice, @NonNull View viewInputBackground) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.buttonClose = buttonClose;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.checkboxDoNotShow = checkboxDoNotShow;
    this.editTextPoints = editTextPoints;
    this.imageViewLogo = imageViewLogo;
    this.imageViewOperator = imageViewOperator;
    this.imageViewPaperCut = imageViewPaperCut;
    this.imageViewPoints = imageViewPoints;
    this.layoutBottom = layoutBottom;
    this.rvBets = rvBets;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewOperatorName = textViewOperatorName;
    this.textViewTitle = textViewTitle;
    this.textViewTotal = textViewTotal;
    this.textViewYourChoice = textViewYourChoice;
    this.viewInputBackground = viewInputBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller adds it to a container itself.
   */
  @NonNull
  public static FragmentLotofootRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotofootRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // bind needs for its search and cast.
    View root = inflater.inflate(R.layout.fragment_lotofoot_recommendation, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotofootRecommendationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Eighteen checks follow in the same order as the fields. If, for example, checkboxDoNotShow
    // and rvBets are both absent, the two buttons are found first and the message names
    // checkboxDoNotShow.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      AppCompatButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.checkboxDoNotShow;
      CheckBox checkboxDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoNotShow == null) {
        break missingId;
      }

      id = R.id.editTextPoints;
      EditText editTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (editTextPoints == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewOperator;
      // The result is assigned to a ShapeableImageView local, so a view with this ID but of
      // another class throws ClassCastException here instead of being reported as missing.
      ShapeableImageView imageViewOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperator == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      id = R.id.imageViewPoints;
      ImageView imageViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoints == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvBets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewOperatorName;
      TextView textViewOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewYourChoice;
      TextView textViewYourChoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourChoice == null) {
        break missingId;
      }

      id = R.id.viewInputBackground;
      // The target type here is View, so the only way this check fails is when no view carries the
      // ID.
      View viewInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBackground == null) {
        break missingId;
      }

      // All eighteen locals are non-null here. A root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new FragmentLotofootRecommendationBinding((ConstraintLayout) rootView, barrierHeader,
          buttonClose, buttonNo, buttonYes, checkboxDoNotShow, editTextPoints, imageViewLogo,
          imageViewOperator, imageViewPaperCut, imageViewPoints, layoutBottom, rvBets,
          textViewBottomLeftTitle, textViewOperatorName, textViewTitle, textViewTotal,
          textViewYourChoice, viewInputBackground);
    }
    // id holds the last ID assigned, which is the one whose lookup failed, because the assignment
    // comes before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
