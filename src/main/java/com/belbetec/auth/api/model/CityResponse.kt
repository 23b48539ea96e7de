/*
 * Pairs a city's numeric id with its name for Moshi JSON mapping.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityResponse(
    val id: Long,
    val city: String,
)
