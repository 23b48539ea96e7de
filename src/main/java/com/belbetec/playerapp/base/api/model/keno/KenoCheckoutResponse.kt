/*
 * Moshi-parsed JSON model of a keno checkout, with its bets, wager and prize totals, status and
 * bet and win transaction references.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Nullable fields such as totalPrize and winTxId may be null or absent, while absent non-null
 * fields make parsing fail.
 */
@JsonClass(generateAdapter = true)
data class KenoCheckoutResponse(
    val bets: List<Bet>,
    val betTxId: Int?,
    val betTxUuid: String?,
    val checkoutId: Int,
    val created: Date,
    val currency: String,
    val status: CheckoutStatus,
    val totalPrize: BigDecimal?,
    val totalWager: BigDecimal,
    val userId: Int,
    val winTxId: Int?,
    val winTxUuid: String?,
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        var betId: Int,
        var checkoutId: Int,
        var created: Date,
        var gameConfigurationId: Int,
        var numbers: List<Int>,
        var prize: BigDecimal,
        var userId: Int,
        var wager: BigDecimal,
        var winningNumbers: List<Int>,
    )

    /**
     * Moshi matches status by constant name, so an unlisted value fails parsing.
     */
    enum class CheckoutStatus {
        ACCEPTED,
        NEW,
        PROCESSED,
    }
}
