/*
 * Hosts the dominoes game's tab screens in one NavHost and draws the looping progress animation
 * shown while content is loading. Each destination gets its back-stack entry, the action callback
 * and the outer padding; all but the rules tab also get the view state, and only the game board
 * gets the shared tile-played event holder.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.model.TilePlayedGameEvent

/**
 * The tabs of the game (the bottom tab bar navigates between them by TabBarItem): the board, the
 * top bets, the player's bets and the rules.
 */
@Composable
internal fun dominoesContent(
    state: DominoesViewState,
    navController: NavHostController,
    onActionTriggered: (DominoesAction) -> Unit,
    tilePlayedGameEvent: MutableState<TilePlayedGameEvent?>,
    padding: PaddingValues,
) {
    // Routes are the Java class names of the TabBarItem values, so each tab item needs a class of
    // its own and navigation must use the same javaClass.name strings; the game tab is the start.
    NavHost(navController = navController, startDestination = TabBarItem.Game.javaClass.name) {
        // The tile-played holder is the caller's own MutableState, not a copy, so changes made to
        // it are seen by the caller.
        composable(TabBarItem.Game.javaClass.name) { entry ->
            DominoesGameDestination(entry, padding, state, onActionTriggered, tilePlayedGameEvent)
        }
        composable(TabBarItem.TopBets.javaClass.name) { entry ->
            DominoesTopBetsDestination(entry, padding, state, onActionTriggered)
        }
        composable(TabBarItem.MyBets.javaClass.name) { entry ->
            DominoMyBetsDestination(entry, padding, state, onActionTriggered)
        }
        // The rules tab is given no view state.
        composable(TabBarItem.Rules.javaClass.name) { entry ->
            DominoesRulesDestination(entry, padding, onActionTriggered)
        }
    }
}

/** The loading animation, centred over the screen, looping. */
@Composable
internal fun dominoesProgress(progressBarComposition: LottieComposition?) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A 54 dp square that repeats until it leaves composition.
        LottieAnimation(
            composition = progressBarComposition,
            modifier = Modifier.size(54.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}
