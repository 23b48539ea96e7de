/*
 * Models one soccer bet selection with its market, fixture, teams and multiplier, plus optional
 * checkout details and a reason state; the nested types are Serializable too, so the whole item
 * can be serialized.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import java.io.Serializable
import java.math.BigDecimal

data class SoccerComboBetItem(

    val betId: Long,

    val market: Market,

    val groupTitle: String,

    val fixtureId: Int,

    val receiptNote: String,

    val team1: String,

    val team2: String,

    val multiplier: BigDecimal,

    val isInCombo: Boolean,

    val checkoutInfo: CheckoutInfo?,

    val reason: Reason,

    val uuid: String,
    val active: Boolean,
    val sport: String?
) : Serializable {

    /**
     * Only the two statuses are required; the reason, checkout id and updated odd may be null.
     */
    data class CheckoutInfo(

        val reason: String?,

        val betStatus: SoccerCheckoutBetStatus,

        val checkoutId: Long?,

        val checkoutStatus: SoccerCheckoutStatus,

        val updatedOdd: BigDecimal?

    ) : Serializable

    enum class Reason {

        Default,

        Accepted,

        Rejected
    }
}
