/*
 * A sports bet-slip entry that can be serialized whole. It holds the chosen odd, the match
 * details, an editable stake and, after a checkout, the result for that bet. The slip sorts
 * entries by checkout status and maps server error keys to a Reason. It has two kinds of equality:
 * equalsToBet matches on odd and fixture only, while equals also needs the same checkout info and
 * version.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class SoccerBet(
    val id: Long?,
    val odd: SportOddResponse,
    val fixtureId: Int,
    val title: String?,
    val cartTitle: String,
    val multiplier: BigDecimal,
    val groupTitle: String,
    val team1: String,
    val team2: String,
    val matchDate: Date,
    var amount: BigDecimal,
    val uuid: String,
    val checkoutInfo: CheckoutInfo? = null,
    val version: Int,
    val sport: String?
) : Serializable {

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
    }

    /**
     * Sort order for betslip
     *
     * @return order number. Lower values first
     */
    fun getSortOrder(): Int {
        // Example: a bet whose odd changed sorts first (0), a bet with no checkout info comes next
        // (1), then ACCEPTED (2), then REJECTED (3), and any other status goes last.
        return when {
            checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED -> 0
            checkoutInfo == null -> 1
            checkoutInfo.betStatus == SoccerCheckoutBetStatus.ACCEPTED -> 2
            checkoutInfo.betStatus == SoccerCheckoutBetStatus.REJECTED -> 3
            else -> 1000
        }
    }

    /**
     * Ignores stake, checkout info and version, so it still finds the same selection after a
     * checkout has changed its state.
     */
    fun equalsToBet(other: SoccerBet): Boolean {
        if (odd != other.odd) return false
        if (fixtureId != other.fixtureId) return false
        return true
    }

    /**
     * The stake is left out, so two entries that differ only in amount are equal. hashCode uses
     * the same four fields, so equal entries always get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoccerBet

        if (odd != other.odd) return false
        if (fixtureId != other.fixtureId) return false
        if (checkoutInfo != other.checkoutInfo) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = odd.hashCode()
        result = 31 * result + fixtureId.hashCode()
        // Kotlin's hashCode on a null checkoutInfo returns 0, so a bet without a checkout hashes
        // without failing.
        result = 31 * result + checkoutInfo.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * The checks run in order, so an inactive odd wins over any checkout reason. A null active
     * flag, a null reason or an unknown reason all end in Success.
     */
    fun reasonDetailed(): Reason = when {
        odd.active == false -> Reason.Unavailable
        checkoutInfo?.reason == "error.betting.sports.fixtureInactive" -> Reason.Unavailable
        checkoutInfo?.reason == "error.betting.sports.oddInvalid" -> Reason.Unavailable
        checkoutInfo?.reason == "error.betting.sports.oddInactive" -> Reason.Unavailable
        checkoutInfo?.reason == "error.payment.transactionFailed" -> Reason.Unavailable
        checkoutInfo?.reason == "error.betting.sports.betAmountOverLimit" -> Reason.WagerExceedsMaximum
        checkoutInfo?.reason == "error.betting.sports.betAmountBelowLimit" -> Reason.WagerBelowMinimum
        else -> Reason.Success
    }
}
