/*
 * Runs the client side of a shared, multiplayer mines round and exposes it as one
 * MinesSocialGameState flow for the screen. When the game configuration becomes available, a STOMP
 * client connects. Each server payload becomes a MinesSocialGameEvent, and onEventReceived hands
 * it to a handler that rebuilds the field, the current step, the player list, the user's own bets
 * and the bet history. User actions such as wager edits, placing bets, auto play and cash out
 * first change the forms and placedBets locally, then send STOMP messages; later server events
 * confirm or remove those bets by externalId. The waiting-room countdown and the end-of-round
 * reveal run as cancellable jobs in this object's own scope.
 */
package com.belbetec.game.mines.mines_social.screen.manager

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
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.mines.base.manager.MinesConnectionState
import com.belbetec.game.mines.base.model.GeneralGameState
import com.belbetec.game.mines.base.model.MinesBet
import com.belbetec.game.mines.base.model.MinesBetItem
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.base.model.MinesPastMultiplier
import com.belbetec.game.mines.base.model.MinesPlayer
import com.belbetec.game.mines.base.model.event.MinesCashOutRequest
import com.belbetec.game.mines.base.model.event.MinesPlaceABetRequest
import com.belbetec.game.mines.base.ui.component.MinesCell
import com.belbetec.game.mines.base.ui.component.MinesFieldCell
import com.belbetec.game.mines.base.ui.component.MinesFieldState
import com.belbetec.game.mines.base.ui.component.toMutableState
import com.belbetec.game.mines.base.ui.component.toState
import com.belbetec.game.mines.base.ui.component.updateFieldWithBombs
import com.belbetec.game.mines.base.ui.component.updateFieldWithOpenedCells
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialStep
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.mines.MinesCheckoutDetailsResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.api.model.mines.getDisplayName
import com.belbetec.game.mines.mines_social.screen.model.MinesForm
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.StompClientState
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Date
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * Construction already starts work: the init block launches the config, event and connection
 * collectors, connects once configured, and loads the top players.
 */
