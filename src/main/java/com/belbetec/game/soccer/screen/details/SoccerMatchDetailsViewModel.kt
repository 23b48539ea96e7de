/*
 * Turns the fixture stream into the detail screen state for one match, then into bet sections
 * grouped by super type. Fixtures become a shared view state, starting at Loading. Only loaded
 * states reach the mapper. The mapper's result is combined with the selected filter to build the
 * headers and the visible sections. Construction starts the fixture load, and the UI changes the
 * filter through onFilterSelected.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.mapper.OddSectionsMapper
import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter
import com.belbetec.game.soccer.view.bet.OddInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class SoccerMatchDetailsViewModel(
    private val matchId: Int,
    val stringsProvider: StringsProvider,
    private val mapper: OddSectionsMapper,
    val oddsDataSource: SoccerBetsCartManager,
    val fixturesManager: SoccerFixturesManager,
    val soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Eager sharing in this view model's scope starts collecting at construction, so late
     * collectors get the latest state at once.
     */
    val matchDetails: Flow<SoccerMatchDetailsViewState> =
        fixturesManager.fixtures
            .map { it.map(matchId) }
            .stateIn(this, SharingStarted.Eagerly, SoccerMatchDetailsViewState.Loading)

    /**
     * Loading and any other non-Loaded state is dropped, so sections emit nothing until a loaded
     * fixture arrives.
     */
    private val sectionsToMap: Flow<Map<SoccerBetSuperTypeFilter, List<SoccerMatchDetails>>> = matchDetails
        .mapNotNull { it as? SoccerMatchDetailsViewState.Loaded }
        .map {
            mapper.map(it.fixture)
        }

    private val _selectedFilter: MutableStateFlow<SoccerBetSuperTypeFilterItem?> =
        MutableStateFlow(null)

    val sections: Flow<OddSections> = combine(
        _selectedFilter,
        sectionsToMap
    ) { selectedFilter: SoccerBetSuperTypeFilterItem?, sections: Map<SoccerBetSuperTypeFilter, List<SoccerMatchDetails>> ->
        val superTypeHeaders =
            sections.keys.mapNotNull {
                // Only super types with a non-empty list become headers, in the map's key order.
                it.takeIf { sections[it].orEmpty().isNotEmpty() }?.toItem(stringsProvider)
            }
        // With no selection, tryEmit on the state flow stores the first header, and combine reruns
        // with it. If there are no headers, null is stored again; a state flow skips equal values,
        // so the sections stay empty.
        if (selectedFilter != null)
            OddSections(
                headers = superTypeHeaders,
                selectedHeader = selectedFilter.filter,
                oddSections = sections[selectedFilter.filter].orEmpty()
            )
        else
        // No filter chosen yet: select the first available one and emit empty sections meanwhile
            (_selectedFilter.tryEmit(superTypeHeaders.firstOrNull()))
                .let { OddSections() }
    }
        .flowOn(defaultDispatcher)

    /**
     * Drops null events and events whose id differs from matchId.
     */
    val updateEvent: Flow<SportEvent> =
        fixturesManager.fixtureUpdateEvent
            .filterNotNull()
            .filter { it.id == matchId }

    init {
        fixturesManager.loadFixtureById(matchId)
    }

    /**
     * The combine reruns against the latest mapped sections, so no remapping happens.
     */
    fun onFilterSelected(newFilter: SoccerBetSuperTypeFilterItem) {
        _selectedFilter.tryEmit(newFilter)
    }

    fun onOddClicked(oddInfo: OddInfo) {
        oddsDataSource.addOrRemoveBet(oddInfo)
    }
}
