/*
 * Holds the persisted form of a booster checkout bet, with the same fields as the UI model and a
 * nullable nested checkout result. The toModel and toEntity extensions convert between the two
 * field by field.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.io.Serializable
import java.math.BigDecimal

data class SoccerBoosterCheckoutInfoBetEntity(
    val id: Long?,
    val betId: Long,
    val uuid: String,
    val number: String,
    val amount: BigDecimal,
    val checkoutInfo: CheckoutInfo? = null,
    val active: Boolean,
    val version: Int,
    val drawId: Long
) {
    /**
     * Only this nested class implements Serializable here; the outer entity does not.
     */
    data class CheckoutInfo(
        val reason: String?,
        val betStatus: SoccerCheckoutBetStatus,
        val checkoutId: Long?,
        val checkoutStatus: SoccerCheckoutStatus,
        val updatedOdd: BigDecimal?
    ) : Serializable
}
