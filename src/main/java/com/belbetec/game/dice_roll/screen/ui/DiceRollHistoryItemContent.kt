/*
 * Draws one row of the results history in a lazy list by reading the result at the given index and
 * passing it to HistoryItem.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belbetec.game.dice_roll.model.DiceRollResult

private class DiceRollHistoryItemContent(
    private val items: List<DiceRollResult>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list must not ask for more rows than items
        // holds.
        val item = items[index]

        // animateItem comes from the item scope, so the row animates when it is placed, added or
        // removed.
        HistoryItem(
            modifier = with(scope) { Modifier.animateItem() },
            result = item,
        )
    }
}
