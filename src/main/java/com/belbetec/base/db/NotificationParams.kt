/*
 * Holds the optional parameters a notification can carry, each defaulting to null, and is read and
 * written through the generated Moshi adapters below.
 */
package com.belbetec.base.db

import com.belbetec.base.api.model.app.Birthday
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class NotificationParams(
    val drawDate: Birthday? = null,
    val drawTimeName: String? = null,
    val drawState: String? = null,
    val drawResultNumbers: String? = null,
    val drawResultWin4: String? = null,
    val amount: BigDecimal? = null,
    val eveningResult: NotificationDrawResult? = null,
    val middayResult: NotificationDrawResult? = null,
    val userIds: List<Long>? = null,
    val otp: String? = null
) {

    /**
     * Nested result pair for one draw, used for both the evening and the midday result.
     */
    @JsonClass(generateAdapter = true)
    data class NotificationDrawResult(
        val drawResultNumbers: String? = null,
        val drawResultWin4: String? = null
    )
}
