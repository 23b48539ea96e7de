/*
 * Runs one Bingo game session. A STOMP client receives frames, each frame becomes a
 * BingoGameEvent, and those events are folded into one BingoGameSessionState StateFlow that the UI
 * observes. UI calls such as selectCard, setWager and placeBet write into the same state. The
 * shared state lives in mutable flows for cards, selected ids, winning bets, drawn numbers and bet
 * lists. The derived flows selectedCards, cardList and betList combine them, and collector objects
 * launched in init push results back into the game state or into sound playback. start() opens the
 * socket, while destroy() cancels the scope, so later launches in this instance no longer run.
 */
package com.belbetec.game.bingo.screen.manager

import android.util.Log
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.model.Avatar
import com.belbetec.base.navigation.BingoNavigation
import com.belbetec.base.navigation.NavTarget
import com.belbetec.base.util.isZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.model.bingo.BingoBet
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoUtils
import com.belbetec.common.api.model.bingo.BingoWinEvent
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.util.generateId
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.bingo.screen.model.BingoBetItem
import com.belbetec.game.bingo.screen.model.BingoBetType
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.BingoCardTableType
import com.belbetec.game.bingo.screen.model.BingoConnectionState
import com.belbetec.game.bingo.screen.model.BingoError
import com.belbetec.game.bingo.screen.model.BingoGameEvent
import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.game.bingo.screen.model.BingoGameSessionState
import com.belbetec.game.bingo.screen.model.WinningCombination
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import com.belbetec.playerapp.base.api.model.bingo.BingoCardDataResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoCardFilterType
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.StompClientState
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope for every launch below. Its internal members are read and written
 * by the collector and handler objects that init hands this instance to, so narrowing their
 * visibility affects those classes.
 */
