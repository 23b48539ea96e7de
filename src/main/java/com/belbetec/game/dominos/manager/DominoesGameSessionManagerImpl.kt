/*
 * Runs one live dominoes betting session and publishes everything the screen needs through the
 * single gameState flow. start() loads the first page of bet history over REST and opens the STOMP
 * socket with a refreshed token. Once connected, the client subscribes to the events topic, and
 * each payload is mapped into a DominoesGameEvent and pushed into a shared flow. onEventReceived
 * turns those events into updates of the private flows for field tiles, discarded tiles, bets of
 * the current round and bet history, and into copies of the game state. Collector objects launched
 * in init watch these flows; stop() tears down only the round and the socket, while destroy() also
 * cancels the scope for good.
 */
package com.belbetec.game.dominos.manager

import android.util.Log
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.DominoesBetStatus
import com.belbetec.common.api.model.dominos.TileDirection
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.common.api.model.dominos.getDisplayName
import com.belbetec.common.api.model.dominos.mapToDominoesBetKey
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.dominos.model.DominoBetOfferState
import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.model.DominoesConnectionState
import com.belbetec.game.dominos.model.DominoesError
import com.belbetec.game.dominos.model.DominoesGameEvent
import com.belbetec.game.dominos.model.DominoesGameSessionState
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.game.dominos.model.Tile
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import com.belbetec.game.dominos.model.getStringResource
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.dominos.DominoesBet
import com.belbetec.playerapp.base.api.model.dominos.DominoesCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesMyBet
import com.belbetec.playerapp.base.api.model.dominos.GameResult
import com.belbetec.playerapp.base.api.model.dominos.TileUIData
import com.belbetec.playerapp.base.config.GameConfigDataSource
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so every bare launch in this class runs on defaultDispatcher
 * under one SupervisorJob. A failing child does not cancel its siblings.
 */
