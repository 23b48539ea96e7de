/*
 * Holds one banner as the API describes it; bannerUrl picks imageUrl2 unless it is blank, then
 * imageUrl.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BannerResponse(
    val active: Boolean,
    val bannerCategory: String,
    val created: Date,
    val dateFrom: Date?,
    val dateTo: Date?,
    val imageUrl: String = "",
    val imageUrl2: String = "",
    val link: String?,
    val orderValue: Int?,
    val uuid: String,
) {
    /**
     * Whitespace counts as blank, so imageUrl2 = " " yields imageUrl.
     */
    val bannerUrl: String get() = imageUrl2.ifBlank { imageUrl }
}
