/*
 * Holds one page of soccer solo bets together with its paging numbers.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerSoloMyBetsResponse (
        val data: List<SoccerSoloCheckoutDetailsResponse>,
        val pageNumber: Int,
        val totalPages: Int
)
