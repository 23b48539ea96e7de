/*
 * Runs one client session of a crash game for the Woulib or WoulibCup game type. It loads the
 * payment account, past rounds and current bets over HTTP, then opens a STOMP connection; each
 * message is mapped to a game event and folded into a single WoulibGameState. Events pass through
 * the replaying _event flow to onEventReceived, which moves the round between Idle, WaitingRoom
 * and GameIsRunning and updates the two bet forms BET1 and BET2, the bet lists, past games,
 * commands and errors. Bets and cash-outs go out as STOMP messages only after the form is put into
 * a waiting state, and the server's answer events resolve it. All work runs in one
 * supervisor-backed scope, so destroy ends every collector and job, while stop only disconnects
 * and resets the round.
 */
package com.belbetec.game.woulib.manager

import android.util.Log
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.model.getWoulibDisplayName
import com.belbetec.common.api.model.woulib.WoulibBetStatus
import com.belbetec.common.topbet.getDisplayName
import com.belbetec.common.util.generateId
import com.belbetec.common.api.model.woulib.WoulibCashOutRequest
import com.belbetec.common.api.model.woulib.WoulibPlaceABetRequest
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.config.configForCurrency
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibCurrentBet
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.manager.model.copyWith
import com.belbetec.game.woulib.screen.home.CrashBetKey
import com.belbetec.game.woulib.screen.home.settings.WoulibGameSettingsStorage
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.woulib.WoulibBet
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.StompClientState
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.io.File
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * gameType drives three choices in this class: the websocket URL, the STOMP topic set, and whether
 * amounts are shown in the bet's own currency or as Points.
 */
