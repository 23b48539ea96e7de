package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

/**
 * The oldest app version the server still serves, as major.minor.patch.
 */
@JsonClass(generateAdapter = true)
data class MinVersionResponse(
    val major: Int,
    val minor: Int,
    val patch: Int
)
