/*
 * Models one entry of a top-25 Hi-Lo bets response, parsed by Moshi through generated adapters:
 * the betting player, BigDecimal amounts, an optional currency and creation time, and details
 * pairing the bet with its result and previous result symbols.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.api.model.hilo.HiLoBetDetails
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiLoTop25BetResponse(
    val player: PlayerShort,
    val amount: BigDecimal,
    val multiplier: BigDecimal,
    val prize: BigDecimal,
    val currency: String?,
    val created: Date?,
    val details: Details
) {
    @JsonClass(generateAdapter = true)
    data class Details(
        val bet: HiLoBetDetails,
        val result: Result,
        val prevResult: Result
    ) {
        @JsonClass(generateAdapter = true)
        data class Result(
            val symbol: String
        )
    }

    /**
     * Only userId is non-null here; every other player field may be null.
     */
    @JsonClass(generateAdapter = true)
    data class PlayerShort(
        val userId: Long,
        val phone: String?,
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val avatarUrl: String?
    )
}
