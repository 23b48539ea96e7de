package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass

/**
 * What a dominoes bet was placed on; type is one of the DominoesBetKey codes.
 */
@JsonClass(generateAdapter = true)
data class DominoesBetDetails(val type: String)
