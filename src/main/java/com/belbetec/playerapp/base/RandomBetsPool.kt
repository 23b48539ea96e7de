/*
 * Bet source contract: hasAvailableBets reports capacity, and getNextBet returns a bet or null.
 */
package com.belbetec.playerapp.base

import com.belbetec.common.config.BetType

interface RandomBetsPool {

    val hasAvailableBets: Boolean

    fun getNextBet(): BetType?

}
