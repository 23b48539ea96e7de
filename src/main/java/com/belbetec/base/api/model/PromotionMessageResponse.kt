/*
 * Holds three optional promotion message strings, each defaulting to null, with a generated Moshi
 * adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionMessageResponse(
    val promotionMessageEn: String? = null,
    val promotionMessageFr: String? = null,
    val promotionMessageHt: String? = null,
)
