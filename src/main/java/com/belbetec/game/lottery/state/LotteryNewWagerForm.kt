/*
 * Carries a new wager's min and max limits, chosen bet and points, with a mutable cleared flag.
 */
package com.belbetec.game.lottery.state

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import java.math.BigDecimal

data class LotteryNewWagerForm(
    val locked: Boolean,
    val min: BigDecimal,
    val max: BigDecimal,
    val bet: GameBet,
    val points: BetValue,
    var cleared: Boolean
)
