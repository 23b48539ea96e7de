/*
 * Wraps one game of the selected bet as a lazy-list entry. Calling it with a LazyItemScope renders
 * GameItem with that game's round position and the bet's currency.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belbetec.game.keno2.screen.model.KenoBet

/**
 * index is the game's zero-based position in selectedBet.games; for example, index 2 of 5 games
 * gives the pair 3 to 5.
 */
internal class KenoBetBottomSheetGameItem(
    private val gameItem: KenoBet.GameItem,
    private val index: Int,
    private val selectedBet: KenoBet.Item,

    ) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Position is shown 1-based, paired with the total number of games.
            GameItem(
                gameItem = gameItem,
                roundOf = index + 1 to selectedBet.games.size,
                currency = selectedBet.currency,
            )
        }
    }
}
