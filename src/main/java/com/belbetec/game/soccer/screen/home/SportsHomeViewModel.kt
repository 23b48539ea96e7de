/*
 * Builds the sports home screen state by combining fixture state from the fixtures manager, preset
 * bets loaded from the API, banners from game config and the league-picker search query. Preset
 * bets are first patched with odds from fixture update events, then split into single and combo
 * rows and placed between fixtures, banners and ads in a fixed order. User input arrives through
 * performAction and goes to the fixtures manager, the bets cart or local flows, which feed the
 * combined state again. One-shot UI events (open URL, scroll to top) live in an Actions flow and
 * must be reset by the matching consumed calls.
 */
package com.belbetec.game.soccer.screen.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.SliderItem
import com.belbetec.common.config.defaultMarkets
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.soccer.DefaultSportsHolder
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.SportGroup
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.event.banner.SportBanners
import com.belbetec.game.soccer.screen.event.home.SportsHomeItem
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBets
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Uses itself as the coroutine scope for launch and stateIn, so all loading and state collection
 * are tied to its lifetime.
 */
class SportsHomeViewModel(
    val defaultSportsHolder: DefaultSportsHolder,
    val fixturesManager: SportsFixturesManager,
    val oddsDataSource: SoccerBetsCartManager,
    val soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    val api: ApiRepository,
    val mapper: SportsHomeMapper,
    val gameConfigDataSource: GameConfigDataSource,
    val sportsTeamNameMapper: SportsTeamNameMapper,
    defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Set to true only by exit(); never reset here.
     */
    private val _exit = MutableLiveData(false)
    val exit: LiveData<Boolean> get() = _exit

    /**
     * Raw preset configurations from the API; emptied when the load fails.
     */
    private val _bannersPresets = MutableStateFlow<List<PresetBetConfigurationResponse>>(emptyList())

    // Replaces the odds of preset bets with the latest ones from fixture updates
    private val bannersPresets: Flow<List<PresetBetConfigurationResponse>> =
        combine(_bannersPresets, fixturesManager.fixtureUpdateEvent) { presets, event ->
            val fixtures = event?.odds ?: emptyList()
            // An update with no odds leaves every preset as it is, so no copies are made.
            if (fixtures.isEmpty()) {
                return@combine presets
            }

            // Each bet whose odd id appears in the update takes the updated OddInfo; others keep
            // their old one. For example, a preset with odds 7 and 9 and an update holding only 7
            // ends with a new 7 and the old 9.
            presets.map { presetConfig ->
                presetConfig.copy(
                    bets = presetConfig.bets.orEmpty().map { bet ->
                        val odds = fixtures.find { it.id == bet.odd.id }
                        if (odds == null) {
                            bet
                        } else {
                            bet.copy(odd = odds)
                        }
                    },
                )
            }
        }

    /**
     * Text typed in the league picker; filters leaguesGrouped and is cleared when the picker is
     * dismissed.
     */
    private val _searchQueryInLeaguesPicker = MutableStateFlow("")

    private val _actions = MutableStateFlow(Actions())
    val actions: StateFlow<Actions> = _actions.asStateFlow()

    /**
     * Keeps only the sports menu and sports advertisement lists from each game config emission.
     */
    private val banners = gameConfigDataSource.banners
        .mapNotNull { config ->
            return@mapNotNull SportsBannersConfig(
                mainBanners = config.sportsMenu,
                promoBanners = config.advertisementsSports,
            )
        }

    /**
     * Started eagerly with a default state, so the screen has a value before all four sources have
     * emitted; the mapping runs on defaultDispatcher.
     */
    val fixturesState: Flow<SportsHomeViewState> =
        combine(
            fixturesManager.fixturesState,
            bannersPresets,
            _searchQueryInLeaguesPicker,
            banners
        ) { fixturesState, presets, searchQuery, banners ->
            val filter = fixturesState.filter

            val marketFilters = filter.sportGroup?.marketFilters
            val oddFilters = filter.sportGroup?.oddFilters

            // Main and promo banners are shown only on the Home filter; any other filter gets no
            // banner rows.
            val mainBannersList = if (filter is SportsHomeFilter.Home) {
                banners.mainBanners.map()
            } else {
                emptyList()
            }
            val promoBannersList = if (filter is SportsHomeFilter.Home) {
                banners.promoBanners.map()
            } else {
                emptyList()
            }

            val fixtures: List<SportEvent> = fixturesState.fixtures
            val singlePresets =
                presets
                    .filter { preset -> preset.betType == PresetBetType.SIMPLE }
                    .map { preset -> PresetBet.Single(preset.mapPresets(fixtures)) }

            val comboPresets =
                presets
                    .filter { preset -> preset.betType == PresetBetType.COMBO }
                    .map { preset -> PresetBet.Combo(preset.mapPresets(fixtures)) }


            // Splits fixtures around the promo banner and single presets. With 5 fixtures, indices
            // 0–1 go first and 2–4 after; with 1 or 2 fixtures all go first and the rest is empty.
            val firstFewFixtures = if (fixtures.size >= 2) fixtures.slice(0..1) else fixtures
            val lastFixtures = if (fixtures.size > 2) fixtures.slice(2 until fixtures.size) else emptyList()

            // A market is picked only for a Sport filter whose marketFilterId matches one of the
            // group's market filters; otherwise the sport's default markets are used, or none when
            // there is no sport group.
            val marketFilterId = (filter as? SportsHomeFilter.Sport)?.marketFilterId
            val market = marketFilters?.find { it.id == marketFilterId }?.market

            val firstFixturesOdds =
                market?.let { listOf(it) }
                    ?: filter.sportGroup?.sport?.defaultMarkets ?: emptyList()

            val lastFixturesOdds =
                market?.let { listOf(it) } ?: filter.sportGroup?.sport.defaultMarkets ?: emptyList()

            // Row order: main banners, combo presets, first two fixtures, promo banners, single
            // presets, remaining fixtures; each banner or preset row is added only when it has
            // items.
            val fixturesListItems = buildList {
                if (mainBannersList.isNotEmpty()) {
                    add(SportsHomeItem.MainBanners(SportBanners(mainBannersList)))
                }
                if (comboPresets.isNotEmpty()) {
                    add(SportsHomeItem.Presets(PresetBets(comboPresets)))
                }
                addAll(
                    firstFewFixtures.map { fixture ->
                        SportsHomeItem.Event(
                            event = fixture,
                            lines = mapper.map(fixture, firstFixturesOdds),
                        )
                    }
                )
                if (promoBannersList.isNotEmpty()) {
                    add(SportsHomeItem.AdBanners(SportBanners(promoBannersList)))
                }
                if (singlePresets.isNotEmpty()) {
                    add(SportsHomeItem.Presets(PresetBets(singlePresets)))
                }
                addAll(
                    lastFixtures.map { fixture ->
                        SportsHomeItem.Event(
                            event = fixture,
                            lines = mapper.map(fixture, lastFixturesOdds),
                        )
                    }
                )
            }

            val leaguesList = filter.sportGroup?.leagues.orEmpty()

            // Keeps leagues whose name contains the query ignoring case, groups them by location,
            // sorts names within each location and then locations. For example, Serie A and Coppa
            // in Italy plus Premier in England give England [Premier], then Italy [Coppa, Serie
            // A].
            val leaguesListBySection =
                leaguesList
                    .filter { group -> group.name.lowercase()
                        .contains(searchQuery.lowercase()) }
                    .groupBy { group -> group.locationName }
                    .map { entry -> Pair(entry.key, entry.value.sortedBy { group -> group.name }) }
                    .sortedBy { pair -> pair.first }

            // availableMarketFilters groups the market filters by event part; with no sport group
            // it and the other group-based fields are empty.
            SportsHomeViewState(
                isLoading = fixturesState.isLoading,
                sportGroups = fixturesState.sportGroups,
                leagues = leaguesList,
                eventGroups = filter.sportGroup?.customGroups.orEmpty(),
                availableMarketFilters = marketFilters?.groupBy { it.eventPart }.orEmpty(),
                availableOddFilters = oddFilters.orEmpty(),
                filter = filter,
                homeItems = fixturesListItems,
                error = fixturesState.error,
                leaguesGrouped = leaguesListBySection,
                searchQueryInLeaguesPicker = searchQuery,
            )
        }
        .flowOn(defaultDispatcher)
        .stateIn(this, SharingStarted.Eagerly, SportsHomeViewState())

    /**
     * Emits a new CartBetInfo whenever either the bets in the cart or the combo wager changes,
     * once both have emitted.
     */
    val cartInfo: Flow<CartBetInfo> =
        combine(oddsDataSource.betsInCart, oddsDataSource.comboBetWager) { bets, wager ->
            CartBetInfo(bets, wager)
        }

    /**
     * Posts from a coroutine so observers of exit receive true.
     */
    fun exit() {
        launch { _exit.postValue(true) }
    }

    private fun onGroupSelected(group: SportEventGroup) =
        fixturesManager.onGroupSelected(group)

    private fun addOdd(odd: OddInfo) = oddsDataSource.addOrRemoveBet(odd)

    /**
     * A successful call publishes the result; on error the presets are cleared so no stale preset
     * rows remain.
     */
    private suspend fun loadComboPresets() {
        api.getSportsPresets()
            .parseResultSuspended(
                onSuccess = { result -> _bannersPresets.tryEmit(result) },
                onComplete = { _bannersPresets.tryEmit(emptyList()) },
                onError = {error ->
                    Log.d("SSS", " Presets " + error)
                    _bannersPresets.tryEmit(emptyList())
                }
            )
    }

    /**
     * Presets are requested again only after reloadEventGroups has returned, in the same
     * coroutine.
     */
    private fun reloadFixtures() {
        launch {
            fixturesManager.reloadEventGroups()
            loadComboPresets()
        }
    }

    private fun addBetPreset(presetBet: PresetBet) {
        oddsDataSource.addPresetBet(presetBet)
    }

    /**
     * Single entry point for screen input; each action forwards to the fixtures manager, the cart
     * manager or a local flow.
     */
    fun performAction(action: SportsHomeAction) {
        when (action) {
            is SportsHomeAction.AddBetPreset -> addBetPreset(action.presetBet)
            is SportsHomeAction.AddOdd -> addOdd(action.odd)
            is SportsHomeAction.OnLeagueSelected -> onGroupSelected(action.group)
            is SportsHomeAction.OnMarketSelected -> onMarketSelected(action.filter)
            is SportsHomeAction.OnOddFilterSelected -> onOddFilterSelected(action.filter)
            SportsHomeAction.ReloadFixtures -> reloadFixtures()
            // Clearing the query restores the full grouped league list the next time the picker
            // opens.
            SportsHomeAction.OnLeaguesPickerDismissed -> _searchQueryInLeaguesPicker.tryEmit("")
            is SportsHomeAction.SearchLeagues -> _searchQueryInLeaguesPicker.tryEmit(action.searchQuery)
            is SportsHomeAction.OnSportSelected -> onSportSelected(action.sport)
            is SportsHomeAction.OnBannerClicked ->
                _actions.update { it.copy(openUrlAction = triggered(action.url)) }
        }
    }

    private fun onSportSelected(sport: SportGroup) = fixturesManager.onSportSelected(sport)

    private fun onMarketSelected(marketFilter: SoccerFilter.MarketFilter) =
        fixturesManager.setMarketFilter(marketFilter)

    private fun onOddFilterSelected(oddRangeFilter: SoccerFilter.OddRangeFilter) =
        fixturesManager.setOddFilter(oddRangeFilter)

    /**
     * Sets the default sport before banner and preset loading starts; banners load first, then
     * presets, in one coroutine.
     */
    init {
        fixturesManager.setDefaultSport(this.defaultSportsHolder.sport)
        launch {
            gameConfigDataSource.loadBannersAndConfigAsync()
            loadComboPresets()
        }
    }

    /**
     * Must be called after the UI opens the URL so the same event is not handled twice.
     */
    fun onOpenUrlActionConsumed() {
        _actions.update { it.copy(openUrlAction = consumed()) }
    }

    /**
     * Returns false when the current sport group has no event groups; otherwise returns whatever
     * goToInitialSportGroup reports, and when that is true also triggers scroll to top.
     */
    fun onBackPressed(): Boolean {
        val sportGroup = fixturesManager.fixturesState.value.filter.sportGroup
        if (sportGroup != null) {
            if (!sportGroup.hasEventGroups) {
                return false
            }
        }
        val notifyPopped = fixturesManager.goToInitialSportGroup()
        if (notifyPopped) {
            _actions.update { it.copy(scrollToTop = triggered) }
        }
        return notifyPopped
    }

    /**
     * Resets the scroll event after the UI has scrolled.
     */
    fun scrollToTopConsumed() {
        _actions.update { it.copy(scrollToTop = consumed) }
    }

    /**
     * One-shot UI events; both start consumed and are triggered by performAction or onBackPressed.
     */
    data class Actions(
        val openUrlAction: StateEventWithContent<String> = consumed(),
        val scrollToTop: StateEvent = consumed,
    )

    data class SportsBannersConfig(
        val mainBanners: List<SliderItem>,
        val promoBanners: List<SliderItem>,
    )

    /**
     * Converts slider items into banner models: remote items keep their image and target URLs,
     * static items keep their resource. The inner map call takes a lambda, so it resolves to the
     * standard collection map and not to this function.
     */
    fun List<SliderItem>.map(): List<SportBanners.Banner> {
        return map { slider ->
            when (slider) {
                is SliderItem.RemoteBanner ->
                    SportBanners.Banner.Remote(slider.bannerUrl, slider.url)
                is SliderItem.StaticBanner ->
                    SportBanners.Banner.Resource(slider.resource)
            }
        }
    }
}
