/*
 * Immutable value describing one hi-lo bet: who placed it, the stake and optional odd and prize in
 * a view currency, its status, and the drawn and previous playing cards.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.design.component.playingcard.PlayingCard
import java.math.BigDecimal
import java.util.Date

data class HiLoBet(
    val betId: String,
    val userId: Long,
    val userName: String,
    val avatarUrl: String?,
    val wager: BigDecimal,
    val odd: BigDecimal?,
    val prize: BigDecimal?,
    val currency: CurrencyViewCurrency,
    val status: HiLoBetStatus,
    val externalId: String?,
    val eventTime: Date?,
    val type: HiLoBetKey?,
    val resultCard: PlayingCard?,
    val previousCard: PlayingCard?,
) {
    companion object {
        /**
         * String keys for a higher or lower guess, kept apart from the HiLoBetKey-typed type
         * field.
         */
        const val TYPE_HI = "VALUE_HIGHER"
        const val TYPE_LO = "VALUE_LOWER"
    }
}
