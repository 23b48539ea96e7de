/*
 * Renders one entry of the available-cards grid: it takes the card at the given index in the view
 * state's availableCards, draws it as a BingoPreGameCard, and passes user actions to the supplied
 * callback.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.component.BingoPreGameCard

import kotlin.Unit
import kotlin.jvm.functions.Function4

@Suppress("FunctionName")
internal class BingoAvailableCardItem(
    private val viewState: BingoViewState,
    private val onActionTriggered: (BingoAction) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must lie within availableCards, or the list lookup throws
        // IndexOutOfBoundsException.
        BingoPreGameCard(
            card = viewState.availableCards[index],
            onActionTriggered = onActionTriggered
        )
    }
}
