package com.belbetec.game.woulib.manager.model

import com.belbetec.game.woulib.manager.WoulibAutoCashOut

import java.math.BigDecimal

/**
 * The state of the entire user's game input.
 *
 * @property wager                 the wager amount
 * @property autoCashOut           when the target multiplier is reached the bet will be cashed out automatically
 * @property autoPlay              continue to bet automatically
 * @property areControlsEnabled    whether the bet/cancel/cashout controls and toggles are enabled
 * @property pendingBet                current bet and its states
 */
data class WoulibForm(
    val wager: BigDecimal,
    val autoCashOut: WoulibAutoCashOut,
    val autoPlay: Boolean,
    val areControlsEnabled: Boolean,
    val pendingBet: WoulibCurrentBet? = null,
) {
    /**
     * True while the pending bet is being accepted or its cashout is in flight. With no pending
     * bet this is false, whatever the other fields hold.
     */
    val inProgress: Boolean
        get() = pendingBet?.let {
            it.betState is WoulibPlacedBetState.BetAccepting || it.cashOutState is WoulibCashOutState.CashingOut
        } ?: false
}
