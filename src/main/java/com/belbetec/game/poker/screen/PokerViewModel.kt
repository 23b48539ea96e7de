/*
 * Drives a poker game screen by merging configuration, balance, mute state and bet lists into one
 * view state that the UI observes. On creation it applies the game configuration, from the cache
 * or fetched through the data source, and starts collectors that write into the view state. It
 * also requests the first page of past checkouts. Play sends a checkout with one spin per selected
 * draw, then showResult plays the returned hands round by round and puts the new ticket at the
 * front of the history. Two bet lists, the player's history and top bets, are held apart, and a
 * combined flow shows the one for the selected tab.
 */
package com.belbetec.game.poker.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.isZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.isNullOrZero
import com.belbetec.common.R as CommonR
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.resources.StringsProvider
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBetType
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerError
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerGameSummary
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerViewState
import com.belbetec.game.poker.screen.model.getEmptyCardList
import com.belbetec.game.poker.screen.model.toCardList
import com.belbetec.game.poker.screen.model.toPokerCombination
import com.belbetec.game.poker.screen.nav.PokerNavigation
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutRequest
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every UI change goes through _viewState.update, which applies its function atomically, so the
 * collectors launched in init can write different fields concurrently without losing each other's
 * changes.
 */
internal class PokerViewModel(
    private val configurationId: String,
    internal val balancesDataSource: BalancesDataSource,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
    private val stringsProvider: StringsProvider,
    private val api: ApiRepository
) : BaseViewModel() {

    /**
     * Set in play() to the coroutine running showResult for the latest successful checkout.
     */
    internal var jobShowResult: Job? = null

    private val balance: Flow<BalancesState> = balancesDataSource.balance

    /**
     * The single mutable copy of the screen state; viewState below is its read-only view.
     */
    internal val _viewState = MutableStateFlow(PokerViewState())

    private val _selectedBetListType = MutableStateFlow(PokerBetType.MyBets)
    /**
     * While collected, each emission of Top25 reloads top bets. A MutableStateFlow drops a value
     * equal to its current one, so selecting Top25 again while it is already selected does not
     * reload.
     */
    private val selectedBetListType: Flow<PokerBetType> = _selectedBetListType
        .onEach { selectedBetType ->
            when (selectedBetType) {
                // The history list is filled by the paginator and by showResult, so selecting it
                // starts no load.
                PokerBetType.MyBets -> Unit
                PokerBetType.Top25 -> {
                    loadTopBets()
                }
            }
        }

    private val _myBetsHistory: MutableStateFlow<List<PokerBet.PokerBetItem>> =
        MutableStateFlow(emptyList())
    internal val _top25Bets: MutableStateFlow<List<PokerBet.PokerBetItem>> =
        MutableStateFlow(emptyList())
    /**
     * Emits when the selected type or either list changes, but passes on only the list for the
     * selected type. A new top-bets response while MyBets is selected re-emits the unchanged
     * history.
     */
    private val betList: Flow<List<PokerBet>> = combine(
        selectedBetListType,
        _myBetsHistory,
        _top25Bets
    ) { betsListType, myBetHistory, top25BetList ->
        when (betsListType) {
            PokerBetType.MyBets -> myBetHistory
            PokerBetType.Top25 -> top25BetList
        }
    }

    /**
     * Pages of past checkouts are requested 25 at a time, starting from key 0. The next key is the
     * stored myBetHistoryPage plus one, not the key handed back. More pages are allowed only while
     * the stored page is below the response's totalPages, so page 2 of 3 can paginate and page 3
     * of 3 cannot. Each page is mapped with toPokerBet, appended to the history and passed through
     * distinct, which drops items equal to ones already held. The last callback ignores its three
     * arguments.
     */
    private val paginator = DefaultPaginator(
        initialKey = 0,
        2,
        onLoadUpdated = { listState, canPaginate ->
            _viewState.update { it.copy(myBetHistoryListState = listState, myBetHistoryCanPaginate = canPaginate) }
        },
        onRequest = { api.getSlotsPastCheckouts(configurationId, it, 25) },
        getNextKey = { _viewState.value.myBetHistoryPage + 1 },
        { _viewState.value.myBetHistoryPage < it.totalPages },
        onError = { error: Throwable? ->
            val errorMessage = error?.localizedMessage.orEmpty()
            _viewState.update {
                // A failed page is shown as a recoverable error, with an empty message when the
                // throwable is null, and the history already loaded is kept.
                it.copy(
                    apiError = triggered(
                        PokerError.Recoverable(errorMessage)
                    )
                )
            }
        },
        onSuccess = { items, newKey ->
            val updatedMyBetsHistory = _myBetsHistory.value.toMutableList()
            val newBetItems = items.map { it.toPokerBet() }
            updatedMyBetsHistory.addAll(newBetItems)

            _myBetsHistory.update { updatedMyBetsHistory.distinct() }

            _viewState.update { it.copy(myBetHistoryPage = newKey ?: it.myBetHistoryPage) }
        },
        { _, _, _ -> }
    )

    /**
     * Public, read-only view of _viewState for the UI.
     */
    val viewState: StateFlow<PokerViewState> = _viewState.asStateFlow()

    /**
     * The four tabs are fixed and are copied into the state in init.
     */
    private val tabBarItems = getTabItems()

    /**
     * The statements below run in order. The state is replaced whole first, then tab items are
     * added, then the long-lived collectors start.
     */
    init {

        // The cache is looked up by configurationId. Both branches
        // replace the whole state with loadingConfig set.
        val configurationFromCache = configurationDataSource.getSlotsConfiguration(configurationId)
        if (configurationFromCache == null) {
            _viewState.value = PokerViewState(configurationFetchingInProgress = true)
            // Runs in its own coroutine and clears the fetching flag once a configuration state
            // arrives.
            loadConfiguration()
        } else {
            _viewState.value = PokerViewState(configurationFetchingInProgress = true)
            // onConfigurationAvailable suspends, so even a cached configuration is applied from a
            // coroutine.
            launch {
                onConfigurationAvailable(configurationFromCache)
            }
        }
        // Must come after the full-state replacement above, which would otherwise drop the tab
        // items.
        _viewState.update { it.copy(tabBarItems = tabBarItems) }
        launch {
            // Collects for the life of the view model scope, so balance changes from any source,
            // including the reloads after a game, reach the state.
            balance.collect { balanceState ->
                // The data source loads a stale balance itself; isLoading follows it.
                _viewState.update {
                    it.copy(
                        balance = balanceState,
                        isLoading = balanceState.isLoading
                    )
                }
            }
        }
        launch {
            // Toggling mute through mute() comes back here and updates isMuted.
            soundManager.muted.collect { muted ->
                _viewState.update { it.copy(isMuted = muted) }
            }
        }
        // Besides feeding myBetHistory, this is the only collector of betList and therefore of
        // selectedBetListType. Without it, the onEach that loads top bets would never run.
        launch { betList.collect { items -> _viewState.update { it.copy(myBetHistory = items) } } }
        // The first history page loads at start, whichever tab is selected.
        launch { paginator.loadNextItems() }
    }

    /**
     * Maps each UI action to a state change or a helper. One-shot events such as exit and errors
     * are set with triggered and cleared with consumed.
     */
    fun onActionTriggered(action: PokerAction) {
        when (action) {
            // Back behaves by navigation. On Main it raises a one-shot exit request. On
            // ShowResults it returns to Main and resets turbo mode to Normal.
            PokerAction.Back -> when (_viewState.value.navigation) {
                PokerNavigation.Main -> {
                    _viewState.update { it.copy(onExitRequested = triggered) }
                }

                PokerNavigation.ShowResults -> {
                    _viewState.update {
                        it.copy(navigation = PokerNavigation.Main, turboMode = BottomBarTurboMode.Normal)
                    }
                }
            }

            PokerAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            PokerAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            PokerAction.Mute -> mute()
            PokerAction.OnBackPressedConsumed -> _viewState.update { it.copy(onExitRequested = consumed) }
            // The same button means different things. In Normal it starts a game. During a
            // multi-spin run, when showResult has set TurboOff, it switches turbo on, and a second
            // press switches it off again.
            PokerAction.Play -> when (_viewState.value.turboMode) {
                BottomBarTurboMode.TurboOn -> turnOffTurboMode()
                BottomBarTurboMode.Normal -> play()
                BottomBarTurboMode.TurboOff -> turnOnTurboMode()
            }

            // Besides clearing the error, this puts the screen back to ReadyToPlay, so a
            // placeholder left by a failed play() is removed.
            PokerAction.OnErrorConsumed -> {
                _viewState.update {
                    it.copy(
                        screenState = PokerScreenState.ReadyToPlay,
                        apiError = consumed()
                    )
                }
            }

            // Only clears the error and leaves the screen state as it is.
            PokerAction.OnRecoverableErrorReacted -> {
                _viewState.update {
                    it.copy(apiError = consumed())
                }
            }

            // Non-recoverable errors, such as a missing configuration, end in an exit request.
            PokerAction.OnNonRecoverableErrorReacted -> {
                _viewState.update {
                    it.copy(exit = triggered)
                }
            }

            PokerAction.DecreaseNumberOfGames -> {
                onNumberOfDrawsChanged(StepperOperation.Decrease)
            }

            PokerAction.IncreaseNumberOfGames -> {
                onNumberOfDrawsChanged(StepperOperation.Increase)
            }

            PokerAction.TurnOffTurboMode -> {
                turnOffTurboMode()
            }

            PokerAction.TurnOnTurboMode -> {
                turnOnTurboMode()
            }

            is PokerAction.OnBetTypeSelected -> {
                setBetsListType(action.type)
            }

            // Manual paging, for instance when the history list nears its end.
            PokerAction.LoadNextItems -> {
                launch { paginator.loadNextItems() }
            }
        }
    }

    /**
     * Fits the configuration to the current display currency. Points use "P", and the wager entry
     * is chosen by comparing its currency string with that value. With no matching entry, the
     * allowed wagers become [1] and the default wager becomes 1.
     */
    private suspend fun onConfigurationAvailable(configuration: SlotsConfigurationResponse) {
        val currency = when (val viewBalance = balancesDataSource.currency.value) {
            is CurrencyViewCurrency.Currency -> viewBalance.currency
            CurrencyViewCurrency.Points -> "P"
        }


        // Sorted ascending by multiplier, with ties ordered by combination.
        val multipliersMap = configuration
            .winningCombinations
            .map { it.toPokerCombination() }
            .sortedWith(
                compareBy(
                    { it.multiplier }, // Order by multiplier
                    { it.combination }  // Order by combination
                )
            )

        val numberOfDraws = configuration.numberOfDraws
        // An earlier selection is kept. Only when none exists is the first configured option used,
        // so draws [1, 5, 10] give 1. An empty list leaves the selection null.
        val numberOfDrawsSelected = _viewState.value.numberOfDrawsSelected
            ?: configuration.numberOfDraws.firstOrNull()
        val wagerConfiguration = configuration.wagerConfigurations
            .find { it.currency == currency }
        // No matching wager entry gives a single allowed wager of 1.
        val wagersAllowed = wagerConfiguration?.wagersAllowed.orElse(listOf(1.toBigDecimal()))
        // As with draws, an existing wager selection wins over the configured default.
        val wagerSelected = _viewState.value.wagerSelected
            ?: wagerConfiguration?.defaultWager.orElse(BigDecimal.ONE)
        _viewState.update {
            it.copy(
                configurationFetchingInProgress = false,
                pokerCombinations = multipliersMap,
                numberOfDraws = numberOfDraws,
                numberOfDrawsSelected = numberOfDrawsSelected,
                wagersAllowed = wagersAllowed,
                wagerSelected = wagerSelected
            )
        }
    }

    /**
     * Asks the data source to refresh the configurations and handles each resulting state. Every
     * failing branch sets single-value steppers of 1 draw and wager 1, so the controls still hold
     * values while the error is shown.
     */
    private fun loadConfiguration() {
        launch {
            val configurationState = configurationDataSource.updateSlotsConfiguration()
            when (configurationState) {
                GameConfigState.Loading -> {
                    // Keeps the fetching flag on, and no further request is made from this branch.
                    _viewState.update { it.copy(configurationFetchingInProgress = true) }
                }

                // A non-recoverable error carrying the generic server-error string, which leads to
                // exit once the UI reports it.
                GameConfigState.NotAvailable -> {
                    _viewState.update {
                        it.copy(
                            configurationFetchingInProgress = false,
                            numberOfDraws = listOf(1),
                            numberOfDrawsSelected = 1,
                            wagersAllowed = listOf(BigDecimal.ONE),
                            wagerSelected = BigDecimal.ONE,
                            apiError = triggered(
                                PokerError.NonRecoverable(
                                    stringsProvider.getString(CommonR.string.error_general_internal_server_error)
                                )
                            )
                        )
                    }
                }

                // Calls itself again, which launches a new coroutine and a new refresh.
                GameConfigState.NotInitialized -> loadConfiguration()

                is GameConfigState.Available -> {
                    (configurationState.configuration as SlotsConfigurationsResponse).games.find {
                        // The game is chosen by matching its gameId with this screen's
                        // configurationId.
                        it.gameId == configurationId
                    }.let {
                        // A configuration list without this game is handled like NotAvailable.
                        // Inside update, it refers to the view state, not the missing game.
                        if (it == null) {
                            _viewState.update {
                                it.copy(
                                    configurationFetchingInProgress = false,
                                    numberOfDraws = listOf(1),
                                    numberOfDrawsSelected = 1,
                                    wagersAllowed = listOf(BigDecimal.ONE),
                                    wagerSelected = BigDecimal.ONE,
                                    apiError = triggered(
                                        PokerError.NonRecoverable(
                                            stringsProvider.getString(CommonR.string.error_general_internal_server_error)
                                        )
                                    )
                                )
                            }

                        } else {
                            // The same path a cached configuration takes in init.
                            onConfigurationAvailable(it)
                        }
                    }
                }

                is GameConfigState.Failed -> {
                    // Unlike NotAvailable, the message here comes from the failure itself.
                    _viewState.update {
                        it.copy(
                            configurationFetchingInProgress = false,
                            numberOfDraws = listOf(1),
                            numberOfDrawsSelected = 1,
                            wagersAllowed = listOf(BigDecimal.ONE),
                            wagerSelected = BigDecimal.ONE,
                            apiError = triggered(
                                PokerError.NonRecoverable(
                                    configurationState.error.errorMessage()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The flow drives loading and list selection, and the state field drives the tab UI. tryEmit
     * on a MutableStateFlow always succeeds.
     */
    private fun setBetsListType(type: PokerBetType) {
        _selectedBetListType.tryEmit(type)
        _viewState.update { it.copy(selectedBetListType = type) }
    }

    /**
     * Requests the first top-bets page of 25 entries. Errors are ignored, so the list keeps its
     * previous content.
     */
    private fun loadTopBets() {
        launch {
            api.getSlotsTopBets(configurationId, 0, 25).parseResultSuspended(
                onSuccess = { response -> setTopBets(response) },
                onComplete = {},
                onError = {}
            )
        }

    }

    /**
     * Converts a past checkout into a history ticket. The prize and amount sum every bet across
     * every spin, with a null prize counted as zero. For example, three one-bet spins with prizes
     * 0, 2 and null give a prize of 2.
     */
    private fun SlotsCheckoutResponse.toPokerBet(): PokerBet.PokerBetItem {
        val prize = spins
            .fold(BigDecimal.valueOf(0L)) { acc, spin ->
                val total = spin.bets
                    .fold(BigDecimal.valueOf(0L)) { subAcc, bet -> subAcc.add(bet.prize.orZero()) }
                acc.add(total)
            }
        val amount = spins
            .fold(BigDecimal.valueOf(0L)) { acc, spin ->
                val total = spin.bets
                    .fold(BigDecimal.valueOf(0L)) { subAcc, bet -> subAcc.add(bet.amount) }
                acc.add(total)
            }
        // Bets are numbered across all spins, and bet i takes the cards of spin i. With one bet
        // per spin they line up. A bet whose index has no spin passes null cards to toCardList.
        val pokerGameItems = spins
            .flatMap { it.bets }
            .mapIndexed { index, bet ->
                val winningCells = bet.winningCells?.map { it.reelIndex } ?: listOf()
                // A missing combination counts as POKER_NO_PAIR. A name that is not an enum
                // constant makes valueOf throw.
                val winningCombination = PokerCombinationEnum
                    .valueOf( bet.winningCombination.orElse("POKER_NO_PAIR"))
                val cards = spins
                    .map { it.result }
                    .getOrNull(index)
                    ?.flatten()
                    .toCardList(winningCells)
                PokerGameItem(
                    cardList = cards,
                    winningCombination = winningCombination,
                    prize = bet.prize,
                    multiplier = bet.multiplier,
                    wager = bet.amount
                )
            }

        // Player fields are left empty and the ticket-level multiplier is null. The per-game
        // multipliers are carried in games.
        return PokerBet.PokerBetItem(
            firstName = null,
            lastName = null,
            nickname = null,
            phone = "",
            avatarUrl = null,
            amount = amount,
            multiplier = null,
            prize = prize,
            checkoutId = id.toString(),
            currency = balancesDataSource.makeCurrency(currency),
            created = created,
            games = pokerGameItems
        )
    }

    /**
     * Starts a game. Before the request is sent, a placeholder ShowingResult with five empty cards
     * and "--" as the total is shown, so the screen is dealing while the request is in flight.
     */
    private fun play() {
        launch {
            // No selection counts as one draw.
            val numberOfDraws = _viewState.value.numberOfDrawsSelected.orElse(1)
            val initSummary = PokerGameSummary(
                cardList = getEmptyCardList(5),
                winningCombination = null,
                prize = BigDecimal.ZERO,
                wager = BigDecimal.ZERO,
                currency = _viewState.value.balance.currencyInfo.currency
            )
            _viewState.update {
                it.copy(
                    screenState = PokerScreenState.ShowingResult(
                        currentDraw = 0,
                        totalDraws = numberOfDraws,
                        currentTotalPrize = "--",
                        result = initSummary,
                        showPrize = false
                    )
                )
            }

            // One spin per draw, each with a single bet of the selected wager, or the first
            // allowed wager when none is selected. Three draws at wager 2 send three spins of one
            // bet of 2.
            val bets = List(numberOfDraws) { _ ->
                SlotsCheckoutRequest.Spin(
                    listOf(
                        SlotsCheckoutRequest.Spin.Bet(
                            amount = _viewState.value.wagerSelected.orElse(_viewState.value.wagersAllowed.first()),
                            payLineId = "0"
                        )
                    )
                )
            }

            val checkoutRequest = SlotsCheckoutRequest(
                gameId = configurationId,
                spins = bets
            )
            // On success the result animation runs in its own coroutine, kept in jobShowResult. On
            // failure a recoverable error is raised, and the placeholder screen stays until
            // OnErrorConsumed resets it.
            api.checkoutSlots(checkoutRequest).parseResultSuspended(
                onSuccess = { response ->
                    jobShowResult = launch { showResult(response) }
                },
                onComplete = {},
                onError = { error ->
                    _viewState.update {
                        it.copy(apiError = triggered(PokerError.Recoverable(error.errorMessage())))
                    }
                }
            )
        }
    }

    /**
     * Plays a checkout round by round and then records it in the history. Each round first shows
     * empty cards and waits roundDuration. It then shows the dealt cards and waits
     * showResultDuration. Last it reveals the prize, with win or loss sounds unless turbo is on.
     */
    internal suspend fun showResult(response: SlotsCheckoutResponse) {
        // flatten multiple spins into one list, need to consider spins may contain multiple bets
        val pokerGameSummaries = response.spins
            .flatMap { it.bets }
            .mapIndexed { index, bet ->
                val winningCells = bet.winningCells?.map { it.reelIndex } ?: listOf()
                // Same mapping as toPokerBet: bet i is shown with the cards of spin i.
                val winningCombination = PokerCombinationEnum
                    .valueOf( bet.winningCombination.orElse("POKER_NO_PAIR"))
                val cards = response.spins
                    .map { it.result }
                    .getOrNull(index)
                    ?.flatten()
                    .toCardList(winningCells)

                PokerGameSummary(
                    cardList = cards,
                    winningCombination = winningCombination,
                    prize = bet.prize,
                    wager = bet.amount,
                    id = response.id,
                    currency = balancesDataSource.makeCurrency(response.currency)
                )
            }
        // Runs of more than one spin start in TurboOff, so the Play button can switch turbo on.
        // Single spins stay Normal.
        val splashShort = response.spins.size > 1
        _viewState.update {
            it.copy(
                turboMode = if (splashShort) BottomBarTurboMode.TurboOff else BottomBarTurboMode.Normal
            )
        }
        // Timings are read once, so changing them mid-run has no effect on this run.
        val timings = _viewState.value.timings
        // When called from play(), the screen is already the ShowingResult placeholder, so this is
        // false and every round waits roundDuration.
        val isSingleSpin = _viewState.value.screenState is PokerScreenState.ReadyToPlay
        // Stops if the coroutine was cancelled before any round is shown.
        if (!isActive) return

        // The running total sums the prizes up to and including this round and shows "--" while it
        // is zero. Prizes 0, 5 and 3 give "--", 5 and 8 in money format.
        pokerGameSummaries.forEachIndexed { round, result ->
            val total = pokerGameSummaries
                .subList(0, round + 1)
                .mapNotNull { it.prize }
                .fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item) }
                .takeUnless { it.isZero() }
                ?.toMoneyFormat()
                .orElse("--")
            // The placeholder for round 0 always shows "--", even if its own prize is non-zero.
            _viewState.update {
                it.copy(
                    screenState = PokerScreenState.ShowingResult(
                        result = result.copy(cardList = getEmptyCardList(5), winningCombination = null),
                        currentDraw = round,
                        currentTotalPrize = if (round == 0) "--" else total,
                        totalDraws = pokerGameSummaries.size,
                        showPrize = false
                    )
                )
            }
            // Stops between rounds after cancellation. The delays below would also end the
            // coroutine when it is cancelled.
            if (!isActive) return
            if (isSingleSpin && round > 0) {
                delay(timings.roundDuration.toLong())
            }
            if (!isSingleSpin) {
                delay(timings.roundDuration.toLong())
            }

            val roundResult = PokerScreenState.ShowingResult(
                currentDraw = round,
                totalDraws = pokerGameSummaries.size,
                currentTotalPrize = total,
                result = result,
                showPrize = false
            )
            // Turbo mode is read each round, so switching turbo on mid-run silences the sounds of
            // the remaining rounds.
            if (_viewState.value.turboMode != BottomBarTurboMode.TurboOn) {
                soundManager.playSound(BelbetecSound.PokerDealFiveCards)
            }
            _viewState.update { it.copy(screenState = roundResult) }
            delay(timings.showResultDuration.toLong())
            if (_viewState.value.turboMode != BottomBarTurboMode.TurboOn) {
                if (result.prize.isNullOrZero()) {
                    soundManager.playSound(BelbetecSound.RouletteWrongIncorrectFailureAnswer)
                } else {
                    soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                }
            }
            // The prize is revealed only after the cards have been shown for showResultDuration.
            _viewState.update { it.copy(screenState = roundResult.copy(showPrize = true)) }
        }
        // Multi-spin runs end on a summary screen listing every game. Single spins stay on the
        // last round.
        if (splashShort) {
            _viewState.update {
                it.copy(
                    isLoading = false,
                    navigation = PokerNavigation.ShowResults,
                    screenState = PokerScreenState.MultiplePlays(
                        pokerGameSummaries = pokerGameSummaries
                    )
                )
            }
        }

        // The new ticket goes in front of the current history. Player fields are copied from the
        // newest existing ticket, with an empty phone when there is none.
        _myBetsHistory.update {
            val existingBet = _myBetsHistory.value.firstOrNull()

            val phone = existingBet?.phone.orEmpty()
            // The ticket-level multiplier is the one on the first bet of the first spin.
            val multiplier = response.spins
                .firstOrNull()
                ?.bets
                ?.firstOrNull()
                ?.multiplier

            // Game i of the ticket took the multiplier of bet i across the spins.
            val spinBets = response.spins.flatMap { spin -> spin.bets }
            val items = pokerGameSummaries.mapIndexed { index, summary ->
                PokerGameItem(
                    cardList = summary.cardList,
                    winningCombination = summary.winningCombination.orElse(PokerCombinationEnum.POKER_NO_PAIR),
                    prize = summary.prize,
                    multiplier = spinBets.getOrNull(index)?.multiplier,
                    wager = summary.wager
                )
            }

            // Prepending puts the latest checkout at the top of the history shown on MyBets.
            listOf(
                PokerBet.PokerBetItem(
                    firstName = existingBet?.firstName,
                    lastName = existingBet?.lastName,
                    nickname = existingBet?.nickname,
                    phone = phone,
                    avatarUrl = existingBet?.avatarUrl,
                    amount = response.amount,
                    multiplier = multiplier,
                    prize = response.prize.orZero(),
                    checkoutId = response.id.toString(),
                    currency = balancesDataSource.makeCurrency(response.currency),
                    created = response.created,
                    games = items
                )
            ) + it
        }

        // Refreshes the balance after the run, and the balance collector in init writes the new
        // value into the state.
        balancesDataSource.reload()
    }

    /**
     * These three calls pass straight through to the sound manager, for the screen's lifecycle to
     * call.
     */
    fun stopBackgroundMusic() {
        soundManager.stop()
    }

    fun pause() {
        soundManager.pause()
    }

    fun resume() {
        soundManager.resume()
    }

    /**
     * Reloads the balance, then runs the callback on the main dispatcher and returns the launched
     * Job.
     */
    private fun reloadBalance(onFinished: () -> Unit) = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    private fun mute() {
        // Flips the current mute value. The muted collector in init then updates the state.
        soundManager.mute(!soundManager.muted.value)
    }

    /**
     * Shows loading while the balance reloads, then calls onFinish on the main dispatcher.
     */
    fun finish(onFinish: () -> Unit) {
        _viewState.update {
            it.copy(isLoading = true)
        }
        reloadBalance { onFinish() }
    }

    /**
     * Steps through the allowed wagers. When the step leaves the value unchanged, nothing is saved
     * and the error sound plays. Otherwise the button sound plays.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val wagersAllowed = viewState.value.wagersAllowed
        val selected = viewState.value.wagerSelected
        val newValue = wagersAllowed.doOperation(
            selected,
            operation
        )
        if (newValue != selected) {
            _viewState.update {
                it.copy(wagerSelected = newValue)
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Same stepping as wagers, applied to the configured numbers of draws.
     */
    private fun onNumberOfDrawsChanged(operation: StepperOperation) {
        val options = viewState.value.numberOfDraws
        val selected = viewState.value.numberOfDrawsSelected
        val newValue = options.doOperation(
            selected,
            operation
        )
        if (newValue != selected) {
            _viewState.update {
                it.copy(numberOfDrawsSelected = newValue)
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Turbo mode changes only while a result is showing. In any other screen state the state is
     * returned unchanged.
     */
    private fun turnOffTurboMode() {
        _viewState.update {
            if (it.screenState is PokerScreenState.ShowingResult) {
                it.copy(turboMode = BottomBarTurboMode.TurboOff)
            } else {
                it
            }
        }
    }

    /**
     * As with turning turbo off, the change is ignored outside ShowingResult.
     */
    private fun turnOnTurboMode() {
        _viewState.update {
            if (it.screenState is PokerScreenState.ShowingResult) {
                it.copy(turboMode = BottomBarTurboMode.TurboOn)
            } else {
                it
            }
        }
    }

    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }

    private fun getTabItems(): List<TabBarItem> {
        return listOf(
            TabBarItem.Game,
            TabBarItem.TopBets,
            TabBarItem.MyBets,
            TabBarItem.Rules
        )
    }

}
