/*
 * Describes a dice-roll checkout record as Moshi reads it from JSON. The top-level response holds
 * the owner, money amounts, currency, timestamps and a list of bets. Each bet nests its chosen
 * symbol and an optional result made of symbols. Nullable properties may be absent or null in the
 * JSON, while non-null ones must be present.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Money fields are BigDecimal, so amounts keep their exact decimal digits. A present prize and a
 * null prize are kept distinct.
 */
@JsonClass(generateAdapter = true)
class DiceRollCheckoutDetailsResponse(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "user") val user: User?,
    @Json(name = "status") val status: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "prize") val prize: BigDecimal?,

    @Json(name = "currency") val currency: String,
    @Json(name = "bets") val bets: List<Bet>,
    @Json(name = "created") val created: Date,
    @Json(name = "updated") val updated: Date?
) {

    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "userId") val userId: Int,
        @Json(name = "tenantId") val tenantId: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "role") val role: String,
        @Json(name = "avatarUrl") val avatarUrl: String?,
        @Json(name = "nickname") val nickname: String?,
    )

    /**
     * One bet within the checkout. Details is required, while prize, result and multiplier stay
     * null when the server omits them.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        @Json(name = "gameId") val gameId: String,
        @Json(name = "amount") val amount: BigDecimal,
        @Json(name = "prize") val prize: BigDecimal?,
        @Json(name = "details") val details: Details,
        @Json(name = "result") val result: Result?,

        @Json(name = "multiplier") val multiplier: BigDecimal?,
    )

    @JsonClass(generateAdapter = true)
    data class Details(
        @Json(name = "symbol") val symbol: String
    )

    /**
     * The outcome of a bet as a list of symbols. It can be compared with the symbol chosen in
     * Details.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "symbols") val symbols: List<Symbol>,
    )

    @JsonClass(generateAdapter = true)
    data class Symbol(
        @Json(name = "name") val name: String
    )
}
