/*
 * Draws one lazy-list row chosen by index from the captured list. A TopBet item is drawn as a
 * TopBetItemComposable with the theme's bet table colors and a click handler built from the two
 * shared MutableState holders. MyBet and GroupHeader rows draw nothing.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoBetItem

class BingoTopBetsItemContent(
    private val items: List<BingoBetItem>,
    private val colorTheme: BingoBaseTheme,
    private val bingoBetItemDelegate: MutableState<BingoBetItem?>,
    private val showSheetDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass indices taken from this same
        // list.
        val item = items[index]
        // The handler is created under remember with no keys, so it is built once per row position
        // and keeps the delegates it first received.
        when (item) {
            is BingoBetItem.TopBet -> TopBetItemComposable(
                item = item,
                colors = colorTheme.betTableColors,
                onActionTriggered = remember { BingoTopBetClickLambda(bingoBetItemDelegate, showSheetDelegate) }
            )

            is BingoBetItem.MyBet,
            is BingoBetItem.GroupHeader -> Unit
        }
    }
}
