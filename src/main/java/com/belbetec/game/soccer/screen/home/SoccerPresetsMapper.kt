/*
 * Turns a preset bet configuration response into the home screen's PresetBetConfiguration. Each
 * bet is joined with a fixture by event id, which supplies the team names and start time. A null
 * title or description becomes an empty string, and the wager goes through orZero. mapPresets is
 * the public entry point and hands the bet list to mapPresetBets.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse
import com.belbetec.util.orZero

private fun mapPresetBets(
    bets: List<PresetBetConfigurationResponse.PresetBet>?,
    fixtures: List<SportEvent>,
): List<PresetBetConfiguration.PresetBet> {
    // A null bet list gives an empty list. Bets whose eventId matches no fixture are dropped, so
    // three bets with one unknown eventId give two.
    return bets?.mapNotNull { presetBet ->
        val sportEvent = fixtures.find { it.id == presetBet.eventId }
        if (sportEvent == null) return@mapNotNull null
        PresetBetConfiguration.PresetBet(
            betDescription = presetBet.betDescription!!,
            logoUrl = presetBet.logoUrl,
            eventId = presetBet.eventId,
            odd = presetBet.odd,
            awayTeamName = sportEvent.awayTeamName,
            homeTeamName = sportEvent.homeTeamName,
            start = sportEvent.start,
        )
    }.orEmpty()
}

fun PresetBetConfigurationResponse.mapPresets(fixtures: List<SportEvent>): PresetBetConfiguration {
    // A null id, or a null betDescription on a kept bet, throws NullPointerException.
    return PresetBetConfiguration(
        id = id!!,
        betType = betType,
        title = title.orEmpty(),
        description = description.orEmpty(),
        wager = wager.orZero(),
        bets = mapPresetBets(bets, fixtures),
        backgroundImageUrl = backgroundImageUrl,
    )
}
