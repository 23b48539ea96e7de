package com.belbetec.playerapp.base.api.model.soccer

import java.io.Serializable

/**
 * Where an event is played, as the sports screens keep it (SportEvent.location).
 */
data class SportLocation(
    val id: String?,
    val name: String
) : Serializable
