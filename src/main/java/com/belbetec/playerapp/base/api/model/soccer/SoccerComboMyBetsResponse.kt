/*
 * One page of combo bet details, plus the page number and total pages, for Moshi's generated
 * adapter.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerComboMyBetsResponse(
    val data: List<SoccerComboCheckoutDetailsResponse>,
    val pageNumber: Int,
    val totalPages: Int,
)
