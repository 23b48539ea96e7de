/*
 * Holds direct references to the views of the fragment_tirajmix_recommendation layout, so callers
 * can reach them without repeated lookups. A caller gets an instance in one of two ways: from an
 * inflate method, which inflates the layout and passes its root to bind, or by calling bind on a
 * root view it already has. bind looks up each of the sixteen required child views by resource ID
 * and throws a NullPointerException naming the first one missing. Only after every lookup succeeds
 * does it call the private constructor, so every public field of a returned instance is non-null.
 */
package com.belbetec.game.tirajmix.databinding;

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
import com.belbetec.game.tirajmix.R;

public final class FragmentTirajmixRecommendationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it was given to ConstraintLayout,
   * so a root of any other class fails with ClassCastException, and only after all child lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ShapeableImageView imageViewOperator;

  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final ImageView imageViewPoints;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Only the list view itself is referenced here; no adapter or layout manager is set, so it shows
   * nothing until the caller attaches them.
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

  @NonNull
  public final View viewInputBackground;

  /**
   * Private, so bind is the only way to build an instance; the arguments arrive already checked as
   * non-null and in the same order as the fields.
   */
  private FragmentTirajmixRecommendationBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns exactly the view handed to bind, which is the one to display or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no LayoutParams for the root, so they come from
   * whichever container the caller later adds it to.
   */
  @NonNull
  public static FragmentTirajmixRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTirajmixRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing parent only lets the inflater build LayoutParams
    // for the root, and attaching is done below so that bind always receives the layout's own root
    // rather than the parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_tirajmix_recommendation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTirajmixRecommendationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the ID that was not found.
      // For example, if the layout lacks checkboxDoNotShow, the three lookups above it succeed, id
      // equals R.id.checkboxDoNotShow at the break, and the exception names that ID.
      id = R.id.buttonClose;
      // findChildViewById searches only the views below rootView and returns null on no match. The
      // result is cast to the declared type on assignment, so a view with this ID but an
      // incompatible class throws ClassCastException instead of breaking out.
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

      // Reached only when all sixteen lookups found a view; this is the only call to the
      // constructor.
      return new FragmentTirajmixRecommendationBinding((ConstraintLayout) rootView, buttonClose,
          buttonNo, buttonYes, checkboxDoNotShow, editTextPoints, imageViewOperator, imageViewPaperCut,
          imageViewPoints, layoutBottom, rvBets, textViewBottomLeftTitle, textViewOperatorName,
          textViewTitle, textViewTotal, textViewYourChoice, viewInputBackground);
    }
    // getResourceName turns the int ID into its readable package:type/entry name, so the
    // NullPointerException message names the required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
