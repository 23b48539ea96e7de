/*
 * Holds one cart bet as stored data: the chosen odd, fixture and team details, the stake,
 * identifiers, a version number, and an optional checkout result nested as CheckoutInfo.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Only amount is mutable, so the stake can be changed on an existing instance while every other
 * field needs copy(); id, title, sport and checkoutInfo may be null.
 */
data class SoccerBetEntity(
    val id: Long?,
    val odd: SoccerCartOdd,
    val fixtureId: Int,
    val title: String?,
    val cartTitle: String,
    val multiplier: BigDecimal,
    val groupTitle: String,
    val teamHome: String,
    val teamAway: String,
    val matchDate: Date,
    var amount: BigDecimal,
    val uuid: String,
    val checkoutInfo: CheckoutInfo?,
    val version: Int,
    val sport: String?
) {
    /**
     * Unlike the outer entity, this nested type implements Serializable; checkoutId, reason and
     * updatedOdd may be null, but betStatus and checkoutStatus must always be set.
     */
    data class CheckoutInfo(
        val reason: String?,
        val betStatus: SoccerCheckoutBetStatus,

        //checkout
        val checkoutId: Long?,
        val checkoutStatus: SoccerCheckoutStatus,
        val updatedOdd: BigDecimal?
    ) : Serializable
}
