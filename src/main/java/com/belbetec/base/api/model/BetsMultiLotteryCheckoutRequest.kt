/*
 * Request body grouping several per-draw checkout requests into one submission.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetsMultiLotteryCheckoutRequest(
  val checkouts: List<BetsCheckoutRequest>,
)
