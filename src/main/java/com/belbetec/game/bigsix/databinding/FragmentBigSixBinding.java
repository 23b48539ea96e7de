/*
 * Connects the views of the fragment_big_six layout to typed, non-null fields so callers can reach
 * them without their own lookups. Either inflate method builds the layout and passes its root to
 * bind. bind finds each required descendant by id in a fixed order and hands them all to the
 * private constructor. If any lookup comes back null, bind stops at that point and throws a
 * NullPointerException naming the missing id, so an instance exists only when every field was
 * found. The widgetNumberOfDraw child gets its own nested binding, built from the view found here.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.bigsix.R;
import com.belbetec.game.bigsix.view.BigSixBetNumberView;
import com.belbetec.game.bigsix.view.BigSixBetStack;
import com.belbetec.game.bigsix.view.LuckyWheelView;
import com.belbetec.playerapp.base.view.KenoStepperView;
import com.robinhood.ticker.TickerView;

/**
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * the object keeps the views that bind found at the time it ran.
 */
public final class FragmentBigSixBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blurView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout bottomControls;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final BigSixBetNumberView button12;

  /**
   * Unlike button2View and the other numbered buttons, this field is typed as a ConstraintLayout,
   * so BigSixBetNumberView methods cannot be called on it without a cast.
   */
  @NonNull
  public final ConstraintLayout button2;

  @NonNull
  public final BigSixBetNumberView button24;

  @NonNull
  public final BigSixBetNumberView button2View;

  @NonNull
  public final BigSixBetNumberView button4;

  @NonNull
  public final BigSixBetNumberView button6;

  @NonNull
  public final AppCompatButton buttonClear;

  @NonNull
  public final AppCompatButton buttonDoubleWager;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonMute;

  /**
   * The play control is held as a plain TextView rather than a button class; click listeners still
   * work because any View accepts one.
   */
  @NonNull
  public final TextView buttonPlay;

  @NonNull
  public final AppCompatButton buttonReplay;

  @NonNull
  public final BigSixBetNumberView buttonTable0;

  @NonNull
  public final BigSixBetNumberView buttonTable1;

  @NonNull
  public final CardView buttonTurbo;

  @NonNull
  public final TextView buttonTurboIndicator;

  @NonNull
  public final AppCompatButton buttonUndo;

  @NonNull
  public final RelativeLayout buttons48;

  @NonNull
  public final RelativeLayout buttonsSecondRow;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView moneyPoints;

  @NonNull
  public final TextView moneyWager;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final FrameLayout resultsView;

  /**
   * The seven stacks, stack0 through stack6, are separate fields rather than an array, so code
   * that walks them must name each one.
   */
  @NonNull
  public final BigSixBetStack stack0;

  @NonNull
  public final BigSixBetStack stack1;

  @NonNull
  public final BigSixBetStack stack2;

  @NonNull
  public final BigSixBetStack stack3;

  @NonNull
  public final BigSixBetStack stack4;

  @NonNull
  public final BigSixBetStack stack5;

  @NonNull
  public final BigSixBetStack stack6;

  @NonNull
  public final KenoStepperView stepperNumberOfDraws;

  @NonNull
  public final KenoStepperView stepperWagers;

  /**
   * Held as a TickerView rather than a TextView, so updates to the shown balance go through the
   * TickerView API.
   */
  @NonNull
  public final TickerView textViewBalanceCash;

  @NonNull
  public final TextView textViewWager;

  @NonNull
  public final View topBarBackground;

  @NonNull
  public final LuckyWheelView wheel;

  @NonNull
  public final Guideline wheelBottomGuide;

  /**
   * Not a View but a nested binding whose root is the view with id widgetNumberOfDraw; that
   * widget's own child views are reached through this object.
   */
  @NonNull
  public final BigsixNumberOfDrawsBinding widgetNumberOfDraw;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the constructor itself only stores them.
   */
  private FragmentBigSixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blurView, @NonNull View bottom,
      @NonNull ConstraintLayout bottomControls, @NonNull Guideline bottomGuide,
      @NonNull BigSixBetNumberView button12, @NonNull ConstraintLayout button2,
      @NonNull BigSixBetNumberView button24, @NonNull BigSixBetNumberView button2View,
      @NonNull BigSixBetNumberView button4, @NonNull BigSixBetNumberView button6,
      @NonNull AppCompatButton buttonClear, @NonNull AppCompatButton buttonDoubleWager,
      @NonNull ImageView buttonHome, @NonNull AppCompatImageView buttonMute,
      @NonNull TextView buttonPlay, @NonNull AppCompatButton buttonReplay,
      @NonNull BigSixBetNumberView buttonTable0, @NonNull BigSixBetNumberView buttonTable1,
      @NonNull CardView buttonTurbo, @NonNull TextView buttonTurboIndicator,
      @NonNull AppCompatButton buttonUndo, @NonNull RelativeLayout buttons48,
      @NonNull RelativeLayout buttonsSecondRow, @NonNull Guideline centerGuide,
      @NonNull Guideline centerGuideline, @NonNull LinearLayout firstRow,
      @NonNull ImageView imageViewLogo, @NonNull TextView moneyPoints, @NonNull TextView moneyWager,
      @NonNull FrameLayout progress, @NonNull LottieAnimationView progressBar,
      @NonNull FrameLayout resultsView, @NonNull BigSixBetStack stack0,
      @NonNull BigSixBetStack stack1, @NonNull BigSixBetStack stack2, @NonNull BigSixBetStack stack3,
      @NonNull BigSixBetStack stack4, @NonNull BigSixBetStack stack5, @NonNull BigSixBetStack stack6,
      @NonNull KenoStepperView stepperNumberOfDraws, @NonNull KenoStepperView stepperWagers,
      @NonNull TickerView textViewBalanceCash, @NonNull TextView textViewWager,
      @NonNull View topBarBackground, @NonNull LuckyWheelView wheel,
      @NonNull Guideline wheelBottomGuide, @NonNull BigsixNumberOfDrawsBinding widgetNumberOfDraw) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bottom = bottom;
    this.bottomControls = bottomControls;
    this.bottomGuide = bottomGuide;
    this.button12 = button12;
    this.button2 = button2;
    this.button24 = button24;
    this.button2View = button2View;
    this.button4 = button4;
    this.button6 = button6;
    this.buttonClear = buttonClear;
    this.buttonDoubleWager = buttonDoubleWager;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.buttonPlay = buttonPlay;
    this.buttonReplay = buttonReplay;
    this.buttonTable0 = buttonTable0;
    this.buttonTable1 = buttonTable1;
    this.buttonTurbo = buttonTurbo;
    this.buttonTurboIndicator = buttonTurboIndicator;
    this.buttonUndo = buttonUndo;
    this.buttons48 = buttons48;
    this.buttonsSecondRow = buttonsSecondRow;
    this.centerGuide = centerGuide;
    this.centerGuideline = centerGuideline;
    this.firstRow = firstRow;
    this.imageViewLogo = imageViewLogo;
    this.moneyPoints = moneyPoints;
    this.moneyWager = moneyWager;
    this.progress = progress;
    this.progressBar = progressBar;
    this.resultsView = resultsView;
    this.stack0 = stack0;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
    this.stack5 = stack5;
    this.stack6 = stack6;
    this.stepperNumberOfDraws = stepperNumberOfDraws;
    this.stepperWagers = stepperWagers;
    this.textViewBalanceCash = textViewBalanceCash;
    this.textViewWager = textViewWager;
    this.topBarBackground = topBarBackground;
    this.wheel = wheel;
    this.wheelBottomGuide = wheelBottomGuide;
    this.widgetNumberOfDraw = widgetNumberOfDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigSixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params built for a container, so its size
    // and position depend on wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so the
    // root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_big_six, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigSixBinding bind(@NonNull View rootView) {
    // id holds the most recent id tried; when a lookup fails, the labeled break leaves it on that
    // id, and the code after the block turns it into the error message.
    int id;
    // Each break missingId jumps past the return to the throw below; reaching the return means
    // every lookup found its view.
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches the children of rootView and their descendants, so a view with
      // this id must sit below the root, not be the root itself. Lookups run in the order written,
      // and the first null ends the search.
      LinearLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom;
      // Example: if blurView is found but bottom is not, id equals R.id.bottom when the break
      // runs, so the exception names bottom and no later view is looked up.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomControls;
      ConstraintLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      // Guidelines are required like any other view, so a layout change that removes one makes
      // bind throw even though guidelines draw nothing.
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.button12;
      BigSixBetNumberView button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button2;
      ConstraintLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button24;
      BigSixBetNumberView button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      id = R.id.button2View;
      BigSixBetNumberView button2View = ViewBindings.findChildViewById(rootView, id);
      if (button2View == null) {
        break missingId;
      }

      id = R.id.button4;
      BigSixBetNumberView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button6;
      BigSixBetNumberView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      AppCompatButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDoubleWager;
      AppCompatButton buttonDoubleWager = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleWager == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMute;
      AppCompatImageView buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      TextView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonReplay;
      AppCompatButton buttonReplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplay == null) {
        break missingId;
      }

      id = R.id.buttonTable0;
      BigSixBetNumberView buttonTable0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable0 == null) {
        break missingId;
      }

      id = R.id.buttonTable1;
      BigSixBetNumberView buttonTable1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable1 == null) {
        break missingId;
      }

      id = R.id.buttonTurbo;
      CardView buttonTurbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurbo == null) {
        break missingId;
      }

      id = R.id.buttonTurboIndicator;
      TextView buttonTurboIndicator = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurboIndicator == null) {
        break missingId;
      }

      id = R.id.buttonUndo;
      AppCompatButton buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.buttons48;
      RelativeLayout buttons48 = ViewBindings.findChildViewById(rootView, id);
      if (buttons48 == null) {
        break missingId;
      }

      id = R.id.buttonsSecondRow;
      RelativeLayout buttonsSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSecondRow == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      // centerGuide and centerGuideline are two distinct required ids; the layout must contain
      // both.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.moneyPoints;
      TextView moneyPoints = ViewBindings.findChildViewById(rootView, id);
      if (moneyPoints == null) {
        break missingId;
      }

      id = R.id.moneyWager;
      TextView moneyWager = ViewBindings.findChildViewById(rootView, id);
      if (moneyWager == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultsView;
      FrameLayout resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.stack0;
      // stack0 to stack6 are checked one after another; with stack3 missing, the exception names
      // stack3, and stack4 to stack6 are never searched.
      BigSixBetStack stack0 = ViewBindings.findChildViewById(rootView, id);
      if (stack0 == null) {
        break missingId;
      }

      id = R.id.stack1;
      BigSixBetStack stack1 = ViewBindings.findChildViewById(rootView, id);
      if (stack1 == null) {
        break missingId;
      }

      id = R.id.stack2;
      BigSixBetStack stack2 = ViewBindings.findChildViewById(rootView, id);
      if (stack2 == null) {
        break missingId;
      }

      id = R.id.stack3;
      BigSixBetStack stack3 = ViewBindings.findChildViewById(rootView, id);
      if (stack3 == null) {
        break missingId;
      }

      id = R.id.stack4;
      BigSixBetStack stack4 = ViewBindings.findChildViewById(rootView, id);
      if (stack4 == null) {
        break missingId;
      }

      id = R.id.stack5;
      BigSixBetStack stack5 = ViewBindings.findChildViewById(rootView, id);
      if (stack5 == null) {
        break missingId;
      }

      id = R.id.stack6;
      BigSixBetStack stack6 = ViewBindings.findChildViewById(rootView, id);
      if (stack6 == null) {
        break missingId;
      }

      id = R.id.stepperNumberOfDraws;
      KenoStepperView stepperNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (stepperNumberOfDraws == null) {
        break missingId;
      }

      id = R.id.stepperWagers;
      KenoStepperView stepperWagers = ViewBindings.findChildViewById(rootView, id);
      if (stepperWagers == null) {
        break missingId;
      }

      id = R.id.textViewBalanceCash;
      // The declared type of each local decides the cast applied to the found view. If the view
      // with this id is not a TickerView, a ClassCastException arises here rather than the
      // missing-view error.
      TickerView textViewBalanceCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceCash == null) {
        break missingId;
      }

      id = R.id.textViewWager;
      TextView textViewWager = ViewBindings.findChildViewById(rootView, id);
      if (textViewWager == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      id = R.id.wheel;
      LuckyWheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.wheelBottomGuide;
      Guideline wheelBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (wheelBottomGuide == null) {
        break missingId;
      }

      id = R.id.widgetNumberOfDraw;
      // Found as a plain View because its children are reached through a separate binding class;
      // the view found here becomes that binding's root.
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      // The nested binding is built only after every other lookup in this block has succeeded.
      BigsixNumberOfDrawsBinding binding_widgetNumberOfDraw = BigsixNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new FragmentBigSixBinding((ConstraintLayout) rootView, blurView, bottom, bottomControls,
          bottomGuide, button12, button2, button24, button2View, button4, button6, buttonClear,
          buttonDoubleWager, buttonHome, buttonMute, buttonPlay, buttonReplay, buttonTable0,
          buttonTable1, buttonTurbo, buttonTurboIndicator, buttonUndo, buttons48, buttonsSecondRow,
          centerGuide, centerGuideline, firstRow, imageViewLogo, moneyPoints, moneyWager, progress,
          progressBar, resultsView, stack0, stack1, stack2, stack3, stack4, stack5, stack6,
          stepperNumberOfDraws, stepperWagers, textViewBalanceCash, textViewWager, topBarBackground,
          wheel, wheelBottomGuide, binding_widgetNumberOfDraw);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message shows
    // which id was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