class BingoGameSessionManagerImpl(
    internal val api: ApiRepository,
    private val apiAuth: AuthApiRepository,
    private val sessionManager: SessionManager,
    internal val mapper: BingoGameMapper,
    defaultDispatcher: CoroutineDispatcher,
    environmentManager: EnvironmentManager,
    gameConfigDataSource: GameConfigDataSource,
    internal val balancesDataSource: BalancesDataSource,
    internal val soundManager: BelbetecSoundManagerWithState,
) : BingoGameSessionManager, CoroutineScope {
    companion object {
        /**
         * One fixed subscription id is enough because subscribeToGameSession drops every
         * subscription before subscribing again on each connect.
         */
        private const val SUBSCRIPTION_ID = "sub-0"
        private const val TOPIC_EVENTS = "/user/v1/betting/bingo/events"
        private const val TOPIC_PLACE_A_BET = "/v1/betting/bingo/messages/bet"

        private const val TAG = "Bingo"

        private const val ERROR_NO_MONEY = "error.payment.noMoney"
        private const val ERROR_UNKNOWN_ERROR = "error.common.unknownError"
        private const val ERROR_EXIST_BET = "error.bet.crash.betForTheNextRoundExists"
    }

    //region Properties

    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()

    /**
     * The socket URL is read once from the environment flow's current value while the instance is
     * built, so later environment changes do not reach this client.
     */
    internal val client = StompClient.createClient(environmentManager.environmentFlow.value.bingoWss)
    /**
     * replay = 1 gives the latest event to a collector that subscribes late. The 100-slot extra
     * buffer lets the non-suspending tryEmit in onStompMessageReceived succeed while the collector
     * lags. Once that buffer is full, tryEmit returns false and the event is dropped, because
     * SUSPEND only applies to suspending emit.
     */
    private val _event = MutableSharedFlow<BingoGameEvent>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Single state object exposed to the UI. Every handler changes it through update or copy, so
     * fields it does not name are kept.
     */
    internal val _gameState = MutableStateFlow(BingoGameSessionState())
    override val gameState: StateFlow<BingoGameSessionState> = _gameState
    private val _selectedCardTableType = MutableStateFlow(BingoCardTableType.AllCards)
    /**
     * onEach is cold, so these loads run only while cardList, which combines this flow, is being
     * collected. Setting the same type again triggers no reload, because a StateFlow ignores a
     * value equal to its current one.
     */
    private val selectedCardTableType = _selectedCardTableType.onEach { type ->
        when (type) {
            BingoCardTableType.AllCards -> Unit
            BingoCardTableType.FavouriteCards -> loadFavouriteTables()
            BingoCardTableType.LastGameCards -> loadPastGameTables()
        }
    }
    /**
     * Accumulates every card page the paginator has loaded. Pages are appended and never replaced,
     * so this list only grows during the session.
     */
    internal val _allCards = MutableStateFlow<List<BingoCard>>(listOf())
    /**
     * Ordered ids the user picked. The order decides card order in selectedCards, and the list
     * size is what selection compares against maxCardCount.
     */
    internal val _selectedCardIds = MutableStateFlow<List<String>>(listOf())
    internal val _favouriteCards = MutableStateFlow<List<BingoCard>>(listOf())
    internal val _lastGameCards = MutableStateFlow<List<BingoCard>>(listOf())
    internal val _avatars = MutableStateFlow<List<Avatar>>(listOf())

    internal val _winningCombinations = MutableStateFlow<List<WinningCombination>>(listOf())
    /**
     * Bets of all players that have winning patterns. BetsUpdated merges into it by id,
     * DrawStarted replaces it, and GameEnded clears it.
     */
    private val _winningBets = MutableStateFlow<List<BingoBet>>(listOf())
    internal val _bingoWinEvents = MutableStateFlow<BingoWinEvent?>(null)
    /**
     * Win patterns whose announcement sound was already queued in the current game, so a repeated
     * BetsUpdated does not replay them. GameEnded clears it.
     */
    private val _playedSoundBets = MutableStateFlow<List<BingoBet.BingoWinPattern>>(listOf())

    /**
     * Keys made of a bet id and a pattern type that have already been shown as a winning result.
     * DrawStarted resets it, and BetsUpdated adds to it.
     */
    private val _playedBets = MutableStateFlow<Set<BingoBet.BingoBetKey>>(setOf())
    /**
     * Numbers drawn so far in the current round. It feeds cell highlighting in selectedCards and
     * is replaced whole on each GameResultUpdated or DrawStarted.
     */
    private val _winningNumbers = MutableStateFlow<List<BingoNumber>>(listOf())

    private val _myBetsHistory = MutableStateFlow<List<BingoBetItem.MyBet>>(listOf())
    internal val _top25Bets = MutableStateFlow<List<BingoBetItem.TopBet>>(listOf())
    private val _selectedBetListType = MutableStateFlow<BingoBetType>(BingoBetType.MyBets)
    /**
     * Same cold side-effect pattern as the card table type. Choosing TopBets fetches the top 25
     * again each time it is set while betList is collected.
     */
    private val selectedBetListType = _selectedBetListType.onEach { type ->
        when (type) {
            BingoBetType.MyBets -> Unit
            BingoBetType.TopBets -> reloadTopBets()
        }
    }

    /**
     * Stays null until configuration sets it. orZero turns null into 0, so no card can be added
     * before the limit is known.
     */
    internal var maxCardCount: Int? = null

    /**
     * Builds the cards shown during play. It recomputes whenever the card list, the selected ids,
     * the winning bets or the drawn numbers change. Only cards flagged selected are kept, and each
     * id appears only once.
     */
    private val selectedCards = combine(
        _allCards,
        _selectedCardIds,
        _winningBets,
        _winningNumbers
    ) { allCards, selectedIds, winningBets, winningNumbers ->
        val idsOrder = selectedIds.distinct().withIndex().associate { it.value to it.index }
        // Only the current user's bets count. The profile id is converted to a string to match the
        // bet's user id.
        val myWinningBets = winningBets.filter { it.user.userId == sessionManager.session.profile?.userId.toString() }
        allCards
            .filter { it.selected }
            .distinctBy { it.id }
            .sortedBy { idsOrder[it.id] }
            .map { card ->
                if (_gameState.value.gameId == null) card else {
                    // Each pattern of this user's bets on this card becomes a WinningCombination
                    // priced with the current wager, or zero when no wager is set.
                    val combinations = myWinningBets
                        .filter { it.cardId == card.id }
                        .flatMap { it.winningPatterns }
                        .map { pattern ->
                            pattern.toWinningCombination(_gameState.value.wager.orZero())
                        }
                    // A cell is marked when its number has been drawn. With drawn numbers [5, 12],
                    // a cell holding 12 gets selected = true and a cell holding 7 gets false.
                    card.copy(
                        cells = card.cells.map { cell ->
                            cell.copy(
                                selected = winningNumbers.map { it.number }.contains(cell.number)
                            )
                        },
                        winningCombinations = combinations,
                    )
                }
            }
    }.stateIn(
        scope = this,
        started = SharingStarted.Lazily,
        initialValue = listOf()
    )
    /**
     * Chooses which card list the picker shows (all, favourite or last played) through
     * CardListSelector. Collecting it is also what activates the loads attached to
     * selectedCardTableType.
     */
    private val cardList = combine(
        selectedCardTableType,
        _allCards,
        _favouriteCards,
        _lastGameCards,
        { type, allCards, favouriteCards, lastGameCards -> CardListSelector().select(type, allCards, favouriteCards, lastGameCards) },
    ).stateIn(this, SharingStarted.Lazily, listOf())

    /**
     * Not converted with stateIn, so it runs only for its single collector in init. That
     * collection is what triggers the TopBets reload.
     */
    private val betList = combine(
        selectedBetListType,
        _myBetsHistory,
        _top25Bets,
        { type, myBets, topBets -> BetListSelector().select(type, myBets, topBets) },
    )

    /**
     * Delegated property: each read and write goes through RemainingTimeObservable, which receives
     * this instance. Assigning it therefore has effects beyond storing the value.
     */
    internal var _remainingTime: Int? by RemainingTimeObservable(null, this)

    /**
     * Loads the card catalogue 100 cards per page, starting at key 0. The next key is the stored
     * cardTablePage plus one, and loading continues only while the stored page is below the
     * response's totalPages. For example, with totalPages 3, a stored page of 2 still allows
     * another request and a stored page of 3 does not.
     */
    private val cardTablePaginator: DefaultPaginator<Int, BingoCardDataResponse> = DefaultPaginator(
        initialKey = 0,
        onLoadUpdated = { isLoading, error ->
            _gameState.update {
                it.copy(
                    cardTableListState = isLoading,
                    cardTableCanPaginate = error,
                )
            }
        },
        onRequest = { nextPage -> api.getBingoCards(nextPage, 100) },
        getNextKey = { _gameState.value.cardTablePage + 1 },
        checkPagination = { response ->
            _gameState.value.cardTablePage < response.totalPages
        },
        onError = { t ->
            _gameState.update {
                // Failures surface as a one-shot recoverable error carrying the throwable's
                // localized message, or an empty message when there is none.
                it.copy(error = triggered(BingoError.Recoverable(t?.localizedMessage.orEmpty())))
            }
        },
        onSuccessReload = { _, _, _ -> },
        onSuccess = { newCards, newKey ->
            _allCards.update { oldCards ->
                oldCards + newCards.map { cardItem ->
                    BingoCard(
                        id = cardItem.id,
                        cells = cardItem.numbers.flatten().map { BingoCell(it) },
                        favourite = cardItem.favorite,
                        emoji = getEmoji()
                    )
                }
            }
            _gameState.update {
                // The page counter advances only when the paginator supplies a key. A null key
                // keeps the current page, so the next request asks for the same page again.
                it.copy(cardTablePage = newKey ?: it.cardTablePage)
            }
        }
    )

    /**
     * Loads the user's checkout history 25 items per page. Merged pages are de-duplicated by item
     * id, keeping the earlier copy, so fetching a page again does not duplicate entries.
     */
    private val paginator: DefaultPaginator<Int, BingoCheckoutDetailsResponse> = DefaultPaginator(
        initialKey = 0,
        2,
        onLoadUpdated = { isLoading, error ->
            _gameState.update {
                it.copy(
                    myBetHistoryListState = isLoading,
                    myBetHistoryCanPaginate = error,
                )
            }
        },
        onRequest = { nextPage -> api.getBingoCheckouts(nextPage, 25) },
        getNextKey = { _gameState.value.myBetHistoryPage + 1 },
        checkPagination = { response ->
            _gameState.value.myBetHistoryPage < response.totalPages
        },
        onError = { t ->
            _gameState.update {
                it.copy(error = triggered(BingoError.Recoverable(t?.localizedMessage.orEmpty())))
            }
        },
        onSuccessReload = { _, _, _ -> },
        onSuccess = { allBetItems, newKey ->
            _myBetsHistory.update { oldItems ->
                (oldItems + allBetItems.mapToMyBingoBetItem())
                    .distinctBy { it.id }
            }
            _gameState.update {
                it.copy(myBetHistoryPage = newKey ?: it.myBetHistoryPage)
            }
        }
    )

    /**
     * Unlimited capacity, so send never suspends the BetsUpdated handler. Each pair holds a
     * pattern type and whether more than one pattern was won in the same update.
     */
    private val winAnnouncementSound = Channel<Pair<BingoWinningCombinationType, Boolean>>(Int.MAX_VALUE)
    /**
     * Holds the single running win display. Starting a new one or calling cancelShowingResultsJob
     * cancels it.
     */
    private var showingResultJob: Job? = null
    //endregion

    //region Init
    init {
        // The user id is read once at construction and passed to the event collector, so events
        // are matched against the profile that was present at that moment.
        val userId = sessionManager.session.profile?.userId
        // These initial loads run before start(). start() calls the two paginated loads again, and
        // each call asks its paginator for the next page.
        loadAvatars()
        loadNextTables()
        loadMyBetsHistory()
        //region Sound announcement Launch
        launch {
            // Sequential collection from the channel plays announcements one at a time, in the
            // order the BetsUpdated handler sent them.
            winAnnouncementSound
                .consumeAsFlow()
                .collect(BingoWinSoundCollector(this@BingoGameSessionManagerImpl))
        }
        //endregion
        //region Event Launch
        launch {
            // Events are handled one after another in emission order, because collect processes
            // each value before taking the next.
            _event.collect(GameEventCollector(this@BingoGameSessionManagerImpl, userId))
        }
        //endregion
        //region STOMP State Launch
        launch {
            client.state.collect(ConnectionStateCollector(this@BingoGameSessionManagerImpl))
        }
        //endregion
        //region Winning Bets Launch
        launch {
            _winningBets.collect(WinningBetsCollector(this@BingoGameSessionManagerImpl))
        }
        //endregion
        //region Win Event Launch
        launch {
            // collectLatest cancels the handler for the previous win event as soon as a new value
            // arrives. This includes the null that GameResultUpdated and GameEnded emit.
            _bingoWinEvents.collectLatest { BingoWinEventHandler(this@BingoGameSessionManagerImpl)(it) }
        }
        //endregion
        //region Winning Numbers Launch
        launch {
            _winningNumbers.collect(DrawnNumbersCollector(this@BingoGameSessionManagerImpl))
        }
        //endregion
        //region Config Launch
        launch { ConfigCollectionTask(gameConfigDataSource, this@BingoGameSessionManagerImpl).run() }
        //endregion
        //region Card List Launch
        launch { cardList.collect(CardsStateCollector(this@BingoGameSessionManagerImpl)) }
        //endregion
        //region Winning Combinations Launch
        launch { _winningCombinations.collect(WinningCombinationsCollector(this@BingoGameSessionManagerImpl)) }
        //endregion
        //region Selected Cards Launch
        launch { selectedCards.collect(DistinctCardsCollector(this@BingoGameSessionManagerImpl)) }
        //endregion
        //region Bet List Launch
        launch { betList.collect(BetItemsCollector(this@BingoGameSessionManagerImpl)) }
        //endregion
        //region Selected IDs Launch
        launch { _selectedCardIds.collect(CheckedCardsCollector(this@BingoGameSessionManagerImpl)) }
        //endregion
    }
    //endregion

    //region Core

    private fun reloadTopBets() {
        // Fetches the top 25 players once per call. The one-argument reloadTopBets applies a
        // successful response, and the other two callbacks handle the empty and failed cases.
        launch {
            api.getBingoTop25Players().parseResultSuspended(
                onSuccess = { reloadTopBets(it) },
                onComplete = { topBetsNoOp() },
                onError = { topBetsLoadFailed(it) }
            )
        }
    }

    private fun startSTOMPClient() {
        // The token is refreshed first, and the client connects only when it is non-blank.
        // Otherwise nothing connects and the connection state is left as it was.
        launch {
            val jwt = apiAuth.refreshToken()
            if (!jwt.isNullOrBlank()) {
                // Headers are supplied through a lambda, and the jwt captured from this launch is
                // sent in the Authentication header.
                client.connect(
                    headersEvaluator = {
                        mapOf(
                            "accept-version" to "1.0,1.1,1.2",
                            "Authentication" to jwt
                        )
                    }
                )
            }
        }
    }

    /**
     * Called for every client state. Connected marks the state and subscribes, Disconnected picks
     * a state from failedReconnecting, Error becomes a Failed state wrapping an ApiError with code
     * -1, and Message is passed on to event mapping.
     */
    internal fun onConnectionStateChanged(event: StompClientState) {
        when (event) {
            is StompClientState.Connected -> {
                Log.d(TAG, "Connected STOMP")
                _gameState.update {
                    it.copy(
                        connectionState = BingoConnectionState.Connected
                    )
                }
                // Subscription is repeated after every connect, so a reconnected client listens to
                // the events topic again.
                subscribeToGameSession()
            }

            is StompClientState.Disconnected -> {
                Log.d(TAG, "Disconnected STOMP")
                _gameState.update {
                    it.copy(
                        connectionState = if (event.failedReconnecting) {
                            Log.d(TAG, "Disconnected STOMP with failed reconnect")
                            // A failed reconnect also calls stop(), which silences sounds and
                            // disconnects the client until start() or tryAgain() runs again.
                            stop()
                            BingoConnectionState.DisconnectedWithFailedReconnect
                        } else {
                            Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                            BingoConnectionState.NotConnected
                        }
                    )
                }
            }

            is StompClientState.Error -> {
                Log.d(TAG, "Error STOMP: ${event.e}")
                _gameState.update {
                    // The error text falls back to the exception's toString when it has no
                    // localized message.
                    it.copy(
                        connectionState = BingoConnectionState.Failed(
                            ApiError(
                                -1,
                                event.e.localizedMessage.orElse(event.e.toString()),
                                event.e.localizedMessage,
                                null
                            )
                        )
                    )
                }
            }

            is StompClientState.Message -> onStompMessageReceived(event.message)
        }
    }

    private fun subscribeToGameSession() {
        // Dropping all subscriptions first keeps repeated connects from stacking several
        // subscriptions on the same id.
        client.unsubscribeAll()
        StompSubscription(
            id = SUBSCRIPTION_ID,
            topic = TOPIC_EVENTS,
        ).let(client::subscribe)
    }

    private fun onStompMessageReceived(message: StompSubscriptionMessage) {
        // A null payload is passed to the mapper as an empty string, so every frame produces an
        // event.
        val event = mapper.map(message.payload.orEmpty())
        _event.tryEmit(event)
    }

    private fun runDisplayingWinningResult(bet: BingoBet, difference: List<BingoBet.BingoBetKey>) {
        // Only one display may run at a time, so the previous display is cancelled before the new
        // one starts.
        showingResultJob?.cancel()
        showingResultJob = launch { displayWinningResult(difference, bet, this@BingoGameSessionManagerImpl) }
    }

    /**
     * Central reducer for server events. Each branch updates the shared flows and the game state,
     * and some branches start sounds or launch background work.
     */
    internal fun onEventReceived(event: BingoGameEvent, userId: Long?) {
        when (event) {
            BingoGameEvent.AwaitingForEvent -> Unit

            is BingoGameEvent.BetsUpdated -> {
                // This work runs in a coroutine because sending to the sound channel is a
                // suspending call.
                launch {
                    // Updating bets list
                    _winningBets.update { currentBets ->
                        val newList = currentBets.toMutableList()
                        // Merges by bet id. For example, current [A1, B1] with incoming [B2, C1]
                        // gives [A1, B2, C1]: B is replaced in place and C is appended.
                        event.winningBets.forEach { newBet ->
                            val index = newList.indexOfFirst { it.id == newBet.id }
                            if (index != -1) newList[index] = newBet
                            else newList.add(newBet)
                        }
                        newList
                    }

                    // Displaying winning results
                    val oldMaps = _playedBets.value
                    event.winningBets
                        .forEach { bet ->
                            val keys = bet.winningPatterns.map { pattern -> BingoBet.BingoBetKey(bet.id, pattern.type) }
                            // Keeps only keys not yet displayed. If bet 7 already showed pattern
                            // type X and now reports X and Y, the difference is just (7, Y).
                            val difference = keys.minus(oldMaps)
                            if (difference.isNotEmpty()) {
                                _playedBets.update { it + keys }
                                // Each bet with new patterns starts a display that cancels the
                                // previous one, so when several bets change in one event, only the
                                // last bet's display keeps running.
                                runDisplayingWinningResult(bet, difference)
                            }
                        }

                    // Only the current user's patterns are announced, matched by comparing the
                    // user id as a string.
                    val soundQueue = event.winningBets.asSequence()
                        .filter { it.user.userId == userId.toString() }
                        .flatMap { bet -> bet.winningPatterns.map { BingoBet.BingoWinPattern(it.type, it.multiplier, bet.id) } }
                        .toList()
                    // Queues one sound per pattern type, lowest multiplier first, and skips any
                    // pattern already recorded as played. For example, types X (multiplier 2) and
                    // Y (multiplier 5) send (X, true) and then (Y, true).
                    soundQueue
                        .distinctBy { it.type }
                        .sortedBy { it.multiplier }
                        .forEach { winPattern ->
                            if (!_playedSoundBets.value.contains(winPattern)) winAnnouncementSound.send(winPattern.type to (soundQueue.size > 1))
                        }
                    // Every queued pattern is recorded, including those dropped by distinctBy, so
                    // none of them triggers a sound later.
                    _playedSoundBets.update { it + soundQueue }
                }
            }

            is BingoGameEvent.BetAccepted -> {
                // Background music restarts only while a countdown is running.
                if (_remainingTime != null) soundManager.playBackgroundMusic(
                    music = null,
                    game = BelbetecSoundGameType.Bingo,
                    play = true,
                    loop = false,
                )
                // An accepted bet moves the flow to waiting for the round and sends the user to
                // the lobby.
                _gameState.update {
                    it.copy(
                        gameFlow = BingoGameFlow.WaitingRound,
                        navigation = triggered(NavTarget.NavigateTo(BingoNavigation.BingoLobby)),
                    )
                }
            }

            is BingoGameEvent.BetRejected -> Unit
            is BingoGameEvent.GameResultUpdated -> {
                // The number is called out only while the user is in or waiting for a game. The
                // card-match check inside the launch additionally requires the event to belong to
                // this session's game.
                if (_gameState.value.gameFlow == BingoGameFlow.GameJoined || _gameState.value.gameFlow == BingoGameFlow.WaitingRound) {
                    event.winningNumbers.lastOrNull()?.number?.let(soundManager::playBingoNumber)
                    launch {
                        if (_gameState.value.gameId != event.id) return@launch
                        // Reads the current combined cards, which are kept up to date because init
                        // collects selectedCards for the scope's lifetime.
                        val cardNumbers = selectedCards.value.flatMap { it.cells.map { it.number } }
                        if (event.winningNumbers.lastOrNull()?.let { cardNumbers.contains(it.number) } == true) {
                            // The match sound plays 800 ms after the number call, and only when
                            // the latest drawn number appears on one of the user's selected cards.
                            delay(800L)
                            soundManager.playSound(BelbetecSound.BingoNumberMatch)
                        }
                    }
                }
                // Any shown win event is cleared before the new numbers are published.
                _bingoWinEvents.tryEmit(null)
                _winningNumbers.tryEmit(event.winningNumbers)
            }

            is BingoGameEvent.GameEnded -> {
                // A finished game ends any win display and restarts the music for users who were
                // in or waiting for a game.
                cancelShowingResultsJob()
                soundManager.stopBackgroundMusic()
                if (_gameState.value.gameFlow == BingoGameFlow.GameJoined || _gameState.value.gameFlow == BingoGameFlow.WaitingRound) {
                    soundManager.playBackgroundMusic(
                        music = null,
                        game = BelbetecSoundGameType.Bingo,
                        play = true,
                        loop = false,
                    )
                }
                _gameState.value = _gameState.value.copy(gameFlow = BingoGameFlow.GameEnded)
                // The countdown restarts at the round length in seconds. For example, a 60000 ms
                // round gives 60.
                _remainingTime = (_gameState.value.roundDurationMillis / 1000)
                // Results are only applied to the game this session took part in
                val sessionGameId = _gameState.value.gameId
                if (sessionGameId == event.id) {
                    launch { balancesDataSource.updateBalance() }
                    // Newest result first. The item is built from the current selectedCards, so it
                    // reflects the combinations and drawn numbers held at this moment.
                    _myBetsHistory.update { listOf(event.mapToMyBingoBetItem()) + it }
                    _gameState.update {
                        it.copy(
                            selectedCardList = it.selectedCardList.map { card ->
                                card.copy(emoji = getFinalEmojis(card.winningCombinations.any()))
                            },
                            selectedNumbers = event.winningNumbers,
                        )
                    }
                }
                // Per-game tracking is reset for the next round. gameId is cleared last, so
                // selectedCards stops adding combinations and marks only after the results above
                // have been built.
                _winningBets.value = listOf()
                _playedSoundBets.value = listOf()
                _bingoWinEvents.tryEmit(null)
                _gameState.value = _gameState.value.copy(gameId = null)
            }

            is BingoGameEvent.DrawStarted -> {
                // A new draw cancels any win display and replaces the displayed-pattern keys and
                // winning bets with the server's current values, so patterns already won are not
                // shown again.
                cancelShowingResultsJob()
                val playedBets = event.winningBets
                    .flatMap { bet -> bet.winningPatterns.map { BingoBet.BingoBetKey(bet.id, it.type) } }
                    .toSet()
                _playedBets.update { playedBets }
                _winningBets.value = event.winningBets
                // Having bets of its own in the event means this user takes part. The cards, drawn
                // numbers, wager and gameId then come from those bets.
                if (event.myBets.any()) {
                    soundManager.stopBackgroundMusic()
                    val selectedCards = event.myBets.map { it.cardId }
                    _selectedCardIds.update { selectedCards }
                    _winningNumbers.tryEmit(event.winningNumbers)
                    _gameState.update {
                        it.copy(
                            gameFlow = BingoGameFlow.GameJoined,
                            currentPlayers = _avatars.value.shuffled().take(event.usersCount),
                            gameId = event.id,
                            navigation = triggered(NavTarget.NavigateTo(BingoNavigation.BingoLobby)),
                            selectedNumbers = event.winningNumbers,
                            wager = event.myBets.firstOrNull()?.amount,
                            nextCloseTime = event.closeTime,
                            gameStartTime = Date(),
                        )
                    }
                } else {
                    // A spectator gets an empty number list, and gameId stays unchanged.
                    _winningNumbers.tryEmit(listOf())
                    _gameState.update {
                        it.copy(
                            currentPlayers = _avatars.value.shuffled().take(event.usersCount),
                            selectedNumbers = listOf(),
                            nextCloseTime = event.closeTime,
                            gameStartTime = Date(),
                        )
                    }
                }
            }

            is BingoGameEvent.GameScheduled -> {
                // Milliseconds until the draw. For example, a draw 30 s away with a 60000 ms round
                // sets the countdown to 30, but only if no countdown is already running.
                val scheduledMillis = event.drawTime.time - Date().time
                if (scheduledMillis > 0 && scheduledMillis < _gameState.value.roundDurationMillis && _remainingTime == null) {
                    _remainingTime = (scheduledMillis / 1000).toInt()
                }
                // When the user already has bets for the scheduled game, their cards and wager are
                // restored and the user is sent to the lobby.
                if (event.myBets.any()) {
                    _gameState.update {
                        it.copy(
                            gameFlow = BingoGameFlow.WaitingRound,
                            navigation = triggered(NavTarget.NavigateTo(BingoNavigation.BingoLobby)),
                            wager = event.myBets.firstOrNull()?.amount,
                        )
                    }
                    _selectedCardIds.update { event.myBets.map { it.cardId } }
                }
                // The first schedule received moves the flow from the loading screen to card
                // picking. Any other flow is left unchanged.
                if (_gameState.value.gameFlow == BingoGameFlow.LoadingScreen) {
                    _gameState.update { it.copy(gameFlow = BingoGameFlow.PickingCards) }
                }
            }
        }
    }

    private fun loadAvatars() {
        launch {
            // Loads the first 100 avatars once. DrawStarted shuffles these to pick the player
            // strip.
            apiAuth.getAvatars(0, 100).parseResultSuspended(
                onSuccess = { updateAvatars(it) },
                onComplete = { onAvatarsEmpty() },
                onError = { onAvatarsError(it) }
            )
        }
    }

    private fun placeBetFor(cardIds: List<String>, wager: BigDecimal) {
        // An empty card list sends nothing. Otherwise the request runs in the background through
        // placeBetRequest.
        if (cardIds.isEmpty()) return
        launch { placeBetRequest(cardIds, wager) }
    }
    //endregion

    //region MVI
    override fun selectCard(id: String, selected: Boolean) {
        // Adding succeeds only below the limit. With maxCardCount 4 and 4 ids selected, the error
        // sound plays and the list is unchanged. Removing is always allowed.
        _selectedCardIds.update { ids ->
            if (selected) {
                if (ids.size < maxCardCount.orZero()) {
                    soundManager.playSound(BelbetecSound.BingoSelect)
                    ids + id
                } else {
                    soundManager.playSound(BelbetecSound.KenoError)
                    ids
                }
            } else {
                soundManager.playSound(BelbetecSound.BingoSelect)
                ids - id
            }
        }
    }

    /**
     * Loads another page of cards and of history, then connects the socket. tryAgain calls this
     * same sequence.
     */
    override fun start() {
        loadNextTables()
        loadMyBetsHistory()
        startSTOMPClient()
    }

    override fun restartGame() {
        cancelShowingResultsJob()
        // The picked ids are cleared; tryEmit on a MutableStateFlow always succeeds.
        _selectedCardIds.tryEmit(listOf())
        soundManager.stopBackgroundMusic()
        _gameState.update { it.copy(navigation = triggered(NavTarget.NavigateBack(BingoNavigation.BingoCardSelect, false))) }
        _gameState.update { it.copy(gameFlow = BingoGameFlow.PickingCards, selectedCardList = listOf()) }
    }

    /**
     * Unlike destroy, the scope stays alive, so start() can connect again later.
     */
    override fun stop() {
        cancelShowingResultsJob()
        soundManager.stop()
        client.disconnect()
    }

    override fun destroy() {
        cancelShowingResultsJob()
        _remainingTime = null
        // Cancels the SupervisorJob, so every running collector stops and any later launch on this
        // instance does not run.
        coroutineContext.cancel()
        client.disconnect()
    }

    override fun mute() {
        // Flips the current muted flag.
        soundManager.mute(!soundManager.muted.value)
    }

    override fun tryAgain() {
        start()
    }

    override fun placeBet() {
        // Bets the stored wager on every selected card and needs a wager to be set. For example, a
        // wager of 2 on 3 cards totals 6, and with 5 available to play the InsufficientFunds error
        // is raised and nothing is sent.
        val summary = _gameState.value
        val wager = summary.wager ?: return
        val selectedCardIds = summary.selectedCardList.map { it.id }
        val balance = balancesDataSource.balance.value.availableToPlay
        val totalWager = wager.multiply(selectedCardIds.size.toBigDecimal())
        if (balance < totalWager) {
            _gameState.update { it.copy(error = triggered(BingoError.InsufficientFunds)) }
            return
        }
        placeBetFor(selectedCardIds, wager)
    }

    override fun replayGame() {
        placeBet()
        // placeBet reads the card ids synchronously before this line clears the list, so clearing
        // it does not affect the bet being sent.
        _gameState.update { it.copy(selectedCardList = listOf()) }
    }

    override fun addRandomCard() {
        soundManager.playSound(BelbetecSound.BingoSelect)
        // Getting a random card id from all cards that are not selected currently
        val randomUnselectedCardId = _allCards.value.filter { !it.selected }.takeIf(List<BingoCard>::isNotEmpty)?.random()
        // When every loaded card is selected, another page is requested and the pick is retried
        // after 300 ms. loadNextTables only launches the request, so the retry does not wait for
        // it to finish.
        if (randomUnselectedCardId == null) {
            // Loading next table page
            launch {
                loadNextTables()
                delay(300)
                addRandomCard()
            }
            return
        }
        // The random card is added only below maxCardCount. At the limit the list stays unchanged,
        // although the select sound has already played.
        _selectedCardIds.update { ids -> if (ids.size < maxCardCount.orZero()) ids + listOf(randomUnselectedCardId.id) else ids }
    }

    override fun removeLastCard() {
        // Removes the most recently added id. With an empty list, only the error sound plays.
        if (_selectedCardIds.value.any()) {
            soundManager.playSound(BelbetecSound.BingoSelect)
            _selectedCardIds.value = _selectedCardIds.value.dropLast(1)
            return
        }
        soundManager.playSound(BelbetecSound.KenoError)
    }

    override fun selectAllLastPlayedCards() =
        _selectedCardIds.update { (it + _lastGameCards.value.map { card -> card.id }).distinct() }

    override fun selectAllFavourites() =
        _selectedCardIds.update { (it + _favouriteCards.value.map { card -> card.id }).distinct() }

    override fun loadNextTables() {
        launch {
            // Runs the paginator in the background, and each call asks for the page after the
            // stored one.
            cardTablePaginator.loadNextItems()
        }
    }

    override fun loadMyBetsHistory() {
        launch {
            paginator.loadNextItems()
        }
    }

    override fun setCardTableType(type: BingoCardTableType) {
        // Stores the type for the UI and emits it to the flow that drives cardList and its loads.
        _gameState.update { it.copy(selectedCardTableType = type) }
        _selectedCardTableType.tryEmit(type)
    }
    override fun setGameTableType(type: BingoCardTableType) {
        // Same effect as setCardTableType, with the two writes in the opposite order.
        _selectedCardTableType.tryEmit(type)
        _gameState.update { it.copy(selectedCardTableType = type) }
    }

    override fun selectBetListType(bingoBetType: BingoBetType) {
        // Emitting TopBets triggers the top 25 reload through the cold onEach on the selected bet
        // list type.
        _selectedBetListType.tryEmit(bingoBetType)
    }

    private fun loadPastGameTables() {
        launch {
            // Fetches up to 100 last-played cards on each switch to that table type.
            // applyPastGameTables stores the result.
            api.getBingoCards(0, 100, BingoCardFilterType.LAST_PLAYED).parseResultSuspended(
                onSuccess = { applyPastGameTables(it) },
                onComplete = { pastGameTablesNoOp() },
                onError = { pastGameTablesLoadFailed(it) }
            )
        }
    }

    private fun loadFavouriteTables() {
        launch {
            // Fetches up to 100 favourite cards each time the favourite table is chosen. That
            // reload is why an un-favourited card is removed by hand in favouriteCard.
            api.getBingoCards(0, 100, cardsFilter = BingoCardFilterType.FAVORITE).parseResultSuspended(
                onSuccess = { updateFavouriteCards(it) },
                onComplete = { onFavouriteTablesEmpty() },
                onError = { favouriteTablesLoadFailed(it) }
            )
        }
    }

    private fun cancelShowingResultsJob() {
        // The job reference is cleared as well, so a later cancel call on this field has nothing
        // to act on.
        showingResultJob?.cancel()
        showingResultJob = null
    }

    override fun favouriteCardSuspended(id: String, checked: Boolean) {
        // Passes the arguments to the suspending overload, which takes them in the order checked,
        // id.
        launch { favouriteCardSuspended(checked, id) }
    }

    override fun onErrorConsumed() {
        // Marks the one-shot error as handled so the UI does not show it again.
        _gameState.update { it.copy(error = consumed()) }
    }

    override fun onMyWinEventConsumed() {
        _gameState.update { it.copy(myWinEvent = consumed()) }
    }

    override fun onNavigationConsumed() {
        _gameState.update { it.copy(navigation = consumed()) }
    }

    override fun onWinEventConsumed() {
        _gameState.update { it.copy(winEvent = consumed()) }
    }

    override fun navigateBackFromLobby() {
        _selectedCardIds.tryEmit(listOf())
        soundManager.pause()
        // Clears the selected ids, pauses sound and navigates back to card selection without going
        // through restartGame.
        _gameState.update { it.copy(navigation = triggered(NavTarget.NavigateBack(BingoNavigation.BingoCardSelect, false))) }
    }

    override fun setWager(wager: BigDecimal) {
        _gameState.update { it.copy(wager = wager) }
    }

    internal fun favouriteCard(id: String, favourite: Boolean) {
        // The favourite flag is updated in both the all-cards and last-game lists, so the picker
        // shows the same flag whichever table is open.
        _allCards.update {
            it.map { card ->
                if (card.id != id) card else card.copy(favourite = favourite)
            }
        }
        _lastGameCards.update {
            it.map { card ->
                if (card.id != id) card else card.copy(favourite = favourite)
            }
        }
        if (!favourite) {
            // If we just removed it from favourites, we have to remove it manually, because we don't reload the list
            _favouriteCards.update { favouriteCards ->
                favouriteCards.filter { it.id != id }
            }
        }
    }
    //endregion

    //region Util
    internal fun getEmoji(): String = listOf(
        "\ud83e\udd17", "\ud83d\ude09", "\ud83d\ude0a", "\ud83d\ude42", "\ud83e\udd14", "\ud83d\ude34",
        "\ud83e\udd28", "\ud83d\ude0b", "\ud83e\udee3", "\ud83e\udd13", "\ud83e\uddd0", "\ud83e\udd78"
    ).random()

    /**
     * Picks a random emoji from the winning set when the card won anything, and from the losing
     * set otherwise.
     */
    internal fun getFinalEmojis(hasWinnings: Boolean): String = when (hasWinnings) {
        true -> listOf(
            "\ud83d\ude0e", "\ud83e\udd20", "\ud83e\udd11", "\ud83e\udd73", "\ud83e\udd29", "\ud83d\ude0d"
        ).random()
        false -> listOf(
            "\ud83d\ude10", "\ud83d\ude11", "\ud83d\ude15", "\ud83e\udd2a", "\ud83d\ude1c", "\ud83d\ude1d",
            "\ud83d\ude35", "\ud83d\ude35\u200d\ud83d\udcab", "\ud83d\ude2c", "\ud83e\udd2d", "\ud83e\udee4"
        ).random()
    }

    /**
     * Builds a history entry from a finished game. It reads myBets.first(), so the event must
     * contain at least one bet. A card's prize is the sum of multiplier × wager over its
     * combinations: with a wager of 2 and multipliers 3 and 5, the prize is 16.
     */
    private fun BingoGameEvent.GameEnded.mapToMyBingoBetItem() = BingoBetItem.MyBet(
        id = generateId(),
        eventTime = myBets.first().created,
        currency = balancesDataSource.makeCurrency(myBets.first().currency),
        bets = selectedCards.value.map { card -> BingoBetItem.Bet(
            betId = generateId(),
            wager = myBets.first().amount,
            multiplier = null,
            prize = card.winningCombinations
                .map { it.multiplier.multiply(myBets.first().amount) }
                .fold(BigDecimal.valueOf(0L)) { acc: BigDecimal, it: BigDecimal -> acc.add(it) }
                .takeIf { !it.isZero() }, // A zero prize is shown as no prize
            currency = balancesDataSource.makeCurrency(myBets.first().currency),
            card = BingoBetDetailsUI.BingoCard(
                id = card.id,
                cells = card.cells,
                winningCombinations = card.winningCombinations.map {
                    // Each combination's prize is wager × multiplier. For example, a wager of 2
                    // and multiplier 3 gives 6.
                    BingoBetDetailsUI.WinningCombination(
                        type = it.type,
                        prize = myBets.first().amount.multiply(it.multiplier),
                        multiplier = it.multiplier,
                        color = it.type.getColor(),
                    )
                },
                emoji = card.emoji
            ),
        ) },
        numbers = winningNumbers,
    )

    /**
     * Maps server checkouts to history items. A cell is marked when its flattened index equals
     * rowCount × row + column. On a 5-row card, row 1 column 2 gives index 7, which matches the
     * flattened grid when it is square.
     */
    private fun List<BingoCheckoutDetailsResponse>.mapToMyBingoBetItem() = map {
        BingoBetItem.MyBet(
            id = it.id.toString(),
            eventTime = it.created,
            currency = balancesDataSource.makeCurrency(it.currency),
            bets = it.bets.map { bet ->
                BingoBetItem.Bet(
                    betId = bet.card.id.orEmpty(),
                    wager = bet.amount,
                    multiplier = bet.winningPatterns.firstOrNull()?.multiplier,
                    prize = bet.prize,
                    currency = balancesDataSource.makeCurrency(it.currency),
                    card = BingoBetDetailsUI.BingoCard(
                        id = bet.card.id.orEmpty(),
                        cells = bet.card.numbers.flatten().mapIndexed { index, number ->
                            BingoCell(
                                number = number,
                                selected = bet.winningPatterns.any { pattern -> pattern.cells.any { cell -> index == bet.card.numbers.size * cell.row + cell.column } },
                            )
                        },
                        winningCombinations = bet.winningPatterns.map { wpc ->
                            BingoBetDetailsUI.WinningCombination(
                                type = wpc.type,
                                prize = bet.amount.multiply(wpc.multiplier),
                                multiplier = wpc.multiplier,
                                color = wpc.type.getColor(),
                            )
                        },
                        emoji = getFinalEmojis(bet.winningPatterns.isNotEmpty()),
                    ),
                )
            },
            numbers = BingoUtils.createBingoNumber(it.winningNumbers.orEmpty()),
        )
    }
    //endregion
}
