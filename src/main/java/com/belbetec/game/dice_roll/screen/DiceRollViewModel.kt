package com.belbetec.game.dice_roll.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.dice_roll.manager.DiceRollGameSessionManager
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.manager.ListViewState
import com.belbetec.game.dice_roll.manager.MyBetsRepository
import com.belbetec.game.dice_roll.model.DiceRollBet
import com.belbetec.game.dice_roll.model.DiceRollConnectionState
import com.belbetec.game.dice_roll.model.DiceRollError
import com.belbetec.game.dice_roll.model.DiceRollGameSessionState
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.network.NetworkState
import com.belbetec.playerapp.base.network.NetworkStateObserver
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import java.math.BigDecimal

class DiceRollViewModel(
    val gameSessionManager: DiceRollGameSessionManager,
    val gameConfigurationDataSource: GameConfigDataSource,
    val balancesDataSource: BalancesDataSource,
    val soundManager: BelbetecSoundManagerWithState,
    val apiRepository: ApiRepository,
    val myBetsRepository: MyBetsRepository,
    val networkStateObserver: NetworkStateObserver
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(DiceRollViewState())
    val viewState =
        _viewState.asStateFlow()

    private var gameCountDownJob: Job? = null

    /**
     * MutableStateFlow.update retries on contention, so the many collectors never lose each
     * other's changes. The action may run more than once and must have no side effects.
     */
    private fun updateViewState(action: (prevState: DiceRollViewState) -> DiceRollViewState) {
        _viewState.update(
            function =
            action
        )
    }

    init {
        reloadConfiguration()
        launch {
            myBetsRepository.myBetsHistory.collect {
                updateViewState { prev ->
                    prev.copy(
                        myBetsHistory = it.toPersistentList()
                    )
                }
            }
        }
        launch {
            networkStateObserver.networkState.collect {
                // Closing and both Closed states all tear the session down and show a recoverable
                // error. Only Open starts a session.
                when (it) {
                    NetworkState.ClosedNonRecoverable -> {
                        onActionTriggered(DiceRollAction.OnConnectionLost)
                    }

                    NetworkState.ClosedRecoverable -> {
                        onActionTriggered(DiceRollAction.OnConnectionLost)
                    }

                    NetworkState.Open -> {
                        onActionTriggered(DiceRollAction.OnConnectionAvailable)
                    }

                    NetworkState.Closing -> {
                        onActionTriggered(DiceRollAction.OnConnectionLost)
                    }
                }
            }
        }
        launch {
            soundManager.muted.collect {
                updateViewState { prev ->
                    prev.copy(
                        muted = it
                    )
                }
            }
        }
        launch {
            myBetsRepository.listState.collect {
                // Every list state switches to the MyBets tab, Loading and Error included.
                when (it) {
                    ListViewState.Loading ->
                        updateViewState { prev ->
                            prev.copy(
                                selectedTab = DiceRollTab.MyBets,
                                myBets = prev.myBets,
                                isLoadingMyBets = true,
                                hasMoreMyBets = prev.hasMoreMyBets
                            )
                        }

                    is ListViewState.Data -> updateViewState { prev ->
                        prev.copy(
                            selectedTab = DiceRollTab.MyBets,
                            myBets = it.list.toPersistentList(),
                            isLoadingMyBets = false,
                            hasMoreMyBets = it.hasMoreItems
                        )
                    }

                    // On error the previous items and hasMore flag are kept, and only the spinner
                    // stops.
                    ListViewState.Error -> updateViewState { prev ->
                        prev.copy(
                            selectedTab = DiceRollTab.MyBets,
                            myBets = prev.myBets,
                            isLoadingMyBets = false,
                            hasMoreMyBets = prev.hasMoreMyBets
                        )
                    }
                }
            }
        }
        launch {
            balancesDataSource.balance.collect { balance: BalancesState ->
                updateViewState { prev ->
                    prev.copy(
                        currency = balance.currencyInfo.currency,
                        balance = balance.availableToPlay
                    )
                }
            }
        }
        launch {
            gameSessionManager.connectionState.collect { connectionState ->
                when (connectionState) {
                    is DiceRollConnectionState.Authenticated -> {
                        // Authentication consumes any pending error, so a connection error shown
                        // earlier is dismissed on reconnect.
                        updateViewState { prev ->
                            prev.copy(
                                initializeGame = consumed(),
                                error = consumed()
                            )
                        }
                    }

                    is DiceRollConnectionState.AuthenticationError -> {
                        updateViewState { prev ->
                            prev.copy(
                                error = triggered(
                                    DiceRollError.ConnectionErrorNonRecoverable
                                )
                            )
                        }
                    }

                    DiceRollConnectionState.ReconnectionFailed -> {
                        updateViewState { prev ->
                            prev.copy(
                                error = triggered(
                                    DiceRollError.ConnectionErrorNonRecoverable
                                )
                            )
                        }
                    }

                    // Reconnecting leaves the screen unchanged. An error is raised only once
                    // reconnection has failed.
                    DiceRollConnectionState.Reconnecting -> {}
                }
            }
        }
        launch {
            gameSessionManager.gameState.collect { gameState ->
                when (gameState) {
                    is DiceRollGameSessionState.FinishedBet -> {
                        // The rolling flag is left as it is, so a finished bet does not cut the
                        // dice animation short.
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.FLOW_IDLE,
                                isDiceRolling = prev.isDiceRolling,
                                rolledNumber = gameState.rolledNumber.toInt(),
                            )
                        }
                    }

                    is DiceRollGameSessionState.GameRunning -> {
                        // rolledNumber is cleared for the new round, while myBets is kept.
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.GAME_STARTED,
                                roundId = gameState.roundId,
                                sumOfInitialBets = gameState.sumOfInitialBets,
                                sumOfWinnings = gameState.sumOfWinnings,
                                rolledNumber = null,
                                myBets = prev.myBets,
                            )
                        }
                    }

                    is DiceRollGameSessionState.NotInitialized -> {/*noOp*/
                    }

                    is DiceRollGameSessionState.OnGoingPlaceBet -> {
                        // The state as it was before this bet update is stored so that
                        // onDiceRollAnimationFinished can swap back to it when the animation ends.
                        // That stored state may itself hold an earlier snapshot.
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.FLOW_IDLE,
                                isDiceRolling = false,
                                rolledNumber = null,
                                rollingDiceGameState = prev,
                                myBets = gameState.bets.toPersistentList(),
                                betsSelected = gameState.selectedBets
                            )
                        }
                    }

                    // This resets the same fields as StartingNewRound. The two differ only in
                    // gameFlow.
                    DiceRollGameSessionState.RoundStarted -> {
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.FLOW_IDLE,
                                roundId = null,
                                sumOfInitialBets = emptyList<BigDecimal>().toPersistentList(),
                                sumOfWinnings = emptyList<BigDecimal>().toPersistentList(),
                                rolledNumber = null,
                                isDiceRolling = false,
                                isWinning = false,
                                myBets = emptyList<DiceRollBet>().toPersistentList(),
                                betsSelected = emptyList<DiceRollSide>().toPersistentList(),
                            )
                        }
                    }

                    DiceRollGameSessionState.StartingNewRound -> {
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.NEW_ROUND,
                                roundId = null,
                                sumOfInitialBets = emptyList<BigDecimal>().toPersistentList(),
                                sumOfWinnings = emptyList<BigDecimal>().toPersistentList(),
                                rolledNumber = null,
                                isDiceRolling = false,
                                isWinning = false,
                                myBets = emptyList<DiceRollBet>().toPersistentList(),
                                betsSelected = emptyList<DiceRollSide>().toPersistentList(),
                            )
                        }
                    }

                    // The wager and payout lists cleared here are refilled only by
                    // reloadConfiguration, which runs only from init.
                    DiceRollGameSessionState.Stopped ->
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.FLOW_IDLE,
                                roundId = null,
                                rollingDiceGameState = null,
                                rolledNumber = null,
                                sumOfInitialBets = persistentListOf(),
                                sumOfWinnings = persistentListOf(),
                                wagerSelected = null,
                                wagersAllowed = persistentListOf(),
                                myBets = persistentListOf(),
                                betsSelected = persistentListOf(),
                                betsConfiguration = persistentListOf(),
                                payouts = persistentListOf(),
                            )
                        }

                    is DiceRollGameSessionState.RoundReady ->
                        updateViewState { prev ->
                            prev.copy(
                                gameFlow = GameFlow.FLOW_IDLE,
                                roundId = null,
                                sumOfInitialBets = null,
                                sumOfWinnings = null,
                                rolledNumber = null,
                                isDiceRolling = false,
                                isWinning = false,
                                betsSelected = prev.betsSelected,
                                lastRolledNumbers = gameState.rollNumbers.map { it.toInt() }.toPersistentList()
                            )
                        }
                }
            }
        }

    }

    private fun reloadConfiguration() {
        launch {
            val updateBalance = balancesDataSource.updateBalance()
            // The refresh stops if the balance update fails, because the wager configuration below
            // is chosen by the balance's currency.
            if (updateBalance.error != null) return@launch
            val gameConfigurationUpdate =
                gameConfigurationDataSource.updateDiceRollGameConfiguration()
            when (gameConfigurationUpdate) {
                GameConfigState.Loading -> {}

                is GameConfigState.Available -> {
                    val configuration = gameConfigurationUpdate.configuration
                    val wagerConfig = configuration.wagerConfigurations.configForCurrency(
                        balancesDataSource.balance.value.currencyInfo.currency
                    )
                    val defaultSelectedWager =
                        wagerConfig.defaultWager.orZero()

                    val wagersAllowed = wagerConfig.wagersAllowed ?: emptyList()
                    val payouts = configuration.payouts
                    // The default wager applies only when none is selected yet. If it is not in
                    // the allowed list, the first allowed wager is used. An empty list yields
                    // null. When a wager is already selected, the first allowed wager is taken
                    // instead.
                    val selectedWager = if (_viewState.value.wagerSelected == null) {
                        if (wagersAllowed.contains(defaultSelectedWager)) {
                            defaultSelectedWager
                        } else {
                            wagersAllowed.firstOrNull()
                        }
                    } else {
                        wagersAllowed.firstOrNull()
                    }
                    gameSessionManager.setWager(selectedWager)
                    updateViewState { prev: DiceRollViewState ->
                        prev.copy(
                            wagersAllowed = wagersAllowed.toPersistentList(),
                            payouts = payouts.toPersistentList()
                        )
                    }
                }

                is GameConfigState.Failed -> {
                    // A failed load clears the selection and payouts but keeps any wagersAllowed
                    // already shown.
                    updateViewState { prev: DiceRollViewState ->
                        prev.copy(
                            wagerSelected = null,
                            payouts = null,
                        )
                    }
                }

                GameConfigState.NotAvailable -> {
                    updateViewState { prev -> prev.copy(error = triggered(DiceRollError.ConnectionErrorNonRecoverable)) }
                }

                GameConfigState.NotInitialized -> TODO()
            }
        }
    }

    private fun loadTopBets() {
        launch {
            val result = apiRepository.getDiceRollTopBets()
            // Only success updates the state. On failure the tab does not switch and
            // isLoadingTopBets is left unchanged.
            result.parseResultSuspended(
                { topBets ->
                    updateViewState { prev ->
                        prev.copy(
                            error = consumed(),
                            topBets = topBets.toPersistentList(),
                            isLoadingTopBets = false,
                            selectedTab = DiceRollTab.TopBets
                        )
                    }
                },
                {},
                {}
            )
        }
    }

    /**
     * start and stop drive only the network observer. The game session opens when the observer
     * reports Open.
     */
    fun start() {
        networkStateObserver.start()
    }

    private fun establishGameSession() {
        // A new SupervisorJob is created on every call, so each session gets its own parent job.
        gameSessionManager.start(SupervisorJob())
    }

    private fun closeGameSession() {
        gameSessionManager.stop()
        gameCountDownJob?.let { it.cancel() }
    }

    fun stop() {
        closeGameSession()
        networkStateObserver.stop()
    }


    fun onActionTriggered(action: DiceRollAction) {
        when (action) {
            is DiceRollAction.PlaceBet -> onPlaceBet(action.diceRollSide)
            DiceRollAction.DiceRollAnimationFinished -> onDiceRollAnimationFinished()
            DiceRollAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            DiceRollAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            is DiceRollAction.EnableAutoPlay -> {
                gameSessionManager.enableAutoPlay(action.enable)
                notifyButtonPressed()
            }

            DiceRollAction.LoadNextItems -> {
                launch {
                    myBetsRepository.loadNextPage()
                }
            }

            DiceRollAction.SelectedTopBets -> {
                loadTopBets()
            }

            DiceRollAction.SelectedMyBets -> {
                // Clearing runs before loadFirstPage in the same coroutine, so the tab starts from
                // an empty list rather than from pages loaded earlier.
                launch {
                    myBetsRepository.clear()
                    myBetsRepository.loadFirstPage()
                }
            }

            // Resetting the event stops the same error from being shown again after recomposition.
            DiceRollAction.OnErrorConsumed -> updateViewState { prev ->
                prev.copy(
                    error = consumed(),
                )

            }

            DiceRollAction.Back -> {
                updateViewState { prev ->
                    prev.copy(
                        navigateToLobby = triggered
                    )

                }
            }

            // Consuming the navigation event stops a second trip to the lobby.
            DiceRollAction.OnBackPressedConsumed -> updateViewState { prev ->
                prev.copy(
                    navigateToLobby = consumed
                )

            }

            DiceRollAction.Mute -> {
                // Mute toggles from the current value and also stops any sound already playing.
                soundManager.mute(!soundManager.muted.value)
                soundManager.stop()
            }

            DiceRollAction.OnConnectionAvailable -> {
                establishGameSession()
            }

            DiceRollAction.OnConnectionLost -> {
                // The session is closed before the error is shown. Closing followed by Closed
                // calls this twice.
                closeGameSession()
                updateViewState { prev ->
                    prev.copy(
                        error = triggered(DiceRollError.ConnectionErrorRecoverable)
                    )
                }
            }
        }
    }

    private fun onPlaceBet(selectedBet: DiceRollSide) {
        val state = viewState.value
        // Bets are accepted only while a round is running and the dice are not rolling. Otherwise
        // only the error sound plays and nothing reaches the session manager.
        if (state.gameFlow == GameFlow.GAME_STARTED && !state.isDiceRolling) {
            // The funds check uses the session manager's wager, not wagerSelected from the view
            // state.
            val wagerSelected = gameSessionManager.wager
            val balance = balancesDataSource.balance
            val target = wagerSelected
            // The bet is refused only when available-to-play is strictly below the wager, so an
            // exactly equal balance may bet. With balance 5.00 and wager 5.00, compareTo gives 0
            // and the bet goes on. With a wager of 5.01 it gives -1 and InsufficientFunds is
            // raised.
            val isGreaterThanOrEqualToWager = balance.value.availableToPlay.compareTo(target) < 0
            if (isGreaterThanOrEqualToWager) {
                updateViewState { prev: DiceRollViewState ->
                    prev.copy(
                        error = triggered(DiceRollError.InsufficientFunds)
                    )
                }
                return
            }
            gameSessionManager.placeBet(bet = selectedBet)
        } else {
            notifyError()
        }
    }

    private fun onDiceRollAnimationFinished() {
        _viewState.update {
            // With a snapshot, the whole view state is replaced by it, so fields changed since the
            // bet update are dropped. Without one, an equal copy is kept and the StateFlow emits
            // nothing new.
            val prevState = it.rollingDiceGameState ?: it.copy()
            prevState

        }
        // The balance refresh is not awaited, so the win check below does not wait for it.
        launch { balancesDataSource.updateBalance() }
        // A win is any bet with a prize that is neither null nor zero, read from the myBets just
        // restored above.
        val myBetsWon = _viewState.value.myBets.any { !it.prize.isNullOrZero() }
        if (myBetsWon) {
            soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
        }
    }


    private fun onWagerChanged(operation: StepperOperation) {
        val state = viewState.value
        val wagersAllowed = state.wagersAllowed
        val currentWager = state.wagerSelected

        // When the step yields the same wager, for example because there is none to move to,
        // nothing is sent and the error sound plays. A null result is sent as zero.
        val newWager = wagersAllowed.doOperation(currentWager, operation)
        if (newWager != currentWager) {
            gameSessionManager.setWager(newWager.orZero())
            notifyButtonPressed()
        } else {
            notifyError()
        }

    }


    private fun notifyError() {
        soundManager.playSound(sound = BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(sound = BelbetecSound.KenoButtonPressed)
    }
}
