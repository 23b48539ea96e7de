/*
 * Models one stored selection of a soccer combo bet: fixture, teams, multiplier, market, flags and
 * an optional checkout result. Nested CheckoutInfo groups the checkout fields and is Serializable.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market

import java.io.Serializable
import java.math.BigDecimal

/**
 * id defaults to null, so entities built by the mappers carry no id.
 */
data class SoccerComboBetItemEntity(
    val id: Long? = null,
    val betId: Long,
    val fixtureId: Int,
    val checkoutInfo: CheckoutInfo?,
    val uuid: String,
    val receiptNote: String,
    val teamHome: String,
    val teamAway: String,
    val multiplier: BigDecimal,
    val isInCombo: Boolean,
    val reason: SoccerComboBetItem.Reason,
    val active: Boolean,
    val market: Market,
    val groupTitle: String,
    val sport: String?,
) {
    data class CheckoutInfo(
        val reason: String?,
        val betStatus: SoccerCheckoutBetStatus,
        val checkoutId: Long?,
        val checkoutStatus: SoccerCheckoutStatus,
        val updatedOdd: BigDecimal?,
    ) : Serializable
}
