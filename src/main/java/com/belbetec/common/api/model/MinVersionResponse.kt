package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

/**
 * The oldest app version the server still supports (GET v1/belbetec-app/min-version).
 */
@JsonClass(generateAdapter = true)
data class MinVersionResponse(
    val major: Int,
    val minor: Int,
    val patch: Int,
)
