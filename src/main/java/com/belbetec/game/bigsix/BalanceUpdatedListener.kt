/*
 * Function object that forwards each BalanceState it receives to the fragment's onBalanceUpdated
 * handler.
 */
package com.belbetec.game.bigsix

import com.belbetec.playerapp.base.BalanceState

internal class BalanceUpdatedListener(
    private val fragment: BigSixFragment
) : (BalanceState) -> Unit {
    override fun invoke(result: BalanceState) {
        fragment.onBalanceUpdated(result)
    }
}
