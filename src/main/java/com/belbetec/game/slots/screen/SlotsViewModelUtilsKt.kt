/*
 * Looks up, within an available slots configuration, the game entry whose gameId equals the given
 * id.
 */
@file:JvmName("SlotsViewModelUtilsKt")

package com.belbetec.game.slots.screen

import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.config.GameConfigState

fun GameConfigState.Available<SlotsConfigurationsResponse>.map(configurationId: String): SlotsConfigurationResponse? {
    // The first match wins, so duplicate ids resolve to the earliest entry, and no match gives
    // null.
    return configuration.games.firstOrNull { it.gameId == configurationId }
}
