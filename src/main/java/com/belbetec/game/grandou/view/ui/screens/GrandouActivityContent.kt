/*
 * Lays out the Grandou game: a toolbar with the balance, back and mute, a bottom tab bar that
 * drives a NavHost of four tabs, a spinner while loading and an error dialog. All content reads
 * one GrandouViewState and sends user actions through onIntent. Errors arrive as one-shot events:
 * each is turned into a message through context and kept in local state until the player closes
 * the dialog.
 */
package com.belbetec.game.grandou.view.ui.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.grandou.R
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouError
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.game.grandou.view.ui.components.GrandouErrorDialog
import kotlinx.collections.immutable.toImmutableList

/**
 * The tabs handed to the bottom bar. The NavHost below registers a destination for each of these
 * four, keyed by the tab's class name.
 */
private val grandouTabs = listOf(TabBarItem.Game, TabBarItem.TopBets, TabBarItem.MyBets, TabBarItem.Rules)

/**
 * The Grandou screen: the toolbar (back, balance, sound), the game, top bets, my bets and rules
 * tabs, a progress veil while loading and the error dialog. [context] words the errors that the
 * view model raises; a non-recoverable one leaves the game once the player closes the dialog.
 */
@Composable
fun GrandouActivityContent(
    context: Context = LocalContext.current,
    state: GrandouViewState,
    onIntent: (GrandouAction) -> Unit,
) {
    // Keeps the error and its text after the event is handled, so the dialog stays up even after
    // the view model's error is consumed.
    var error by remember { mutableStateOf<Pair<GrandouError, String>?>(null) }
    EventEffect(state.error, onConsumed = { onIntent(GrandouAction.OnErrorConsumed) }) { e ->
        val message = when (e) {
            GrandouError.InsufficientFunds -> context.getString(R.string.roulette_no_money)
            GrandouError.ConnectionErrorRecoverable,
            GrandouError.ConnectionErrorNonRecoverable -> context.getString(com.belbetec.common.R.string.error_general_internal_server_error)
        }
        error = e to message
    }
    // Remembered across recompositions, so the selected tab is kept.
    val navController = rememberNavController()

    Surface(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // The transparent container lets the Surface's background colour show through.
        Scaffold(
            topBar = {
                BelbetecToolBar(
                    balance = state.balance.availableToPlay.toMoneyFlooredFormat(),
                    onBackPressed = { onIntent(GrandouAction.Back) },
                    onMutePressed = { onIntent(GrandouAction.Mute) },
                    isMuted = state.isMuted,
                    backgroundColor = MaterialTheme.colorScheme.background,
                    logoContent = {
                        Image(painter = painterResource(R.drawable.ic_grandou_logo), contentDescription = "Grandou Logo")
                    },
                )
            },
            bottomBar = {
                BottomTabBar(navController = navController, tabBarItems = grandouTabs) {}
            },
            containerColor = Color.Transparent,
        ) { padding ->
            NavHost(navController = navController, startDestination = TabBarItem.Game.javaClass.name) {
                // The Game tab is also the start destination.
                composable(TabBarItem.Game.javaClass.name) {
                    GrandouGameScreen(paddingValues = padding, viewState = state, onActionTriggered = onIntent)
                }
                composable(TabBarItem.TopBets.javaClass.name) {
                    // This tab is always given a null error.
                    GrandouTopBetsScreen(
                        contentPaddings = padding,
                        betList = state.topBets.toImmutableList(),
                        error = null,
                        onActionTriggered = onIntent,
                    )
                }
                composable(TabBarItem.MyBets.javaClass.name) {
                    GrandouMyBetsScreen(
                        contentPaddings = padding,
                        betsList = state.myBets,
                        listViewState = state.myBetsListState,
                        error = state.myBetsError,
                        onActionTriggered = onIntent,
                    )
                }
                composable(TabBarItem.Rules.javaClass.name) {
                    GrandouRulesScreen(
                        contentPaddings = padding,
                        betConfigurations = state.payouts,
                        availableWagers = state.wagersAllowed,
                        wager = state.wagerSelected,
                        currency = state.currency,
                    )
                }
            }
        }

        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        // onDismissRequest does nothing, so back presses and taps outside do not close the dialog;
        // only its own button does.
        error?.let { (e, message) ->
            Dialog(onDismissRequest = {}) {
                GrandouErrorDialog(message = message) {
                    // Clearing the error hides the dialog. Only a non-recoverable connection error
                    // also leaves the game through Back; after the other errors the player stays.
                    error = null
                    if (e == GrandouError.ConnectionErrorNonRecoverable) onIntent(GrandouAction.Back)
                }
            }
        }
    }
}
