/*
 * Models a top bet together with the short profile of the player who placed it. The player, amount
 * and prize are required, while the checkout id, auto cash-out, multiplier and currency may be
 * null.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
open class TopBetResponse(
    open val checkoutId: String?,
    open val player: PlayerShort,
    open val amount: BigDecimal,
    open val autoCashOut: BigDecimal?,
    open val multiplier: BigDecimal?,
    open val prize: BigDecimal,
    open val currency: String?
) {

    /**
     * userId is this class's only non-null field.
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
