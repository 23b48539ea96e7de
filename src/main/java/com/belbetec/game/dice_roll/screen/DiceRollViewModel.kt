/*
 * Runs a dice-roll game screen around one view state flow, which every path changes by copying the
 * current state. At construction it launches a configuration load and subscribes to bet history,
 * network state, mute state, list state, balance, session connection and game state, handing most
 * of these to collector objects. User input arrives through onActionTriggered, which places bets,
 * steps the wager, pages lists, consumes one-shot error and exit events and toggles sound, playing
 * a click or error sound for accepted or rejected presses. The game session is opened and closed
 * by the connection actions, and stop also closes it.
 */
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
import com.belbetec.game.dice_roll.manager.MyBetsRepository
import com.belbetec.game.dice_roll.model.DiceRollError
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.network.NetworkStateObserver
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class DiceRollViewModel(
    val gameSessionManager: DiceRollGameSessionManager,
    val gameConfigurationDataSource: GameConfigDataSource,
    val balancesDataSource: BalancesDataSource,
    val soundManager: BelbetecSoundManagerWithState,
    val apiRepository: ApiRepository,
    val myBetsRepository: MyBetsRepository,
    val networkStateObserver: NetworkStateObserver
) : BaseViewModel() {

    /**
     * Internal rather than private, so code in the same module can read and write it; viewState is
     * the read-only view for the UI.
     */
    internal val _viewState = MutableStateFlow(DiceRollViewState())
    val viewState =
        _viewState.asStateFlow()

    internal var gameCountDownJob: Job? = null

    /**
     * MutableStateFlow.update reruns the lambda if another writer changed the value in between, so
     * the lambda must only build a new state and have no side effects.
     */
    internal fun updateViewState(action: DiceRollViewState.() -> DiceRollViewState) {
        _viewState.update(
            function =
            action
        )
    }

    /**
     * Each launch is its own coroutine, so the configuration load and the collectors run side by
     * side with no ordering between them.
     */
    init {
        reloadConfiguration()
        launch {
            myBetsRepository.myBetsHistory.collect(DiceRollBetHistoryCollector(this@DiceRollViewModel))
        }
        launch {
            // Available opens a session, Disconnected closes it and shows a recoverable error.
            networkStateObserver.networkState.collect(ConnectionStateCollector(this@DiceRollViewModel))
        }
        launch {
            soundManager.muted.collect {
                updateViewState { copy(isMuted = it) }
            }
        }
        launch {
            myBetsRepository.listState.collect(ListStateCollector(this@DiceRollViewModel))
        }
        launch {
            balancesDataSource.balance.collect(BalancesCollector(this@DiceRollViewModel))
        }
        launch {
            gameSessionManager.connectionState.collect(ConnectionCollector(this@DiceRollViewModel))
        }
        launch {
            // Null game states are dropped before reaching the collector, which gets the view
            // model and also the scope of this collecting coroutine.
            gameSessionManager.gameState.filterNotNull().collect(StateCollector(this@DiceRollViewModel, this))
        }

    }

    private fun reloadConfiguration() {
        launch {
            // The balance is refreshed first because the wager configuration is picked by the
            // balance's currency; if the refresh reports an error, nothing else here runs and the
            // view state keeps its values.
            val updateBalance = balancesDataSource.updateBalance()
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
                    // Example: allowed [1, 2, 5] with default 2 and nothing selected gives 2; a
                    // missing default becomes zero, which is not in the list, so 1 is used. Once a
                    // wager is already selected, a reload always falls back to the first allowed
                    // value.
                    val selectedWager = if (_viewState.value.wagerSelected == null) {
                        if (wagersAllowed.contains(defaultSelectedWager)) {
                            defaultSelectedWager
                        } else {
                            wagersAllowed.firstOrNull()
                        }
                    } else {
                        wagersAllowed.firstOrNull()
                    }
                    // The chosen wager goes only to the session manager, and this block never sets
                    // wagerSelected. With an empty allowed list the manager's wager is left
                    // unchanged.
                    selectedWager?.let { gameSessionManager.wager = it }
                    updateViewState {
                        copy(
                            wagersAllowed = wagersAllowed.toPersistentList(),
                            payouts = payouts.toPersistentList()
                        )
                    }
                }

                is GameConfigState.Failed -> {
                    // A failed load clears the selection and payouts but keeps any wagersAllowed
                    // from an earlier load.
                    updateViewState {
                        copy(
                            wagerSelected = null,
                            payouts = null,
                        )
                    }
                }

                // Unlike a lost connection, a missing configuration is reported as
                // non-recoverable.
                GameConfigState.NotAvailable -> {
                    updateViewState { copy(error = triggered(DiceRollError.ConnectionErrorNonRecoverable)) }
                }

                // Not returned by the update it awaits.
                GameConfigState.NotInitialized -> {}
            }
        }
    }

    private fun loadTopBets() {
        launch {
            // Each selection of the top bets tab starts a new request.
            val result = apiRepository.getDiceRollTopBets()
            // Only success updates the state; a failure is logged and the list stays as it was.
            result.parseResultSuspended(
                { topBets -> applyTopBets(topBets) },
                {},
                { error -> logTopBetsError(error) }
            )
        }
    }

    /**
     * start and stop drive only the network observer. The game session opens when the observer
     * reports Available.
     */
    fun start() {
        networkStateObserver.start()
    }

    private fun establishGameSession() {
        // Each start hands the manager a new SupervisorJob, so a session never reuses a job from
        // an earlier one.
        gameSessionManager.start(SupervisorJob())
    }

    private fun closeGameSession() {
        gameSessionManager.stop()
        // Any running countdown is cancelled together with the session.
        gameCountDownJob?.let { it.cancel() }
    }

    fun stop() {
        // The session is closed before the observer stops, so stopping never leaves a session
        // open.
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
                // The button sound plays whether autoplay is being turned on or off.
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
                // Clearing runs before the first page is loaded in the same coroutine, so the list
                // restarts from page one and does not append to old items.
                launch {
                    myBetsRepository.clear()
                    myBetsRepository.loadFirstPage()
                }
            }

            DiceRollAction.OnErrorConsumed -> updateViewState {
                copy(
                    error = consumed(),
                )

            }

            // Back only raises the exit event; the session stays open until stop is called.
            DiceRollAction.Back -> {
                updateViewState {
                    copy(
                        onExitRequested = triggered
                    )

                }
            }

            // Consuming the exit event stops a second exit.
            DiceRollAction.OnBackPressedConsumed -> updateViewState {
                copy(
                    onExitRequested = consumed
                )

            }

            DiceRollAction.Mute -> {
                // The new mute value is the opposite of the current one, and any sound already
                // playing is stopped.
                soundManager.mute(!soundManager.muted.value)
                soundManager.stop()
            }

            DiceRollAction.OnConnectionAvailable -> {
                establishGameSession()
            }

            DiceRollAction.OnConnectionLost -> {
                // The session is closed before the error is shown.
                closeGameSession()
                updateViewState {
                    copy(
                        error = triggered(DiceRollError.ConnectionErrorRecoverable)
                    )
                }
            }
        }
    }

    private fun onPlaceBet(selectedBet: DiceRollSide) {
        val state = viewState.value
        // Bets are accepted only while the game is started and no roll is in progress; otherwise
        // only the error sound plays.
        if (state.gameFlow == GameFlow.GAME_STARTED && !state.isDiceRolling()) {
            val wagerSelected = gameSessionManager.wager
            val balance = balancesDataSource.balance
            // Example: 4 available with a wager of 5 gives InsufficientFunds, while exactly 5
            // available is allowed.
            val isBelowWager = balance.value.availableToPlay.compareTo(wagerSelected) < 0
            if (isBelowWager) {
                updateViewState {
                    copy(
                        error = triggered(DiceRollError.InsufficientFunds)
                    )
                }
                return
            }
            gameSessionManager.placeBet(side = selectedBet)
        } else {
            notifyError()
        }
    }

    private fun onDiceRollAnimationFinished() {
        _viewState.update {
            // A stored rolling-dice state replaces the whole view state once the animation ends;
            // without one, the state keeps the same values.
            it.rollingDiceGameState ?: it.copy()
        }
        // The balance refresh is launched and not awaited, so the win check below reads the bets
        // already in the view state.
        launch { balancesDataSource.updateBalance() }
        // A bet counts as won when its prize is neither null nor zero; one such bet is enough for
        // the win sound.
        val myBetsWon = _viewState.value.myBets.any { !it.prize.isNullOrZero() }
        if (myBetsWon) {
            soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
        }
    }


    private fun onWagerChanged(operation: StepperOperation) {
        val state = viewState.value
        val wagersAllowed = state.wagersAllowed
        val currentWager = state.wagerSelected

        // When stepping gives back the current value, nothing is sent and the error sound plays.
        // Otherwise the new value goes to the manager, with null becoming zero, and the view state
        // is not changed here.
        val newWager = wagersAllowed.doOperation(currentWager, operation)
        if (newWager != currentWager) {
            gameSessionManager.wager = newWager.orZero()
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
