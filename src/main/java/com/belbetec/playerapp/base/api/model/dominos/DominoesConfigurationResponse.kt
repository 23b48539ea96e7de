/*
 * Holds a dominoes game configuration read from JSON with Moshi, plus one shared fallback
 * instance. Each @Json name maps a JSON key to the constructor parameter of the same name. The
 * durations are in milliseconds and the wager amounts use BigDecimal.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi uses a generated adapter for this class, not reflection. The nullable fields accept a
 * missing key or an explicit null. The fields active, wagersAllowed and wagerConfigurations are
 * non-null with no defaults, so a payload that lacks them or sets them to null fails to parse.
 */
@JsonClass(generateAdapter = true)
data class DominoesConfigurationResponse(
        @Json(name = "type") val type: String?,
        @Json(name = "id") val id: Int?,
        @Json(name = "tenantId") val tenantId: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "coverImageUrl") val coverImageUrl: String?,
        @Json(name = "order") val order: Int?,
        @Json(name = "backgroundSoundUrl") val backgroundSoundUrl: String?,
        @Json(name = "active") val active: Boolean,
        @Json(name = "wagersAllowed") val wagersAllowed: List<BigDecimal>,
        @Json(name = "defaultWager") val defaultWager: BigDecimal?,
        @Json(name = "currency") val currency: String?,
        @Json(name = "wagerConfigurations") val wagerConfigurations: List<WagerConfigurationResponse>,
        @Json(name = "beforeRoundDurationMillis") val beforeRoundDurationMillis: Int?,
        @Json(name = "stepDurationMillis") val stepDurationMillis: Int?,
        @Json(name = "margin") val margin: Double?,
        @Json(name = "topBetsReportCount") val topBetsReportCount: Int?,
        @Json(name = "created") val created: String?,
        @Json(name = "roundDurationMillis") val roundDurationMillis: Int?,
        @Json(name = "resultDrawingDurationMillis") val resultDrawingDurationMillis: Int?
){
    companion object {
        /**
         * The fallback is inactive, has empty wager lists and leaves every nullable field null. It
         * is a single object stored on the companion, so every reader gets the same instance.
         */
        val defaultDominoesConfiguration = DominoesConfigurationResponse(
                        type = null,
                        id = null,
                        tenantId = null,
                        name = null,
                        coverImageUrl = null,
                        order = null,
                        backgroundSoundUrl = null,
                        active = false,
                        wagersAllowed = listOf(),
                        defaultWager = null,
                        currency = null,
                        wagerConfigurations = listOf(),
                        beforeRoundDurationMillis = null,
                        stepDurationMillis = null,
                        margin = null,
                        topBetsReportCount = null,
                        created = null,
                        roundDurationMillis = null,
                        resultDrawingDurationMillis = null
                )
    }
}
