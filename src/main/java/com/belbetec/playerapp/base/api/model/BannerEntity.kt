/*
 * Banner record that keeps its category as a raw string; both image URLs default to empty when not
 * supplied.
 */
package com.belbetec.playerapp.base.api.model

import java.util.Date

data class BannerEntity(
    val active: Boolean,
    val bannerCategory: String,
    val created: Date,
    val dateFrom: Date?,
    val dateTo: Date?,
    val imageUrl: String = "",
    val imageUrl2: String = "",
    val link: String?,
    val orderValue: Int?,
    val uuid: String
)
