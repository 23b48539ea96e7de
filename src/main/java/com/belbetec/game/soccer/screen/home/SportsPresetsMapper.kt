/*
 * Builds a PresetBetConfiguration from its response and fills in each preset bet's teams, start
 * time and sport from the matching fixture. Missing title, description, wager or bet list become
 * empty text, zero or an empty list.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.base.util.orZero
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse

fun PresetBetConfigurationResponse.mapPresets(fixtures: List<SportEvent>) = PresetBetConfiguration(
    id = id!!,
    betType = betType,
    title = title.orEmpty(),
    description = description.orEmpty(),
    wager = wager.orZero(),
    bets = bets.mapPresetBets(fixtures),
    backgroundImageUrl = backgroundImageUrl
)

/**
 * A bet whose eventId matches no fixture is dropped, so the result can be shorter than the
 * response list. If several fixtures match, the first one is used. A kept bet without
 * betDescription throws.
 */
private fun List<PresetBetConfigurationResponse.PresetBet>?.mapPresetBets(
    fixtures: List<SportEvent>
): List<PresetBetConfiguration.PresetBet> = this?.mapNotNull { presetBet ->
    fixtures.find { it.id == presetBet.eventId }?.let { fixture ->
        PresetBetConfiguration.PresetBet(
            betDescription = presetBet.betDescription!!,
            logoUrl = presetBet.logoUrl,
            eventId = presetBet.eventId,
            odd = presetBet.odd,
            team1 = fixture.team1Name,
            team2 = fixture.team2Name,
            matchDate = fixture.start,
            sport = fixture.sport,
        )
    }
} ?: emptyList()
