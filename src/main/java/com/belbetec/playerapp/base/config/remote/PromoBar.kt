/*
 * Immutable promo bar settings read by Moshi, with defaults for every field so any key may be
 * absent.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBar(
    val content: Map<String, BlueBar> = mapOf(),
    val format: String? = null,
    val position: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val image: String? = null,
)
