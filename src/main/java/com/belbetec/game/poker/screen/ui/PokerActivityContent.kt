/*
 * Renders the poker screen from a PokerViewState and sends every user intent back through
 * onActionTriggered as a PokerAction. PokerActivityContent puts the body, a scrim with a progress
 * animation while loading or fetching configuration, and an animated error panel inside the app
 * theme. The body is a Scaffold with a toolbar, an optional bottom tab bar and a NavHost whose
 * routes are tab item class names. The tab bar and the NavHost share one NavHostController, so a
 * tab choice switches the routed screen. An API error from the state is copied into a local error
 * holder that the error panel reads.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.PokerBaseTheme
import com.belbetec.game.poker.screen.model.PokerError
import com.belbetec.game.poker.screen.model.PokerViewState
import com.belbetec.game.poker.screen.nav.PokerNavigation
import com.belbetec.game.poker.screen.ui.screen.PokerGameScreen
import com.belbetec.game.poker.screen.ui.screen.PokerMyBetsScreen
import com.belbetec.game.poker.screen.ui.screen.PokerRulesScreen
import com.belbetec.game.poker.screen.ui.screen.PokerTopBetsScreen
import com.belbetec.game.poker.screen.model.PokerBetType
import com.belbetec.base.navigation.TabBarItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp

/**
 * Root of the screen: loading and error only overlay the body, so the body stays composed while
 * either is shown.
 */
@Composable
internal fun PokerActivityContent(
    viewState: PokerViewState,
    colorTheme: PokerBaseTheme,
    windowSizeInfo: WindowSizeInfo,
    onActionTriggered: (PokerAction) -> Unit
) {
    // Loaded once and remembered across recompositions, then passed to the progress overlay
    // whenever it appears.
    val progressBarComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_anim))
    // The holder itself, not just its value, is kept so the error surface can be given the same
    // MutableState that the delegate below writes into.
    val errorState = remember { mutableStateOf<PokerError?>(null) }
    var error by errorState

    // In inspection (preview) mode the screen always counts as main, so the tab bar can show
    // without real navigation state.
    val isPreviewMode = LocalInspectionMode.current
    val isMainScreen = isPreviewMode || viewState.navigation == PokerNavigation.Main
    // This controller is shared by the NavHost and BottomTabBar, and both must use the same
    // instance for tab taps to change the route.
    val navController = rememberNavController()

    // Handle events
    EventEffect(viewState.apiError, { onActionTriggered(PokerAction.OnErrorConsumed) }) { e -> error = e }

    // Children are emitted in this order: body, then progress, then error.
    MBAppTheme {
        // content
        Surface(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxSize(),
            color = colorTheme.backgroundColor,
        ) { PokerActivityBody(viewState, onActionTriggered, isMainScreen, navController, isPreviewMode) }

        // progress
        if (viewState.isLoading || viewState.configurationFetchingInProgress) {
            // A semi-transparent black scrim over the body while viewState.isLoading or
            // configurationFetchingInProgress is true.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified
            ) { PokerActivityProgress(progressBarComposition) }
        }

        // show error
        AnimatedVisibility(
            visible = error != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) { PokerActivityContentSurface(onActionTriggered, colorTheme, errorState) }
    }
}

/**
 * Lays out toolbar, tab bar and the routed tab content, with the Scaffold padding applied once on
 * the NavHost.
 */
@Composable
private fun PokerActivityBody(
    viewState: PokerViewState,
    onActionTriggered: (PokerAction) -> Unit,
    isMainScreen: Boolean,
    navController: NavHostController,
    isPreviewMode: Boolean
) {
    // A transparent container lets the Surface's theme background show through.
    Scaffold(
        topBar = { PokerActivityToolBar(viewState, onActionTriggered) },
        bottomBar = { PokerActivityTabBar(viewState, isMainScreen, navController) },
        containerColor = Color.Transparent
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = TabBarItem.Game.javaClass.name,
            modifier = Modifier.padding(padding)
        ) {
            // One route a tab, named as BottomTabBar navigates (the item's class name). The
            // players' and my-bets tabs show the one bet list, each selecting its type on entry.
            composable(TabBarItem.Game.javaClass.name) {
                // The game tab passes the preview flag on so the game screen can render without
                // live data.
                PokerActivityGame(viewState, onActionTriggered, isPreviewMode)
            }
            // Keyed on Unit, the effect fires once each time this route enters composition, not on
            // every recomposition.
            composable(TabBarItem.TopBets.javaClass.name) {
                LaunchedEffect(Unit) { onActionTriggered(PokerAction.OnBetTypeSelected(PokerBetType.Top25)) }
                // Zero padding here because the NavHost modifier already carries the Scaffold
                // insets.
                PokerTopBetsScreen(PaddingValues(0.dp), viewState.myBetHistory, viewState.numberOfTop, onActionTriggered)
            }
            composable(TabBarItem.MyBets.javaClass.name) {
                LaunchedEffect(Unit) { onActionTriggered(PokerAction.OnBetTypeSelected(PokerBetType.MyBets)) }
                PokerMyBetsScreen(
                    PaddingValues(0.dp), viewState.myBetHistory, viewState.myBetHistoryCanPaginate,
                    viewState.myBetHistoryListState, onActionTriggered,
                )
            }
            // The rules tab only reads the combinations list and sends no actions.
            composable(TabBarItem.Rules.javaClass.name) {
                PokerRulesScreen(PaddingValues(0.dp), viewState.pokerCombinations)
            }
        }
    }
}

/**
 * Shows the playable balance and maps back and mute presses to Back and Mute actions.
 */
@Composable
private fun PokerActivityToolBar(
    viewState: PokerViewState,
    onActionTriggered: (PokerAction) -> Unit
) {
    // The balance is floored before formatting, so a fractional remainder is never shown as a
    // higher amount.
    BelbetecToolBar(
        balance = "${viewState.balance.availableToPlay.toMoneyFlooredFormat()}",
        isMuted = viewState.isMuted,
        onBackPressed = { onActionTriggered(PokerAction.Back) },
        onMutePressed = { onActionTriggered(PokerAction.Mute) },
        balanceTextStyle = BalanceDefault.textStyle().copy(
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.satoshi_bold))
        ),
        backgroundColor = Color.Transparent
    ) {}
}

@Composable
private fun PokerActivityTabBar(
    viewState: PokerViewState,
    isMainScreen: Boolean,
    navController: NavHostController
) {
    // The bar is hidden when there are no tab items or when navigation has left Main (outside
    // preview).
    if (viewState.tabBarItems.isNotEmpty() && isMainScreen) {
        // No PokerAction is sent for tab taps; only the shared nav controller carries the choice.
        BottomTabBar(
            navController = navController,
            tabBarItems = viewState.tabBarItems,
            onActionTriggered = {},
        )
    }
}

/**
 * Passes the whole view state, the action callback and the preview flag through to PokerGameScreen
 * unchanged.
 */
@Composable
private fun PokerActivityGame(
    viewState: PokerViewState,
    onActionTriggered: (PokerAction) -> Unit,
    isPreviewMode: Boolean
) {
    PokerGameScreen(
        viewState = viewState,
        onActionTriggered = onActionTriggered,
        isPreviewMode = isPreviewMode
    )
}
