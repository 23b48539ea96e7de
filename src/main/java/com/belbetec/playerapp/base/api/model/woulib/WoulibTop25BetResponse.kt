/*
 * Models one entry of the Woulib top-25 bets list, with a short player record. Moshi code
 * generation builds the JSON adapters, and an extension turns the player into a display name.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import com.belbetec.common.api.model.maskedPhone
import com.belbetec.base.util.orElse

@JsonClass(generateAdapter = true)
data class WoulibTop25BetResponse(
    val player: PlayerShort,
    val amount: BigDecimal,
    val autoCashOut: BigDecimal,
    val multiplier: BigDecimal,
    val prize: BigDecimal,
    val currency: String?
) {
    @JsonClass(generateAdapter = true)
    data class PlayerShort(
        val userId: Long,
        val phone: String,
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val avatarUrl: String?,
    )
}

/**
 * Callable on a null player, which yields the fixed text N/A.
 */
fun WoulibTop25BetResponse.PlayerShort?.getWoulibDisplayName(): String {
    return if (this == null) {
        "N/A"
    } else {
        // Picks between the nickname and the phone masked by maskedPhone through orElse; the first
        // and last names play no part.
        nickname.orElse(phone.maskedPhone())
    }
}
