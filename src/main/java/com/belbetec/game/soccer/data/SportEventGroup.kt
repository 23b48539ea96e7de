/*
 * Holds one event group's id, name, group type and location name.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.api.model.SportEventGroupPlayerResponse

data class SportEventGroup(
    val id: String,
    val name: String,
    val type: SportEventGroupPlayerResponse.Type,
    val locationName: String,
)
