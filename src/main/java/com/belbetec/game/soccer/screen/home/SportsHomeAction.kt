/*
 * Defines the closed set of actions for the sports home screen: adding an odd or preset bet,
 * reloading fixtures, choosing a sport, league, odd range or market, searching leagues, dismissing
 * the league picker and reporting banner clicks.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.SportGroup
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.screen.home.presets.PresetBet

/**
 * Being sealed, a `when` over these actions can be exhaustive, so a new subclass must be handled
 * there.
 */
sealed class SportsHomeAction {
    data class AddOdd(val odd: OddInfo) : SportsHomeAction()

    data class AddBetPreset(val presetBet: PresetBet) : SportsHomeAction()
    /**
     * Carries no payload, so a single object instance is enough.
     */
    data object ReloadFixtures : SportsHomeAction()
    data class OnSportSelected(val sport: SportGroup) : SportsHomeAction()
    data class OnOddFilterSelected(val filter: SoccerFilter.OddRangeFilter) : SportsHomeAction()
    data class OnLeagueSelected(val group: SportEventGroup) : SportsHomeAction()

    data class OnBannerClicked(val url: String) : SportsHomeAction()
    data class OnMarketSelected(val filter: SoccerFilter.MarketFilter) : SportsHomeAction()
    data class SearchLeagues(val searchQuery: String) : SportsHomeAction()
    data object OnLeaguesPickerDismissed : SportsHomeAction()
}
