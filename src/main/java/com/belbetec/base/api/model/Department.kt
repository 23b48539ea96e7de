/*
 * A department name paired with its list of cities, both required in JSON.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
    val department: String,
    val cities: List<CityResponse>
)
