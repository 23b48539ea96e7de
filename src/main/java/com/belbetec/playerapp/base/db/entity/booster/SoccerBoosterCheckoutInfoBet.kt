/*
 * Holds the UI model of one bet in a soccer booster checkout, with an optional checkout result,
 * and the mappers to and from its persisted entity. The model derives a display sort key from the
 * bet status and turns server reason strings into a small Reason enum. The mappers copy every
 * field one to one. A missing checkout result stays null in both directions.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.io.Serializable
import java.math.BigDecimal

data class SoccerBoosterCheckoutInfoBet(
    val id: Long?,
    val betId: Long,
    val number: String,
    val amount: BigDecimal,
    val uuid: String,
    val checkoutInfo: CheckoutInfo? = null,
    val active: Boolean,
    val version: Int,
    val drawId: Long
) : Serializable {
    /**
     * Sort key for showing bets: a changed odd gives 0, no checkout result yet gives 1, ACCEPTED
     * gives 2, REJECTED gives 3, and any other status gives 1000, so for example a REJECTED bet
     * sorts after one with no result.
     */
    val sortOrder: Int
        get() = when {
            checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED -> 0
            // The null case must come after the ODD_CHANGED test and before the status tests. Once
            // it has failed, checkoutInfo is smart-cast to non-null, so the later branches read
            // betStatus without a safe call.
            checkoutInfo === null -> 1
            checkoutInfo.betStatus == SoccerCheckoutBetStatus.ACCEPTED -> 2
            checkoutInfo.betStatus == SoccerCheckoutBetStatus.REJECTED -> 3
            else -> 1000
        }

    data class CheckoutInfo(
        val reason: String?,
        val betStatus: SoccerCheckoutBetStatus,
        val checkoutId: Long?,
        val checkoutStatus: SoccerCheckoutStatus,
        val updatedOdd: BigDecimal?
    ) : Serializable

    enum class Reason {
        Success,
        Unavailable,
        WagerExceedsMaximum,
        WagerBelowMinimum,
        DrawIsUnavailable,
    }

    /**
     * An inactive bet is always Unavailable, whatever its reason. Otherwise the reason string must
     * match exactly. A null checkoutInfo, a null reason or any unlisted string falls through to
     * Success.
     */
    fun reasonDetailed(): Reason {
        return when {
            !active -> Reason.Unavailable
            checkoutInfo?.reason == "error.betting.sports.fixtureInactive" -> Reason.Unavailable
            checkoutInfo?.reason == "error.betting.sports.oddInvalid" -> Reason.Unavailable
            checkoutInfo?.reason == "error.betting.sports.oddInactive" -> Reason.Unavailable
            checkoutInfo?.reason == "error.payment.transactionFailed" -> Reason.Unavailable
            checkoutInfo?.reason == "error.betting.sports.betAmountOverLimit" -> Reason.WagerExceedsMaximum
            checkoutInfo?.reason == "error.betting.sports.betAmountBelowLimit" -> Reason.WagerBelowMinimum
            checkoutInfo?.reason == "error.betting.sports.lotteryDrawNotAvailable" -> Reason.DrawIsUnavailable
            else -> Reason.Success
        }
    }
}

/**
 * Rebuilds the UI model from the stored entity, converting the nested checkout info through
 * toUiModel.
 */
fun SoccerBoosterCheckoutInfoBetEntity.toModel() = SoccerBoosterCheckoutInfoBet(
    id = id,
    betId = betId,
    uuid = uuid,
    active = active,
    drawId = drawId,
    number = number,
    amount = amount,
    checkoutInfo = checkoutInfo.toUiModel(),
    version = version
)

/**
 * Null in gives null out, so an entity with no checkout result maps to a model with none.
 */
fun SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo?.toUiModel() = this?.let { entity ->
    SoccerBoosterCheckoutInfoBet.CheckoutInfo(
        reason = entity.reason,
        betStatus = entity.betStatus,
        checkoutId = entity.checkoutId,
        checkoutStatus = entity.checkoutStatus,
        updatedOdd = entity.updatedOdd
    )
}

fun SoccerBoosterCheckoutInfoBet.toEntity() = SoccerBoosterCheckoutInfoBetEntity(
    id = id,
    betId = betId,
    uuid = uuid,
    active = active,
    drawId = drawId,
    number = number,
    amount = amount,
    checkoutInfo = checkoutInfo.toEntity(),
    version = version
)

/**
 * Mirror of toUiModel for storage, where null again maps to null.
 */
fun SoccerBoosterCheckoutInfoBet.CheckoutInfo?.toEntity() = this?.let { model ->
    SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo(
        reason = model.reason,
        betStatus = model.betStatus,
        checkoutId = model.checkoutId,
        checkoutStatus = model.checkoutStatus,
        updatedOdd = model.updatedOdd
    )
}
