package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass

/**
 * type is a DominoesBetKey code (see mapToDominoesBetKey).
 */
@JsonClass(generateAdapter = true)
data class DominoesBetDetails(
    val type: String
)
