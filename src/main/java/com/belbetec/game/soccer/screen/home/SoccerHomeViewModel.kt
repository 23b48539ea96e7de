/*
 * Builds the soccer home screen state from fixtures, the league selection and preset bet banners,
 * and passes cart actions to the cart manager. The selected league, fixture state and presets are
 * flows that combine into one SportsHomeViewState. That state is shared eagerly from construction,
 * starting as Loading. Presets load at init and again on each reload, and their odds are refreshed
 * from fixture update events. Cart info merges the cart's bets and its combo wager.
 */
package com.belbetec.game.soccer.screen.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.SportGroupWithEvents
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.FixturesState
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.home.adapter.SportsHomeItem
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBets
import com.belbetec.game.soccer.view.bet.OddInfo
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class SoccerHomeViewModel(
    val fixturesManager: SoccerFixturesManager,
    val oddsDataSource: SoccerBetsCartManager,
    val soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    val api: ApiRepository,
    defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {


    private val _exit = MutableLiveData(false)
    val exit: LiveData<Boolean> get() = _exit

    private val _selectedLeague = MutableStateFlow<SportGroupWithEvents?>(null)
    /**
     * When nothing is selected yet, the first league is emitted as the selection, which makes this
     * combine run again with it; with no leagues, the result is an empty Leagues with a null
     * selection.
     */
    val leagues = combine(_selectedLeague, fixturesManager.leagues) { selectedLeague, leagues ->
        val selected = selectedLeague
            ?: leagues.firstOrNull()?.also { _selectedLeague.tryEmit(it) }
            ?: return@combine Leagues(emptyList(), null)
        Leagues(leagues, selected)
    }

    private val _bannersPresets = MutableStateFlow<List<PresetBetConfigurationResponse>>(emptyList())

    /**
     * Each preset bet's odd is replaced by the odd with the same id from the latest fixture
     * update. Bets with no match keep their old odd, and a null or empty update leaves the presets
     * unchanged.
     */
    private val bannersPresets = combine(_bannersPresets, fixturesManager.fixtureUpdateEvent) { presets, fixtureUpdate ->
        val odds = fixtureUpdate?.odds ?: emptyList()
        if (odds.isNotEmpty()) {
            presets.map { preset ->
                preset.copy(
                    bets = (preset.bets ?: emptyList()).map { bet ->
                        odds.find { it.id == bet.odd.id }?.let { bet.copy(odd = it) } ?: bet
                    }
                )
            }
        } else {
            presets
        }
    }

    /**
     * Mapping runs on defaultDispatcher, and the result is shared in this view model's scope from
     * creation, with Loading as the first value.
     */
    val fixturesState: Flow<SportsHomeViewState> =
        combine(_selectedLeague, fixturesManager.fixtures, bannersPresets) { selectedLeague, fixturesState, presets ->
        when (fixturesState) {
            FixturesState.Loading -> SportsHomeViewState.Loading
            is FixturesState.Failed -> SportsHomeViewState.Failed(fixturesState.error)
            is FixturesState.Loaded -> {
                val allEvents = fixturesState.fixtures.flatMap { it.sportEvents }

                val simpleBetBanners = presets.filter { it.betType == PresetBetType.SIMPLE }.map {
                    PresetBet.Single(mapPresets(it, allEvents))
                }

                val comboBetBanners = presets.filter { it.betType == PresetBetType.COMBO }.map {
                    PresetBet.Combo(mapPresets(it, allEvents))
                }

                // No fixtures gives an empty list that still carries the selected league id.
                if (fixturesState.fixtures.isEmpty()) {
                    return@combine SportsHomeViewState.Loaded(selectedLeague?.itemId, emptyList())
                }
                selectedLeague ?: return@combine SportsHomeViewState.Loaded(null, emptyList())
                // If the selected league is missing from the loaded fixtures, its own stored
                // events are shown instead.
                val league = fixturesState.fixtures.find { it.itemId == selectedLeague.itemId } ?: selectedLeague
                // With 5 events, indices 0 and 1 become top events and indices 2 to 4 go below the
                // simple banners. With 2 or fewer events, all of them are top events and
                // otherEvents is empty.
                val topEvents = if (league.sportEvents.size >= 2) {
                    league.sportEvents.slice(0..1)
                } else league.sportEvents
                val otherEvents = if (league.sportEvents.size > 2) {
                    league.sportEvents.slice(2..league.sportEvents.lastIndex)
                } else emptyList()

                // Row order is combo banners, top events, simple banners, then the remaining
                // events; a banner row is added only when it has presets.
                val items = buildList {
                    if (comboBetBanners.isNotEmpty()) add(SportsHomeItem.Presets(PresetBets(comboBetBanners)))
                    topEvents.forEach {
                        add(
                            (SportsHomeItem.Event(it))
                        )
                    }
                    if (simpleBetBanners.isNotEmpty()) add(SportsHomeItem.Presets(PresetBets(simpleBetBanners)))
                    otherEvents.forEach {
                        add(
                            (SportsHomeItem.Event(it))
                        )
                    }
                }
                SportsHomeViewState.Loaded(selectedLeague.itemId, items)
            }
        }
    }
        .flowOn(defaultDispatcher)
        .stateIn(this, SharingStarted.Eagerly, SportsHomeViewState.Loading)

    val cartInfo: Flow<CartBetInfo> = combine(
        oddsDataSource.betsInCart,
        oddsDataSource.comboBetWager,
    ) { bets, comboWeger ->
        CartBetInfo(bets, comboWeger)
    }

    init {
        launch { loadComboPresets() }
    }


    fun exit() {
        // postValue delivers true to observers on the main thread, so it is safe from any
        // coroutine context.
        launch { _exit.postValue(true) }
    }


    /**
     * The new value drives both leagues and fixturesState.
     */
    fun onLeagueSelected(league: SportGroupWithEvents) {
        _selectedLeague.tryEmit(league)
    }

    fun addOdd(odd: OddInfo) {
        oddsDataSource.addOrRemoveBet(odd)
    }

    /**
     * Error results and exceptions both reset the banners to an empty list, so presets from an
     * earlier load are dropped.
     */
    private suspend fun loadComboPresets() {
        api.getSoccerComboPresets().parseResultSuspended(
            onSuccess = { _bannersPresets.tryEmit(it) },
            onError = { _bannersPresets.tryEmit(emptyList()) },
            onException = { _bannersPresets.tryEmit(emptyList()) },
        )
    }

    /**
     * The three reloads run one after another in a single coroutine, with the market configuration
     * first and the presets last.
     */
    fun reloadFixtures() {
        launch {
            soccerMarketConfigurationManager.reload()
            fixturesManager.reloadAllFixtures()
            loadComboPresets()
        }
    }

    fun addBetPreset(presetBet: PresetBet) {
        oddsDataSource.addPresetBet(presetBet)
    }

}
