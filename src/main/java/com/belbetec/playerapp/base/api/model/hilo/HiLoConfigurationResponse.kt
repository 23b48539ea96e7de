/*
 * Holds HiLo configuration decoded from JSON, where id, roundDurationMillis, topBetsReportCount
 * and wagerConfigurations are non-null and the name, URL and tenantId fields may be null.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HiLoConfigurationResponse(
    val id: Int,
    val name: String?,
    val backgroundSoundUrl: String?,
    val coverImageUrl: String?,
    val roundDurationMillis: Long,
    val topBetsReportCount: Int,
    val tenantId: String?,
    val wagerConfigurations: List<WagerConfigurationResponse>
)
