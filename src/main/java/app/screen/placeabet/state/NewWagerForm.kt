/*
 * Holds a wager form's lock flag, amount bounds, bet and points value; only cleared can change
 * after construction.
 */
package app.screen.placeabet.state

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet

import java.math.BigDecimal

data class NewWagerForm(
    val locked: Boolean,
    val min: BigDecimal,
    val max: BigDecimal,
    val bet: GameBet,
    val points: BetValue,
    var cleared: Boolean
)
