/*
 * Holds a filter id with free-form properties, both required by its Moshi adapter.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerFilterResponse (
    val id: String,
    val properties: Map<String, Any>
)
