/*
 * Holds one page of checkout details along with its page number and total page count.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TirajMixMyBetsResponse(
  val `data`: List<TirajMixCheckoutDetailsResponse>,
  val pageNumber: Int,
  val totalPages: Int,
)
