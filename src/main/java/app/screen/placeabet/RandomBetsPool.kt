/*
 * Contract for a source of random BetType values that reports when it is exhausted.
 */
package app.screen.placeabet

import com.belbetec.common.config.BetType

interface RandomBetsPool {
    val nextBet: BetType
    val hasAvailableBets: Boolean
}
