/*
 * Holds the parsed shape of a sport event group response: an id and name, optional event groups
 * with optional location properties and type, and market and odds filter lists. Moshi builds
 * adapters for each annotated class.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportEventGroupPlayerResponse(
    val id: String,
    val name: String,
    val eventFilters: List<EventGroup>?,
    val marketFilters: List<SoccerFilterResponse>,
    val oddsFilters: List<SoccerFilterResponse>,
) {
    @JsonClass(generateAdapter = true)
    data class EventGroup(
        val id: String,
        val name: String,
        val properties: Properties?,
        val type: Type?
    )

    @JsonClass(generateAdapter = true)
    data class Properties(
        val locationName: String?
    )

    enum class Type {
        UNKNOWN,
        CUSTOM,
        LEAGUE;

        companion object {
            fun fromString(value: String?): Type {
                // Matching is by exact, case-sensitive constant name, so null, "league" or any
                // unlisted text yields UNKNOWN.
                return entries.find { it.name == value } ?: UNKNOWN
            }
        }
    }
}
