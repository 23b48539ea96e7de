/*
 * Builds the social mines screen. Errors from the view model and from the game manager both feed a
 * single remembered error, which drives a dialog drawn over the Scaffold. Inside the Scaffold, a
 * remembered nav controller is shared by the bottom tab bar and the nav host. The game tab
 * delegates to the supplied content lambda; the other tabs read lists and settings from the game
 * state.
 */
package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.R
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.base.screen.mybets.MinesMyBetsScreen
import com.belbetec.game.mines.base.screen.topbets.MinesTopBetsScreen
import com.belbetec.game.mines.base.ui.MinesErrorDialog
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import com.belbetec.game.mines.mines_social.screen.ui.rules.MinesSocialRulesScreen

/**
 * The mines screen: the toolbar (back, balance, logo, sound), the tabs of [MinesSocialViewState.tabBarItems]
 * (the game tab draws [content], then top bets, my bets and rules) and the error dialog. The errors
 * of the view model and of the game manager are each consumed when shown; closing the dialog of a
 * non-recoverable error leaves the game.
 */
@Composable
fun MinesActivityContent(
    viewState: MinesSocialViewState,
    windowSizeInfo: WindowSizeInfo,
    content: @Composable (PaddingValues, MinesSocialViewState, WindowSizeInfo, (MinesAction) -> Unit) -> Unit,
    onAction: (MinesAction) -> Unit,
) {
    val context = LocalContext.current
    // One slot serves both error sources, so at most one dialog shows. A later error replaces one
    // that is still open.
    var error by remember { mutableStateOf<MinesError?>(null) }
    // The consumed action tells the view model that its error has been taken over, so it can drop
    // the event.
    EventEffect(viewState.apiError, onConsumed = { onAction(MinesAction.OnErrorConsumed) }) { error = it }
    // Game-manager errors are consumed with a separate action, so each source clears its own
    // event.
    EventEffect(viewState.gameState.apiError, onConsumed = { onAction(MinesAction.OnGameManagerErrorConsumed) }) {
        error = it
    }
    // Remembered, so the tab bar and the nav host keep one controller across recompositions.
    val navController = rememberNavController()
    val game = viewState.gameState

    // safeDrawingPadding keeps the whole frame clear of the system bars and cutouts.
    Surface(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // The balance shown is the amount available to play, floored to money format.
        Scaffold(
            topBar = {
                BelbetecToolBar(
                    balance = viewState.balance.availableToPlay.toMoneyFlooredFormat(),
                    onBackPressed = { onAction(MinesAction.Back) },
                    onMutePressed = { onAction(MinesAction.Mute) },
                    isMuted = viewState.isMuted,
                    backgroundColor = MaterialTheme.colorScheme.background,
                    logoContent = ComposableSingletonsMinesActivityContent.logo,
                )
            },
            bottomBar = {
                BottomTabBar(navController = navController, tabBarItems = viewState.tabBarItems) {}
            },
            containerColor = Color.Transparent,
        ) { padding ->
            NavHost(navController = navController, startDestination = TabBarItem.Game.javaClass.name) {
                // The game tab passes the scaffold padding on to the content lambda, which lays it
                // out.
                composable(TabBarItem.Game.javaClass.name) {
                    content(padding, viewState, windowSizeInfo, onAction)
                }
                composable(TabBarItem.TopBets.javaClass.name) {
                    MinesTopBetsScreen(contentPaddings = padding, betList = game.topBets, error = game.topBetsError)
                }
                composable(TabBarItem.MyBets.javaClass.name) {
                    MinesMyBetsScreen(
                        contentPaddings = padding,
                        betsList = game.myBetHistoryList,
                        hasMore = game.myBetHistoryCanPaginate,
                        myBetHistoryListState = game.myBetHistoryListState,
                        error = game.myBetsError,
                        onActionTriggered = onAction,
                    )
                }
                composable(TabBarItem.Rules.javaClass.name) {
                    // Flags are the cells that are not mines: for example, a 5 by 5 field with 3
                    // mines gives 22.
                    MinesSocialRulesScreen(
                        numberOfMines = game.minesAmountInGame,
                        numberOfFlags = game.fieldRows * game.fieldColumns - game.minesAmountInGame,
                        payouts = viewState.payouts,
                        availableWagers = viewState.wagersAllowed,
                        initialWager = viewState.defaultWager,
                        contentPaddings = padding,
                        currency = viewState.currency,
                    )
                }
            }
        }

        // The dialog exists only while an error is held.
        error?.let { e ->
            val message = when (e) {
                is MinesError.NonRecoverable -> e.message
                is MinesError.Recoverable -> e.message
                MinesError.InsufficientFunds -> context.getString(R.string.error_mines_insufficient_funds)
                MinesError.BetAlreadyExist -> context.getString(R.string.error_mines_bet_already_exist)
                // These two errors share one fixed unknown-error message.
                MinesError.StompConnectionLost,
                MinesError.SystemIsNotAvailable -> context.getString(R.string.error_mines_unknown_error)
            }
            // The empty dismiss request keeps back presses and outside taps from closing the
            // dialog; only its own button closes it.
            Dialog(onDismissRequest = {}) {
                MinesErrorDialog(error = message) {
                    // The error is cleared first, which hides the dialog. Errors other than the
                    // recoverable and non-recoverable ones report no action.
                    error = null
                    when (e) {
                        is MinesError.NonRecoverable -> onAction(MinesAction.OnNonRecoverableErrorReacted)
                        is MinesError.Recoverable -> onAction(MinesAction.OnRecoverableErrorReacted)
                        else -> Unit
                    }
                }
            }
        }
    }
}
