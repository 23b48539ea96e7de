/*
 * Contract for a cart of bets of any TirajBaseBet subtype. It exposes the current list as a
 * StateFlow and has operations to add, edit, delete and clear bets and to apply a checkout result.
 */
package com.belbetec.game.tirajbase.data

import com.belbetec.game.tirajbase.model.TirajBaseBet
import com.belbetec.game.tirajbase.model.TirajBaseCheckoutResult
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow

interface TirajMixCartManager<T : TirajBaseBet> {
    val bets: StateFlow<List<T>>

    fun wagerAmountForNextNewBet(): BigDecimal

    fun addOrReplaceBet(bet: T): Boolean

    fun updateCheckoutInfo(result: TirajBaseCheckoutResult)

    fun clearNonAcceptedBets()

    fun clear()

    fun deleteBet(bet: T)

    fun editBet(bet: T): Boolean
}
