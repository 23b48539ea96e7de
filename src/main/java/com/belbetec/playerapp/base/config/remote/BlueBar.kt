package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonClass

/**
 * The text of a promo bar in one language (PromoBar.content maps a language to it).
 */
@JsonClass(generateAdapter = true)
data class BlueBar(
    val title: String?,
    val message: String?
)
