/*
 * Runs a keno game screen: it holds the picked numbers, wager, number of draws and balance as
 * state flows, and derives from them the 80 board buttons, the jackpot and which buttons are
 * enabled. reloadConfiguration fetches the balance and then the configuration, and moves the game
 * out of Loading. play checks funds, sends one bet per draw and queues the returned results.
 * showNextDrawResult hands those results out one at a time until the queue is empty, and then the
 * state becomes Replay. The board reports each revealed number through
 * onResultsNumberAddedToWibBoard. Input handlers call moveToPickingNumbersStateIfNeeded first, so
 * any action after the results have finished reloads the configuration and the balance.
 */
package com.belbetec.game.keno

import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.keno.view.KenoButtonState
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.keno.KenoBetRequest
import com.belbetec.playerapp.base.api.model.keno.KenoBetsRequest
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero

import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The class acts as a coroutine scope through BaseViewModel: every launch below and the stateIn
 * for jackpot run in that scope.
 */
class KenoViewModel(
    val balancesDataSource: BalancesDataSource,
    val kenoConfigurationDataSource: GameConfigDataSource,
    private val api: ApiRepository,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {
    /**
     * Set when a bet fails because the game configuration changed and a retry is scheduled, and
     * cleared on success. It limits this to one automatic retry: a second configuration-changed
     * error in a row becomes Failed.
     */
    private var playConfigurationChanged = false

    private val _exit = MutableStateFlow(false)
    val exit: StateFlow<Boolean> = _exit
    private val _turboMode = MutableStateFlow(false)
    val turboMode: StateFlow<Boolean> = _turboMode
    /**
     * True while queued draw results are being displayed; showNextDrawResult clears it once the
     * queue is exhausted.
     */
    private val _showingResults = MutableStateFlow(false)
    private val _multipleDrawsMode = MutableStateFlow(false)
    val multipleDrawsMode: StateFlow<Boolean> = _multipleDrawsMode
    private val _balance = MutableStateFlow<BalanceState>(BalanceState.NoBalance)

    val balance: StateFlow<BalanceState> = _balance
    /**
     * Picked numbers, kept in the order they were tapped.
     */
    private val _betNumbers = MutableStateFlow<List<Int>>(emptyList())
    /**
     * Numbers the board has revealed so far for the current draw; the next list holds those
     * revealed numbers that matched.
     */
    private val _drawBetNumbers = MutableStateFlow<List<Int>>(emptyList())
    private val _winBetNumbers = MutableStateFlow<Set<Int>>(emptySet())

    val selectedNumbers: StateFlow<List<Int>> = _betNumbers
    private val drawBetNumbers: StateFlow<List<Int>> = _drawBetNumbers
    private val winBetNumbers: StateFlow<Set<Int>> = _winBetNumbers

    /**
     * Maps 1..80 to button states, with Win taking priority over Draw and Draw over Checked, so
     * index 0 is number 1. A number shows Win only if it is both a reported win and in the bet.
     * Example: bet [5,12], revealed [12,40], wins {12} gives 5 Checked, 12 Win, 40 Draw and every
     * other number Unchecked.
     */
    val numbers = combine(selectedNumbers, drawBetNumbers, winBetNumbers) { bet, drawNumbers, winNumbers ->
        val w = winNumbers.intersect(bet.toSet())
        (1..80).map { number ->
            when {
                w.contains(number) -> KenoButtonState.Win
                drawNumbers.contains(number) -> KenoButtonState.Draw
                bet.contains(number) -> KenoButtonState.Checked
                else -> KenoButtonState.Unchecked
            }
        }
    }

    // This stores all the results. When we deliver next result to the wib board, wo
    // remove it.
    private val drawQueue: Deque<DrawResult> = ArrayDeque()

    private val _gameState = MutableStateFlow<KenoGameState>(KenoGameState.Loading)
    val gameState: StateFlow<KenoGameState> = _gameState
    private val _wager = MutableStateFlow<Int?>(null)
    val wager: StateFlow<Int?> = _wager
    private val _numberOfDraws: MutableStateFlow<Int?> = MutableStateFlow(null)
    val numberOfDraws: StateFlow<Int?> = _numberOfDraws

    /**
     * Multiplier for the count of picked numbers times the wager, capped by getMaxPrize. Example:
     * 4 picks with multiplier 10 and wager 5 give 50, and a maximum prize of 30 caps it at 30. A
     * null wager counts as 0.
     */
    val jackpot: StateFlow<BigDecimal> = combine(
        kenoConfigurationDataSource.configurationKeno,
        _betNumbers,
        _wager
    ) { config, selectedNumbers, wager ->
        if (config is GameConfigState.Available) {
            val numbers = selectedNumbers.size
            val multipliers = config.configuration.multipliers
            val multiplier = multipliers.getMultiplier(numbers)
            val wager = wager.orZero().toBigDecimal()
            getMaxPrize().min(multiplier.multiply(wager))
        } else {
            BigDecimal.ZERO
        }
    }.stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * False only while results are showing and the state is something other than picking, welcome
     * or replay, such as ShowingDrawResult.
     */
    val canPlay = combine(_gameState, _showingResults) { gameState, showingResults ->
        gameState is KenoGameState.PickingNumbers || gameState is KenoGameState.WelcomePrompt || gameState is KenoGameState.Replay || !showingResults
    }

    /**
     * Enabled when numbers are picked, no results are queued, the state is not Loading, and either
     * picking is under way or no results are showing. drawQueue is not a flow, so a change to it
     * is seen only when one of the three combined flows emits.
     */
    val playButtonState = combine(
        _showingResults,
        _betNumbers,
        _gameState
    ) { showingResults, betNumbers, gameState ->
        val isLoading = gameState is KenoGameState.Loading
        val isPicking = gameState is KenoGameState.PickingNumbers
        val noNumbersSelected = betNumbers.isEmpty()
        val drawResultsShown = drawQueue.isNotEmpty()

        !noNumbersSelected && !drawResultsShown && (isPicking || !showingResults) && !isLoading
    }

    val clearButtonEnabled = combine(_betNumbers, canPlay) { numbers, canPlay ->
        canPlay && numbers.isNotEmpty()
    }

    /**
     * Reads the current configuration snapshot; the list is empty when the configuration is not
     * Available or is not a keno response.
     */
    private fun getKenoNumberOfDrawsAllowed(): List<Int> {
        val config = kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available
        val keno = config?.configuration as? KenoConfigurationResponse
        return keno?.numberOfDraws ?: emptyList()
    }

    /**
     * Allowed wagers for the current currency, converted to Int; empty under the same conditions
     * as above.
     */
    private fun getKenoWagersAllowed(): List<Int> {
        val config = kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available
        val keno = config?.configuration as? KenoConfigurationResponse
        val wagerConfigurations = keno?.wagerConfigurations
        val currentWagerConfiguration = wagerConfigurations?.configForCurrency(balancesDataSource.currency.value)
        return currentWagerConfiguration?.wagersAllowed?.map { it.toInt() } ?: emptyList()
    }

    /**
     * Falls back to Int.MAX_VALUE when there is no configuration or no maximum prize for the
     * currency, so in that case the jackpot is in practice uncapped.
     */
    fun getMaxPrize(): BigDecimal {
        val config = kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available
        val keno = config?.configuration as? KenoConfigurationResponse
        val wagerConfigurations = keno?.wagerConfigurations
        val currentWagerConfiguration = wagerConfigurations?.configForCurrency(balancesDataSource.currency.value)
        return currentWagerConfiguration?.maximumPrize.orElse(Int.MAX_VALUE).toBigDecimal()
    }

    /**
     * Each sound is emitted as a separate event, so the same sound set twice in a row is
     * emitted each time.
     */
    private val _playSoundEvent = MutableSharedFlow<BelbetecSound?>(extraBufferCapacity = 1)
    val playSoundEvent: Flow<BelbetecSound?> = _playSoundEvent

    /**
     * Set in init after reloadConfiguration has started. Its coroutine reads the flag only after
     * both loads finish, and the first successful load clears it, so the welcome prompt appears
     * once.
     */
    private var showWelcomePrompt = false

    init {
        reloadConfiguration()
        showWelcomePrompt = true
    }

    /**
     * Acts only after the results have finished (queue empty) in ShowingDrawResult, Replay or
     * NoEnoughBalance. The reload clears the revealed numbers and goes through Loading to
     * PickingNumbers.
     */
    private fun moveToPickingNumbersStateIfNeeded() {
        val shouldChangeState = (_gameState.value is KenoGameState.ShowingDrawResult || _gameState.value is KenoGameState.Replay || _gameState.value is KenoGameState.NoEnoughBalance) && drawQueue.isEmpty()
        if (shouldChangeState) {
            reloadConfiguration()
        }
    }

    private fun clearPreviousDrawNumbers() {
        if (_drawBetNumbers.value.isNotEmpty()) {
            _drawBetNumbers.tryEmit(emptyList())
        }
        if (_winBetNumbers.value.isNotEmpty()) {
            _winBetNumbers.tryEmit(emptySet())
        }
    }

    private fun notifyError() {
        _playSoundEvent.tryEmit(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        _playSoundEvent.tryEmit(BelbetecSound.KenoButtonPressed)
    }

    /**
     * A tap during the welcome prompt first switches to picking, so the tap itself counts. Taps
     * are ignored while a draw result is shown. A picked number is removed; a new one is added
     * only if the total stays within MAXIMUM_NUMBERS_PER_BET, otherwise the error sound plays and
     * the list is unchanged.
     */
    fun onNumberSelected(buttonNumber: Int) {
        if (_gameState.value is KenoGameState.WelcomePrompt) {
            _gameState.value = KenoGameState.PickingNumbers(KenoGameState.WelcomePrompt)
        }
        if (_gameState.value is KenoGameState.ShowingDrawResult) {
            return
        }

        moveToPickingNumbersStateIfNeeded()
        val current = _betNumbers.value.toMutableList()
        if (_betNumbers.value.contains(buttonNumber)) {
            current.remove(buttonNumber)
            _betNumbers.value = current
            notifyButtonPressed()
        } else {
            current.add(buttonNumber)
            if (current.size <= MAXIMUM_NUMBERS_PER_BET) {
                _betNumbers.value = current
                notifyButtonPressed()
            } else {
                notifyError()
            }
        }
    }

    /**
     * An empty queue ends results mode: it turns off turbo and multiple-draw mode and sets Replay.
     * Otherwise the draw index is the total minus what remains after the poll. Example: with 3
     * draws queued, the first poll leaves 2, giving draw 1; the last leaves 0, giving draw 3 and
     * marking it last. An accepted result restores its bet as the picked numbers, and the revealed
     * sets are cleared so the board can fill them again.
     */
    fun showNextDrawResult() {
        val currentDrawResult = drawQueue.pollFirst() ?: run {
            _showingResults.tryEmit(false)
            _multipleDrawsMode.tryEmit(false)
            _turboMode.tryEmit(false)
            _gameState.tryEmit(KenoGameState.Replay)
            return
        }
        // This is the current stepper value, not the number of results that were queued.
        val totalNumberOfDraws = numberOfDraws.value.orElse(1)
        val draw = totalNumberOfDraws - drawQueue.size
        if (totalNumberOfDraws > 1) {
            _multipleDrawsMode.tryEmit(true)
        }
        _showingResults.tryEmit(true)

        if (currentDrawResult is DrawResult.Accepted) {
            _betNumbers.tryEmit(currentDrawResult.bet)
        }
        _drawBetNumbers.tryEmit(emptyList())
        _winBetNumbers.tryEmit(emptySet())
        _gameState.tryEmit(KenoGameState.ShowingDrawResult(draw, totalNumberOfDraws, currentDrawResult, drawQueue.isEmpty()))
    }

    /**
     * Returns silently with no picks, no keno configuration, a null wager or no balance. Cash plus
     * points must cover wager × draws. Example: wager 5 and 3 draws with cash 10 and points 4 give
     * 14 − 15 = −1, so the state becomes NoEnoughBalance.
     */
    fun play() {
        val numbers = selectedNumbers.value
        if (numbers.isEmpty()) {
            return
        }
        val numberOfDraws = numberOfDraws.value.orElse(1)

        val config = kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available
        val keno = config?.configuration as? KenoConfigurationResponse
        if (keno == null) {
            return
        }

        val wager = wager.value ?: return

        val balance = balance.value as? BalanceState.Balance ?: return

        val currentFunds = balance.cash.add(balance.points)
        val difference = currentFunds.subtract((wager * numberOfDraws).toBigDecimal())
        if (difference < BigDecimal.ZERO) {
            _gameState.tryEmit(KenoGameState.NoEnoughBalance)
            return
        }
        // Captured before the request, so each result carries the jackpot as it stood when the bet
        // was placed.
        val possibleJackpot = jackpot.value.orZero()

        // Loading disables the play button, and a configuration-change retry waits for the state
        // to leave it.
        _gameState.value = KenoGameState.Loading

        launch {
            // One request per draw, each with the same numbers and wager but its own UUID.
            val keno = KenoBetsRequest(
                gameConfigurationId = keno.id,
                gameConfigurationVersion = keno.version,
                bets = List(numberOfDraws) { idx ->
                    KenoBetRequest(
                        numbers = numbers, uuid = UUID.randomUUID().toString(), wager = wager.toBigDecimal()
                    )
                }
            )
            // Accepted results come first, in response order, followed by rejected ones, so
            // failures are shown after every accepted draw. Matches are computed here as the
            // intersection of the bet and the winning numbers. An empty result list leads straight
            // to Replay.
            api.playKeno(keno).parseResult(onSuccess = { result ->
                playConfigurationChanged = false
                val results = result.bets.filter { it.accepted }.mapNotNull { it.bet }.map {
                    DrawResult.Accepted(
                        bet = it.numbers,
                        draw = it.winningNumbers,
                        matched = it.numbers.intersect(it.winningNumbers.toSet()),
                        prize = it.prize,
                        wager = it.wager,
                        jackpot = possibleJackpot
                    )
                } + result.bets.filterNot { it.accepted }.map {
                    DrawResult.Failed(it.reason.orEmpty())
                }
                drawQueue.addAll(results)
                showNextDrawResult()
            }, onComplete = {
            }, onError = {
                if (it.errorCode == "error.bet.keno.gameConfigurationChanged" && !playConfigurationChanged) {
                    // The flag is set before the reload so that a repeated error on the retry
                    // falls through to Failed.
                    playConfigurationChanged = true
                    reloadConfiguration()
                    launch {
                        // The state is already Loading from play, and reloadConfiguration emits
                        // Loading again, so this waits for the reload to finish before play
                        // rereads the current values.
                        _gameState.first { state -> state !is KenoGameState.Loading }
                        play()
                    }
                } else {
                    _gameState.tryEmit(KenoGameState.Failed(it))
                }
            })
        }
    }

    /**
     * Clears the revealed numbers, sets Loading, then fetches the balance and the configuration in
     * that order.
     */
    private fun reloadConfiguration() {
        clearPreviousDrawNumbers()

        _gameState.tryEmit(KenoGameState.Loading)

        launch {
            val r = balancesDataSource.updateBalance()
            _balance.tryEmit(
                if (r is BalancesDataSource.BalancesState.Loaded) {
                    BalanceState.Balance(r.balance.cash, r.balance.totalPoints)
                } else {
                    BalanceState.NoBalance
                }
            )
            val configResult = kenoConfigurationDataSource.updateKenoConfiguration()
            if (configResult is GameConfigState.Available) {
                val config = configResult.configuration as KenoConfigurationResponse
                val wagerConfiguration = config.wagerConfigurations.configForCurrency(balancesDataSource.currency.value)
                val defaultWager = wagerConfiguration.defaultWager?.toInt().orZero()
                val wagersAllowed = wagerConfiguration.wagersAllowed.orEmpty().map { it.toInt() }

                // A current wager is kept if it is allowed. With none set, the default is used if
                // it is allowed; otherwise the first allowed value is used, or null. Example:
                // allowed [1,2,5], default 2: current null gives 2, current 3 gives 1, current 5
                // stays 5. A missing default counts as 0.
                val currentWager = _wager.value
                if (currentWager == null && wagersAllowed.contains(defaultWager)) {
                    _wager.tryEmit(defaultWager)
                } else if (!wagersAllowed.contains(currentWager)) {
                    _wager.tryEmit(wagersAllowed.firstOrNull())
                }

                // A number of draws that the new configuration does not list is replaced by its
                // first entry, or null if it lists none.
                val currentNumberOfDraws = _numberOfDraws.value
                val validNumberOfDraws = currentNumberOfDraws in config.numberOfDraws
                if (!validNumberOfDraws) {
                    _numberOfDraws.tryEmit(config.numberOfDraws.firstOrNull())
                }
            } else if (configResult is GameConfigState.Failed) {
                _wager.tryEmit(null)
                _numberOfDraws.tryEmit(null)
            } else if (configResult is GameConfigState.NotAvailable) {
                _gameState.tryEmit(KenoGameState.GameIsNotAvailable)
                return@launch
            }
            // With both loaded, the state becomes the welcome prompt once and afterwards
            // PickingNumbers. A configuration failure takes precedence over a balance failure, and
            // any other combination stays Loading. NotAvailable already returned above.
            _gameState.tryEmit(
                if (configResult is GameConfigState.Available && r is BalancesDataSource.BalancesState.Loaded) {
                    if (showWelcomePrompt) {
                        showWelcomePrompt = false
                        KenoGameState.WelcomePrompt
                    } else {
                        KenoGameState.PickingNumbers(KenoGameState.WelcomePrompt)
                    }
                } else if (configResult is GameConfigState.Failed) {
                    KenoGameState.Failed(configResult.error)
                } else if (r is BalancesDataSource.BalancesState.Failed) {
                    KenoGameState.Failed(r.error)
                } else {
                    KenoGameState.Loading
                }
            )
        }

    }

    /**
     * Steps through the allowed wagers; if the value does not change, for example at either end of
     * the list, the error sound plays instead.
     */
    fun onWagerChanged(operation: StepperOperation) {
        moveToPickingNumbersStateIfNeeded()
        val allowedValues = getKenoWagersAllowed()
        val previousValue = wager.value
        val newValue = allowedValues.doOperation(previousValue, operation)
        if (newValue != previousValue) {
            _wager.value = newValue
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * The same stepping pattern, applied to the allowed numbers of draws.
     */
    fun onNumberOfDrawsChanged(operation: StepperOperation) {
        moveToPickingNumbersStateIfNeeded()
        val allowedValues = getKenoNumberOfDrawsAllowed()
        val previousValue = numberOfDraws.value
        val newValue = allowedValues.doOperation(previousValue, operation)
        if (newValue != previousValue) {
            _numberOfDraws.value = newValue
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Called once per number the board reveals: the number is appended to the draw list and added
     * to the wins when it matched.
     */
    fun onResultsNumberAddedToWibBoard(number: Int, matched: Boolean) {
        val drawBet = _drawBetNumbers.value + number
        val winNumbers = _winBetNumbers.value.toMutableSet()
        if (matched) {
            winNumbers.add(number)
        }
        _drawBetNumbers.tryEmit(drawBet)
        _winBetNumbers.tryEmit(winNumbers)
    }

    /**
     * Clears the picks and both revealed sets; a pending reload runs first.
     */
    fun clearSelection() {
        moveToPickingNumbersStateIfNeeded()
        _betNumbers.tryEmit(emptyList())
        _drawBetNumbers.tryEmit(emptyList())
        _winBetNumbers.tryEmit(emptySet())
    }

    /**
     * showNextDrawResult turns turbo off again when the results end.
     */
    fun toggleTurbo() {
        _turboMode.value = !_turboMode.value.orFalse()
    }

    /**
     * Ignored while no balance is held.
     */
    fun updatePoints(newPoints: BigDecimal) {
        val currentValue = balance.value
        if (currentValue is BalanceState.Balance) {
            _balance.value = currentValue.copy(points = newPoints)
        }
    }

    /**
     * Ignored while no balance is held.
     */
    fun updateCash(newCash: BigDecimal) {
        val currentValue = balance.value
        if (currentValue is BalanceState.Balance) {
            _balance.value = currentValue.copy(cash = newCash)
        }
    }

    /**
     * Shows Loading, waits for the balances to reload, then signals exit.
     */
    fun exit() {
        launch {
            _gameState.tryEmit(KenoGameState.Loading)
            balancesDataSource.reload()
            _exit.tryEmit(true)
        }
    }

    /**
     * Toggles mute and stops whatever sound is currently playing.
     */
    fun mute() {
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }
}
