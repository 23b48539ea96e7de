/*
 * Holds the optional data carried with a notification, read from and written to JSON by
 * NotificationParamsJsonAdapter. Every property is nullable, but only the first ten have defaults,
 * so the last four must always be passed.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class NotificationParams(val drawDate: Date? = null,
                              val drawTimeName: String? = null,
                              val drawState: String? = null,
                              val drawResultNumbers: String? = null,
                              val drawResultWin4: String? = null,
                              val amount: BigDecimal? = null,
                              val eveningResult: NotificationDrawResult? = null,
                              val middayResult: NotificationDrawResult? = null,
                              val userIds: List<Long>? = null,
                              val otp: String? = null,
                              val checkoutId: Long?,
                              val sport: String?,
                              val type: String?,
                              val currency: String?) {

    /**
     * Shape shared by eveningResult and middayResult; both of its fields default to null.
     */
    @JsonClass(generateAdapter = true)
    data class NotificationDrawResult(val drawResultNumbers: String? = null,
                                      val drawResultWin4: String? = null)
}
