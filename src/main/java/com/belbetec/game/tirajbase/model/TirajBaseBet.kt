package com.belbetec.game.tirajbase.model

import java.math.BigDecimal

/**
 * Amount may be null, so any code summing bets must handle a bet that has no amount yet.
 */
interface TirajBaseBet {
    /**
     * Amount of a bet that has to be paid by player.
     */
    val amount: BigDecimal?
}
