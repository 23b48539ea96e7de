/*
 * Renders the poker screen from a PokerViewState, switching between the main game UI and a results
 * view according to navigation, while preview mode always keeps the main UI shown. One flag drives
 * three things together: the animated bottom padding of the content column, the fade of the game
 * content and the fade of the bottom bar that sits over the bottom of the Box. Bottom bar clicks
 * are turned into PokerAction values for the caller's callback, and the results screen sends
 * PokerAction.Back.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerViewState
import com.belbetec.game.poker.screen.nav.PokerNavigation
import com.belbetec.game.poker.screen.ui.PokerBottomBar
import com.belbetec.game.poker.screen.ui.PokerGameContent
import com.belbetec.game.poker.screen.ui.result.PokerResultScreen
import com.belbetec.game.poker.screen.utils.toBottomBarState
import com.belbetec.game.poker.screen.utils.toPlayButtonState

@Composable
internal fun PokerGameScreen(
    viewState: PokerViewState,
    onActionTriggered: (action: PokerAction) -> Unit,
    isPreviewMode: Boolean,
) {
    // Preview mode forces the main UI on whatever the navigation is, so previews always show the
    // game content and the bottom bar.
    val showMainScreenUi = isPreviewMode || viewState.navigation == PokerNavigation.Main
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Runs linearly over 300 ms between 0 dp and 44 dp. The 44 dp keeps room at the foot of
        // the column for the bottom bar drawn over it. When the main UI hides, the padding falls
        // to 0 so the results can use the full height.
        val spaceBetweenBottomBar by animateDpAsState(
            targetValue = if (showMainScreenUi) 44.dp else 0.dp,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            ),
            label = "bottomPaddingAnimation"
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    bottom = spaceBetweenBottomBar,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AnimatedVisibility(
                visible = showMainScreenUi,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                PokerGameContent(
                    pokerCombinations = viewState.pokerCombinations,
                    screenState = viewState.screenState,
                    timings = viewState.timings,
                    turboMode = viewState.pokerTurboMode,
                )
            }

            // This checks navigation directly rather than showMainScreenUi, so in preview mode
            // with ShowResults both the game content and the results are composed in this column.
            if (viewState.navigation == PokerNavigation.ShowResults) {
                // Only MultiplePlays carries summaries. Any other screen state gives an empty list
                // instead of null.
                val gameSummaries =
                    (viewState.screenState as? PokerScreenState.MultiplePlays)?.pokerGameSummaries
                        ?: emptyList()

                PokerResultScreen(
                    pokerGameSummaries = gameSummaries,
                    pokerCombinations = viewState.pokerCombinations,
                    onClick = { onActionTriggered(PokerAction.Back) }
                )
            }
        }

        // Placed in the Box rather than the Column, so the bar overlays the bottom edge and the
        // Column's animated padding is what keeps content clear of it.
        AnimatedVisibility(
            visible = showMainScreenUi,
            modifier = Modifier.align(
                Alignment.BottomCenter,
            ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // remember is keyed on onActionTriggered, so the mapping lambda is rebuilt only when
            // the caller passes a new callback.
            PokerBottomBar(
                bottomBarState = viewState.toBottomBarState(),
                playButtonState = viewState.toPlayButtonState(),
                turboMode = viewState.turboMode,
                onActionTriggered = remember(onActionTriggered) {
                    { action: BottomBarAction ->
                        when (action) {
                            // Each bottom bar action is forwarded as the PokerAction of the same
                            // name, with no extra state checks here.
                            BottomBarAction.Play -> onActionTriggered(PokerAction.Play)
                            BottomBarAction.IncreaseWager -> onActionTriggered(PokerAction.IncreaseWager)
                            BottomBarAction.DecreaseWager -> onActionTriggered(PokerAction.DecreaseWager)
                            BottomBarAction.DecreaseNumberOfGames -> onActionTriggered(PokerAction.DecreaseNumberOfGames)
                            BottomBarAction.IncreaseNumberOfGames -> onActionTriggered(PokerAction.IncreaseNumberOfGames)
                            BottomBarAction.TurnOnTurboMode -> onActionTriggered(PokerAction.TurnOnTurboMode)
                            BottomBarAction.TurnOffTurboMode -> onActionTriggered(PokerAction.TurnOffTurboMode)
                        }
                    }
                },
                activeButtonContent = dealButtonText,
                isPreviewMode = isPreviewMode,
            )
        }
    }
}
