/*
 * Binds the fragment_keno layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by id, wraps included sub-layouts
 * in their own binding objects, and passes everything to the private constructor. getRoot returns
 * the layout root that callers attach or display. Any absent id stops binding with a
 * NullPointerException naming that id, so a binding object exists only when every listed child was
 * found.
 */
package com.belbetec.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.base.KenoStepper;
import com.belbetec.base.databinding.KenoButtonTurboBinding;
import com.belbetec.base.databinding.KenoNumberOfDrawsBinding;
import com.belbetec.base.view.KenoClearButton;
import com.belbetec.keno.R;
import com.belbetec.keno.view.KenoWinningBoardView;
import com.robinhood.ticker.TickerView;

/**
 * Exposes each listed child as a public final field set once in the constructor; the fields are
 * never reassigned, so a different view tree needs a new binding.
 */
public final class FragmentKenoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its static type is ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final KenoClearButton buttonClearSelection;

  @NonNull
  public final FrameLayout buttonHelp;

  @NonNull
  public final View buttonHelpOriginPlaceholder;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final TextView buttonPlay;

  /**
   * Holds a binding for an included layout rather than the view itself: bind finds the view by id
   * and passes it to KenoButtonTurboBinding.bind, and the found View is not stored.
   */
  @NonNull
  public final KenoButtonTurboBinding buttonTurbo;

  @NonNull
  public final View centralWidget;

  @NonNull
  public final View centralWidgetLeft;

  /**
   * Like buttonTurbo, each field typed as a binding class holds a wrapper built in bind from the
   * view found under the same id, not the view itself.
   */
  @NonNull
  public final ViewKenoCounterBinding centralWidgetLeftBallCounter;

  @NonNull
  public final ViewKenoCounterWinBinding centralWidgetLeftBallCounterWin;

  @NonNull
  public final View centralWidgetRight;

  @NonNull
  public final ViewKenoJackpotBinding centralWidgetRightJackpot;

  @NonNull
  public final ViewKenoNoPrizeBinding centralWidgetRightNoPrize;

  @NonNull
  public final ViewKenoPrizeBinding centralWidgetRightPrize;

  @NonNull
  public final KenoWinningBoardView centralWidgetRightWinBoard;

  @NonNull
  public final View holderButton;

  /**
   * The ten line fields are looked up and passed in the order line1, line10, line2 through line9;
   * they share one type, so the compiler cannot catch two of them being swapped.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line10;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final LinearLayout line7;

  @NonNull
  public final LinearLayout line8;

  @NonNull
  public final LinearLayout line9;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final KenoStepper stepperNumberOfDraws;

  @NonNull
  public final KenoStepper stepperWagers;

  /**
   * Both balance fields are TickerView instances; bind only checks that they exist and sets none
   * of their values.
   */
  @NonNull
  public final TickerView textViewBalanceCash;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewJackpotHelp;

  @NonNull
  public final View textViewJackpotHelpShadow;

  @NonNull
  public final TextView textViewPrize;

  @NonNull
  public final TextView textViewWelcomeText;

  @NonNull
  public final TextView textViewWelcomeTextShadow;

  @NonNull
  public final FrameLayout viewProgress;

  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  @NonNull
  public final FrameLayout widgetWelcome;

  /**
   * Takes every child positionally, in the same order as the field declarations. Many parameters
   * share a type (View, TextView, LinearLayout, TickerView, KenoStepper), so an argument moved to
   * the wrong slot still compiles and binds the wrong view; keep this list, the field list and the
   * call in bind aligned.
   */
  private FragmentKenoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull KenoClearButton buttonClearSelection, @NonNull FrameLayout buttonHelp,
      @NonNull View buttonHelpOriginPlaceholder, @NonNull ImageView buttonHome,
      @NonNull TextView buttonPlay, @NonNull KenoButtonTurboBinding buttonTurbo,
      @NonNull View centralWidget, @NonNull View centralWidgetLeft,
      @NonNull ViewKenoCounterBinding centralWidgetLeftBallCounter,
      @NonNull ViewKenoCounterWinBinding centralWidgetLeftBallCounterWin,
      @NonNull View centralWidgetRight, @NonNull ViewKenoJackpotBinding centralWidgetRightJackpot,
      @NonNull ViewKenoNoPrizeBinding centralWidgetRightNoPrize,
      @NonNull ViewKenoPrizeBinding centralWidgetRightPrize,
      @NonNull KenoWinningBoardView centralWidgetRightWinBoard, @NonNull View holderButton,
      @NonNull LinearLayout line1, @NonNull LinearLayout line10, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout line5,
      @NonNull LinearLayout line6, @NonNull LinearLayout line7, @NonNull LinearLayout line8,
      @NonNull LinearLayout line9, @NonNull LottieAnimationView progressBar,
      @NonNull KenoStepper stepperNumberOfDraws, @NonNull KenoStepper stepperWagers,
      @NonNull TickerView textViewBalanceCash, @NonNull TickerView textViewBalancePoints,
      @NonNull TextView textViewError, @NonNull TextView textViewJackpotHelp,
      @NonNull View textViewJackpotHelpShadow, @NonNull TextView textViewPrize,
      @NonNull TextView textViewWelcomeText, @NonNull TextView textViewWelcomeTextShadow,
      @NonNull FrameLayout viewProgress, @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw,
      @NonNull FrameLayout widgetWelcome) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buttonClearSelection = buttonClearSelection;
    this.buttonHelp = buttonHelp;
    this.buttonHelpOriginPlaceholder = buttonHelpOriginPlaceholder;
    this.buttonHome = buttonHome;
    this.buttonPlay = buttonPlay;
    this.buttonTurbo = buttonTurbo;
    this.centralWidget = centralWidget;
    this.centralWidgetLeft = centralWidgetLeft;
    this.centralWidgetLeftBallCounter = centralWidgetLeftBallCounter;
    this.centralWidgetLeftBallCounterWin = centralWidgetLeftBallCounterWin;
    this.centralWidgetRight = centralWidgetRight;
    this.centralWidgetRightJackpot = centralWidgetRightJackpot;
    this.centralWidgetRightNoPrize = centralWidgetRightNoPrize;
    this.centralWidgetRightPrize = centralWidgetRightPrize;
    this.centralWidgetRightWinBoard = centralWidgetRightWinBoard;
    this.holderButton = holderButton;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.progressBar = progressBar;
    this.stepperNumberOfDraws = stepperNumberOfDraws;
    this.stepperWagers = stepperWagers;
    this.textViewBalanceCash = textViewBalanceCash;
    this.textViewBalancePoints = textViewBalancePoints;
    this.textViewError = textViewError;
    this.textViewJackpotHelp = textViewJackpotHelp;
    this.textViewJackpotHelpShadow = textViewJackpotHelpShadow;
    this.textViewPrize = textViewPrize;
    this.textViewWelcomeText = textViewWelcomeText;
    this.textViewWelcomeTextShadow = textViewWelcomeTextShadow;
    this.viewProgress = viewProgress;
    this.widgetNumberOfDraw = widgetNumberOfDraw;
    this.widgetWelcome = widgetWelcome;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, so attaching or removing it
   * acts on the live tree that the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated without parent-derived layout params and left detached,
   * for a caller that attaches it later.
   */
  @NonNull
  public static FragmentKenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent; parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.fragment_keno, parent, false);
    // Attaching happens here only on request; with false, the caller must add getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the root possibly already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not just one from inflate, but rootView must be a
   * ConstraintLayout for the final cast and must contain every id below.
   */
  @NonNull
  public static FragmentKenoBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so the failing id can be reported.
    int id;
    // Normal completion returns from inside the block; control reaches the code after it only
    // through a break, with id holding the lookup that failed.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below the root for the id and yields null when nothing matches,
      // which is the only failure checked at each step.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buttonClearSelection;
      KenoClearButton buttonClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSelection == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      FrameLayout buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonHelpOriginPlaceholder;
      View buttonHelpOriginPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpOriginPlaceholder == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      TextView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonTurbo;
      // Fetched as a plain View because only its binding is kept; the binding step below runs only
      // after the null check passes.
      View buttonTurbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurbo == null) {
        break missingId;
      }
      // The wrapper is built at once, before the remaining lookups, so any exception from that
      // bind surfaces ahead of later missing-id checks.
      KenoButtonTurboBinding buttonTurbo_binding = KenoButtonTurboBinding.bind(buttonTurbo);

      id = R.id.centralWidget;
      View centralWidget = ViewBindings.findChildViewById(rootView, id);
      if (centralWidget == null) {
        break missingId;
      }

      id = R.id.centralWidgetLeft;
      View centralWidgetLeft = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetLeft == null) {
        break missingId;
      }

      id = R.id.centralWidgetLeftBallCounter;
      View centralWidgetLeftBallCounter = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetLeftBallCounter == null) {
        break missingId;
      }
      // Built right after its null check, like every other wrapper here, so the binding is always
      // created from a view already known to exist.
      ViewKenoCounterBinding centralWidgetLeftBallCounter_binding = ViewKenoCounterBinding.bind(centralWidgetLeftBallCounter);

      id = R.id.centralWidgetLeftBallCounterWin;
      View centralWidgetLeftBallCounterWin = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetLeftBallCounterWin == null) {
        break missingId;
      }
      ViewKenoCounterWinBinding centralWidgetLeftBallCounterWin_binding = ViewKenoCounterWinBinding.bind(centralWidgetLeftBallCounterWin);

      id = R.id.centralWidgetRight;
      View centralWidgetRight = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRight == null) {
        break missingId;
      }

      id = R.id.centralWidgetRightJackpot;
      View centralWidgetRightJackpot = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightJackpot == null) {
        break missingId;
      }
      ViewKenoJackpotBinding centralWidgetRightJackpot_binding = ViewKenoJackpotBinding.bind(centralWidgetRightJackpot);

      id = R.id.centralWidgetRightNoPrize;
      View centralWidgetRightNoPrize = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightNoPrize == null) {
        break missingId;
      }
      ViewKenoNoPrizeBinding centralWidgetRightNoPrize_binding = ViewKenoNoPrizeBinding.bind(centralWidgetRightNoPrize);

      id = R.id.centralWidgetRightPrize;
      View centralWidgetRightPrize = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightPrize == null) {
        break missingId;
      }
      ViewKenoPrizeBinding centralWidgetRightPrize_binding = ViewKenoPrizeBinding.bind(centralWidgetRightPrize);

      id = R.id.centralWidgetRightWinBoard;
      KenoWinningBoardView centralWidgetRightWinBoard = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightWinBoard == null) {
        break missingId;
      }

      id = R.id.holderButton;
      View holderButton = ViewBindings.findChildViewById(rootView, id);
      if (holderButton == null) {
        break missingId;
      }

      // Lookups follow the same line1, line10, line2 order as the constructor, so if several lines
      // are absent, the earliest here is the one reported; line1 is reported before line10.
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      LinearLayout line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      LinearLayout line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      LinearLayout line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      LinearLayout line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both steppers are KenoStepper, so stepperNumberOfDraws and stepperWagers must not be
      // swapped in the constructor call.
      id = R.id.stepperNumberOfDraws;
      KenoStepper stepperNumberOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (stepperNumberOfDraws == null) {
        break missingId;
      }

      id = R.id.stepperWagers;
      KenoStepper stepperWagers = ViewBindings.findChildViewById(rootView, id);
      if (stepperWagers == null) {
        break missingId;
      }

      id = R.id.textViewBalanceCash;
      TickerView textViewBalanceCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceCash == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewJackpotHelp;
      TextView textViewJackpotHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotHelp == null) {
        break missingId;
      }

      id = R.id.textViewJackpotHelpShadow;
      View textViewJackpotHelpShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotHelpShadow == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeText;
      TextView textViewWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeText == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeTextShadow;
      TextView textViewWelcomeTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeTextShadow == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.widgetNumberOfDraw;
      View widgetNumberOfDraw = ViewBindings.findChildViewById(rootView, id);
      if (widgetNumberOfDraw == null) {
        break missingId;
      }
      KenoNumberOfDrawsBinding widgetNumberOfDraw_binding = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      // This is the last lookup; once it passes, every required id has been found.
      id = R.id.widgetWelcome;
      FrameLayout widgetWelcome = ViewBindings.findChildViewById(rootView, id);
      if (widgetWelcome == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException, not the missing-id error, if the root is some
      // other type; it runs only after every child was found.
      return new FragmentKenoBinding((ConstraintLayout) rootView, bottom, buttonClearSelection,
          buttonHelp, buttonHelpOriginPlaceholder, buttonHome, buttonPlay, buttonTurbo_binding,
          centralWidget, centralWidgetLeft, centralWidgetLeftBallCounter_binding,
          centralWidgetLeftBallCounterWin_binding, centralWidgetRight,
          centralWidgetRightJackpot_binding, centralWidgetRightNoPrize_binding,
          centralWidgetRightPrize_binding, centralWidgetRightWinBoard, holderButton, line1, line10,
          line2, line3, line4, line5, line6, line7, line8, line9, progressBar, stepperNumberOfDraws,
          stepperWagers, textViewBalanceCash, textViewBalancePoints, textViewError,
          textViewJackpotHelp, textViewJackpotHelpShadow, textViewPrize, textViewWelcomeText,
          textViewWelcomeTextShadow, viewProgress, widgetNumberOfDraw_binding, widgetWelcome);
    }
    // id still holds the value set just before the break, so getResourceName resolves the failing
    // lookup: a missing buttonPlay, for example, yields a name ending in id/buttonPlay.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a resource error, with the resolved name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
