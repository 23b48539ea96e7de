/*
 * Draws one player's bet row in a lazy list by reading the player at the given index and passing
 * it to PlayerBetItem.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belbetec.game.dice_roll.model.DiceRollPlayer

private class DiceRollPlayerItemContent(
    private val items: List<DiceRollPlayer>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list must not ask for more rows than items
        // holds.
        val item = items[index]

        // animateItem comes from the item scope, so the row animates when it is placed, added or
        // removed.
        PlayerBetItem(
            modifier = with(scope) { Modifier.animateItem() },
            player = item,
        )
    }
}
