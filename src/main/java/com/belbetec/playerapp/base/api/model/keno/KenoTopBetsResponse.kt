/*
 * Holds one top Keno bet as read from JSON: amount, multiplier, a nullable prize, the numbers and
 * winningNumbers lists in Details, and player data in Player. Moshi generates adapters for all
 * three classes. Because created is a Date, the Moshi instance needs a Date adapter registered.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class KenoTopBetsResponse(
    val amount: BigDecimal,
    val checkoutId: Int,
    val created: Date,
    val currency: String,
    val details: Details,
    val multiplier: BigDecimal,
    val player: Player,
    val prize: BigDecimal?
) {
    @JsonClass(generateAdapter = true)
    data class Details(
        val numbers: List<Int>,
        val winningNumbers: List<Int>
    )

    @JsonClass(generateAdapter = true)
    data class Player(
        val avatarUrl: String?,
        val nickname: String?,
        val phone: String?,
        val tenantId: String?,
        val userId: Int
    )
}
