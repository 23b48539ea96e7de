package com.belbetec.game.dice_roll.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.dice_roll.R
import com.belbetec.game.dice_roll.model.DiceRollError
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.game.dice_roll.screen.ui.DiceRollGameScreen
import com.belbetec.game.dice_roll.screen.ui.DiceRollMyBetsScreen
import com.belbetec.game.dice_roll.screen.ui.DiceRollRulesScreen
import com.belbetec.game.dice_roll.screen.ui.DiceRollTopBetsScreen

private val diceRollTabs = listOf(TabBarItem.Game, TabBarItem.TopBets, TabBarItem.MyBets, TabBarItem.Rules)

/**
 * The dice roll screen: the toolbar (back, balance, sound), the game, top bets, my bets and rules
 * tabs, a progress veil while the game loads and the error dialog. [activity] words the errors; a
 * non-recoverable one leaves the game once the player closes the dialog.
 */
@Composable
internal fun DiceRollContent(
    activity: Context,
    state: DiceRollViewState,
    onAction: (DiceRollAction) -> Unit,
) {
    var error by remember { mutableStateOf<DiceRollError?>(null) }
    EventEffect(state.error, onConsumed = { onAction(DiceRollAction.OnErrorConsumed) }) { error = it }
    val navController = rememberNavController()
    val theme = LocalDiceRollTheme.current

    Surface(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        color = theme.background,
    ) {
        Scaffold(
            topBar = {
                BelbetecToolBar(
                    balance = state.balance.availableToPlay.toMoneyFlooredFormat(),
                    onBackPressed = { onAction(DiceRollAction.Back) },
                    onMutePressed = { onAction(DiceRollAction.Mute) },
                    isMuted = state.isMuted,
                    backgroundColor = theme.background,
                    logoContent = {
                        Image(painter = painterResource(R.drawable.logo_dice_roll), contentDescription = "Dice Roll Logo")
                    },
                )
            },
            bottomBar = {
                BottomTabBar(navController = navController, tabBarItems = diceRollTabs) {}
            },
            containerColor = Color.Transparent,
        ) { padding ->
            NavHost(navController = navController, startDestination = TabBarItem.Game.javaClass.name) {
                composable(TabBarItem.Game.javaClass.name) {
                    DiceRollGameScreen(paddingValues = padding, state = state, onAction = onAction)
                }
                composable(TabBarItem.TopBets.javaClass.name) {
                    Box(Modifier.padding(padding)) { DiceRollTopBetsScreen(viewState = state, onActionTriggered = onAction) }
                }
                composable(TabBarItem.MyBets.javaClass.name) {
                    Box(Modifier.padding(padding)) { DiceRollMyBetsScreen(viewState = state, onActionTriggered = onAction) }
                }
                composable(TabBarItem.Rules.javaClass.name) {
                    DiceRollRulesScreen(
                        modifier = Modifier.padding(padding),
                        payouts = state.payouts,
                        availableWagers = state.wagersAllowed,
                        defaultWager = state.wagerSelected,
                        currency = state.prizeCurrency,
                    )
                }
            }
        }

        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        error?.let { e ->
            val message = activity.getString(
                if (e == DiceRollError.InsufficientFunds) com.belbetec.playerapp.base.R.string.error_not_enough_cash
                else com.belbetec.common.R.string.error_general_internal_server_error
            )
            val close = {
                error = null
                if (e == DiceRollError.ConnectionErrorNonRecoverable) onAction(DiceRollAction.Back)
            }
            AlertDialog(
                onDismissRequest = close,
                text = { Text(message) },
                confirmButton = { TextButton(onClick = close) { Text(activity.getString(android.R.string.ok)) } },
            )
        }
    }
}
