/*
 * Holds a checkout's numeric id and its status, both required when read from JSON.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerCheckoutStatusResponse(
    val id: Long,
    val status: SoccerCheckoutStatus
)
