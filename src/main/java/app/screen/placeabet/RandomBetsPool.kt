package app.screen.placeabet

import com.belbetec.base.api.model.app.BetType

/**
 * Pool of whole BetType values, unlike RandomPool, which hands out plain Ints.
 */
interface RandomBetsPool {
    val nextBet: BetType
    val hasAvailableBets: Boolean
}
