/*
 * Holds one bet within a checkout: amount and game are required, while the ids, multipliers and
 * prize may be null. The nested Multipliers type, nine required Int values, is marked for Moshi so
 * that a JSON adapter is produced for it.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

data class TirajMixCheckoutBetEntity(
    val dbCheckoutBetId: Long?,
    val id: Long?,
    val checkoutDbId: Long?,
    val amount: BigDecimal,
    val game: TirajMixGame,
    val multipliers: Multipliers?,
    val prize: BigDecimal?,
) {

    /**
     * Every one of the nine fields is a non-null Int, so its JSON form must supply all nine.
     */
    @JsonClass(generateAdapter = true)
    data class Multipliers(
        val p1p1m: Int,
        val p1p2m: Int,
        val p1p3m: Int,
        val p2p1m: Int,
        val p2p2m: Int,
        val p2p3m: Int,
        val p3p1m: Int,
        val p3p2m: Int,
        val p3p3m: Int,
    )
}
