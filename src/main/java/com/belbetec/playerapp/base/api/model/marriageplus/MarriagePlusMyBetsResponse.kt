/*
 * Holds one page of Marriage Plus checkout details, with the page number and the total page count.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarriagePlusMyBetsResponse(
  val data: List<MarriagePlusCheckoutDetailsResponse>,
  val pageNumber: Int,
  val totalPages: Int
)