class WoulibGameSessionManagerImpl(
    internal val gameType: CrashGameType,
    private val api: ApiRepository,
    private val apiAuth: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val mapper: WoulibGameMapper,
    defaultDispatcher: CoroutineDispatcher,
    environmentManager: EnvironmentManager,
    gameConfigDataSource: GameConfigDataSource,
    private val balancesDataSource: BalancesDataSource,
    internal val soundManager: BelbetecSoundManagerWithState,
    internal val woulibPersistentPreferences: WoulibGameSettingsStorage,
    internal val downloadUtils: DownloadUtils
) : WoulibGameSessionManager, CoroutineScope {

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings, such as
     * the event collector or the connection-state collector. Every launch in this class is a child
     * of this context, so cancelling it in destroy ends all of them.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()

    /**
     * Only CrashGameType.WoulibCup gets the cup topics; every other type uses the standard topic
     * set.
     */
    private val stompTopic: WoulibStompTopics = if (gameType == CrashGameType.WoulibCup) WoulibCupStompTopicsImpl() else WoulibStompTopicsImpl()

    /**
     * start plays this file as background music only when it is non-null; when it is null, no
     * music starts.
     */
    internal var music: File? = null

    /**
     * Starts as NotConnected. Only onConnectionStateChanged writes it, and it also feeds the
     * public woulibGameState through BetFormsEnabledCombiner.
     */
    private val _connectionState = MutableStateFlow<WoulibConnectionState>(WoulibConnectionState.NotConnected)
    override val connectionState: StateFlow<WoulibConnectionState> = _connectionState

    /**
     * The URL test is the reverse of the topic test above. CrashGameType.Woulib uses crashWss, and
     * any other type, WoulibCup included, uses crashCupWss.
     */
    private val client = StompClient.createClient(
        if (gameType == CrashGameType.Woulib) environmentManager.getEnvironment().crashWss else environmentManager.getEnvironment().crashCupWss
    )

    /**
     * Only Available config states pass the filter. If the configuration is not a
     * WoulibConfigurationResponse, or its field is null, the default constant is used. Eager
     * sharing means the value is readable at once and holds that default until a config arrives.
     */
    override val timeBetweenMultiplierUpdateMillis: StateFlow<Long> = gameConfigDataSource
        .configurationCrash(gameType = gameType)
        .filterIsInstance<GameConfigState.Available<*>>()
        .map { (it.configuration as? WoulibConfigurationResponse)?.timeBetweenMultiplierUpdateMillis ?: TIME_BETWEEN_WOULIB_MULTIPLIER_UPDATES }
        .stateIn(this, SharingStarted.Eagerly, TIME_BETWEEN_WOULIB_MULTIPLIER_UPDATES)

    /**
     * Stays null until an available configuration supplies topBetsReportCount.
     */
    override val numberOfTop: StateFlow<Int?> = gameConfigDataSource
        .configurationCrash(gameType = gameType)
        .filterIsInstance<GameConfigState.Available<*>>()
        .map { (it.configuration as? WoulibConfigurationResponse)?.topBetsReportCount }
        .stateIn(this, SharingStarted.Eagerly, null)

    /**
     * replay = 1 hands the last event to any new collector. tryEmit never suspends: once the
     * replay slot and the 100 extra slots are all held by a slow collector,
     * onStompMessageReceived's tryEmit returns false and that event is not delivered.
     */
    private val _event = MutableSharedFlow<WoulibGameEvent>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val event: Flow<WoulibGameEvent> = _event

    /**
     * Newest game first. GameEnded prepends to it, and because it is internal, helper collectors
     * built with this instance can fill it as well.
     */
    internal val _pastGames = MutableStateFlow<List<WoulibPastGame>>(emptyList())
    override val pastGames: Flow<List<WoulibPastGame>> = _pastGames

    /**
     * Used as the WaitingRoom countdown length set on GameEnded. It falls back to 10 seconds until
     * the configuration provides timeBetweenRounds.
     */
    private val numberOfSecondsBetweenRound: StateFlow<Int> = gameConfigDataSource
        .configurationCrash(gameType = gameType)
        .filterIsInstance<GameConfigState.Available<*>>()
        .map { (it.configuration as? WoulibConfigurationResponse)?.timeBetweenRounds ?: DEFAULT_BETWEEN_GAMES_TIMEOUT }
        .stateIn(this, SharingStarted.Eagerly, DEFAULT_BETWEEN_GAMES_TIMEOUT)

    /**
     * The seed state reads the configuration once, through .value, for the currency current at
     * construction. When no config is available yet, or the currency has none, both wagers start
     * at 1. For example, defaultWager 5 with defaultWager2 null gives BET1 a wager of 5 and BET2 a
     * wager of 1. getValue requires the default WoulibGameState forms to hold both keys.
     */
    internal val _woulibGameState = MutableStateFlow(
        WoulibGameState().let { state ->
            val config = gameConfigDataSource.configurationCrash(gameType = gameType).value.let {
                val config = (it as? GameConfigState.Available)?.configuration as? WoulibConfigurationResponse
                config?.wagerConfigurations?.configForCurrency(balancesDataSource.currency.value)
            }
            val defaultWageBet1 = config?.defaultWager.orElse(BigDecimal.ONE)
            val defaultWageBet2 = config?.defaultWager2.orElse(BigDecimal.ONE)
            state.copy(
                forms = mapOf(
                    CrashBetKey.BET1 to state.forms.getValue(CrashBetKey.BET1).copy(wager = defaultWageBet1),
                    CrashBetKey.BET2 to state.forms.getValue(CrashBetKey.BET2).copy(wager = defaultWageBet2)
                )
            )
        }
    )
    /**
     * Every state change is re-emitted together with the connection state through
     * BetFormsEnabledCombiner. Until the first combined value arrives, readers see a plain
     * WoulibGameState() rather than the wager-seeded one.
     */
    override val woulibGameState: StateFlow<WoulibGameState> = _woulibGameState
        .combine(_connectionState, BetFormsEnabledCombiner())
        .stateIn(this, SharingStarted.Eagerly, WoulibGameState())

    /**
     * The list of every player's bets in the running round. GameStarted replaces it wholesale with
     * event.players, and BetCashedOut patches single entries by betId.
     */
    private val _currentGameBets = MutableStateFlow<List<WoulibBet>>(emptyList())

    /**
     * Holds MyBet entries and, from the paginator, GroupHeader entries. The event handlers that
     * rewrite it keep only MyBet items, so any headers are gone after such an update.
     */
    private val _myBetsHistory = MutableStateFlow<List<CrashBetItem>>(emptyList())
    /**
     * Leaderboard filled by reloadTop25. toBets also reads it to look up a player's position.
     */
    private val _topBets = MutableStateFlow<List<CrashBetItem.TopBet>>(emptyList())

    override val topBets: Flow<List<CrashBetItem.TopBet>> = _topBets

    /**
     * distinct() relies on item equality. Lazily starts sharing on the first collector, and the
     * init block subscribes at construction.
     */
    private val distinctMyBetsHistory = _myBetsHistory
        .map { items -> items.distinct() }
        .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * The top-list position is read from _topBets when a bet list is mapped. A change to _topBets
     * alone does not remap this list; only a new _currentGameBets value does.
     */
    override val betListForSmallList: Flow<List<CrashBetItem.Bet>> = _currentGameBets
        .map { bets -> bets.sortPlayers().toBets() }
        .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * Sorts by prize descending, with a missing prize counted as zero, and then by wager
     * descending. For example, bets of (prize 5, wager 1), (no prize, wager 3) and (prize 5, wager
     * 2) sort to (5, 2), (5, 1), (none, 3).
     */
    private fun List<WoulibBet>.sortPlayers(): List<WoulibBet> {
        return sortedWith(compareBy(
            { it.prize.orZero().negate() },
            { it.wager.negate() }
        ))
    }

    /**
     * Woulib bets keep their own currency, and any other game type shows Points. The position is
     * the zero-based index in _topBets, so the first leaderboard entry gives 0. A player not on
     * the list gives null.
     */
    private fun List<WoulibBet>.toBets(): List<CrashBetItem.Bet> {
        return map { bet ->
            CrashBetItem.Bet(
                bet.betId,
                bet.wager,
                bet.multiplier,
                bet.prize,
                if (gameType == CrashGameType.Woulib) bet.currency else CurrencyViewCurrency.Points,
                bet.status,
                bet.userId,
                bet.userName,
                bet.avatarUrl,
                // Position of the player in the top list, if present
                _topBets.value.indexOfFirst { it.userId == bet.userId }.takeIf { it >= 0 }
            )
        }
    }

    /**
     * The running waiting-room countdown. countDownWaitingRoom cancels and replaces it, and stop
     * cancels it.
     */
    internal var eventJob: Job? = null

    /**
     * replay = 1 gives a late subscriber the last command, for example a CrashEvent sent before
     * the screen subscribed.
     */
    private val _command = MutableSharedFlow<WoulibCommand>(replay = 1)
    override val command: SharedFlow<WoulibCommand> = _command

    /**
     * Like the commands, the last error is replayed to each new subscriber.
     */
    private val _error = MutableSharedFlow<CrashGameError>(replay = 1)
    override val error: Flow<CrashGameError> = _error

    /**
     * placeBet compares the wager with availableToPlay here, and new bets take their display
     * currency from it. The balance collector started in init writes to it.
     */
    internal val _playerInfo = MutableStateFlow(CrashGamePlayerInfo())
    override val playerInfo: StateFlow<CrashGamePlayerInfo> = _playerInfo

    /**
     * A pair is set only when the current currency's config has both minBet and maxBet. It is
     * recomputed on every config emission, using the currency at that moment.
     */
    internal var savedMinMax: Pair<BigDecimal, BigDecimal>? = null

    init {
        // The user id read at construction is only a fallback. Each event uses the user id of the
        // profile current at that moment.
        val userId = sessionManager.session.profile?.userId

        // The combine transform, AutoCashOutLambda, does the work on each emission of either
        // auto-cash-out preference or the config. The empty collect only keeps the flow running
        // and drops the result.
        launch {
            combine(
                woulibPersistentPreferences.autoCashOut1(),
                woulibPersistentPreferences.autoCashOut2(),
                gameConfigDataSource.configurationCrash(gameType = gameType),
                AutoCashOutLambda(this@WoulibGameSessionManagerImpl)
            ).collect { }
        }

        // Events are handled one at a time, in arrival order, in this single collector.
        launch {
            event.collect { event ->
                onEventReceived(event, sessionManager.session.profile?.userId ?: userId)
            }
        }

        // Connection changes and incoming STOMP messages both arrive through this one state flow.
        launch {
            client.state.collect(::onConnectionStateChanged)
        }

        // The countdown starts only on a transition into WaitingRoom. Each tick writes a new
        // WaitingRoom(secondsLeft), and without the previous-state check every tick would restart
        // the countdown.
        launch {
            var previousGameState: WoulibGeneralGameState? = null
            _woulibGameState.collect { state ->
                val gameState = state.gameState
                // Start the countdown when the waiting room is entered
                if (gameState is WoulibGeneralGameState.WaitingRoom && previousGameState !is WoulibGeneralGameState.WaitingRoom) {
                    countDownWaitingRoom(gameState.secondsLeft)
                }
                previousGameState = gameState
            }
        }

        // Keeps savedMinMax in step with the configuration for the currency current at each
        // emission.
        launch {
            gameConfigDataSource.configurationCrash(gameType = gameType).collect { config ->
                val wagerConfig = ((config as? GameConfigState.Available)?.configuration as? WoulibConfigurationResponse)
                    ?.wagerConfigurations
                    ?.configForCurrency(balancesDataSource.currency.value)
                // For example, minBet 1 and maxBet 100 give the pair (1, 100). If either bound is
                // null, the result is null.
                savedMinMax = wagerConfig?.let { config -> config.minBet?.let { min -> config.maxBet?.let { min to it } } }
            }
        }

        // Muting stops the engine sound. Unmuting does not restart it here; playEngineIfNeeded
        // does that when it is called.
        launch {
            soundManager.muted.collect {
                if (it) {
                    soundManager.stopCarEngineSound()
                }
            }
        }

        // Copies the de-duplicated history into the game state, which the screen reads.
        launch {
            distinctMyBetsHistory.collect { bets ->
                _woulibGameState.update { it.copy(crashBetItemList = bets) }
            }
        }

        // Mirrors the leaderboard into the game state as well.
        launch {
            _topBets.collect { bets ->
                _woulibGameState.update { it.copy(topBets = bets) }
            }
        }

        launch {
            balancesDataSource.balance.collect(PlayerInfoBalanceCollector(this@WoulibGameSessionManagerImpl))
        }

        launch {
            ConfigurationLoader(gameConfigDataSource, this@WoulibGameSessionManagerImpl).load()
        }

        // The leaderboard loads once, at construction; nothing else in this class calls
        // reloadTop25.
        reloadTop25()
    }

    /**
     * On success the leaderboard replaces _topBets, with every entry marked CASHED_OUT. On error
     * or completion nothing happens, so the previous list, empty at first, stays.
     */
    private fun reloadTop25() {
        launch {
            api.getCrashTop25Players(gameType = gameType)
                .parseResultSuspended(
                    onSuccess = {
                        _topBets.emit(
                            it.mapIndexed { index, it ->
                                val currency = makeCurrency(it.currency.orEmpty())
                                val name = it.player.getDisplayName()
                                // The cup's leaderboard entries have no checkout: each gets an id of its own.
                                val betId = it.checkoutId ?: generateId()
                                // id, betId and the nested bet's betId are all the same value.
                                // place is one-based, so the first entry gets 1, while toBets
                                // gives a zero-based index.
                                CrashBetItem.TopBet(
                                    userId = it.player.userId,
                                    userName = name,
                                    avatarUrl = it.player.avatarUrl,
                                    eventTime = null,
                                    bet = CrashBetItem.Bet(
                                        betId = betId,
                                        wager = it.amount,
                                        multiplier = it.multiplier,
                                        prize = it.prize,
                                        currency = currency,
                                        status = WoulibBetStatus.CASHED_OUT,
                                        userId = it.player.userId,
                                        userName = name,
                                        avatarUrl = it.player.avatarUrl,
                                        place = null,
                                    ),
                                    betId = betId,
                                    gameId = null,
                                    wager = it.amount,
                                    multiplier = it.multiplier,
                                    prize = it.prize,
                                    currency = currency,
                                    status = WoulibBetStatus.CASHED_OUT,
                                    externalId = null,
                                    id = betId,
                                    place = index + 1,
                                    score = it.prize,
                                )
                            }
                        )
                    },
                    onComplete = {

                    },
                    onError = {

                    }
                )
        }
    }

    /**
     * Startup runs in a fixed order: past games, then current bets, then the STOMP connection.
     * Live events therefore land on top of the loaded snapshot. On onComplete or onError the
     * chain continues without that data.
     */
    private fun loadPastGames(userId: Long?) {
        // userId is passed on unchanged and may be null. It reaches the collector and
        // loadGameSession, whose bet matching depends on it.
        launch {
            api.getCrashGamePastGames(gameType = gameType)
                .parseResultSuspended(
                    onSuccess = LoadPastGamesCollector(this@WoulibGameSessionManagerImpl, userId),
                    onComplete = {
                        loadGameSession(userId)
                    },
                    onError = {
                        loadGameSession(userId)
                    }
                )
        }
    }

    /**
     * This is a suspend call running in the caller's coroutine. The STOMP connection therefore
     * starts only once the bets request has finished, whatever its outcome.
     */
    internal suspend fun loadGameSession(userId: Long?) {
        api.getCrashGameBets(gameType = gameType)
            .parseResultSuspended(
                onSuccess = LoadGameSessionBetsCollector(this, userId),
                onComplete = {
                    startSTOMPClient()
                },
                onError = {
                    startSTOMPClient()
                },
            )
    }

    /**
     * Synchronized so that two callers cannot interleave the cancel and the replacement of
     * eventJob and leave two countdowns running.
     */
    @Synchronized
    internal fun countDownWaitingRoom(secondsLeft: Int) {
        // While the client is disconnected, no countdown runs, so there are no beeps, no clearing
        // of finished bets and no auto-play.
        if (!client.isConnected.value) {
            return
        }
        eventJob?.cancel()
        // runTickingJob calls onTick secondsLeft + 1 times. For secondsLeft 10, seconds runs 10,
        // 9, ... 0 while tickCount stays 10. A played bet is cleared when tickCount − seconds is
        // 3, which is the fourth tick (seconds 7), so the win or lose label shows for about four
        // seconds.
        eventJob = runTickingJob(delay = 1, count = secondsLeft, onTick = { seconds, tickCount ->
            if (!isActive) return@runTickingJob

            if (seconds == 1) {
                // Only the tick with one second left plays the final beep. Every other tick,
                // including the last one at zero, plays the normal beep.
                soundManager.playSound(BelbetecSound.WoulibFinalBeep)
            } else {
                soundManager.playSound(BelbetecSound.WoulibBeep)
            }

            if (_woulibGameState.value.gameState is WoulibGeneralGameState.WaitingRoom) {
                _woulibGameState.update { state ->
                    val bet1 = state.forms.getValue(CrashBetKey.BET1)
                    val bet2 = state.forms.getValue(CrashBetKey.BET2)

                    state.copy(
                        forms = mapOf(
                            CrashBetKey.BET1 to (bet1.takeIf { tickCount - seconds == WIN_LOST_LABEL_TIME_OUT && it.pendingBet?.played == true }?.copy(pendingBet = null) ?: bet1),
                            CrashBetKey.BET2 to (bet2.takeIf { tickCount - seconds == WIN_LOST_LABEL_TIME_OUT && it.pendingBet?.played == true }?.copy(pendingBet = null) ?: bet2),
                        ),
                        gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = seconds)
                    )
                }

                // These reads run after the update above, so a bet cleared on this tick can be
                // re-placed at once by auto-play. While a played bet is still pending, placeBet's
                // guard stops it, and during the last second the secondsLeft guard stops it too.
                _woulibGameState.value.forms[CrashBetKey.BET1]?.let { bet1 ->
                    if (bet1.autoPlay) {
                        placeBet(CrashBetKey.BET1, bet1.autoCashOut.value)
                    }
                }
                _woulibGameState.value.forms[CrashBetKey.BET2]?.let { bet2 ->
                    if (bet2.autoPlay) {
                        placeBet(CrashBetKey.BET2, bet2.autoCashOut.value)
                    }
                }
            }
        }) {
        }
    }

    /**
     * Each tick waits delay seconds and then reports the remaining count. For delay 1 and count 3,
     * the ticks come at 1, 2, 3 and 4 seconds with (3, 3), (2, 3), (1, 3) and (0, 3), after which
     * onComplete runs. The job runs on Dispatchers.Default but is still a child of this scope.
     */
    private fun runTickingJob(delay: Int, count: Int, onTick: (Int, Int) -> Unit, onComplete: suspend () -> Unit): Job {
        return launch(Dispatchers.Default) {
            (0..count).forEach {
                delay(delay * 1000L)
                onTick(count - it, count)
            }

            onComplete()
        }
    }

    private fun onConnectionStateChanged(event: StompClientState) {
        when(event) {
            StompClientState.Connected -> {
                Log.d(TAG, "Connected STOMP")
                _connectionState.tryEmit(WoulibConnectionState.Connected)
                // The subscription is made again on every connect, so a reconnect receives events
                // again.
                subscribeToGameSession()
            }
            is StompClientState.Disconnected -> {
                Log.d(TAG, "Disconnected STOMP")
                // A failed reconnect also runs stop, which clears both pending bets and returns
                // the round to Idle. A plain disconnect only reports NotConnected and leaves the
                // round state as it is.
                val state = if (event.failedReconnecting) {
                    Log.d(TAG, "Disconnected STOMP with failed reconnect")
                    stop()
                    WoulibConnectionState.DisconnectedWithFailedReconnect
                } else {
                    Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                    WoulibConnectionState.NotConnected
                }
                _connectionState.tryEmit(state)
            }
            is StompClientState.Error -> {
                Log.d(TAG, "Error STOMP: ${event.e}")
                // Errors are wrapped as ApiError with code -1. The message is the localized
                // message, or the exception's toString when that is missing.
                _connectionState.tryEmit(
                    WoulibConnectionState.Failed(
                        ApiError(-1, event.e.localizedMessage.orElse(event.e.toString()), event.e.localizedMessage, null)
                    )
                )
            }
            is StompClientState.Message -> {
                onStompMessageReceived(event.message)
            }
        }
    }

    /**
     * playerId may be null. Events still change the shared round state then, but no bet is treated
     * as the player's own.
     */
    private fun onEventReceived(event: WoulibGameEvent, playerId: Long?) {
        when(event) {
            WoulibGameEvent.AwaitingForEvent -> {

            }
            is WoulibGameEvent.GameScheduled -> {
                // A schedule is applied only from Idle, and in any other state it is ignored.
                // startIn is in milliseconds and is divided as an integer, so 9500 gives 9
                // seconds.
                if (_woulibGameState.value.gameState is WoulibGeneralGameState.Idle) {
                    val timeLeft = event.startIn / 1000

                    val playerBets = event.players.filter { it.userId == playerId }

                    // Each of the player's own bets becomes an already-accepted pending bet, with
                    // no gameId yet and no cash-out requested.
                    playerBets.forEachIndexed { index, it ->
                        val betForForm = WoulibCurrentBet(
                            wager = it.wager,
                            autoCashOut = null,
                            betState = WoulibPlacedBetState.BetAccepted(
                                betId = it.betId,
                                userId = it.userId,
                                amount = it.wager,
                                gameId = null,
                                currency = if (gameType == CrashGameType.Woulib) it.currency else CurrencyViewCurrency.Points
                            ),
                            cashOutState = WoulibCashOutState.NotRequestedYet
                        )

                        // Bets without an external id are matched by their order
                        when(val externalId = it.externalId) {
                            // Without an external id, the first own bet goes to BET1 and the
                            // second to BET2. A third or later bet is ignored.
                            null -> when(index) {
                                0 -> {
                                    _woulibGameState.update { state ->
                                        state.copy(
                                            forms = state.forms.copyWith(
                                                CrashBetKey.BET1,
                                                state.forms.getValue(CrashBetKey.BET1).copy(pendingBet = betForForm)
                                            ),
                                            gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = timeLeft)
                                        )
                                    }
                                }
                                1 -> {
                                    _woulibGameState.update { state ->
                                        state.copy(
                                            forms = state.forms.copyWith(
                                                CrashBetKey.BET2,
                                                state.forms.getValue(CrashBetKey.BET2).copy(pendingBet = betForForm)
                                            ),
                                            gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = timeLeft)
                                        )
                                    }
                                }
                            }
                            else -> CrashBetKey.fromCode(externalId)?.let { betKey ->
                                _woulibGameState.update { state ->
                                    state.copy(
                                        forms = state.forms.copyWith(
                                            betKey,
                                            state.forms.getValue(betKey).copy(pendingBet = betForForm)
                                        ),
                                        gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = timeLeft)
                                    )
                                }
                            }
                        }
                    }

                    // With no own bets, only the round moves into the waiting room.
                    if (playerBets.isEmpty()) {
                        _woulibGameState.update {
                            it.copy(
                                gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = timeLeft)
                            )
                        }
                    }
                }
            }
            is WoulibGameEvent.GameStarted -> {
                // All the matching below compares against this snapshot, taken before any update
                // in this branch.
                val currentState = _woulibGameState.value

                // The command and the engine sound come before the same-game check, so a repeated
                // GameStarted still restarts the sound.
                _command.tryEmit(WoulibCommand.GameStarted)
                soundManager.stopCarEngineSound()
                soundManager.playCarEngineSound()

                // A GameStarted for the game already running stops here, so a repeat does not
                // rebuild the forms.
                if ((currentState.gameState as? WoulibGeneralGameState.GameIsRunning)?.gameId == event.id) {
                    return
                }

                // With no pending bet on the form, the server's bet is written in as a new
                // accepted bet. With an accepted pending bet, the bet gets this gameId and the
                // server's cash-out state. A pending bet that is not yet accepted is left
                // unchanged.
                fun handleBet(key: CrashBetKey, bet: WoulibBet) {
                    val pendingBet = currentState.forms.getValue(key).pendingBet
                    val acceptedBet = pendingBet?.betState as? WoulibPlacedBetState.BetAccepted

                    if (pendingBet == null && acceptedBet == null) {
                        val newBet = WoulibCurrentBet(
                            wager = bet.wager,
                            autoCashOut = null,
                            betState = WoulibPlacedBetState.BetAccepted(
                                betId = bet.betId,
                                userId = bet.userId,
                                amount = bet.wager,
                                gameId = event.id,
                                currency = _playerInfo.value.currency
                            ),
                            cashOutState = if (bet.prize != null) {
                                WoulibCashOutState.CashedOut(
                                    userId = bet.userId,
                                    amount = bet.wager,
                                    prize = bet.prize!!,
                                    multiplier = bet.multiplier.orElse(BigDecimal.ONE)
                                )
                            } else {
                                WoulibCashOutState.NotRequestedYet
                            }
                        )

                        _woulibGameState.update { state ->
                            state.copy(
                                forms = state.forms.copyWith(key, state.forms.getValue(key).copy(pendingBet = newBet)),
                                gameState = WoulibGeneralGameState.GameIsRunning(gameId = event.id),
                                multiplier = event.multiplier.orElse(BigDecimal.ONE)
                            )
                        }
                    } else if (acceptedBet != null) {
                        // acceptedBet is only non-null when pendingBet is, so the copy below
                        // always has a bet to copy.
                        _woulibGameState.update { state ->
                            val form = state.forms.getValue(key)
                            state.copy(
                                forms = state.forms.copyWith(
                                    key,
                                    form.copy(
                                        pendingBet = pendingBet?.copy(
                                            betState = acceptedBet.copy(gameId = event.id),
                                            cashOutState = if (bet.prize != null) {
                                                WoulibCashOutState.CashedOut(
                                                    userId = bet.userId,
                                                    amount = bet.wager,
                                                    prize = bet.prize!!,
                                                    multiplier = bet.multiplier.orElse(BigDecimal.ONE)
                                                )
                                            } else {
                                                WoulibCashOutState.NotRequestedYet
                                            }
                                        )
                                    )
                                ),
                                gameState = WoulibGeneralGameState.GameIsRunning(gameId = event.id),
                                multiplier = event.multiplier.orElse(BigDecimal.ONE)
                            )
                        }
                    }
                }

                // Own bets are matched in order: by external id, then by the betId held in an
                // accepted form, then by position.
                val playerBets = event.players.filter { it.userId == playerId }
                val bet1 = currentState.forms.getValue(CrashBetKey.BET1)
                val bet2 = currentState.forms.getValue(CrashBetKey.BET2)

                playerBets.forEachIndexed { index, it ->
                    when(val externalId = it.externalId) {
                        // For example, if BET2 holds accepted bet b7 and the server lists only b7
                        // with no external id, b7 goes to BET2 even though its index is 0.
                        null -> when(it.betId) {
                            (bet1.pendingBet?.betState as? WoulibPlacedBetState.BetAccepted)?.betId -> handleBet(CrashBetKey.BET1, it)
                            (bet2.pendingBet?.betState as? WoulibPlacedBetState.BetAccepted)?.betId -> handleBet(CrashBetKey.BET2, it)
                            else -> when(index) {
                                0 -> handleBet(CrashBetKey.BET1, it)
                                1 -> handleBet(CrashBetKey.BET2, it)
                            }
                        }
                        else -> CrashBetKey.fromCode(externalId)?.let { betKey ->
                            handleBet(betKey, it)
                        }
                    }
                }

                // With no own bets, only the round state and the multiplier change.
                if (playerBets.isEmpty()) {
                    _woulibGameState.update {
                        it.copy(
                            gameState = WoulibGeneralGameState.GameIsRunning(gameId = event.id),
                            multiplier = event.multiplier.orElse(BigDecimal.ONE)
                        )
                    }
                }

                // Bets placed before this round started have no gameId yet and are stamped with
                // this game's id. Entries that already have one keep it.
                _myBetsHistory.update {
                    it
                        .filterIsInstance<CrashBetItem.MyBet>()
                        .map {
                            if (it.gameId != null) {
                                return@map it
                            }

                            it.copy(gameId = event.id)
                        }
                }

                // This replaces the whole list of bets shown for the round.
                _currentGameBets.tryEmit(event.players)
            }
            is WoulibGameEvent.GameEnded -> {
                soundManager.stopCarEngineSound()
                soundManager.playSound(BelbetecSound.WoulibCarExploded)

                // Marking the pending bets as played lets the next countdown clear them after its
                // fourth tick. Entering WaitingRoom here starts that countdown through the init
                // collector.
                _woulibGameState.update { state ->
                    val bet1 = state.forms.getValue(CrashBetKey.BET1)
                    val bet2 = state.forms.getValue(CrashBetKey.BET2)

                    state.copy(
                        forms = mapOf(
                            CrashBetKey.BET1 to bet1.copy(pendingBet = bet1.pendingBet?.copy(played = true)),
                            CrashBetKey.BET2 to bet2.copy(pendingBet = bet2.pendingBet?.copy(played = true))
                        ),
                        gameState = WoulibGeneralGameState.WaitingRoom(secondsLeft = numberOfSecondsBetweenRound.value),
                        multiplier = event.multiplier
                    )
                }

                // distinctBy keeps the first occurrence, so a repeated GameEnded for the same id
                // keeps the new entry and drops the older one.
                val listOfPast = _pastGames.value
                val newPastGame = WoulibPastGame(event.id, event.multiplier, Date())
                _pastGames.tryEmit((listOf(newPastGame) + listOfPast).distinctBy { it.betId })

                // Only bets with no crash multiplier yet get this round's crash point and the
                // current time.
                _myBetsHistory.update {
                    it
                        .filterIsInstance<CrashBetItem.MyBet>()
                        .map {
                            if (it.crashedAtMultiplier != null) {
                                return@map it
                            }

                            it.copy(
                                eventTime = Date(),
                                crashedAtMultiplier = event.multiplier
                            )
                        }
                }

                _command.tryEmit(WoulibCommand.CrashEvent)
            }
            is WoulibGameEvent.BetAccepted -> {
                // The answer goes to the form named by its external id. When there is no matching
                // id, it goes to the first form still in BetAccepting, BET1 before BET2. Each of
                // these branches requires a non-null playerId.
                val currentState = _woulibGameState.value
                val bet1 = currentState.forms.getValue(CrashBetKey.BET1)
                val bet2 = currentState.forms.getValue(CrashBetKey.BET2)

                val betKey = CrashBetKey.fromCode(event.externalId.orEmpty())

                when {
                    betKey != null -> {
                        // If the named form has no pending bet, it stays without one, because
                        // pendingBet?.copy yields null.
                        _woulibGameState.update { state ->
                            val form = state.forms.getValue(betKey)
                            state.copy(
                                forms = state.forms.copyWith(
                                    betKey,
                                    form.copy(
                                        pendingBet = form.pendingBet?.copy(
                                            betState = WoulibPlacedBetState.BetAccepted(
                                                betId = event.betId,
                                                userId = playerId!!,
                                                amount = event.amount,
                                                gameId = null,
                                                currency = makeCurrency(event.currency)
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    }
                    // This branch builds from the snapshot form bet1, not from the state passed to
                    // update.
                    bet1.pendingBet?.betState is WoulibPlacedBetState.BetAccepting -> {
                        _woulibGameState.update { state ->
                            state.copy(
                                forms = state.forms.copyWith(
                                    CrashBetKey.BET1,
                                    bet1.copy(
                                        pendingBet = bet1.pendingBet?.copy(
                                            betState = WoulibPlacedBetState.BetAccepted(
                                                betId = event.betId,
                                                userId = playerId!!,
                                                amount = event.amount,
                                                gameId = null,
                                                currency = makeCurrency(event.currency)
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    }
                    bet2.pendingBet?.betState is WoulibPlacedBetState.BetAccepting -> {
                        _woulibGameState.update { state ->
                            state.copy(
                                forms = state.forms.copyWith(
                                    CrashBetKey.BET2,
                                    bet2.copy(
                                        pendingBet = bet2.pendingBet?.copy(
                                            betState = WoulibPlacedBetState.BetAccepted(
                                                betId = event.betId,
                                                userId = playerId!!,
                                                amount = event.amount,
                                                gameId = null,
                                                currency = makeCurrency(event.currency)
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    }
                }

                // The new history entry goes first, and distinctBy on betId keeps it over any
                // older entry with the same id.
                if (playerId != null) {
                    val newBet = CrashBetItem.MyBet(
                        gameId = null,
                        betId = event.betId,
                        eventTime = null,
                        wager = event.amount,
                        multiplier = null,
                        crashedAtMultiplier = null,
                        prize = null,
                        currency = _playerInfo.value.currency,
                        status = "PENDING",
                        userId = playerId,
                        userName = sessionManager.session.profile.getWoulibDisplayName(),
                        avatarUrl = sessionManager.session.profile?.avatarUrl
                    )

                    val list = (listOf(newBet) + _myBetsHistory.value)
                        .filterIsInstance<CrashBetItem.MyBet>()
                        .distinctBy { it.betId }

                    _myBetsHistory.tryEmit(list)
                }

                soundManager.playSound(BelbetecSound.KenoButtonPlay)

                // The balance reload runs in its own coroutine, so the event collector goes on to
                // the next event without waiting.
                launch {
                    reloadBalance()
                }
            }
            is WoulibGameEvent.BetRejected -> {
                // The rejected bet is found the same way as an accepted one, and clearing its
                // pending bet lets that form place again.
                val currentState = _woulibGameState.value
                val bet1 = currentState.forms.getValue(CrashBetKey.BET1)
                val bet2 = currentState.forms.getValue(CrashBetKey.BET2)

                val betKey = CrashBetKey.fromCode(event.externalId.orEmpty())

                when {
                    betKey != null -> {
                        _woulibGameState.update { state ->
                            state.copy(forms = state.forms.copyWith(
                                betKey,
                                state.forms.getValue(betKey).copy(pendingBet = null)
                            ))
                        }
                    }
                    bet1.pendingBet?.betState is WoulibPlacedBetState.BetAccepting -> {
                        _woulibGameState.update { state ->
                            state.copy(forms = state.forms.copyWith(
                                CrashBetKey.BET1,
                                bet1.copy(pendingBet = null)
                            ))
                        }
                    }
                    bet2.pendingBet?.betState is WoulibPlacedBetState.BetAccepting -> {
                        _woulibGameState.update { state ->
                            state.copy(forms = state.forms.copyWith(
                                CrashBetKey.BET2,
                                bet2.copy(pendingBet = null)
                            ))
                        }
                    }
                }

                // The unknown-error code and any reason not listed both map to
                // SystemIsNotAvailable.
                when(event.reason) {
                    ERROR_NO_MONEY -> _error.tryEmit(CrashGameError.InsufficientFunds)
                    ERROR_EXIST_BET -> _error.tryEmit(CrashGameError.BetAlreadyExist)
                    ERROR_UNKNOWN_ERROR -> _error.tryEmit(CrashGameError.SystemIsNotAvailable)
                    else -> _error.tryEmit(CrashGameError.SystemIsNotAvailable)
                }
            }
            is WoulibGameEvent.BetCashedOut -> {
                val currentState = _woulibGameState.value

                // The cash-out command goes out for every BetCashedOut, whoever's bet it is.
                jumpOutCar()

                // The cashed-out bet in the round list gets its multiplier, its prize and a
                // currency that is Points outside Woulib.
                _currentGameBets.update { bets ->
                    bets.map {
                        if (it.betId == event.betId) {
                            it.copy(
                                multiplier = event.multiplier,
                                prize = event.prize,
                                currency = if (gameType == CrashGameType.Woulib) makeCurrency(event.currency) else CurrencyViewCurrency.Points
                            )
                        } else
                            it
                    }
                }

                // own player cashed out
                if (playerId != null && playerId == event.userId) {
                    // UserWonEvent is sent only when the snapshot is not GameIsRunning. During a
                    // running game, the form's CashedOut state carries the win.
                    if (currentState.gameState !is WoulibGeneralGameState.GameIsRunning) {
                        _command.tryEmit(WoulibCommand.UserWonEvent(prize = event.prize))
                    }

                    val bet1 = currentState.forms.getValue(CrashBetKey.BET1)
                    val bet2 = currentState.forms.getValue(CrashBetKey.BET2)

                    // The event's betId is compared with each form's accepted betId, and a form
                    // with no accepted bet never matches. The new forms are built from the
                    // snapshot.
                    when(event.betId) {
                        bet1.pendingBet?.betState.let { (it as? WoulibPlacedBetState.BetAccepted)?.betId } -> {
                            _woulibGameState.update { state ->
                                state.copy(forms = currentState.forms.copyWith(
                                    CrashBetKey.BET1,
                                    bet1.copy(
                                        pendingBet = bet1.pendingBet?.copy(
                                            cashOutState = WoulibCashOutState.CashedOut(
                                                userId = event.userId,
                                                amount = event.amount,
                                                prize = event.prize,
                                                multiplier = event.multiplier
                                            )
                                        )
                                    )
                                ))
                            }
                        }
                        bet2.pendingBet?.betState.let { (it as? WoulibPlacedBetState.BetAccepted)?.betId } -> {
                            _woulibGameState.update { state ->
                                state.copy(forms = currentState.forms.copyWith(
                                    CrashBetKey.BET2,
                                    bet2.copy(
                                        pendingBet = bet2.pendingBet?.copy(
                                            cashOutState = WoulibCashOutState.CashedOut(
                                                userId = event.userId,
                                                amount = event.amount,
                                                prize = event.prize,
                                                multiplier = event.multiplier
                                            )
                                        )
                                    )
                                ))
                            }
                        }
                    }

                    // Only the history entry with the same betId gets the multiplier and the
                    // prize.
                    _myBetsHistory.update {
                        it
                            .filterIsInstance<CrashBetItem.MyBet>()
                            .map {
                                if (it.betId != event.betId) {
                                    return@map it
                                }

                                it.copy(
                                    multiplier = event.multiplier,
                                    prize = event.prize
                                )
                            }
                    }

                    soundManager.playSound(BelbetecSound.KenoWonNonJackpot)

                    // Only the balance reloads here, not the crash payment account.
                    launch {
                        balancesDataSource.reload()
                    }
                }
            }
            is WoulibGameEvent.MultiplierChanged -> {
                // Multiplier ticks that arrive outside a running game are dropped.
                if (_woulibGameState.value.gameState is WoulibGeneralGameState.GameIsRunning) {
                    _woulibGameState.update { it.copy(multiplier = event.multiplier) }
                }
            }
        }
    }

    /**
     * The balance reload finishes before the payment account request is launched.
     */
    private suspend fun reloadBalance() {
        balancesDataSource.reload()
        reloadCrashGamePaymentAccount()
    }

    private fun reloadCrashGamePaymentAccount() {
        getCrashPaymentAccount { }
    }

    /**
     * The refreshed token is sent as the Authentication header. When it is null or blank, no
     * connection is attempted and the connection state stays as it was.
     */
    internal fun startSTOMPClient() {
        launch {
            val connectionKey = apiAuth.refreshToken()

            if (connectionKey.isNullOrBlank()) {
                return@launch
            }

            client.connect { mapOf(
                "accept-version" to "1.0,1.1,1.2",
                "Authentication" to connectionKey
            ) }
        }
    }

    /**
     * unsubscribeAll runs first so that a reconnect does not leave two subscriptions delivering
     * the same events. The id "sub-0" is also the one used for sending bets and cash-outs.
     */
    private fun subscribeToGameSession() {
        val subscriptionId = "sub-0"
        client.unsubscribeAll()
        client.subscribe(StompSubscription(subscriptionId, stompTopic.events))
    }

    /**
     * A message without a payload is handed to the mapper as an empty string.
     */
    private fun onStompMessageReceived(message: StompSubscriptionMessage) {
        val event = mapper.map(data = message.payload.orEmpty())
        _event.tryEmit(event)
    }

    /**
     * Three guards run in order: a form whose pending bet is past NotAcceptedYet is left alone; a
     * wager above availableToPlay emits InsufficientFunds, for example wager 10 against 5
     * available; and with one second or less left in the waiting room, nothing is sent.
     */
    override fun placeBet(betKey: CrashBetKey, autoCashOut: BigDecimal) {
        val currentState = _woulibGameState.value
        val betAmount = currentState.forms.getValue(betKey).wager

        if (currentState.forms.getValue(betKey).pendingBet != null && currentState.forms.getValue(betKey).pendingBet?.betState !is WoulibPlacedBetState.NotAcceptedYet) {
            return
        }

        if (_playerInfo.value.availableToPlay < betAmount) {
            _error.tryEmit(CrashGameError.InsufficientFunds)
            return
        }

        if (currentState.gameState is WoulibGeneralGameState.WaitingRoom && currentState.gameState.secondsLeft <= 1) {
            return
        }

        // performPlacingBet refuses any form that already has a pending bet, so a NotAcceptedYet
        // bet gets through this method but is still not sent. Its result is not used.
        performPlacingBet(betKey, WoulibCurrentBet(wager = betAmount, autoCashOut = autoCashOut))
    }

    private fun performPlacingBet(betKey: CrashBetKey, pendingBetInt: WoulibCurrentBet): Boolean {
        val currentState = _woulibGameState.value

        currentState.forms.getValue(betKey).pendingBet?.let {
            return false
        }

        val connectionKey = "sub-0"
        // The amount is the form's wager at the time of sending. externalId carries the form's
        // code, which the answer events use to find the form.
        val requestPlaceABet = WoulibPlaceABetRequest(
            amount = currentState.forms.getValue(betKey).wager,
            autoCashOut = pendingBetInt.autoCashOut,
            externalId = betKey.code
        )

        // The form waits in BetAccepting until a BetAccepted or BetRejected event resolves it. It
        // is set before the request goes out, so that an answer that comes back at once is kept.
        _woulibGameState.update {
            it.copy(forms = it.forms.copyWith(
                betKey,
                it.forms.getValue(betKey).copy(pendingBet = pendingBetInt.copy(betState = WoulibPlacedBetState.BetAccepting))
            ))
        }
        client.sendMessage(StompSubscription(connectionKey, stompTopic.placeABet), with(mapper) { requestPlaceABet.map() })

        return true

    }

    /**
     * A cash-out is sent only for a pending bet that the server has accepted and that has no
     * cash-out requested yet.
     */
    override fun cashOut(betKey: CrashBetKey) {
        val bet = _woulibGameState.value.forms.getValue(betKey).pendingBet ?: return

        if (bet.cashOutState != WoulibCashOutState.NotRequestedYet) {
            return
        }

        if (bet.betState !is WoulibPlacedBetState.BetAccepted) {
            return
        }

        // CashingOut is set before the request goes out, so that a BetCashedOut that comes back at
        // once is not overwritten by it.
        _woulibGameState.update {
            it.copy(forms = it.forms.copyWith(
                betKey,
                it.forms.getValue(betKey).copy(pendingBet = bet.copy(cashOutState = WoulibCashOutState.CashingOut))
            ))
        }

        val connectionKey = "sub-0"
        // The betState check above lets betId be read here without a cast.
        val requestCashOut = WoulibCashOutRequest(betId = bet.betState.betId)
        client.sendMessage(StompSubscription(connectionKey, stompTopic.cashOut), with(mapper) { requestCashOut.map() })
    }

    /**
     * Cancelling the scope ends every collector, the countdown and any pending request. After
     * this, the methods that launch coroutines have no effect.
     */
    override fun destroy() {
        soundManager.stopCarEngineSound()

        coroutineContext.cancel()
        client.disconnect()
    }

    /**
     * The wager is stored as given; nothing in this method compares it with savedMinMax.
     */
    override fun setWager(betKey: CrashBetKey, wager: BigDecimal) {
        when(betKey) {
            CrashBetKey.BET1 -> _woulibGameState.update {
                it.copy(forms = it.forms.copyWith(
                    CrashBetKey.BET1,
                    it.forms.getValue(CrashBetKey.BET1).copy(wager = wager)
                ))
            }
            CrashBetKey.BET2 -> _woulibGameState.update {
                it.copy(forms = it.forms.copyWith(
                    CrashBetKey.BET2,
                    it.forms.getValue(CrashBetKey.BET2).copy(wager = wager)
                ))
            }
        }
    }

    /**
     * The update itself is done by the block setAutoCashOutBlock returns, run in this scope.
     */
    override fun setAutoCashOut(betKey: CrashBetKey, autoCashOut: BigDecimal) {
        launch(block = setAutoCashOutBlock(betKey, autoCashOut))
    }

    /**
     * placeBet is called after both enabling and disabling. Its guards decide whether a bet is
     * actually sent, and auto-play on later ticks reads the flag set here.
     */
    override fun setAutoPlay(bet: CrashBetKey, enabled: Boolean) {
        when(bet) {
            CrashBetKey.BET1 -> {
                _woulibGameState.update {
                    it.copy(forms = it.forms.copyWith(
                        CrashBetKey.BET1,
                        it.forms.getValue(CrashBetKey.BET1).copy(autoPlay = enabled)
                    ))
                }

                placeBet(CrashBetKey.BET1, _woulibGameState.value.forms.getValue(CrashBetKey.BET1).autoCashOut.value)
            }
            CrashBetKey.BET2 -> {
                _woulibGameState.update {
                    it.copy(forms = it.forms.copyWith(
                        CrashBetKey.BET2,
                        it.forms.getValue(CrashBetKey.BET2).copy(autoPlay = enabled)
                    ))
                }

                placeBet(CrashBetKey.BET2, _woulibGameState.value.forms.getValue(CrashBetKey.BET2).autoCashOut.value)
            }
        }
    }

    /**
     * Each call sends a new CashedOutEvent instance.
     */
    override fun jumpOutCar() {
        _command.tryEmit(WoulibCommand.CashedOutEvent())
    }

    /**
     * The user id is read at call time. Past games, the bet history, the music and the engine
     * sound all wait until the payment account request ends, however it ends.
     */
    override fun start() {
        val userId = sessionManager.session.profile?.userId

        getCrashPaymentAccount {
            loadPastGames(userId = userId)
            loadMyBetsHistory()
            music?.let { file ->
                soundManager.playBackgroundMusic(file, BelbetecSoundGameType.Woulib, false)
            }

            playEngineIfNeeded()
        }
    }

    /**
     * The lambdas below write the list state into the game state and request 25 checkouts per
     * page. The next page is the stored page + 1, and loading continues while the stored page is
     * below totalPages; for example, page 0 of 3 asks for page 1.
     */
    private val paginator = DefaultPaginator<Int, WoulibCheckoutDetailsResponse>(
        0,
        2,
        { state, loading ->
            _woulibGameState.update { it.copy(myBetHistoryListState = state, myBetHistoryCanPaginate = loading) }
        },
        { nextPage ->
            api.getCrashCheckouts(gameType = gameType, page = nextPage, pageSize = 25)
        },
        { _woulibGameState.value.myBetHistoryPage + 1 },
        { _woulibGameState.value.myBetHistoryPage < it.totalPages },
        {
            Log.d("SSS", it.toString())
        },
        { response, newKey ->
            val newList = _myBetsHistory.value.toMutableList()

            (sessionManager.session.profile?.userId)?.let { userId ->
                response.mapToMyCrashBetItem(playerId = userId)
                    .groupBy { it.eventTime.orElse(Date()).atStartOfDay() }
                    .entries
                    .forEach { (date, items) ->
                        newList.add(CrashBetItem.GroupHeader(date))
                        // Each day's items follow a header for that day. A missing eventTime
                        // counts as now, so such items fall under today's header.
                        newList.addAll(items)
                    }

                // Pages are appended to the existing list. Without a user id in the profile
                // nothing is appended, and the stored page does not advance.
                _myBetsHistory.update { newList.distinct() }
                _woulibGameState.update { it.copy(myBetHistoryPage = newKey ?: it.myBetHistoryPage) }
            }
        },
        { _, _, _ -> }
    )

    /**
     * The engine sound is restarted only while a game is running, for example when the screen
     * returns during a round.
     */
    override fun playEngineIfNeeded() {
        if (_woulibGameState.value.gameState is WoulibGeneralGameState.GameIsRunning) {
            soundManager.stopCarEngineSound()
            soundManager.playCarEngineSound()
        }
    }

    override fun loadMyBetsHistory() {
        launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Retrying runs the whole start sequence again, from the payment account through to the STOMP
     * connection.
     */
    override fun tryAgain() {
        start()
    }

    private fun List<WoulibCheckoutDetailsResponse>.mapToMyCrashBetItem(
        playerId: Long
    ): List<CrashBetItem.MyBet> {
        // Each bet in a checkout becomes its own item, but all of them take the checkout id as
        // betId. Handlers that use distinctBy on betId therefore keep one of them. Prizes of 0 or
        // −2 become null, and 3.5 stays 3.5.
        return flatMap { response ->
            response.bets.map { bet ->
                CrashBetItem.MyBet(
                    response.id.toString(),
                    gameId = null,
                    betId = response.id.toString(),
                    eventTime = response.created,
                    wager = response.amount,
                    multiplier = bet.multiplier,
                    crashedAtMultiplier = bet.crashMultiplier,
                    // Only a positive prize is shown
                    prize = response
                        .prize
                        .orZero()
                        .takeIf { prize -> prize > BigDecimal.ZERO },
                    currency = makeCurrency(response.currency),
                    status = response.status,
                    userId = playerId,
                    userName = sessionManager.session.profile.getWoulibDisplayName(),
                    avatarUrl = sessionManager.session.profile?.avatarUrl
                )
            }
        }
    }

    /**
     * WoulibCup always shows Points; other types get the currency from the balances source.
     */
    internal fun makeCurrency(currencyStr: String?): CurrencyViewCurrency {
        return when {
            gameType == CrashGameType.WoulibCup -> CurrencyViewCurrency.Points
            else -> balancesDataSource.makeCurrency(currencyStr)
        }
    }

    override fun reloadPaymentAccount(onFinish: () -> Unit) {
        getCrashPaymentAccount(onFinish = onFinish)
    }

    /**
     * Unlike destroy, the scope stays alive. Returning to Idle lets the next GameScheduled be
     * applied, and start or tryAgain can connect again.
     */
    override fun stop() {
        soundManager.stop()

        client.disconnect()
        eventJob?.cancel()

        _woulibGameState.update { state ->
            state.copy(
                forms = mapOf(
                    CrashBetKey.BET1 to state.forms.getValue(CrashBetKey.BET1).copy(pendingBet = null),
                    CrashBetKey.BET2 to state.forms.getValue(CrashBetKey.BET2).copy(pendingBet = null),
                ),
                gameState = WoulibGeneralGameState.Idle
            )
        }
    }

    /**
     * onFinish is handed to the success loader and is also called on completion and on error, so
     * the start sequence goes on even when the account request fails.
     */
    private fun getCrashPaymentAccount(onFinish: () -> Unit) {
        launch {
            api.getCrashPaymentAccount()
                .parseResultSuspended(
                    onSuccess = CrashPaymentAccountLoader(this@WoulibGameSessionManagerImpl, onFinish)::invoke,
                    onComplete = {
                        onFinish()
                    },
                    onError = {
                        onFinish()
                    }
                )
        }
    }

    companion object {
        private const val TAG = "Woulib"
        private const val SUBSCRIPTION_ID = "sub-0"
        /**
         * Counted in countdown ticks, not milliseconds: a played bet is cleared once this many
         * ticks have passed after the first one.
         */
        private const val WIN_LOST_LABEL_TIME_OUT = 3
        /**
         * In seconds, used until the configuration supplies timeBetweenRounds.
         */
        private const val DEFAULT_BETWEEN_GAMES_TIMEOUT = 10

        /**
         * These codes are compared with BetRejected's reason to choose the error to emit.
         */
        private const val ERROR_NO_MONEY = "error.payment.noMoney"
        private const val ERROR_EXIST_BET = "error.bet.crash.betForTheNextRoundExists"

        private const val ERROR_UNKNOWN_ERROR = "error.common.unknownError"
    }
}
