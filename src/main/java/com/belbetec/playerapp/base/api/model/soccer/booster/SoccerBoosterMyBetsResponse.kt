/*
 * Holds one page of bet checkout details plus its page number and total page count.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerBoosterMyBetsResponse(
    val data: List<SoccerBoosterCheckoutDetailsResponse>,
    val pageNumber: Int,
    val totalPages: Int
)
