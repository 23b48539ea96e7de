/*
 * Passes an auto-cash-out value to the view model as a BET2 action, posted to the fragment's root
 * view queue.
 */
package com.belbetec.game.woulib.screen.home

import java.math.BigDecimal

internal class WoulibBet2Handler(private val fragment: WoulibGameFragment) :
    (BigDecimal) -> Unit {
    override fun invoke(autoCashOut: BigDecimal) {
        fragment.binding.root.post {
            fragment.viewModel.onActionButtonPressed(WoulibBetKey.BET2, autoCashOut)
        }
    }
}
