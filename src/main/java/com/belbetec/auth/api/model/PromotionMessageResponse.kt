/*
 * Four nullable message strings, each defaulting to null, so any of them may be absent.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionMessageResponse(
        val promotionMessageEn: String? = null,
        val promotionMessageFr: String? = null,
        val promotionMessageHt: String? = null,
        val promotionMessageEs: String? = null,
)
