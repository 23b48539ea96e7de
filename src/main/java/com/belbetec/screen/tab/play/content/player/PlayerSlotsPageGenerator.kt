/*
 * Builds the slots menu page: each slot game in the configuration becomes a single-button row, in
 * configuration order. The button background is looked up by the game's name, and tapping it opens
 * that game by its id.
 */
package com.belbetec.screen.tab.play.content.player

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.PlayMenuAction
import com.belbetec.screen.tab.play.content.PlayMenuActionButton
import com.belbetec.screen.tab.play.content.PlayMenuContentItem

class PlayerSlotsPageGenerator(
    private val appSettingsManager: AppSettingsManager,
    private val config: FusedGameConfigState.Loaded
) :
    HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        // If the slots state is anything other than Available, the page is empty.
        val slots = config.slots as? GameConfigState.Available<SlotsConfigurationsResponse> ?: return emptyList()
        val games = slots.configuration.games

        // This makes one row per game with no filtering or sorting.
        return games.map { game ->
            PlayMenuContentItem.OneButtonRow(
                PlayMenuActionButton(
                    backgroundUrl = GameButtonBackground.FromStringName(game.name),
                    action = PlayMenuAction.NavigateToGame(BelbetecGameType.Slots(game.gameId))
                )
            )
        }
            .toList()
    }
}