class MinesSocialGameManagerImpl(
    defaultDispatcher: CoroutineDispatcher,
    environmentManager: EnvironmentManager,
    private val apiAuth: AuthApiRepository,
    private val api: ApiRepository,
    private val sessionManager: SessionManager,
    private val soundManager: BelbetecSoundManagerWithState,
    private val downloadUtils: DownloadUtils,
    private val mapper: MinesSocialGameMapper,
    internal val balancesDataSource: BalancesDataSource,
    gameConfigDataSource: GameConfigDataSource,
) : MinesSocialGameManager, CoroutineScope {

    companion object {
        private const val TAG = "Mines"

        /**
         * The same subscription id is used for the events subscription and for every outgoing bet
         * and cash-out message.
         */
        private const val SUBSCRIPTION_ID = "sub-0"
        private const val TOPIC_EVENTS = "/user/v1/betting/mines-social/events"
        private const val TOPIC_PLACE_A_BET = "/v1/betting/mines-social/messages/bet"
        private const val TOPIC_CASH_OUT = "/v1/betting/mines-social/messages/cashout"

        /**
         * Reason strings from a BetRejected event are compared against these constants to choose
         * the MinesError shown to the user.
         */
        private const val ERROR_EXIST_BET =
            "error.bet.mines.betForTheNextRoundExists"
        private const val ERROR_NO_MONEY = "error.payment.noMoney"
        private const val ERROR_UNKNOWN_ERROR = "error.common.unknownError"
    }

    /**
     * Every change goes through update { }, so each handler's copy is applied atomically against
     * the latest state, even when several launched coroutines write at once.
     */
    internal val _gameState = MutableStateFlow(MinesSocialGameState())
    override val gameState = _gameState.asStateFlow()

    /**
     * The scope uses the given dispatcher with a supervisor job, so destroy cancels its coroutines.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()
    private var eventJob: Job? = null

    /**
     * tryEmit on a MutableStateFlow always succeeds, so connection changes are never dropped.
     */
    private val _connectionState =
        MutableStateFlow<MinesConnectionState>(MinesConnectionState.NotConnected)
    override val connectionState: StateFlow<MinesConnectionState> get() = _connectionState
    /**
     * Both timer jobs are cancelled before they are reassigned, so at most one countdown and one
     * end-of-round reveal are pending at any moment.
     */
    private var jobNextGameIn: Job? = null
    private var jobEndOfGameTimer: Job? = null
    /**
     * The socket URL is read once, from the environment value current at construction.
     */
    private val client = StompClient
        .createClient(url = environmentManager.environmentFlow.value.minesSocialWss)

    /**
     * replay = 1 gives a new collector the latest event. tryEmit in onStompMessageReceived
     * succeeds while the 100 extra slots have room; once they are full it returns false and that
     * event is not delivered.
     */
    private val _event = MutableSharedFlow<MinesSocialGameEvent>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    override val event: Flow<MinesSocialGameEvent> get() = _event

    /**
     * The callbacks keep paging state in _gameState: list state goes to myBetHistoryListState,
     * errors go to myBetsError, and each loaded page of 25 checkouts is merged through
     * addNewMyBets.
     */
    private val paginator = DefaultPaginator<Int, MinesCheckoutDetailsResponse>(
        0,
        2,
        { listState, isRefreshing ->
            _gameState.update { old ->
                old.copy(
                    myBetHistoryListState = listState,
                )
            }
        },
        { nextPage ->
            api.getMinesSocialCheckouts(nextPage, 25)
        },
        {
            // The next key is one past the stored page, and loading continues while the stored
            // page is below totalPages; for example, page 3 with totalPages 5 requests page 4.
            _gameState.value.myBetHistoryPage + 1
        },
        { response ->
            _gameState.value.myBetHistoryPage < response.totalPages
        },
        { error ->
            _gameState.update { it.copy(myBetsError = error) }
        },
        { items, key ->
            addNewMyBets(
                newKey = key,
                items = items,
            )
        },
        { _, _, _ -> },
    )

    /**
     * userId is read once here, and every later event is matched against this value, even if the
     * session profile changes afterwards.
     */
    init {
        val userId = sessionManager.session.profile?.userId
        // Applies the game configuration to the field.
        launch {
            // This collector keeps running, so each new Available configuration resets the field
            // to an empty grid of the new size and replaces the row, column and mine counts.
            gameConfigDataSource.configurationMinesSocial.collect { state ->
                if (state !is GameConfigState.Available) return@collect
                val config = state.configuration
                // The forms start at the configured default wager of the selected currency, or 1.
                val selectedCurrency = when (val currency = balancesDataSource.currency.value) {
                    is CurrencyViewCurrency.Currency -> currency.currency
                    // For Points, the wager lookup uses the fixed code "HTG" instead of a selected
                    // currency.
                    CurrencyViewCurrency.Points -> "HTG"
                }
                val defaultWager = config.wagerConfigurations
                    .firstOrNull { it.currency == selectedCurrency }
                    ?.defaultWager.orElse(BigDecimal.ONE)
                // Forms are created only while the list is empty, so wagers and auto-play choices
                // survive configuration updates. The ids are "0", "1" and so on, and they also
                // serve as bet externalIds.
                _gameState.update { old ->
                    old.copy(
                        fieldRows = config.rows,
                        fieldColumns = config.cols,
                        minesAmountInGame = config.mines,
                        field = MinesFieldState(config.rows, config.cols),
                        forms = old.forms.ifEmpty {
                            (0 until old.numberOfBets).map { index ->
                                MinesForm(formId = index.toString(), wagerSelected = defaultWager, autoPlay = false)
                            }
                        },
                    )
                }
            }
        }
        launch {
            // A single collector handles events one at a time, in the order they were emitted.
            event.collect { onEventReceived(it, userId) }
        }
        launch {
            client.state.collect { onConnectionStateChanged(it) }
        }
        // Connects to the game server once the configuration is available.
        launch {
            // first suspends until the configuration is Available, so the client connects once,
            // and only after the field size is known.
            gameConfigDataSource.configurationMinesSocial.first { it is GameConfigState.Available }
            startSTOMPClient()
        }
        // The top-players list is requested once, at construction.
        reloadTop25()
    }

    /**
     * Marking the error as consumed keeps the same error from being shown again.
     */
    override fun onErrorConsumed() {
        _gameState.update { it.copy(apiError = consumed()) }
    }

    /**
     * userId is how each handler tells the user's own bets apart from other players' bets.
     */
    internal fun onEventReceived(event: MinesSocialGameEvent, userId: Long?) {
        when (event) {
            is MinesSocialGameEvent.AwaitingForEvent -> {
                // do nothing
            }

            is MinesSocialGameEvent.BetAccepted -> onBetAcceptedEventOccurred(event, userId)
            is MinesSocialGameEvent.BetCashedOut -> onCashedOutEventOccurred(event)
            is MinesSocialGameEvent.GameEnded -> onGameEndedGameEventOccurred(event)
            is MinesSocialGameEvent.GameScheduled -> onGameScheduledEventOccurred(event, userId)
            is MinesSocialGameEvent.BetRejected -> onBetRejectedEventOccurred(event)
            is MinesSocialGameEvent.CellSelected -> onCellSelectedEventOccurred(event)
            is MinesSocialGameEvent.GameStarted -> onGameStartedEventOccurred(event, userId)
            is MinesSocialGameEvent.StepClosed -> onStepClosedEventOccurred(event)
        }
    }

    /**
     * Reveals the closed cell, refreshes the step counters and multipliers, and computes how long
     * remains until the next step closes.
     */
    private fun onStepClosedEventOccurred(event: MinesSocialGameEvent.StepClosed) {
        _gameState.update { old ->
            val now = System.currentTimeMillis()
            val timeCorrection = old.timeCorrection
            // Converts the server close time to local time using the offset stored at GameStarted.
            // Example: closeTime 10_000, now 9_000 and timeCorrection 500 give 1_500 ms. A missing
            // close time or a past one gives 0.
            val nextStepCloseInMillis = event.nextStepCloseTime?.let { closeTime ->
                ((closeTime.time - now + timeCorrection).toInt()).coerceAtLeast(0)
            } ?: 0

            val fieldState = old.field
                .toMutableState()
                .also { field ->
                    field.setCell(
                        column = event.cell.column,
                        row = event.cell.row,
                        cell = if (event.mine) {
                            // A mine cell is placed as an animating bomb with the boom sound; any
                            // other cell becomes a flag with the play sound.
                            MinesFieldCell.Bomb(animating = true, showImmediate = false)
                        } else {
                            MinesFieldCell.Flag(showImmediate = false)
                        },
                    )
                }
                .toState()

            if (event.mine) {
                soundManager.playSound(BelbetecSound.MinesBoom)
            } else {
                soundManager.playSound(BelbetecSound.KenoButtonPlay)
            }

            // Changes apply only when a step already exists. On a 5×5 grid with 3 mines,
            // numberOfFlagsTotal is 22, and 4 flags on the field leave 18. lastStepTimer 2 after a
            // mine makes scheduleEndOfGame wait 2 s before revealing the mines.
            val stepState = old.step?.copy(
                numberOfMines = old.minesAmountInGame,
                numberOfFlagsTotal = old.fieldColumns * old.fieldRows - old.minesAmountInGame,
                numberOfFlagsLeft = old.fieldColumns * old.fieldRows - old.minesAmountInGame -
                    fieldState.getNumberOfFlags(),
                mineRisk = event.mineRisk.orZero(),
                multiplier = event.multiplier,
                multiplierNext = event.multiplierNext,
                stepNumber = event.number + 1,
                stepClosedAt = System.currentTimeMillis(),
                nextStepCloseInMillis = nextStepCloseInMillis,
                lastStepTimer = if (event.mine) 2 else 0,
            )

            old.copy(
                field = fieldState,
                step = stepState,
                placedBets = old.placedBets.map { bet ->
                    if (bet.state == MinesBet.State.Placed) {
                        bet.copy(currency = balancesDataSource.currency.value)
                    } else {
                        bet
                    }
                },
            )
        }
        // Restarts the countdown job; it only counts down while the state is a WaitingRoom.
        runGameTimer()
    }

    /**
     * Replaces the selected cell with a countdown until the step closes. Example:
     * nextStepCloseInMillis 5_000 stored 3_000 ms ago gives a 2_000 ms timer. stepClosedAt is then
     * set to now.
     */
    private fun onCellSelectedEventOccurred(event: MinesSocialGameEvent.CellSelected) {
        _gameState.update { old ->
            val now = System.currentTimeMillis()

            val timeElapsedFromLastStepClosed = now - (old.step?.stepClosedAt ?: 0)
            val nextStepCloseInMillis = ((old.step?.nextStepCloseInMillis ?: 0) -
                timeElapsedFromLastStepClosed.toInt()).coerceAtLeast(0)

            val openingCellsTimer = MinesFieldCell.OpeningCellTimer(
                millisToOpen = nextStepCloseInMillis,
            )

            old.copy(
                field = old.field
                    .toMutableState()
                    .also { field ->
                        field.setCell(
                            column = event.cell.column,
                            row = event.cell.row,
                            cell = openingCellsTimer,
                        )
                    }
                    .toState(),
                step = old.step?.copy(stepClosedAt = now),
            )
        }
        runGameTimer()
        playBackgroundMusic()
    }

    /**
     * Rebuilds the whole round from the server snapshot, so joining in the middle of a round shows
     * the same field, step, players and own bets.
     */
    private fun onGameStartedEventOccurred(
        event: MinesSocialGameEvent.GameStarted,
        userId: Long?,
    ) {
        val now = System.currentTimeMillis()
        // timeCorrection is local time minus server time. For example, local 100_500 and server
        // 100_000 give 500, which later handlers add to server timestamps.
        val timeCorrection = now - event.now.time
        val currentPlayers = event.bets.map { bet ->
            MinesPlayer(
                id = bet.id,
                wager = bet.amount,
                multiplier = bet.multiplier,
                prize = bet.prize,
                currency = balancesDataSource.makeCurrency(bet.currency),
                avatarUrl = bet.user?.avatarUrl,
                userId = bet.user?.userId.orZero(),
                externalId = bet.externalId,
            )
        }.sort()
        val cellInTimer = event.step.selectedCell
        // Because timeCorrection comes from the same now, this equals closeTime minus event.now.
        // For example, 20_000 minus 15_000 gives 5_000 ms, whatever the local clock says.
        val timeToClose = (event.step.closeTime.time - now + timeCorrection).toInt().coerceAtLeast(0)
        _gameState.update { old ->
            val field = MinesFieldState(old.fieldRows, old.fieldColumns)
                .updateFieldWithOpenedCells(event.openedCells)
                .run {
                    if (cellInTimer == null) {
                        this
                    } else {
                        val cell = MinesCell(cellInTimer)
                        this.toMutableState()
                            .also {
                                it.setCell(
                                    column = cell.column,
                                    row = cell.row,
                                    cell = MinesFieldCell.OpeningCellTimer(
                                        millisToOpen = timeToClose,
                                    ),
                                )
                            }
                            .toState()
                    }
                }
            // Own bets with a prize count as cashed out; their currency is Points when the
            // multiplier is at most 1 (a null multiplier counts as 0). A missing externalId falls
            // back to the bet's index among the user's bets, as a string, which matches the form
            // ids. An empty snapshot keeps the old placedBets; a non-empty one without the user's
            // bets clears them.
            val myBets = if (currentPlayers.isNotEmpty()) {
                currentPlayers.filter { it.userId == userId }.mapIndexed { index, player ->
                    if (player.prize != null) {
                        MinesBet(
                            amount = player.wager,
                            prize = player.prize,
                            externalId = player.externalId.orElse(index.toString()),
                            betId = player.id,
                            state = MinesBet.State.CashedOut,
                            currency = if (player.multiplier.orZero().compareTo(BigDecimal.ONE) <= 0) {
                                CurrencyViewCurrency.Points
                            } else {
                                balancesDataSource.currency.value
                            },
                        )
                    } else {
                        MinesBet(
                            amount = player.wager,
                            prize = null,
                            externalId = player.externalId.orElse(index.toString()),
                            betId = player.id,
                            state = MinesBet.State.Placed,
                            currency = CurrencyViewCurrency.Points,
                        )
                    }
                }
            } else {
                old.placedBets
            }
            old.copy(
                timeCorrection = timeCorrection,
                state = if (event.gameId == old.scheduledGameId && myBets.isNotEmpty()) {
                    GeneralGameState.InGame
                } else if (myBets.isNotEmpty()) {
                    GeneralGameState.InGame
                } else {
                    GeneralGameState.Spectating
                },
                field = field,
                step = MinesSocialStep(
                    numberOfMines = old.minesAmountInGame,
                    numberOfFlagsTotal = old.fieldColumns * old.fieldRows - old.minesAmountInGame,
                    numberOfFlagsLeft = old.fieldColumns * old.fieldRows - old.minesAmountInGame -
                        field.getNumberOfFlags(),
                    mineRisk = event.step.mineRisk.orZero(),
                    multiplier = event.step.multiplier,
                    multiplierNext = event.step.multiplierNext,
                    stepNumber = event.step.number,
                    stepClosedAt = System.currentTimeMillis(),
                    nextStepCloseInMillis = timeToClose,
                ),
                currentPlayers = currentPlayers.ifEmpty { old.currentPlayers },
                placedBets = myBets,
            )
        }
        runGameTimer()
        playBackgroundMusic()
    }

    /**
     * Moves to the waiting room with the server's countdown and records the next game id. The
     * player list here is not sorted, unlike the other handlers.
     */
    private fun onGameScheduledEventOccurred(
        event: MinesSocialGameEvent.GameScheduled,
        userId: Long?,
    ) {
        val currentPlayers = event.bets.map { bet ->
            MinesPlayer(
                id = bet.id,
                wager = bet.amount,
                multiplier = bet.multiplier,
                prize = bet.prize,
                currency = balancesDataSource.makeCurrency(bet.currency),
                avatarUrl = bet.user?.avatarUrl,
                userId = bet.user?.userId.orZero(),
                externalId = bet.externalId,
            )
        }

        val filteredBets = currentPlayers
            .filter { it.userId == userId }
            .mapIndexed { index, player ->
                if (player.prize != null) {
                    MinesBet(
                        amount = player.wager,
                        prize = player.prize,
                        externalId = player.externalId.orElse(index.toString()),
                        betId = player.id,
                        state = MinesBet.State.CashedOut,
                        currency = if (player.multiplier.orZero().compareTo(BigDecimal.ONE) <= 0) {
                            CurrencyViewCurrency.Points
                        } else {
                            balancesDataSource.currency.value
                        },
                    )
                } else {
                    MinesBet(
                        amount = player.wager,
                        prize = null,
                        externalId = player.externalId.orElse(index.toString()),
                        betId = player.id,
                        state = MinesBet.State.Placed,
                        currency = CurrencyViewCurrency.Points,
                    )
                }
            }

        _gameState.update { old ->
            old.copy(
                state = GeneralGameState.WaitingRoom(nextGameIn = event.startIn),
                scheduledGameId = event.nextGameId,
                placedBets = if (old.step?.lastStepInfo != null) {
                    old.placedBets
                } else {
                    filteredBets
                },
                scheduledBets = if (old.step?.lastStepInfo != null) {
                    filteredBets
                } else {
                    emptyList()
                },
                currentPlayers = currentPlayers,
            )
        }
        runGameTimer()
    }

    /**
     * scheduledBets is cleared before the end of round is scheduled, and the music stops.
     */
    private fun onGameEndedGameEventOccurred(event: MinesSocialGameEvent.GameEnded) {
        _gameState.update { it.copy(scheduledBets = emptyList()) }
        scheduleEndOfGame(event)
        stopBackgroundMusic()
    }

    /**
     * The bet from the form with the matching externalId is removed. Known reasons map to specific
     * errors, and any other reason, including a null one, maps to SystemIsNotAvailable.
     */
    private fun onBetRejectedEventOccurred(event: MinesSocialGameEvent.BetRejected) {
        _gameState.update { old ->
            val placedBets = old.placedBets.filterNot { bet ->
                bet.externalId == event.externalId
            }
            old.copy(
                placedBets = placedBets,
                apiError = when (event.reason) {
                    ERROR_EXIST_BET -> {
                        triggered(MinesError.BetAlreadyExist)
                    }

                    ERROR_NO_MONEY -> {
                        triggered(MinesError.InsufficientFunds)
                    }

                    else -> {
                        triggered(MinesError.SystemIsNotAvailable)
                    }
                },
            )
        }
    }

    /**
     * The three results are assigned inside the update lambda, so they hold values computed from
     * the state that was actually written.
     */
    private fun onCashedOutEventOccurred(event: MinesSocialGameEvent.BetCashedOut) {
        var isBetCashedOut = false
        var myBetsHistory: List<MinesBetItem> = emptyList()
        var currentPlayers: List<MinesPlayer> = emptyList()
        _gameState.update { old ->
            myBetsHistory = old.myBetHistoryList.map { betItem ->
                if (betItem is MinesBetItem.MyBet && betItem.betId == event.betId) {
                    betItem.copy(
                        multiplier = event.multiplier,
                        prize = event.prize,
                        currency = if (event.multiplier.compareTo(BigDecimal.ONE) <= 0) {
                            CurrencyViewCurrency.Points
                        } else {
                            balancesDataSource.currency.value
                        },
                    )
                } else {
                    betItem
                }
            }
            currentPlayers = old.currentPlayers
                .filterIsInstance<MinesPlayer>()
                .map { player ->
                    if (player.id == event.betId) {
                        player.copy(
                            multiplier = event.multiplier,
                            prize = event.prize,
                            currency = if (event.multiplier.compareTo(BigDecimal.ONE) <= 0) {
                                CurrencyViewCurrency.Points
                            } else {
                                balancesDataSource.currency.value
                            },
                        )
                    } else {
                        player
                    }
                }
                .sort()
            // The flag is set only when one of the user's own placed bets matches, and only that
            // case plays the win sound and reloads the balance.
            val placeBets = old.placedBets.map { bet ->
                if (bet.betId == event.betId) {
                    isBetCashedOut = true
                    bet.copy(
                        prize = event.prize,
                        state = MinesBet.State.CashedOut,
                    )
                } else {
                    bet
                }
            }
            old.copy(
                placedBets = placeBets,
                currentPlayers = currentPlayers,
                myBetHistoryList = myBetsHistory,
            )
        }
        if (isBetCashedOut) {
            soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
            launch { balancesDataSource.reload() }
        }
    }

    /**
     * Computes all new lists from one snapshot, then writes them only if _gameState still holds
     * that exact object (a reference check). If any other write came first, the loop recomputes
     * from the fresh state.
     */
    private fun onBetAcceptedEventOccurred(event: MinesSocialGameEvent.BetAccepted, userId: Long?) {
        var isBetPlaced = false
        while (true) {
            val currentState = _gameState.value
            val originalPlayers = currentState.currentPlayers
            val result = originalPlayers
                .filterIsInstance<MinesPlayer>()
                .map { player ->
                    if (player.id == event.id) {
                        player.copy(
                            id = event.id,
                            wager = event.amount,
                            multiplier = event.multiplier,
                            prize = event.prize,
                            currency = balancesDataSource.makeCurrency(event.currency),
                            externalId = event.externalId,
                        )
                    } else {
                        player
                    }
                }
                .toMutableList()
            // A bet from a player not yet listed is appended, and the list is sorted when it is
            // written.
            if (result.none { it.id == event.id }) {
                result.add(
                    MinesPlayer(
                        id = event.id,
                        wager = event.amount,
                        multiplier = event.multiplier,
                        prize = event.prize,
                        currency = balancesDataSource.makeCurrency(event.currency),
                        avatarUrl = event.user?.avatarUrl,
                        userId = event.user?.userId.orZero(),
                        externalId = event.externalId,
                    ),
                )
            }
            // Only the user's own bet from the matching form moves to Placed and takes the server
            // id, which cashOut needs later.
            val placedBets = currentState.placedBets.map { bet ->
                if (bet.externalId == event.externalId && userId == event.user?.userId) {
                    isBetPlaced = true
                    bet.copy(
                        betId = event.id,
                        state = MinesBet.State.Placed,
                    )
                } else {
                    bet
                }
            }
            // A history entry with the same betId is updated in place. Otherwise, the user's own
            // new bet is added with the current time, and the list is regrouped by day; other
            // players' bets leave the history unchanged.
            val mineBetItem = currentState.myBetHistoryList
                .filterIsInstance<MinesBetItem.MyBet>()
                .find { it.betId == event.id }
            val myBetHistoryList: List<MinesBetItem>
            if (mineBetItem != null) {
                myBetHistoryList = currentState.myBetHistoryList.map { betItem ->
                    if (betItem is MinesBetItem.MyBet && betItem.betId == event.id) {
                        betItem.copy(
                            wager = event.amount,
                            multiplier = event.multiplier,
                            prize = event.prize,
                            currency = balancesDataSource.makeCurrency(event.currency),
                        )
                    } else {
                        betItem
                    }
                }
            } else if (userId == event.user?.userId) {
                val myUserId = event.user?.userId.orZero()
                val myUserDisplayName = sessionManager.session.profile.getWoulibDisplayName()
                val newBet = MinesBetItem.MyBet(
                    id = event.id,
                    betId = event.id,
                    eventTime = Date(),
                    wager = event.amount,
                    multiplier = event.multiplier,
                    prize = event.prize,
                    currency = balancesDataSource.makeCurrency(event.currency),
                    status = "",
                    userId = myUserId,
                    userName = myUserDisplayName,
                    avatarUrl = sessionManager.session.profile?.avatarUrl,
                    refundAmount = null,
                )
                // Old group headers are dropped by filterIsInstance, and resortMyBets rebuilds
                // them.
                myBetHistoryList = resortMyBets(
                    listOf(newBet) + currentState.myBetHistoryList.filterIsInstance<MinesBetItem.MyBet>(),
                )
            } else {
                myBetHistoryList = currentState.myBetHistoryList
            }
            var isSuccessfulUpdate = false
            _gameState.update { state ->
                if (state !== currentState) {
                    state
                } else {
                    isSuccessfulUpdate = true
                    state.copy(
                        placedBets = placedBets,
                        currentPlayers = result.sort(),
                        myBetHistoryList = myBetHistoryList,
                    )
                }
            }
            if (isSuccessfulUpdate) {
                break
            }
        }
        // The sound and balance reload run once, after the loop, instead of on each retry.
        if (isBetPlaced) {
            soundManager.playSound(BelbetecSound.KenoButtonPlay)
            launch { balancesDataSource.reload() }
        }
    }

    /**
     * Stores the end event on the step, then replaces any pending reveal, so a repeated GameEnded
     * restarts the wait instead of revealing twice.
     */
    private fun scheduleEndOfGame(event: MinesSocialGameEvent.GameEnded) {
        _gameState.update { old ->
            old.copy(step = old.step?.copy(lastStepInfo = event))
        }
        jobEndOfGameTimer?.cancel()
        jobEndOfGameTimer = launch {
            val step = _gameState.value.step
            // Reads the step after lastStepInfo was stored above. doEndOfGame runs after
            // lastStepTimer seconds when it is positive, so 2 gives 2_000 ms, and at once otherwise.
            if (step?.lastStepInfo != null) {
                if (step.lastStepTimer > 0) {
                    delay(step.lastStepTimer * 1000L)
                }
                doEndOfGame()
            }
        }
    }

    /**
     * Does nothing to the state when no end event is stored. Otherwise it puts the round's
     * multiplier first in pastMultipliers, reveals every mine, clears the step's end data and
     * swaps in the bets waiting in scheduledBets. replayBets runs in either case.
     */
    private fun doEndOfGame() {
        _gameState.update { old ->
            val lastStepInfo = old.step?.lastStepInfo
            if (lastStepInfo != null) {
                val pastMultipliers = listOf(
                    MinesPastMultiplier(
                        id = lastStepInfo.id,
                        multiplier = lastStepInfo.multiplier,
                    ),
                ) + old.pastMultipliers

                val fieldState = old.field.updateFieldWithBombs(bombs = lastStepInfo.mines)
                old.copy(
                    field = fieldState,
                    step = old.step?.copy(lastStepTimer = 0, lastStepInfo = null),
                    pastMultipliers = pastMultipliers,
                    placedBets = old.scheduledBets.ifEmpty { emptyList() },
                )
            } else {
                old
            }
        }
        replayBets()
    }

    /**
     * Places a new bet for every form that has auto play on and a wager selected.
     */
    private fun replayBets() {
        _gameState.value.forms.forEach { form ->
            if (form.autoPlay && form.wagerSelected != null) {
                placeBet(form.formId, form.wagerSelected)
            }
        }
    }

    /**
     * Counts nextGameIn down once a second while the state is a WaitingRoom. Starting from 3, it
     * beeps at 2, plays the final beep at 1, stays silent at 0 and then stops. If the state leaves
     * the waiting room during a delay, that update is skipped and the next pass ends the loop.
     */
    private fun runGameTimer() {
        jobNextGameIn?.cancel()
        jobNextGameIn = launch {
            try {
                var nextIn = 0
                do {
                    val room = _gameState.value.state
                    if (room is GeneralGameState.WaitingRoom) {
                        if (room.nextGameIn > 0) {
                            delay(1000L)
                            nextIn = room.nextGameIn - 1
                            _gameState.update { old ->
                                if (old.state is GeneralGameState.WaitingRoom) {
                                    old.copy(
                                        state = room.copy(nextGameIn = nextIn),
                                    )
                                } else {
                                    old
                                }
                            }
                            when {
                                nextIn == 1 -> {
                                    soundManager.playSound(BelbetecSound.WoulibFinalBeep)
                                }

                                nextIn > 0 -> {
                                    soundManager.playSound(BelbetecSound.WoulibBeep)
                                }
                            }
                        }
                    } else {
                        nextIn = 0
                    }
                } while (nextIn > 0)
            } catch (e: CancellationException) {
                // ignore
            }
        }
    }

    /**
     * On success, pastMultipliers is replaced by the server list; the error callback triggers
     * SystemIsNotAvailable.
     */
    private fun loadPastGames() {
        launch {
            api.getMinesSocialPastGames().parseResultSuspended(
                { pastGames ->
                    _gameState.update { old ->
                        old.copy(
                            pastMultipliers = pastGames.map { game ->
                                MinesPastMultiplier(
                                    id = game.id,
                                    multiplier = game.maxMultiplier,
                                )
                            },
                        )
                    }
                },
                {},
                { _ ->
                    _gameState.update { it.copy(apiError = triggered(MinesError.SystemIsNotAvailable)) }
                },
            )
        }
    }

    /**
     * A null wager is stored as it is; placing a bet and auto replay both skip a form whose wager
     * is null.
     */
    override fun onWagerChanged(formId: String, newValue: BigDecimal?) {
        _gameState.update { old ->
            val forms = old.forms.map { form ->
                if (form.formId == formId) {
                    form.copy(wagerSelected = newValue)
                } else {
                    form
                }
            }
            old.copy(forms = forms)
        }
    }

    /**
     * Only positive wagers are sent; a missing form, a null wager or zero does nothing.
     */
    override fun onPlaceBetPressed(formId: String) {
        _gameState
            .value
            .forms
            .find { it.formId == formId }
            ?.wagerSelected
            ?.takeIf { it.orZero().compareTo(BigDecimal.ZERO) > 0 }
            ?.let { placeBet(formId, it) }
    }

    /**
     * The auto-play flag is always saved. A bet is placed at once only when the state read before
     * the update is a waiting room, that form has no bet yet, auto play is on and a wager is set;
     * each return leaves the whole function.
     */
    override fun onAutoPlayChecked(formId: String, enabled: Boolean) {
        val currentState = _gameState.value
        currentState
            .forms
            .map { form ->
                if (form.formId == formId) {
                    form.copy(autoPlay = enabled)
                } else {
                    form
                }
            }
            .let { forms ->
                _gameState.update { it.copy(forms = forms) }
                forms.find { it.formId == formId }?.let {
                    if (currentState.state !is GeneralGameState.WaitingRoom) {
                        return
                    }
                    if (currentState.placedBets.any { bet -> bet.externalId == it.formId }) {
                        return
                    }
                    if (!it.autoPlay) {
                        return
                    }
                    if (it.wagerSelected != null) {
                        placeBet(it.formId, it.wagerSelected)
                    }
                }
            }
    }

    /**
     * Adds the bet locally as Placing under the form id with no server id. BetAccepted later fills
     * in betId, and BetRejected removes it.
     */
    override fun placeBet(formId: String, wager: BigDecimal) {
        val bet = MinesBet(
            amount = wager,
            externalId = formId,
            prize = null,
            betId = null,
            currency = CurrencyViewCurrency.Points,
            state = MinesBet.State.Placing,
        )
        // Example: with 5 available and a wager of 10, only InsufficientFunds is triggered, and
        // neither placedBets nor the server is touched.
        if (balancesDataSource.balance.value.availableToPlay < bet.amount) {
            _gameState.update { old ->
                old.copy(apiError = triggered(MinesError.InsufficientFunds))
            }
            return
        }
        _gameState.update { old ->
            old.copy(placedBets = old.placedBets + (bet))
        }
        client.sendMessage(
            subscription = StompSubscription(id = SUBSCRIPTION_ID, topic = TOPIC_PLACE_A_BET),
            message = with(mapper) {
                MinesPlaceABetRequest(
                    amount = bet.amount,
                    externalId = bet.externalId,
                ).map()
            },
        )
    }

    /**
     * The bet is marked CashingOut at once. The request needs the server betId that BetAccepted
     * sets; without it, only the local state changes.
     */
    override fun cashOut(formId: String) {
        val bet = _gameState
            .value
            .placedBets
            .find { it.externalId == formId } ?: return
        _gameState.update { old ->
            old.copy(
                placedBets = old.placedBets.map { gameBet ->
                    if (gameBet.externalId == formId) {
                        gameBet.copy(state = MinesBet.State.CashingOut)
                    } else {
                        gameBet
                    }
                },
            )
        }
        bet.betId?.let {
            client.sendMessage(
                subscription = StompSubscription(id = SUBSCRIPTION_ID, topic = TOPIC_CASH_OUT),
                message = with(mapper) {
                    MinesCashOutRequest(
                        betId = it,
                    ).map()
                },
            )
        }
    }

    /**
     * Maps client states to connection states. A failed reconnect also calls stop(), and every
     * Connected state subscribes again.
     */
    private fun onConnectionStateChanged(event: StompClientState) {
        when (event) {
            is StompClientState.Error -> {
                Log.d(TAG, "Error STOMP: ${event.e}")
                _connectionState.tryEmit(
                    MinesConnectionState.Failed(
                        ApiError(
                            -1,
                            event.e.localizedMessage.orElse(
                                event.e.toString(),
                            ),
                            event.e.localizedMessage,
                            null,
                        ),
                    ),
                )
            }

            is StompClientState.Disconnected -> {
                Log.d(TAG, "Disconnected STOMP")
                _connectionState.tryEmit(
                    if (event.failedReconnecting) {
                        Log.d(TAG, "Disconnected STOMP with failed reconnect")
                        stop()
                        MinesConnectionState.DisconnectedWithFailedReconnect
                    } else {
                        Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                        MinesConnectionState.NotConnected
                    },
                )
            }

            StompClientState.Connected -> {
                Log.d(TAG, "Connected STOMP")
                _connectionState.tryEmit(MinesConnectionState.Connected)
                subscribeToGameSession()
            }

            is StompClientState.Message -> {
                onStompMessageReceived(message = event.message)
            }
        }
    }

    /**
     * A fresh token is fetched before each connect; a null or blank token leaves the client
     * unconnected and the connection state unchanged.
     */
    internal fun startSTOMPClient() {
        launch {
            val token = apiAuth.refreshToken()
            if (token.isNullOrBlank()) {
                return@launch
            }
            client.connect(
                headersEvaluator = {
                    mapOf(
                        "accept-version" to "1.0,1.1,1.2",
                        "Authentication" to token,
                    )
                },
            )
        }
    }

    private fun subscribeToGameSession() {
        // Clearing old subscriptions first leaves exactly one events subscription after each
        // reconnect.
        client.unsubscribeAll()
        client.subscribe(
            subscription = StompSubscription(
                id = SUBSCRIPTION_ID,
                topic = TOPIC_EVENTS,
            ),
        )
    }

    private fun onStompMessageReceived(message: StompSubscriptionMessage) {
        val event: MinesSocialGameEvent = mapper.map(message.payload.orEmpty())
        // The result of tryEmit is ignored, so an event that finds the buffer full is lost.
        _event.tryEmit(event)
    }

    /**
     * Music resumes only when a round is being played or watched. Each call also requests the past
     * games and the next history page.
     */
    override fun start() {
        if (gameState.value.state is GeneralGameState.InGame) {
            playBackgroundMusic()
        }
        if (gameState.value.state is GeneralGameState.Spectating) {
            playBackgroundMusic()
        }
        loadPastGames()
        loadMyBetsHistory()
    }

    /**
     * The scope and its collectors stay active, so tryAgain can reconnect later.
     */
    override fun stop() {
        stopBackgroundMusic()
        jobNextGameIn?.cancel()
        jobEndOfGameTimer?.cancel()
        soundManager.stop()
        client.disconnect()
        eventJob?.cancel()
    }

    override fun tryAgain() {
        start()
        startSTOMPClient()
    }

    /**
     * Cancelling the scope ends every launched coroutine, collectors included, so the manager
     * cannot be restarted after this.
     */
    override fun destroy() {
        jobNextGameIn?.cancel()
        jobEndOfGameTimer?.cancel()
        coroutineContext.cancel()
        client.disconnect()
    }

    private fun playBackgroundMusic() {
        soundManager.playMinesMusic()
    }

    private fun stopBackgroundMusic() {
        soundManager.stopMinesMusic()
    }

    /**
     * New page items are merged ahead of the existing entries and regrouped by day. Without a
     * userId, neither the list nor the page key changes; a null key keeps the stored page.
     */
    private fun addNewMyBets(
        newKey: Int?,
        items: List<MinesCheckoutDetailsResponse>,
    ) {
        val userId = sessionManager.session.profile?.userId

        if (userId != null) {
            _gameState.update { old ->
                old.copy(
                    myBetHistoryPage = newKey ?: old.myBetHistoryPage,
                    myBetHistoryList = resortMyBets(
                        items.mapToMyCrashBetItem(userId) +
                            old.myBetHistoryList.filterIsInstance<MinesBetItem.MyBet>(),
                    ),
                )
            }
        }
    }

    /**
     * Sorts newest first and emits a day header before each day's bets. Example: two bets on one
     * day and one bet the day before give header, bet, bet, header, bet. Entries without a time
     * are grouped under today, and distinct drops equal items.
     */
    private fun resortMyBets(myBets: List<MinesBetItem.MyBet>): List<MinesBetItem> {
        val grouped = mutableListOf<MinesBetItem>()
        myBets
            .sortedByDescending { it.eventTime }
            .groupBy { (it.eventTime ?: Date()).atStartOfDay() }
            .forEach { (day, betsInDay) ->
                grouped += MinesBetItem.GroupHeader(day)
                betsInDay.forEach { bet -> grouped += bet }
            }
        return grouped.distinct()
    }

    override fun loadMyBetsHistory() {
        launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Each entry in a checkout's bets becomes one item, and all of them share the checkout id.
     * Refunded checkouts show the refund as the prize, in Points.
     */
    private fun List<MinesCheckoutDetailsResponse>.mapToMyCrashBetItem(
        playerId: Long,
    ): List<MinesBetItem.MyBet> = flatMap { betDetailsItem ->
        betDetailsItem.bets.map { crashBet ->
            if (betDetailsItem.refundAmount != null) {
                MinesBetItem.MyBet(
                    id = betDetailsItem.id.toString(),
                    betId = betDetailsItem.id.toString(),
                    eventTime = betDetailsItem.created,
                    wager = betDetailsItem.amount,
                    multiplier = crashBet.multiplier,
                    prize = betDetailsItem.refundAmount,
                    currency = CurrencyViewCurrency.Points,
                    status = betDetailsItem.status,
                    userId = playerId,
                    userName = sessionManager.session.profile.getWoulibDisplayName(),
                    avatarUrl = sessionManager.session.profile?.avatarUrl,
                    refundAmount = betDetailsItem.refundAmount,
                )
            } else {
                MinesBetItem.MyBet(
                    id = betDetailsItem.id.toString(),
                    betId = betDetailsItem.id.toString(),
                    eventTime = betDetailsItem.created,
                    currency = balancesDataSource.makeCurrency(betDetailsItem.currency),
                    wager = betDetailsItem.amount,
                    prize = betDetailsItem.prize,
                    multiplier = crashBet.multiplier,
                    status = betDetailsItem.status,
                    userId = playerId,
                    userName = sessionManager.session.profile.getWoulibDisplayName(),
                    avatarUrl = sessionManager.session.profile?.avatarUrl,
                    refundAmount = null,
                )
            }
        }
    }

    /**
     * Replaces topBets on success. The player's userId doubles as the betId, and the nested Bet
     * repeats the outer values.
     */
    private fun reloadTop25() {
        launch {
            api.getMinesSocialTop25Players().parseResultSuspended(
                { players ->
                    val topBets = players.map { player ->
                        val currency = balancesDataSource.makeCurrency(player.currency)
                        val name = player.player.getDisplayName()
                        val id = player.player.userId.toString()
                        MinesBetItem.TopBet(
                            userId = player.player.userId,
                            userName = name,
                            avatarUrl = player.player.avatarUrl,
                            eventTime = player.created,
                            bet = MinesBetItem.Bet(
                                betId = id,
                                wager = player.amount,
                                multiplier = player.multiplier,
                                prize = player.prize,
                                currency = currency,
                                status = "",
                                userId = player.player.userId,
                                userName = name,
                                avatarUrl = player.player.avatarUrl,
                            ),
                            betId = id,
                            wager = player.amount,
                            multiplier = player.multiplier,
                            prize = player.prize,
                            currency = currency,
                            status = "",
                            externalId = null,
                        )
                    }
                    _gameState.update { it.copy(topBets = topBets) }
                },
                {},
                { _ ->
                    _gameState.update { it.copy(apiError = triggered(MinesError.SystemIsNotAvailable)) }
                },
            )
        }
    }

    /**
     * Orders by prize, then wager, both descending through negation, with a null prize counted as
     * 0. Example: (prize 5, wager 1), (null, 3), (5, 2) sort to (5, 2), (5, 1), (null, 3).
     */
    private fun List<MinesPlayer>.sort() =
        sortedWith(compareBy({ -it.prize.orZero() }, { -it.wager }))
}
