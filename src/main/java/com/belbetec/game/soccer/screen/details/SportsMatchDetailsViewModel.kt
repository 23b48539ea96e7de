/*
 * Drives the details screen for one match id. The fixtures state is reduced to this match's view
 * state, and its fixture is split by the odd sections mapper into sections keyed by bet super type
 * filter. Those sections are combined with the selected filter to give what is shown. The
 * selection starts as null, so sections stay empty until the init load picks the first non-empty
 * filter or a filter is chosen through performAction.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.mapper.OddSectionsMapper
import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter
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

class SportsMatchDetailsViewModel(
    private val matchId: Int,
    val stringsProvider: StringsProvider,
    private val oddSectionMapper: OddSectionsMapper,
    val oddsDataSource: SoccerBetsCartManager,
    val fixturesManager: SportsFixturesManager,
    val soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Started eagerly in this view model's scope, so collection begins at construction and the
     * first value is an empty default view state.
     */
    val matchDetails: Flow<SoccerMatchDetailsViewState> = fixturesManager.fixturesState
        .map {
            it.map(matchId)
        }
        .stateIn(this, SharingStarted.Eagerly, SoccerMatchDetailsViewState())

    /**
     * Emits nothing while the view state has no fixture, and maps again for each new fixture.
     */
    private val sectionsToMap: Flow<Map<SoccerBetSuperTypeFilter, List<SoccerMatchDetailsContent>>> = matchDetails
        .mapNotNull {
            it.fixture
        }
        .map {
            oddSectionMapper.map(it)
        }

    private val _selectedFilter = MutableStateFlow<SoccerBetSuperTypeFilterItem?>(null)

    /**
     * Filter items are rebuilt on every emission. A filter whose sections become empty drops out
     * of the list even while it stays selected, and its sections then resolve to an empty list.
     * The combining runs on the default dispatcher.
     */
    val sections: Flow<OddSections> = combine(_selectedFilter, sectionsToMap) { filter, sections ->
        // Only filters that have at least one odd are offered
        val filters = sections.keys.mapNotNull {
            if (sections[it]?.isNotEmpty() == true) {
                it.toItem(stringsProvider)
            } else {
                null
            }
        }
        if (filter != null) {
            OddSections(
                filters = filters,
                oddGroupType = filter.filter,
                sections = sections[filter.filter].orEmpty()
            )
        } else {
            OddSections()
        }
    }.flowOn(defaultDispatcher)

    /**
     * Passes only non-null update events whose id matches this match.
     */
    val updateEvent: Flow<SportEvent> = fixturesManager.fixtureUpdateEvent
            .filterNotNull()
            .filter {
                it.id == matchId
            }

    init {
        // Applies the same non-empty filter rule as sections to the loaded fixture. A null fixture
        // leaves the selection unchanged, and a fixture without any non-empty section sets it to
        // null.
        fixturesManager.loadFixtureById(matchId) { fixture ->
            fixture?.let { fixture ->
                val sections = oddSectionMapper.map(fixture)
                val filters = sections.keys.mapNotNull {
                    if (sections[it]?.isNotEmpty() == true) {
                        it.toItem(stringsProvider)
                    } else {
                        null
                    }
                }
                val firstFilter = filters.firstOrNull()
                // tryEmit on a MutableStateFlow always succeeds, so its result needs no check.
                _selectedFilter.tryEmit(firstFilter)
            }
        }
    }

    private fun onFilterSelected(newFilter: SoccerBetSuperTypeFilterItem?) {
        _selectedFilter.tryEmit(newFilter)
    }

    /**
     * Toggles the odd in the cart, the same as the AddOdd action.
     */
    fun onOddClicked(oddInfo: OddInfo) {
        oddsDataSource.addOrRemoveBet(oddInfo)
    }

    fun performAction(action: SoccerMatchDetailsAction) {
        when (action) {
            is SoccerMatchDetailsAction.OnFilterSelected -> onFilterSelected(action.newFilter)
            is SoccerMatchDetailsAction.AddOdd -> oddsDataSource.addOrRemoveBet(action.odd)
        }
    }
}