class DominoesGameSessionManagerImpl constructor(
    private val api: ApiRepository,
    private val apiAuth: AuthApiRepository,
    private val sessionManager: SessionManager,
    internal val mapper: DominoesGameMapper,
    defaultDispatcher: CoroutineDispatcher,
    environmentManager: EnvironmentManager,
    gameConfigDataSource: GameConfigDataSource,
    internal val balancesDataSource: BalancesDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
) : DominoesGameSessionManager, CoroutineScope {

    companion object {
        private const val TAG = "Dominoes"

        /**
         * The only subscription id used. subscribeToGameSession drops all subscriptions before
         * reusing it, so the id never clashes on reconnect.
         */
        private const val SUBSCRIPTION_ID = "sub-0"
        private const val TOPIC_PLACE_A_BET = "/v1/betting/dominoes/messages/bet"
        private const val TOPIC_EVENTS = "/user/v1/betting/dominoes/events"

        private const val ERROR_UNKNOWN_ERROR = "error.common.unknownError"
        private const val ERROR_NO_MONEY = "error.payment.noMoney"
        private const val ERROR_EXIST_BET = "error.bet.crash.betForTheNextRoundExists"
    }

    private var eventJob: Job? = null

    /**
     * destroy() cancels this context, so once it has run, every later launch in this class is
     * cancelled immediately and the manager cannot be restarted.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()

    /**
     * Created once from the environment's dominoes socket address. start() connects this same
     * instance again, and stop() and destroy() disconnect it.
     */
    internal val client = StompClient.createClient(
        environmentManager.getEnvironment().dominosWss,
    )

    /**
     * Internal so the collector helpers in this package can write to it; gameState exposes the
     * same instance read-only.
     */
    internal val _gameState = MutableStateFlow(DominoesGameSessionState())

    override val gameState: StateFlow<DominoesGameSessionState> = _gameState

    /**
     * replay = 1 lets a late collector still receive the last event. tryEmit never suspends, so
     * with SUSPEND it returns false and drops an event only when the replay slot and all 100 extra
     * slots are held by a slow collector.
     */
    private val _event = MutableSharedFlow<DominoesGameEvent>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Guards startSTOMPClient: a connect is started only from states other than Connected and
     * Connecting.
     */
    private val _connectionState =
        MutableStateFlow<DominoesConnectionState>(DominoesConnectionState.NotConnected)

    private val _discardedDominoes: MutableStateFlow<List<Tile>> = MutableStateFlow(emptyList())
    /**
     * Ordered left end to right end. toMyBet reads its first and last entries as the two open ends
     * of the line.
     */
    private val _fieldDominoes: MutableStateFlow<List<Tile>> = MutableStateFlow(emptyList())

    /**
     * Bets of the running round, newest first because BetAccepted prepends. It is emptied after
     * every closed step.
     */
    private val _currentGameBets = MutableStateFlow<List<DominoesBet>>(emptyList())
    /**
     * Live entries are prepended by StepClosed, and paged entries are appended by the paginator.
     */
    private val _myBetsHistory: MutableStateFlow<List<DominoesMyBet>> = MutableStateFlow(emptyList())
    internal val _top25Bets: MutableStateFlow<List<DominoesBet>> = MutableStateFlow(emptyList())

    /**
     * SharingStarted.Lazily starts upstream at the first subscriber, which is the collector
     * launched in init, so in practice it starts at construction.
     */
    private val top25Bets: StateFlow<List<DominoesBetItem.Bet>> = BetsFlow(_top25Bets, this)
        .stateIn(this, SharingStarted.Lazily, emptyList())

    private val myBetHistory: StateFlow<List<DominoesBetItem>> = GroupedBetsFlow(_myBetsHistory, this)
        .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * A plain cold Flow: every collector runs PassHitFlow on its own.
     */
    private val passHitBetsList: Flow<Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>>> =
        PassHitFlow(_currentGameBets, this)

    init {
        // Read once at construction, and null when the session has no profile. A later change of
        // session does not reach the event collector.
        val userId = sessionManager.getSession().profile?.userId

        // Each collector gets its own coroutine because collect on these flows does not return; in
        // one coroutine only the first collect would ever run.
        launch {
            _connectionState.collect(DominoesConnectionStateCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            _event.collect(GameEventCollector(this@DominoesGameSessionManagerImpl, userId))
        }

        launch {
            client.state.collect(StompClientStateCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            DominoesConfigurationSubscriber(gameConfigDataSource, this@DominoesGameSessionManagerImpl)
                .subscribe()
        }

        launch {
            passHitBetsList.collect(BetsPairCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            _discardedDominoes.collect(TilesCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            _fieldDominoes.collect(PlayedTilesCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            top25Bets.collect(BetsCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            myBetHistory.collect(BetItemsCollector(this@DominoesGameSessionManagerImpl))
        }

        launch {
            _currentGameBets.collect(UniqueBettorCountCollector(this@DominoesGameSessionManagerImpl))
        }
    }

    /**
     * Converts a bet from a GameStarted snapshot. Odd and type come from the offer whose
     * externalId equals betOfferId, and with no such offer odd, prize and type are null. Prize is
     * odd times amount, e.g. 2.5 × 10 = 25.0. Status is always ACCEPTED and result is EMPTY.
     */
    private fun DominoesGameEvent.GameStarted.Bet.toDominoesBet(
        betOffers: DominoBetOfferState,
    ): DominoesBet {
        val betOffer = betOffers.offers.firstOrNull { it.externalId == betOfferId }
        return DominoesBet(
            betId = betId,
            userId = user.userId,
            userName = user.getDisplayName(),
            avatarUrl = user.avatarUrl,
            wager = amount,
            odd = betOffer?.odd,
            prize = betOffer?.odd?.multiply(amount),
            currency = balancesDataSource.makeCurrency(currency),
            status = DominoesBetStatus.ACCEPTED,
            externalId = betOfferId,
            eventTime = created,
            type = betOffer?.key,
            result = GameResult.EMPTY
        )
    }

    /**
     * Every inner bet takes the checkout's created time, status and id, so all bets of one
     * checkout share one betId string. The overall result comes from bets.first(), so the checkout
     * must hold at least one bet, or NoSuchElementException is thrown.
     */
    private fun DominoesCheckoutDetailsResponse.convertToDominoesMyBet(): DominoesMyBet =
        DominoesMyBet(
            eventTime = created,
            currency = balancesDataSource.makeCurrency(currency),
            bets = this.bets.map {
                DominoesMyBet.Bet(
                    eventTime = this.created,
                    wager = it.amount,
                    multiplier = it.odd,
                    prize = it.prize,
                    currency = balancesDataSource.makeCurrency(currency),
                    status = this.status,
                    type = it.details.mapToDominoesBetKey(),
                    betId = id.toString(),
                    result = it.result,
                )
            },
            result = this.bets.first().result,
        )

    private fun List<DominoesBet>.toMyBet(
        eventTime: Date,
        currency: CurrencyViewCurrency,
        tile: TileValue,
        linkedTo: TileValue?,
        winBetsIds: List<String>,
    ): DominoesMyBet {
        // prevTiles are the first and last field tiles as they are at call time. StepClosed calls
        // this before addTile, so they are the open ends the new tile could join. The field must
        // not be empty, or first() throws.
        val result = GameResult(
            tile = tile,
            linkedTo = linkedTo,
            prevTiles = listOf(
                TileValue(_fieldDominoes.value.first().tile),
                TileValue(_fieldDominoes.value.last().tile)
            ),
        )
        return DominoesMyBet(
            eventTime = eventTime, currency = currency, bets = map {
                DominoesMyBet.Bet(
                    eventTime = it.eventTime,
                    wager = it.wager,
                    multiplier = it.odd,
                    prize = if (it.betId in winBetsIds) it.prize else BigDecimal.ZERO,
                    currency = it.currency,
                    status = DominoesBetStatus.PROCESSED,
                    type = it.type,
                    betId = it.betId,
                    result = result
                )
            }, result = result
        )
    }

    /**
     * Builds list items with tile drawing data for each bet. prevTiles index 1 is shown as the
     * left tile and index 0 as the right tile, so prevTiles must hold two entries whenever it is
     * present, or get(1) throws.
     */
    internal fun List<DominoesBet>.toBets(): List<DominoesBetItem.Bet> {
        return map {
            val gameResult = it.result

            val result = if (gameResult != null) {
                // Side of the field the winning tile was attached to
                val direction = when {
                    // LEFT is tested first, so when both ends carry the same value as linkedTo the
                    // direction is LEFT. E.g. prevTiles [A, B] with linkedTo B gives LEFT,
                    // leftTile B and rightTile A. A null linkedTo matches no end here unless an
                    // end is null itself.
                    gameResult.linkedTo == gameResult.prevTiles?.get(1).orElse(TileValue.EMPTY) ->
                        TileDirection.LEFT

                    gameResult.linkedTo == gameResult.prevTiles?.first().orElse(TileValue.EMPTY) ->
                        TileDirection.RIGHT

                    else -> TileDirection.NONE
                }

                // The angle for each end tile is worked out against the winning tile. The
                // TWO_HEADED flag is taken per bet and passed as isDekabes.
                TileUIData(
                    winningTile = gameResult.tile.orElse(TileValue.EMPTY),
                    linkedToTile = gameResult.linkedTo,
                    leftTile = gameResult.prevTiles?.get(1).orElse(TileValue.EMPTY),
                    rightTile = gameResult.prevTiles?.first().orElse(TileValue.EMPTY),
                    winningTileAngle = gameResult.tile.orElse(TileValue.EMPTY)
                        .calculateWinningTileAngle(gameResult.linkedTo, direction),
                    leftTileAngle = calculateTileAngle(
                        gameResult.prevTiles?.get(1).orElse(TileValue.EMPTY),
                        gameResult.tile.orElse(TileValue.EMPTY),
                        gameResult.linkedTo,
                        TileDirection.LEFT,
                        it.type == DominoesBetKey.TWO_HEADED,
                    ),
                    rightTileAngle = calculateTileAngle(
                        gameResult.prevTiles?.first().orElse(TileValue.EMPTY),
                        gameResult.tile.orElse(TileValue.EMPTY),
                        gameResult.linkedTo,
                        TileDirection.RIGHT,
                        it.type == DominoesBetKey.TWO_HEADED,
                    ),
                )
            } else {
                // A bet without a result gets empty tiles and zero angles.
                TileUIData(
                    winningTile = TileValue.EMPTY,
                    linkedToTile = null,
                    leftTile = TileValue.EMPTY,
                    rightTile = TileValue.EMPTY,
                    winningTileAngle = 0f,
                    leftTileAngle = 0f,
                    rightTileAngle = 0f,
                )
            }

            DominoesBetItem.Bet(
                betId = it.betId,
                userName = it.userName,
                avatarUrl = it.avatarUrl,
                wager = it.wager,
                odd = it.odd,
                prize = it.prize,
                currency = it.currency,
                type = it.type,
                eventTime = it.eventTime,
                tileUIData = result
            )
        }
    }

    /**
     * isLinkedTo is true only when linkedTo equals this very tile, e.g. when the left end is the
     * tile the winner was attached to.
     */
    private fun calculateTileAngle(
        tile: TileValue,
        otherTile: TileValue?,
        linkedTo: TileValue?,
        tileDirection: TileDirection,
        isDekabes: Boolean,
    ): Float =
        tile.calculateAngle(
            otherTile = otherTile,
            isLinkedTo = linkedTo == tile,
            tileDirection = tileDirection,
            isDekabes = isDekabes,
        )

    /**
     * Collapses a group of history bets into one MyBet item. Time, currency and the tile result
     * come from the first bet, so the list must not be empty. Unlike toBets, isDekabes holds for
     * both ends if any bet in the group is TWO_HEADED.
     */
    internal fun List<DominoesMyBet.Bet>.toMyBets(): List<DominoesBetItem.MyBet> {
        val eventTime = this.first().eventTime
        val currency = this.first().currency

        val bets = map {
            DominoesBetItem.BetDetails(
                betId = it.betId,
                wager = it.wager,
                multiplier = it.multiplier,
                prize = it.prize,
                currency = it.currency,
                type = it.type,
            )
        }.distinctBy { it.type }
            .sortedByDescending { it.type }

        val firstResult = this.first().result

        // Side of the field the winning tile was attached to
        val direction = when {
            // Same end test as in toBets: index 1 is the left end and wins a tie.
            firstResult.linkedTo == firstResult.prevTiles?.get(1).orElse(TileValue.EMPTY) ->
                TileDirection.LEFT

            firstResult.linkedTo == firstResult.prevTiles?.first().orElse(TileValue.EMPTY) ->
                TileDirection.RIGHT

            else -> TileDirection.NONE
        }

        val result = TileUIData(
            winningTile = firstResult.tile.orElse(TileValue.EMPTY),
            linkedToTile = firstResult.linkedTo,
            leftTile = firstResult.prevTiles?.get(1).orElse(TileValue.EMPTY),
            rightTile = firstResult.prevTiles?.first().orElse(TileValue.EMPTY),
            winningTileAngle = firstResult.tile.orElse(TileValue.EMPTY)
                .calculateWinningTileAngle(firstResult.linkedTo, direction),
            leftTileAngle = calculateTileAngle(
                firstResult.prevTiles?.get(1).orElse(TileValue.EMPTY),
                firstResult.tile,
                firstResult.linkedTo,
                TileDirection.LEFT,
                any { it.type == DominoesBetKey.TWO_HEADED },
            ),
            rightTileAngle = calculateTileAngle(
                firstResult.prevTiles?.first().orElse(TileValue.EMPTY),
                firstResult.tile,
                firstResult.linkedTo,
                TileDirection.RIGHT,
                any { it.type == DominoesBetKey.TWO_HEADED },
            ),
        )

        return listOf(
            DominoesBetItem.MyBet(
                eventTime = eventTime,
                currency = currency,
                bets = bets,
                tileUIData = result,
            )
        )
    }

    /**
     * Each page requests 25 checkouts; the page reached is kept in _gameState.myBetHistoryPage.
     */
    private val paginator: DefaultPaginator<Int, DominoesCheckoutDetailsResponse> =
        DefaultPaginator(
            0,
            2,
            { listState, loadingMore ->
                _gameState.update {
                    // The two list flags from the paginator are copied straight into the game
                    // state.
                    it.copy(myBetHistoryListState = listState, myBetHistoryCanPaginate = loadingMore)
                }
            },
            { key -> api.getDominoesCheckouts(key, 25) },
            { _gameState.value.myBetHistoryPage + 1 },
            { _gameState.value.myBetHistoryPage < it.totalPages },
            { e ->
                _gameState.update {
                    // A paging failure shows as a recoverable error carrying the exception's
                    // localized message.
                    it.copy(
                        error = triggered(
                            DominoesError.Recoverable(
                                e?.localizedMessage ?: ""
                            )
                        )
                    )
                }
            },
            { items, page ->
                val myBetsHistory = _myBetsHistory.value.toMutableList()
                // The normal load path keeps only PROCESSED checkouts.
                myBetsHistory.addAll(
                    items.filter { it.status == DominoesBetStatus.PROCESSED }
                        .map { it.convertToDominoesMyBet() }
                )
                // distinct() drops entries equal to one already in the list, so a page that is
                // fetched again does not duplicate history.
                _myBetsHistory.update { myBetsHistory.distinct() }
                // The stored page feeds the next-key lambda (page + 1) and the end test (page <
                // totalPages). If the stored page starts at 0 and totalPages is 3, keys 1, 2 and 3
                // are fetched and then paging stops. A null page leaves the stored one unchanged.
                _gameState.update { it.copy(myBetHistoryPage = page ?: it.myBetHistoryPage) }
            },
            { items, page, pageSize ->
                val myBetsHistory = _myBetsHistory.value.toMutableList()
                // Refreshed items are inserted at page × pageSize, e.g. page 2 with pageSize 25
                // inserts at index 50, and a null page inserts at the front. addAll(index) throws
                // if the list is shorter than that index.
                val skip = page.orZero() * pageSize
                myBetsHistory.addAll(skip, items.map { it.convertToDominoesMyBet() })
                _myBetsHistory.update { myBetsHistory.distinct() }
            },
        )

    /**
     * Refreshing the token suspends inside its own coroutine. With a null or blank token, or while
     * already Connected or Connecting, nothing happens and the connection state is left as it was.
     */
    private fun startSTOMPClient() {
        launch {
            val token = apiAuth.refreshToken()
            if (!token.isNullOrBlank() && _connectionState.value != DominoesConnectionState.Connected
                && _connectionState.value != DominoesConnectionState.Connecting
            ) {
                // State is set to Connecting before connect, so start calls that read the state
                // after this point skip connecting.
                _connectionState.tryEmit(DominoesConnectionState.Connecting)
                // The headers offer STOMP versions 1.0 to 1.2 and carry the token under
                // "Authentication".
                client.connect {
                    mapOf(
                        "accept-version" to "1.0,1.1,1.2",
                        "Authentication" to token,
                    )
                }
            }
        }
    }

    /**
     * Entry point for client state changes. A Connected state subscribes to game events, and a
     * Message state is handed to onStompMessageReceived.
     */
    internal fun onConnectionStateChanged(event: StompClientState) {
        when (event) {
            StompClientState.Connected -> {
                Log.d(TAG, "Connected STOMP")
                _connectionState.update {
                    DominoesConnectionState.Connected
                }
                subscribeToGameSession()
            }

            is StompClientState.Disconnected -> {
                Log.d(TAG, "Disconnected STOMP")
                if (event.failedReconnecting) {
                    Log.d(TAG, "Disconnected STOMP with failed reconnect")
                    // stop() runs first, so DisconnectedWithFailedReconnect is the state left
                    // after the round is cleared and the socket is closed.
                    stop()
                    _connectionState.update {
                        DominoesConnectionState.DisconnectedWithFailedReconnect
                    }
                } else {
                    Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                    _connectionState.update { DominoesConnectionState.NotConnected }
                }
            }

            is StompClientState.Error -> {
                Log.d(TAG, "Error STOMP: ${event.e}")
                _connectionState.update {
                    // Socket errors are reported with code -1. The message falls back to the
                    // exception's toString when it has no localized message.
                    DominoesConnectionState.Failed(
                        ApiError(
                            -1,
                            event.e.localizedMessage.orElse(event.e.toString()),
                            event.e.localizedMessage,
                            null,
                        )
                    )
                }
            }

            is StompClientState.Message -> onStompMessageReceived(event.message)
        }
    }

    /**
     * Applies one game event to the flows. playerId decides which bets count as the player's own;
     * with a null playerId, no bet matches.
     */
    internal fun onEventReceived(
        event: DominoesGameEvent,
        playerId: Long?,
    ) {
        when (event) {
            DominoesGameEvent.AwaitingForEvent -> {
            }

            is DominoesGameEvent.GameScheduled -> {
            }

            is DominoesGameEvent.GameStarted -> {
                val gameState = _gameState.value

                // Tiles are cleared only when the snapshot is for the game already shown. The
                // replay below then rebuilds the same field instead of adding to it.
                if (gameState.gameId == event.id) {
                    _fieldDominoes.update { emptyList() }
                    _discardedDominoes.update { emptyList() }
                }

                // Steps from the snapshot are replayed through addTile as closed steps, in order.
                // Steps without a tile are skipped.
                event.steps.forEach {
                    val tile = it.tile
                    if (tile != null) {
                        addTile(
                            DominoesGameEvent.StepClosed(
                                id = it.id,
                                tile = tile,
                                linkedTo = it.linkedTo,
                                closeTime = it.closeTime,
                            )
                        )
                    }
                }

                // GameStarted carries the field as it is after the replay.
                _gameState.update {
                    it.copy(
                        gameId = event.id,
                        gameFlow = GameFlow.GameStarted(_fieldDominoes.value),
                    )
                }

                // New offers, close time and start time arrive one second later, and until then
                // the previous offers stay in the state. gameStartTime uses the device clock.
                launch {
                    delay(1000)

                    _gameState.update {
                        it.copy(
                            betOffers = event.betOffers,
                            nextCloseTime = event.closeTime,
                            gameStartTime = Date(),
                        )
                    }
                }

                // Bets from the snapshot are used only when none have been collected yet, so bets
                // accepted before the snapshot are not replaced.
                if (_currentGameBets.value.isEmpty()) {
                    _currentGameBets.tryEmit(event.players.map { it.toDominoesBet(event.betOffers) })
                }
            }

            is DominoesGameEvent.StepClosed -> {
                // Closed steps are ignored while the flow shows GameEnded, until a GameStarted
                // replaces that flow.
                if (gameState.value.gameFlow !is GameFlow.GameEnded) {
                    // A bet counts as won when its multiplier is non-null.
                    val winnedBetsIds = event.bets.filter { it.multiplier != null }.map { it.betId }

                    // Record the player's bets of this step in the history
                    if (_currentGameBets.value.any { it.userId == playerId }) {
                        _myBetsHistory.update {
                            listOf(
                                _currentGameBets.value
                                    .filter { bet -> bet.userId == playerId }
                                    .distinctBy { bet -> bet.betId }
                                    .toMyBet(
                                        eventTime = event.closeTime,
                                        currency = balancesDataSource.currency.value,
                                        tile = event.tile,
                                        linkedTo = event.linkedTo,
                                        winBetsIds = winnedBetsIds,
                                    )
                            ) + it
                        }
                    }

                    addTile(event)

                    val filteredCurrentBets = _currentGameBets.value.distinctBy { it.betId }

                    // Losers are the distinct bets minus the winners. E.g. bets b1, b2 and b3 with
                    // winners [b2] give winning [b2] and lost [b1, b3].
                    val allWinningBets: List<DominoesBet> =
                        filteredCurrentBets.filter { winnedBetsIds.contains(it.betId) }
                    val allLostBets: List<DominoesBet> =
                        _currentGameBets.value.distinctBy { it.betId }.minus(allWinningBets.toSet())

                    // The resource id is -1 when a bet has no type or its type has no string
                    // resource.
                    val prizes = allWinningBets.filter { it.userId == playerId }.map {
                        TilePlayedGameEvent.DominoCombination(
                            combinationResource = it.type?.getStringResource().orElse(-1),
                            wager = it.wager,
                            odd = it.odd.orZero(),
                        )
                    }

                    // The first value is the player's payout, the sum of wager × odd, e.g. 10 × 2
                    // + 5 × 3 = 35. The counts are distinct bettors in the round and distinct
                    // users who won.
                    _gameState.update {
                        val myWinningBets = allWinningBets.filter { bet -> bet.userId == playerId }
                        val myLostBets = allLostBets.filter { bet -> bet.userId == playerId }
                        it.copy(
                            tilePlayedGameEvent = triggered(
                                TilePlayedGameEvent(
                                    myWinningBets.sumOf { bet -> bet.wager.multiply(bet.odd.orZero()) },
                                    allWinningBets.mapNotNull { bet -> bet.type },
                                    myWinningBets.mapNotNull { bet -> bet.type },
                                    myLostBets.mapNotNull { bet -> bet.type },
                                    allLostBets.mapNotNull { bet -> bet.type },
                                    _currentGameBets.value.distinctBy { bet -> bet.userId }.size,
                                    allWinningBets.distinctBy { bet -> bet.userId }.size,
                                    prizes,
                                    balancesDataSource.currency.value,
                                ),
                            )
                        )
                    }

                    // Each offer whose betOfferId appears among the winning bet ids has its button
                    // set to Accepted.
                    _gameState.value.betOffers.offers.forEach {
                        if (winnedBetsIds.contains(it.offer.betOfferId)) {
                            val itemOfer =
                                it.copy(status = DominoesBetButtonOffer.Status.Accepted)
                            _gameState.update { gameState ->
                                val betOffers = gameState.betOffers
                                val offers: List<DominoesBetButtonOffer> =
                                    gameState.betOffers.offers.map { itemOfer_ ->
                                        if (itemOfer_.offer.betOfferId == it.offer.betOfferId) {
                                            itemOfer
                                        } else {
                                            itemOfer_
                                        }
                                    }
                                gameState.copy(betOffers = betOffers.copy(offers = offers))
                            }
                        }
                    }

                    val gameFlow = when {
                        // A step with a non-zero id and no linkedTo went to the discard pile. Step
                        // 0 without linkedTo is the opening tile and counts as played.
                        event.id != 0 && event.linkedTo == null -> {
                            val tile = Tile(
                                id = _fieldDominoes.value.size,
                                tile = event.tile.value,
                                linkedTo = null,
                            )
                            GameFlow.TilePassed(newTile = tile)
                        }

                        else -> {
                            val tile = Tile(
                                id = _fieldDominoes.value.size,
                                tile = event.tile.value,
                                linkedTo = event.linkedTo?.value,
                            )
                            GameFlow.TilePlayed(tile)
                        }
                    }

                    // The round's wager total and bet list are reset once the step is shown. The
                    // next offers follow after the same one-second delay used at game start.
                    _gameState.update {
                        it.copy(totalWager = null, gameFlow = gameFlow)
                    }

                    _currentGameBets.update { emptyList() }

                    launch {
                        delay(1000)

                        _gameState.update {
                            it.copy(
                                betOffers = event.nextBetOffers,
                                nextCloseTime = event.closeTime,
                                gameStartTime = Date(),
                            )
                        }
                    }
                }
            }

            is DominoesGameEvent.BetAccepted -> {
                val remoteBetOffer = _gameState.value.betOffers.offers.firstOrNull {
                    it.offer.betOfferId == event.betOfferId
                }
                // The odd comes from the current offer with the same betOfferId, or 1 when there
                // is none. With odd 1, a 10 wager gives a 10 prize.
                val remoteBetOffer_ = remoteBetOffer?.offer?.odd.orElse(BigDecimal.ONE)

                val item = DominoesBet(
                    betId = event.betId,
                    userId = event.user.userId,
                    userName = event.user.getDisplayName(),
                    avatarUrl = event.user.avatarUrl,
                    wager = event.amount,
                    odd = remoteBetOffer_,
                    prize = remoteBetOffer_!!.multiply(event.amount),
                    currency = event.currency,
                    status = DominoesBetStatus.ACCEPTED,
                    externalId = event.betOfferId,
                    eventTime = Date(),
                    type = remoteBetOffer?.key,
                    result = null,
                )

                // The new bet is prepended, so the round list is newest first.
                _currentGameBets.update { listOf(item) + it }

                val userId = event.user.userId

                if (playerId != null && userId == playerId) {
                    _gameState.update {
                        // The total adds up the player's accepted bets, e.g. null + 5 = 5, then 5
                        // + 3 = 8.
                        it.copy(totalWager = it.totalWager?.add(event.amount) ?: event.amount)
                    }
                    // Only the player's own bets turn the matching offer button to Accepted.
                    val itemButtonOffer = _gameState.value.betOffers.offers.firstOrNull {
                        it.offer.betOfferId == event.betOfferId
                    }
                        ?.copy(status = DominoesBetButtonOffer.Status.Accepted)

                    if (itemButtonOffer != null) {
                        val currentBetOffers = _gameState.value.betOffers
                        val betOffers =
                            currentBetOffers.copy(
                                offers = currentBetOffers.offers.map {
                                    if (it.offer.betOfferId == event.betOfferId) {
                                        itemButtonOffer
                                    } else {
                                        it
                                    }
                                }
                            )

                        _gameState.update {
                            it.copy(betOffers = betOffers)
                        }
                    }
                }
            }

            is DominoesGameEvent.BetRejected -> {
                // Rejections are matched by externalId, not betOfferId. With no matching offer,
                // nothing changes.
                val itemOfer = _gameState.value.betOffers.offers.firstOrNull {
                    it.externalId == event.externalId
                }

                if (itemOfer != null) {
                    val newItemOffer = itemOfer.copy(
                        status = DominoesBetButtonOffer.Status.Rejected,
                    )

                    _gameState.update { gameState ->
                        val betOffers = gameState.betOffers

                        val offers: List<DominoesBetButtonOffer> = gameState.betOffers.offers.map {
                            if (it.externalId == event.externalId) newItemOffer else it
                        }

                        gameState.copy(betOffers = betOffers.copy(offers = offers))
                    }
                }
            }

            is DominoesGameEvent.GameEnded -> {
                // Clearing runs in a new coroutine, so it happens after this handler returns
                // rather than inline.
                launch {
                    _fieldDominoes.update { emptyList() }
                    _discardedDominoes.update { emptyList() }
                    _gameState.update {
                        it.copy(gameFlow = GameFlow.GameEnded(event.tilesLeft))
                    }
                }
            }
        }
    }

    /**
     * Places one closed step. The first tile always goes on the field with id 0. A tile with
     * linkedTo joins only if a field tile has that value, and otherwise it is dropped. A tile
     * without linkedTo goes to the discard pile with id equal to the field size.
     */
    private fun addTile(event: DominoesGameEvent.StepClosed) {
        val fieldTiles: List<Tile> = _fieldDominoes.value
        if (fieldTiles.isEmpty()) {
            val gameFlowTile = Tile(0, event.tile.value, event.linkedTo?.value)
            addDominoToField(gameFlowTile)
        } else if (event.linkedTo != null) {
            val found = fieldTiles.firstOrNull { it.tile == event.linkedTo?.value }
            if (found != null) {
                val gameFlowTile =
                    Tile(fieldTiles.size, event.tile.value, event.linkedTo?.value)

                // Linking to the first field tile puts the new tile at the front, and anything
                // else appends it. E.g. field [A, B, C] with linkedTo A puts the new tile (id 3)
                // first. If both ends share the value, the front wins.
                val direction = if (fieldTiles.first().tile == event.linkedTo?.value) {
                    TileDirection.LEFT
                } else {
                    TileDirection.RIGHT
                }
                addDominoToField(gameFlowTile, direction)
            }
        } else {
            _discardedDominoes.update {
                val gameFlowTile = Tile(fieldTiles.size, event.tile.value, null)
                it + gameFlowTile
            }
        }
    }

    override fun setGameFlow(gameFlow: GameFlow) {
        _gameState.update {
            it.copy(gameFlow = gameFlow)
        }
    }

    private fun addDominoToField(
        tile: Tile,
        direction: TileDirection = TileDirection.NONE,
    ) {
        // distinct() drops a tile equal to one already on the field, so a step delivered twice is
        // placed once.
        if (direction == TileDirection.LEFT) {
            _fieldDominoes.update {
                (listOf(tile) + it).distinct()
            }
        } else {
            _fieldDominoes.update {
                (it + tile).distinct()
            }
        }
    }

    private fun subscribeToGameSession() {
        // Existing subscriptions are dropped first, so a reconnect does not stack a second
        // subscription under the same id.
        client.unsubscribeAll()
        client.subscribe(StompSubscription(SUBSCRIPTION_ID, TOPIC_EVENTS))
    }

    private fun onStompMessageReceived(message: StompSubscriptionMessage) {
        val gameEvent = mapper.map(message.payload ?: "")
        // tryEmit does not suspend the socket path, and the event is lost only when the buffer
        // described at _event is full.
        _event.tryEmit(gameEvent)
    }

    /**
     * Cancelling the scope also stops every collector and any pending one-second update before the
     * socket is closed.
     */
    override fun destroy() {
        soundManager.stopCarEngineSound()
        coroutineContext.cancel()
        client.disconnect()
    }

    /**
     * Needs a wager in the state, and does nothing without one. If the available balance is below
     * the wager, e.g. 5 against 10, only an InsufficientFunds error is raised.
     */
    override fun placeBet(betKey: DominoesBetKey) {
        fun placeBetFor(
            betOffer: DominoesBetButtonOffer?,
            wager: BigDecimal,
            onStateUpdate: (DominoesBetButtonOffer) -> Unit,
        ) {
            betOffer?.let {
                // Only an Available offer is sent. It turns to Accepting first, so repeated taps
                // skip it until a BetAccepted or BetRejected event changes it.
                if (it.status == DominoesBetButtonOffer.Status.Available) {
                    onStateUpdate(it.copy(status = DominoesBetButtonOffer.Status.Accepting))

                    // Sending runs in its own coroutine, so placeBet returns at once.
                    launch {
                        DominoesBetSender(this@DominoesGameSessionManagerImpl, wager, it).send()
                    }
                }
            }
        }

        val gameState = _gameState.value
        val wager = _gameState.value.wager ?: return
        val betOffers = gameState.betOffers

        if (balancesDataSource.balance.value.availableToPlay < wager) {
            _gameState.update {
                it.copy(
                    error = triggered(DominoesError.InsufficientFunds)
                )
            }

            return
        }

        val betOffer = betOffers.getOfferByKey(betKey)

        if (betOffer != null) {
            placeBetFor(
                betOffer,
                wager,
                onStateUpdate = { newOffer ->
                    _gameState.update {
                        val innerGameState: DominoBetOfferState =
                            it.betOffers.updateOffer(betKey, newOffer)
                        it.copy(betOffers = innerGameState)
                    }
                },
            )
        }
    }

    override fun reloadTop25() {
        launch {
            // The parsed response goes to the reloadTop25Bets, reloadTop25Done and
            // reloadTop25Failed handlers.
            api.getDominoesTop25Players().parseResultSuspended(
                { reloadTop25Bets(it) },
                { reloadTop25Done() },
                { reloadTop25Failed(it) },
            )
        }
    }

    override fun loadNextItems() {
        launch {
            paginator.loadNextItems()
        }
    }

    override fun setWager(wager: BigDecimal) {
        _gameState.update {
            it.copy(wager = wager)
        }
    }

    override fun start() {
        // The first history page is fetched only while the history is empty, so a reconnect does
        // not fetch it again.
        if (_myBetsHistory.value.isEmpty()) {
            loadNextItems()
        }
        startSTOMPClient()
    }

    /**
     * Clears the round's display state and the tiles, stops sound and closes the socket. Round
     * bets, history and the coroutine scope are kept, so start() can connect again.
     */
    override fun stop() {
        _gameState.update {
            it.copy(
                passHitBetsList = emptyList<DominoesBetItem.Bet>() to emptyList(),
                nextCloseTime = null,
                gameStartTime = null,
                gameFlow = null,
            )
        }
        _fieldDominoes.update { emptyList() }
        _discardedDominoes.update { emptyList() }
        soundManager.stop()
        client.disconnect()
        eventJob?.cancel()
    }

    /**
     * Retrying is the same as starting: a token refresh and a connect attempt.
     */
    override fun tryAgain() {
        start()
    }

    /**
     * Marks the one-shot tile event as handled so it is not shown again.
     */
    override fun onTilePlayedEventConsumed() {
        _gameState.update { it.copy(tilePlayedGameEvent = consumed()) }
    }

    override fun onErrorConsumed() {
        _gameState.update { it.copy(error = consumed()) }
    }

    override fun mute() {
        // Toggles mute by flipping the sound manager's current muted value.
        soundManager.mute(!soundManager.muted.value)
    }

    override fun resumeSound() {
        soundManager.resume()
    }

    override fun pauseSound() {
        soundManager.pause()
    }
}
