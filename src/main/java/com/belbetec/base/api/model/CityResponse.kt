/*
 * Pairs a city name with its numeric id, both required.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityResponse(
    val id: Long,
    val city: String
)
