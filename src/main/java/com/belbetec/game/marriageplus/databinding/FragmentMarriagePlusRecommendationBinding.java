/*
 * Gives typed access to the 16 views of the fragment_marriage_plus_recommendation layout. Both
 * inflate overloads inflate that layout without letting the inflater attach it, optionally add it
 * to a parent, then pass the root to bind. bind finds each view by id beneath the root, in the
 * order the fields are declared. It builds the binding only if every one is present; otherwise it
 * throws, naming the first absent id.
 */
package com.belbetec.game.marriageplus.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbetec.game.marriageplus.R;

/**
 * All fields are final and set in the private constructor, so an instance always reflects the
 * single view tree it was bound to.
 */
public final class FragmentMarriagePlusRecommendationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * buttonNo and buttonYes are both bound as AppCompatButton, so the layout must use that class or
   * a subclass for each id.
   */
  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final CheckBox checkboxDoNotShow;

  @NonNull
  public final EditText editTextPoints;

  @NonNull
  public final ShapeableImageView imageViewOperator;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final ImageView imageViewPoints;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewOperatorName;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Bound as AppCompatTextView, not plain TextView like the other text fields, so that is the type
   * the layout element must have.
   */
  @NonNull
  public final AppCompatTextView textViewTotal;

  @NonNull
  public final TextView textViewYourChoice;

  @NonNull
  public final View viewInputBackground;

  /**
   * Only stores its arguments; callers outside the class cannot reach it, so every instance comes
   * from bind with non-null views.
   */
  private FragmentMarriagePlusRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull AppCompatButton buttonNo,
      @NonNull AppCompatButton buttonYes, @NonNull CheckBox checkboxDoNotShow,
      @NonNull EditText editTextPoints, @NonNull ShapeableImageView imageViewOperator,
      @NonNull ImageView imageViewPaperCut, @NonNull ImageView imageViewPoints,
      @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView rvBets,
      @NonNull TextView textViewBottomLeftTitle, @NonNull TextView textViewOperatorName,
      @NonNull TextView textViewTitle, @NonNull AppCompatTextView textViewTotal,
      @NonNull TextView textViewYourChoice, @NonNull View viewInputBackground) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.checkboxDoNotShow = checkboxDoNotShow;
    this.editTextPoints = editTextPoints;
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
   * Shortcut with no parent and no attach; the returned root has no container layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static FragmentMarriagePlusRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarriagePlusRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here is fixed: the inflater never attaches, and the attachToParent flag is honoured by
    // the explicit addView below instead.
    View root = inflater.inflate(R.layout.fragment_marriage_plus_recommendation, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; any other root type passes the lookups but fails the cast
   * when the binding is built.
   */
  @NonNull
  public static FragmentMarriagePlusRecommendationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a null result breaks out of this block the
    // code after it knows which view failed.
    missingId: {
      // First of 16 lookups; a layout missing buttonClose is reported on this id even if later ids
      // are also absent.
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

      id = R.id.imageViewOperator;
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
      View viewInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBackground == null) {
        break missingId;
      }

      // Only reached once all 16 lookups succeeded.
      return new FragmentMarriagePlusRecommendationBinding((ConstraintLayout) rootView, buttonClose,
          buttonNo, buttonYes, checkboxDoNotShow, editTextPoints, imageViewOperator,
          imageViewPaperCut, imageViewPoints, layoutBottom, rvBets, textViewBottomLeftTitle,
          textViewOperatorName, textViewTitle, textViewTotal, textViewYourChoice,
          viewInputBackground);
    }
    // Turns the saved id into its resource name for the message, so a missing rvBets is named
    // rather than shown as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
