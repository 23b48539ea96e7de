/*
 * Wraps one keno top-bet game entry as a lazy-list item composable; invoking it ignores the item
 * scope and draws TopBetItem with the selected bet's currency.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belbetec.game.keno2.screen.model.KenoBet

class KenoTopBetGameItem(
    private val gameItem: KenoBet.GameItem,
    private val selectedBet: KenoBet.Item
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        TopBetItem(
            gameItem = gameItem,
            currency = selectedBet.currency
        )
    }
}
