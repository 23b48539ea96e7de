/*
 * Runs one dice-roll game session over a STOMP websocket and keeps a single StateFlow of round
 * state. start() creates the client and a coroutine scope under the given parent job. It then
 * collects game events, round configuration and connection state, loads the result history,
 * refreshes the auth token and connects. Incoming STOMP payloads are mapped to DiceRollGameEvent,
 * buffered in a shared flow and folded into the game state, while bets go out as mapped messages
 * on the bet topic. start must run before placeBet, because applyBet uses the lateinit scope, and
 * stop drops the client so that start can run again.
 */
package com.belbetec.game.dice_roll.manager

import android.util.Log
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.parseResult
import com.belbetec.game.dice_roll.model.DiceRollConnectionState
import com.belbetec.game.dice_roll.model.DiceRollGameEvent
import com.belbetec.game.dice_roll.model.DiceRollGameSessionState
import com.belbetec.game.dice_roll.model.DiceRollResult
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.model.DiceRollSymbolMapper
import com.belbetec.game.dice_roll.model.messages.DiceRollPlaceABetMessage
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.StompClientState
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update

class DiceRollGameSessionManagerImpl(
    private val playerId: Long?,
    private val environmentManager: EnvironmentManager,
    private val messagesMapper: DiceRollMessageMapper,
    private val apiAuth: AuthApiRepository,
    private val apiRepository: ApiRepository,
    private val balancesDataSource: BalancesDataSource,
    private val gameConfigDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState
) : DiceRollGameSessionManager {

    /**
     * Null means the session is not running: start returns early while this is set, and stop
     * clears it.
     */
    private var client: StompClient? = null
    /**
     * Assigned only in start; touching it earlier, as placeBet with a wager set would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    private var parentJob: Job? = null

    /**
     * Holds no replay and 100 buffered events; because onStompMessageReceived uses tryEmit, an
     * event arriving while the buffer is full is dropped instead of suspending.
     */
    private val _gameEvent = MutableSharedFlow<DiceRollGameEvent>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val _gameState = MutableStateFlow(DiceRollGameSessionState())
    override val gameState: StateFlow<DiceRollGameSessionState> = _gameState

    private val _connectionState = MutableStateFlow<DiceRollConnectionState>(DiceRollConnectionState.NotConnected)
    override val connectionState: StateFlow<DiceRollConnectionState> = _connectionState


    /**
     * A null wager in state reads as zero here, but applyBet reads the state directly, so a null
     * wager sends no bet at all rather than a zero bet.
     */
    override var wager: BigDecimal
        get() = _gameState.value.wager ?: BigDecimal.ZERO
        set(wager) {
            _gameState.update { it.copy(wager = wager) }
        }

    override fun enableAutoPlay(enable: Boolean) {
        _gameState.update { it.copy(isAutoPlayEnabled = enable) }
    }

    override fun placeBet(side: DiceRollSide) {
        applyBet(side, null)
    }

    private fun applyBet(side: DiceRollSide, betWager: BigDecimal?) {
        // An explicit amount from autoplay wins over the stored wager; with neither present the
        // bet is skipped.
        val wager = betWager ?: _gameState.value.wager ?: return
        coroutineScope.launch {
            // The side is turned into its symbol first, then the whole bet message is serialized
            // by messagesMapper.
            val message = with(messagesMapper) { DiceRollPlaceABetMessage(wager, with(DiceRollSymbolMapper) { side.toSymbol() }).map() }
            Log.d(TAG, "Send Stomp message:\n$message")
            // If stop has already cleared the client, the send is skipped without error.
            client?.sendMessage(
                StompSubscription(SUBSCRIPTION_ID, TOPIC_PLACE_A_BET),
                message
            )
        }
    }

    private fun onEventReceived(event: DiceRollGameEvent) {
        // BetRejected only plays the error sound; the state is left unchanged.
        when (event) {
            DiceRollGameEvent.AwaitingForEvent -> {
            }

            is DiceRollGameEvent.GameStarted -> onGameStartedEvent(event)

            is DiceRollGameEvent.GameEnded -> onGameEndedEvent(event)

            is DiceRollGameEvent.BetAccepted -> onBetAcceptedEvent(event)

            is DiceRollGameEvent.BetRejected -> notifyError()
        }
    }

    private fun onBetAcceptedEvent(betAcceptedEvent: DiceRollGameEvent.BetAccepted) {
        // With no playerId, no accepted bet counts as the player's own, so myBets never grows
        // here.
        val isMine = playerId != null && betAcceptedEvent.user.userId == playerId
        _gameState.update {
            it.copy(
                myBets = if (isMine) {
                    // distinct keeps myBets free of equal entries if the same acceptance arrives
                    // twice; the shared bets list is appended without this check.
                    it.myBets.plus(betAcceptedEvent.toDiceRollBet()).distinct()
                } else {
                    it.myBets
                },
                bets = it.bets.plus(betAcceptedEvent.toDiceRollBet())
            )
        }
        if (isMine) {
            notifyButtonPressed()
        }
    }

    /**
     * Prepends the result, so history is newest first, and copies each bet's prize by betId. A bet
     * missing from gameEnded.bets gets a null prize; for example, bets 7 and 8 with only 7 listed
     * at prize 20 end as 7 → 20 and 8 → null.
     */
    private fun onGameEndedEvent(gameEnded: DiceRollGameEvent.GameEnded) {
        _gameState.update { state ->
            val result = DiceRollResult(gameEnded.id, gameEnded.result.toImmutableList())
            state.copy(
                resultsHistory = (listOf(result)
                        + state.resultsHistory),
                gameResult = result,
                // Update prize for my bets
                myBets = state.myBets.map { bet ->
                    val updatedBet = gameEnded.bets.firstOrNull { it.betId == bet.betId }
                    bet.copy(prize = updatedBet?.prize)
                },
                bets = state.bets.map { bet ->
                    val updatedBet = gameEnded.bets.firstOrNull { it.betId == bet.betId }
                    bet.copy(prize = updatedBet?.prize)
                },
                gameFlow = GameFlow.GAME_ENDED
            )
        }
    }

    private fun onGameStartedEvent(gameStartEvent: DiceRollGameEvent.GameStarted) {

        // The same id means a reconnect into a round already held, so the current bets and times
        // are kept.
        if (_gameState.value.gameId == gameStartEvent.id) {
            /**
             * Do not refresh game state on session recover
             */
            return
        }

        // Make wager by all previous bets if autoPlayEnabled
        val autoPlayBets = if (_gameState.value.isAutoPlayEnabled) {
            // This must be read before the update below replaces myBets. Bets are grouped by side,
            // so two bets of 5 and 10 on one side replay as a single bet of 15.
            _gameState.value.myBets.groupBy { it.diceRollSide }
        } else {
            null
        }

        // if server time is behind device time then use the server time
        val startTime = with(Date()) {
            if (gameStartEvent.now.time - this.time < 0) {
                gameStartEvent.now
            } else {
                this
            }
        }

        _gameState.update {
            it.copy(
                gameId = gameStartEvent.id,
                gameFlow = GameFlow.GAME_STARTED,
                gameCloseTime = gameStartEvent.closeTime,
                gameStartTime = startTime,
                serverTime = gameStartEvent.now,
                myBets = gameStartEvent.bets.filter { bet -> playerId != null && bet.userId == playerId },
                bets = gameStartEvent.bets
            )
        }

        if (autoPlayBets != null) {
            autoPlayBets.forEach { entry ->
                coroutineScope.launch {
                    // Each side gets its own coroutine, and applyBet launches once more, so the
                    // order of sends across sides is not fixed.
                    applyBet(entry.key, entry.value.sumOf { it.wager })
                }
            }
        }

    }

    private fun onConnectionStateChanged(event: StompClientState) {
        if (event == StompClientState.Connected) {
            Log.d(TAG, "Connected STOMP")
            _connectionState.update { DiceRollConnectionState.Connected }
            // Subscribing on every Connected re-creates the event subscription after a reconnect.
            subscribeToGameSession()
        } else if (event is StompClientState.Disconnected) {
            Log.d(TAG, "Disconnected STOMP")
            _connectionState.update {
                if (event.failedReconnecting) {
                    Log.d(TAG, "Disconnected STOMP with failed reconnect")
                    // stop is called inside the update lambda, so it cancels the parent job and
                    // this collector with it, yet the lambda still returns the failed-reconnect
                    // state.
                    stop()
                    DiceRollConnectionState.DisconnectedWithFailedReconnect
                } else {
                    Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                    DiceRollConnectionState.NotConnected
                }
            }
        } else if (event is StompClientState.Error) {
            Log.d(TAG, "Error STOMP: " + event.e)
            _connectionState.update {
                // STOMP errors become Failed with code -1 and the exception's message text.
                DiceRollConnectionState.Failed(
                    ApiError(
                        -1,
                        event.e.localizedMessage.orElse(event.e.toString()),
                        event.e.localizedMessage,
                        null
                    )
                )
            }
        } else if (event is StompClientState.Message) {
            onStompMessageReceived(event.message)
        }
    }

    private fun onStompMessageReceived(message: StompSubscriptionMessage) {

        Log.d(TAG, "Received STOMP message:\n${message}")

        // A null payload is mapped as an empty string, and tryEmit never suspends the STOMP state
        // collector.
        _gameEvent.tryEmit(messagesMapper.map(message.payload ?: ""))
    }

    private fun subscribeToGameSession() {
        // Clearing first stops a reconnect from subscribing SUBSCRIPTION_ID twice.
        client?.unsubscribeAll()

        client?.subscribe(StompSubscription(SUBSCRIPTION_ID, TOPIC_EVENTS))
    }

    override fun start(parentJob: Job) {

        if (client != null) {
            return
        }
        // The URL is read once from the current environment, so later environment changes apply
        // only after stop and start.
        client = StompClient.createClient(environmentManager.environmentFlow.value.diceRollWss)

        this.parentJob = parentJob

        // The scope is a child of parentJob, so cancelling that job ends every coroutine started
        // here.
        coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)

        // Game events are collected from the start, before connecting and regardless of the
        // history request, so incoming events are not lost.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _gameEvent.collect(::onEventReceived)
        }

        coroutineScope.launch {

            launch {
                // Only Available configurations are applied; each new one overwrites the round
                // duration.
                gameConfigDataSource
                    .configurationDiceRoll
                    .filterIsInstance<GameConfigState.Available<DiceRollConfigurationResponse>>()
                    .collect { config ->
                        _gameState.update {
                            it.copy(
                                roundDurationMillis = config.configuration.roundDurationMillis.toInt()
                            )
                        }
                    }
            }

            launch {
                // Connection state is collected in its own child so that it does not wait for the
                // history request below.
                client?.state?.collect(::onConnectionStateChanged)
            }

            // get latest game results
            val diceRollGameHistory = apiRepository.getDiceRollGamesHistory()

            with(diceRollGameHistory) {

                // Only the first callback changes state, replacing resultsHistory wholesale; the
                // other two do nothing, so a failed request leaves the history as it was.
                parseResult(
                    { history ->

                        _gameState.update {
                            it.copy(
                                resultsHistory = history.map { game ->
                                    DiceRollResult(
                                        game.id,
                                        game.result.symbols.map { symbol -> DiceRollSymbolMapper.symbolToDiceSide(symbol.name) }
                                            .toPersistentList()
                                    )
                                }
                            )
                        }
                    },
                    {

                    },
                    {

                    })
            }
        }

        coroutineScope.launch {
            // A null or blank token means no connection attempt, and the state goes straight to
            // DisconnectedWithFailedReconnect.
            val token = apiAuth.refreshToken()
            if (token.isNullOrBlank()) {
                _connectionState.tryEmit(DiceRollConnectionState.DisconnectedWithFailedReconnect)
            } else {
                _connectionState.tryEmit(DiceRollConnectionState.Connecting)

                // The header lambda sends STOMP version 1.0 and the refreshed token under
                // Authentication.
                client?.connect {
                    mapOf(
                        "accept-version" to "1.0",
                        "Authentication" to token
                    )
                }
            }
        }
    }

    override fun stop() {
        // This cancels the caller's job itself, not only a child, so everything else under that
        // job ends as well.
        parentJob?.cancel()
        parentJob = null
        client?.disconnect()
        client = null
    }


    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }

    companion object {
        const val TAG = "Dice Roll"
        /**
         * Bets and the event stream use the same subscription id.
         */
        private const val SUBSCRIPTION_ID = "sub-0"
        private const val TOPIC_PLACE_A_BET = "/v1/betting/crownandanchor/messages/bet"
        private const val TOPIC_EVENTS = "/user/v1/betting/crownandanchor/events"
    }

}
