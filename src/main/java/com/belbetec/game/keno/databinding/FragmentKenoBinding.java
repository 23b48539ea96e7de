/*
 * Holds typed references to the views of the fragment_keno layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by id, wraps the included sub-layouts in
 * their own binding classes, and hands everything to the private constructor. The fields are final
 * and set once there. If any required id is absent, bind throws instead of returning a partly
 * filled object. getRoot returns the ConstraintLayout that was bound.
 */
package com.belbetec.game.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.keno.R;
import com.belbetec.game.keno.view.KenoWinningBoardView;
import com.belbetec.playerapp.base.databinding.KenoButtonTurboBinding;
import com.belbetec.playerapp.base.databinding.KenoNumberOfDrawsBinding;
import com.belbetec.playerapp.base.view.KenoClearButton;
import com.belbetec.playerapp.base.view.KenoStepperView;
import com.robinhood.ticker.TickerView;

/**
 * Instances come only from bind, via inflate or a direct call, so every public field has passed
 * that method's null check when a caller sees it.
 */
public final class FragmentKenoBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so the layout's top-level
   * element must be a ConstraintLayout or bind throws ClassCastException.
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
  public final AppCompatImageView buttonMute;

  @NonNull
  public final TextView buttonPlay;

  /**
   * Holds a binding object, not a view: bind runs KenoButtonTurboBinding.bind on the view found
   * under this id, so the sub-layout's children are reached through this field.
   */
  @NonNull
  public final KenoButtonTurboBinding buttonTurbo;

  @NonNull
  public final View centralWidget;

  @NonNull
  public final View centralWidgetLeft;

  /**
   * Like buttonTurbo, this and the other binding-typed fields wrap an included sub-layout whose
   * own bind was run on the view found under the matching id.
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

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * The ten row layouts are declared and passed in the order 1, 10, 2 through 9, so any positional
   * code that builds or reads them must keep that order rather than numeric order.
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

  /**
   * Typed as a Lottie animation view, not an Android ProgressBar, so code driving it must use the
   * Lottie view's API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final KenoStepperView stepperNumberOfDraws;

  @NonNull
  public final KenoStepperView stepperWagers;

  /**
   * A TickerView from the Robinhood ticker library rather than a TextView, so its text is set
   * through that library's view.
   */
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
  public final View toolbarBackground;

  @NonNull
  public final FrameLayout viewProgress;

  @NonNull
  public final KenoNumberOfDrawsBinding widgetNumberOfDraw;

  @NonNull
  public final FrameLayout widgetWelcome;

  /**
   * Stores its arguments and nothing else. Several parameters share a type (View, LinearLayout,
   * KenoStepperView, TextView), so swapping two in the call from bind would still compile but wire
   * the wrong views. The argument order there must match this list exactly.
   */
  private FragmentKenoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull KenoClearButton buttonClearSelection, @NonNull FrameLayout buttonHelp,
      @NonNull View buttonHelpOriginPlaceholder, @NonNull ImageView buttonHome,
      @NonNull AppCompatImageView buttonMute, @NonNull TextView buttonPlay,
      @NonNull KenoButtonTurboBinding buttonTurbo, @NonNull View centralWidget,
      @NonNull View centralWidgetLeft, @NonNull ViewKenoCounterBinding centralWidgetLeftBallCounter,
      @NonNull ViewKenoCounterWinBinding centralWidgetLeftBallCounterWin,
      @NonNull View centralWidgetRight, @NonNull ViewKenoJackpotBinding centralWidgetRightJackpot,
      @NonNull ViewKenoNoPrizeBinding centralWidgetRightNoPrize,
      @NonNull ViewKenoPrizeBinding centralWidgetRightPrize,
      @NonNull KenoWinningBoardView centralWidgetRightWinBoard, @NonNull View holderButton,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout line1, @NonNull LinearLayout line10,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull LinearLayout line4,
      @NonNull LinearLayout line5, @NonNull LinearLayout line6, @NonNull LinearLayout line7,
      @NonNull LinearLayout line8, @NonNull LinearLayout line9, @NonNull LottieAnimationView progressBar,
      @NonNull KenoStepperView stepperNumberOfDraws, @NonNull KenoStepperView stepperWagers,
      @NonNull TickerView textViewBalancePoints, @NonNull TextView textViewError,
      @NonNull TextView textViewJackpotHelp, @NonNull View textViewJackpotHelpShadow,
      @NonNull TextView textViewPrize, @NonNull TextView textViewWelcomeText,
      @NonNull TextView textViewWelcomeTextShadow, @NonNull View toolbarBackground,
      @NonNull FrameLayout viewProgress, @NonNull KenoNumberOfDrawsBinding widgetNumberOfDraw,
      @NonNull FrameLayout widgetWelcome) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buttonClearSelection = buttonClearSelection;
    this.buttonHelp = buttonHelp;
    this.buttonHelpOriginPlaceholder = buttonHelpOriginPlaceholder;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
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
    this.imageViewLogo = imageViewLogo;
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
    this.textViewBalancePoints = textViewBalancePoints;
    this.textViewError = textViewError;
    this.textViewJackpotHelp = textViewJackpotHelp;
    this.textViewJackpotHelpShadow = textViewJackpotHelpShadow;
    this.textViewPrize = textViewPrize;
    this.textViewWelcomeText = textViewWelcomeText;
    this.textViewWelcomeTextShadow = textViewWelcomeTextShadow;
    this.toolbarBackground = toolbarBackground;
    this.viewProgress = viewProgress;
    this.widgetNumberOfDraw = widgetNumberOfDraw;
    this.widgetWelcome = widgetWelcome;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container;
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentKenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentKenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. With true,
    // LayoutInflater.inflate would return parent instead of the layout's root. Passing parent
    // still lets the root get layout params suited to it, and the root is added afterwards.
    View root = inflater.inflate(R.layout.fragment_keno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order with ViewBindings.findChildViewById, which searches
   * rootView's children. On the first miss it breaks out of the labeled block, with id still
   * holding that resource, and the method throws NullPointerException naming it. For example, if
   * buttonHelp is absent, id equals R.id.buttonHelp at the break and the message ends with that
   * id's resource name.
   */
  @NonNull
  public static FragmentKenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buttonClearSelection;
      // findChildViewById is generic, so this assignment casts. If the layout has a different view
      // class under this id, a ClassCastException is thrown here instead of the missing-view
      // error.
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

      id = R.id.buttonTurbo;
      View buttonTurbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurbo == null) {
        break missingId;
      }
      // The found view itself is not kept; only the binding built from it reaches the constructor.
      KenoButtonTurboBinding binding_buttonTurbo = KenoButtonTurboBinding.bind(buttonTurbo);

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
      ViewKenoCounterBinding binding_centralWidgetLeftBallCounter = ViewKenoCounterBinding.bind(centralWidgetLeftBallCounter);

      id = R.id.centralWidgetLeftBallCounterWin;
      View centralWidgetLeftBallCounterWin = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetLeftBallCounterWin == null) {
        break missingId;
      }
      ViewKenoCounterWinBinding binding_centralWidgetLeftBallCounterWin = ViewKenoCounterWinBinding.bind(centralWidgetLeftBallCounterWin);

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
      ViewKenoJackpotBinding binding_centralWidgetRightJackpot = ViewKenoJackpotBinding.bind(centralWidgetRightJackpot);

      id = R.id.centralWidgetRightNoPrize;
      View centralWidgetRightNoPrize = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightNoPrize == null) {
        break missingId;
      }
      ViewKenoNoPrizeBinding binding_centralWidgetRightNoPrize = ViewKenoNoPrizeBinding.bind(centralWidgetRightNoPrize);

      id = R.id.centralWidgetRightPrize;
      View centralWidgetRightPrize = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightPrize == null) {
        break missingId;
      }
      ViewKenoPrizeBinding binding_centralWidgetRightPrize = ViewKenoPrizeBinding.bind(centralWidgetRightPrize);

      id = R.id.centralWidgetRightWinBoard;
      // A project view class, so the same cast rule applies: the layout must declare this id on a
      // KenoWinningBoardView or a subclass.
      KenoWinningBoardView centralWidgetRightWinBoard = ViewBindings.findChildViewById(rootView, id);
      if (centralWidgetRightWinBoard == null) {
        break missingId;
      }

      id = R.id.holderButton;
      View holderButton = ViewBindings.findChildViewById(rootView, id);
      if (holderButton == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // Lookups follow the field order 1, 10, 2 through 9, so with several rows absent the error
      // names line1 or line10 before line2.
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

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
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
      KenoNumberOfDrawsBinding binding_widgetNumberOfDraw = KenoNumberOfDrawsBinding.bind(widgetNumberOfDraw);

      id = R.id.widgetWelcome;
      FrameLayout widgetWelcome = ViewBindings.findChildViewById(rootView, id);
      if (widgetWelcome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; each argument lines up one for one with the
      // constructor's parameters, with the sub-layout bindings in place of the raw views.
      return new FragmentKenoBinding((ConstraintLayout) rootView, bottom, buttonClearSelection,
          buttonHelp, buttonHelpOriginPlaceholder, buttonHome, buttonMute, buttonPlay,
          binding_buttonTurbo, centralWidget, centralWidgetLeft, binding_centralWidgetLeftBallCounter,
          binding_centralWidgetLeftBallCounterWin, centralWidgetRight, binding_centralWidgetRightJackpot,
          binding_centralWidgetRightNoPrize, binding_centralWidgetRightPrize,
          centralWidgetRightWinBoard, holderButton, imageViewLogo, line1, line10, line2, line3,
          line4, line5, line6, line7, line8, line9, progressBar, stepperNumberOfDraws, stepperWagers,
          textViewBalancePoints, textViewError, textViewJackpotHelp, textViewJackpotHelpShadow,
          textViewPrize, textViewWelcomeText, textViewWelcomeTextShadow, toolbarBackground,
          viewProgress, binding_widgetNumberOfDraw, widgetWelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown though nothing was dereferenced, so code that catches a
    // missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
