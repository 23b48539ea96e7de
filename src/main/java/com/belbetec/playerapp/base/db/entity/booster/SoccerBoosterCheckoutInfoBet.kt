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
     * Lower values sort first: a changed odd 0, no checkout result 1, accepted 2, rejected 3, any
     * other status 1000.
     */
    val sortOrder: Int
        get() = when {
            checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED -> 0
            // Keep this after the safe-call check and before the status checks, because from here
            // on checkoutInfo is smart-cast to non-null.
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

    fun reasonDetailed(): Reason {
        return when {
            // An inactive bet is Unavailable whatever its reason. Reasons match only as exact
            // strings, and a null or unlisted reason gives Success.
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
