/*
 * Holds a parsed checkout response: a list of checkouts, each with an acceptance flag, an optional
 * id and reason, and per-bet results keyed by uuid.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarriagePlusCheckoutResponse(
    val checkouts: List<Checkout>
) {
    @JsonClass(generateAdapter = true)
    data class Checkout(
        val accepted: Boolean,
        val id: Long?,
        val bets: List<Bet>,
        val reason: String?
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val accepted: Boolean,
        val reason: String?,
        val uuid: String
    )
}
