/*
 * Pairs a department name with its list of cities, both required.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
	val department: String,
	val cities: List<CityResponse>
)
