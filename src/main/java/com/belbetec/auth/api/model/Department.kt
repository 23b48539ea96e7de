/*
 * Groups a department name with the list of its cities.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
    val department: String,
    val cities: List<CityResponse>,
)
