package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.results.SlotsShowResults
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import java.math.BigDecimal
import java.util.Date

/**
 * Function holder that displays the results of the game.
 *  @param viewState current state of the view.
 *  @param colorTheme color theme passed to the results content.
 *  @param onActionTriggered function to send actions to the view model.
 */
internal class ResultContent(
    private val viewState: SlotsViewState,
    private val colorTheme: SlotBaseTheme,
    private val onActionTriggered: (SlotsAction) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // When screenState is not ShowingResult, a placeholder stands in: zero bet, null payout,
        // empty outcome, symbols and spins. This way SlotsShowResults always gets a result.
        val result = (viewState.screenState as? SlotsScreenState.ShowingResult)?.result ?: SlotResult(
            id = 1L,
            symbolsImageUrl = "",
            gameType = SlotsGameType.SLOT_3,
            currency = viewState.balance.currencyInfo.currency,
            wager = BigDecimal.ZERO,
            prize = null,
            created = Date(),
            symbols = emptyList(),
            draws = emptyList(),
        )
        // Closing the results sends Back, the same action as the toolbar back button.
        SlotsShowResults(
            slotResult = result,
            colorTheme = colorTheme,
            onDismiss = { onActionTriggered(SlotsAction.Back) },
        )
    }
}
