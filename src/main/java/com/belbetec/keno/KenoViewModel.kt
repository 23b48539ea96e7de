/*
 * Runs a keno game screen and exposes the balance, selected numbers, wager, draw count and game
 * state as LiveData for the view. Mediators rebuild the derived values whenever one of their
 * sources changes: the 80 button states, the jackpot and the play, clear and can-play flags.
 * reloadConfiguration fetches the balance and then the configuration, and it picks the next game
 * state from both. play sends one bet per draw and queues the results in drawQueue.
 * showNextDrawResult then pops them one at a time while the view reveals numbers through
 * onResultsNumberAddedToWibBoard, and it ends in Replay. Many writes use postValue, so those
 * values can reach observers after the call that made them has returned.
 */
package com.belbetec.keno

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.base.BalanceState
import com.belbetec.base.orElse
import com.belbetec.base.orFalse
import com.belbetec.base.orZero
import com.belbetec.base.api.ApiRepository
import com.belbetec.base.api.model.keno.KenoBetRequest
import com.belbetec.base.api.model.keno.KenoBetsRequest
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.parseResult
import com.belbetec.base.arch.BaseViewModel
import com.belbetec.base.balance.BalancesDataSource
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.base.config.GameConfigDataSource
import com.belbetec.base.sound.BelbetecSoundManager
import com.belbetec.base.util.StepperOperation
import com.belbetec.base.util.doOperation
import com.belbetec.keno.view.KenoButtonState

import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The board runs from 1 to 80 inclusive. onNumberSelected keeps at most 10 numbers picked at once.
 */
private const val MIN_NUMBER = 1
private const val MAX_NUMBER = 80
private const val MAX_SELECTED = 10

class KenoViewModel(
    private val balancesDataSource: BalancesDataSource,
    val kenoConfigurationDataSource: GameConfigDataSource,
    private val api: ApiRepository
) : BaseViewModel() {

    private val _exit = MutableLiveData(false)
    val exit = _exit as LiveData<Boolean>
    private val _turboMode = MutableLiveData(false)
    val turboMode = _turboMode as LiveData<Boolean>
    /**
     * True while queued draw results are being presented. It is reset once the queue runs dry.
     */
    private val _showingResults = MutableLiveData(false)
    private val _multipleDrawsMode = MutableLiveData(false)
    val multipleDrawsMode = _multipleDrawsMode as LiveData<Boolean>
    private val _balance = MutableLiveData<BalanceState>(BalanceState.NoBalance)
    val balance: LiveData<BalanceState> = _balance
    private val _betNumbers = MutableLiveData<List<Int>>()
    private val _drawBetNumbers = MutableLiveData<List<Int>>()
    private val _winBetNumbers = MutableLiveData<Set<Int>>()
    val selectedNumbers: LiveData<List<Int>> = _betNumbers
    val drawBetNumbers: LiveData<List<Int>> = _drawBetNumbers
    val winBetNumbers: LiveData<Set<Int>> = _winBetNumbers
    /**
     * Always holds 80 entries, and index i describes number i + 1. It is recomputed when the
     * selection, the drawn numbers or the winning numbers change.
     */
    val numbers: LiveData<List<KenoButtonState>> = MediatorLiveData<List<KenoButtonState>>().apply {
        fun MediatorLiveData<List<KenoButtonState>>.reduceNumbers() {
            val selection = selectedNumbers.value.orEmpty()
            val drawn = drawBetNumbers.value.orEmpty()
            // Wins are intersected with the selection, so a matched number the player did not pick
            // falls through to Draw. For example, with selection [5,7], drawn [5,9] and wins {5}:
            // 5 is Win, 9 is Draw, 7 is Checked and the rest are Unchecked.
            val winnings = winBetNumbers.value.orEmpty().intersect(selection)
            value = (MIN_NUMBER..MAX_NUMBER).map {
                when {
                    winnings.contains(it) -> KenoButtonState.Win
                    drawn.contains(it) -> KenoButtonState.Draw
                    selection.contains(it) -> KenoButtonState.Checked
                    else -> KenoButtonState.Unchecked
                }
            }
        }
        addSource(selectedNumbers) {
            reduceNumbers()
        }
        addSource(drawBetNumbers) {
            reduceNumbers()
        }
        addSource(winBetNumbers) {
            reduceNumbers()
        }
    }
    private var showWelcomePrompt = false
    private var reloadJob: Job? = null
    /**
     * Holds results from the last play that have not been shown yet. It is a plain deque and not
     * LiveData, so the button reducers only see its size when one of their LiveData sources fires.
     */
    private val drawQueue: Deque<DrawResult> = ArrayDeque<DrawResult>()
    private val _gameState = MutableLiveData<KenoGameState>(KenoGameState.Loading)
    val gameState = _gameState as LiveData<KenoGameState>
    private val _wager = MutableLiveData<Int?>()
    val wager = _wager as LiveData<Int?>
    private val _numberOfDraws = MutableLiveData<Int?>()
    val numberOfDraws = _numberOfDraws as LiveData<Int?>

    /**
     * Recomputed from the configuration, the picked numbers and the wager, using the latest stored
     * value for whichever source did not fire.
     */
    val jackpot: LiveData<BigDecimal> =
        MediatorLiveData<BigDecimal>().apply {
            addSource(kenoConfigurationDataSource.configurationKeno) {
                reduceJackpot(
                    it,
                    _betNumbers.value ?: listOf(),
                    _wager.value.orZero()
                )
            }
            addSource(_betNumbers) {
                reduceJackpot(
                    kenoConfigurationDataSource.configurationKeno.value ?: BaseGameConfigState.Loading,
                    it,
                    _wager.value.orZero()
                )
            }
            addSource(_wager) {
                reduceJackpot(
                    kenoConfigurationDataSource.configurationKeno.value ?: BaseGameConfigState.Loading,
                    _betNumbers.value.orEmpty(),
                    it
                )
            }
        }
    /**
     * Only the size of numbersCount is used, to look up a multiplier. The result is that
     * multiplier times the wager, capped by maximumPrize, which falls back to Int.MAX_VALUE when
     * the configuration gives none. For example, a multiplier of 3 with a wager of 10 gives 30,
     * and a maximumPrize of 25 caps it at 25. Any configuration state other than Available gives
     * zero.
     */
    private fun MediatorLiveData<BigDecimal>.reduceJackpot(
        configurationState: BaseGameConfigState<KenoConfigurationResponse>,
        numbersCount: List<Int>,
        wager: Int?
    ) {
        value = when (configurationState) {
            is BaseGameConfigState.Available -> {
                val selectionCount = numbersCount.size
                val maxPrize = configurationState.configuration.maximumPrize.orElse(Int.MAX_VALUE).let { BigDecimal.valueOf(it.toLong()) }
                val payoutRate = configurationState.configuration.multipliers.getMultiplier(selectionCount)
                val possibleWinnings = payoutRate * wager.orZero().let { BigDecimal.valueOf(it.toLong()) }
                maxPrize.min(possibleWinnings)
            }
            else -> BigDecimal.ZERO
        }
    }

    /**
     * Both lists are empty until a configuration is Available, which leaves the wager and draw
     * steppers nothing to step through.
     */
    private val kenoNumberOfDrawsAllowed: List<Int>
        get() = (kenoConfigurationDataSource.configurationKeno.value as? BaseGameConfigState.Available)?.configuration?.numberOfDraws.orEmpty()
    private val kenoWagersAllowed
        get() = (kenoConfigurationDataSource.configurationKeno.value as? BaseGameConfigState.Available)?.configuration?.wagersAllowed.orEmpty()

    val canPlay: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // False only when results are showing and the state is not PickingNumbers,
            // WelcomePrompt or Replay. While no results are showing it is true whatever the state
            // is.
            fun MediatorLiveData<Boolean>.reduceCanPlay() {
                val resultShowing = _showingResults.value.orFalse()
                val state = _gameState.value
                val gameStateAllowsPlay = state is KenoGameState.PickingNumbers
                        || state is KenoGameState.WelcomePrompt
                        || state is KenoGameState.Replay
                value =
                    gameStateAllowsPlay || !resultShowing
            }

            addSource(_gameState) {
                reduceCanPlay()
            }
            addSource(_showingResults) {
                reduceCanPlay()
            }
        }
    val playButtonState: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Needs a non-empty selection, no queued draws and a state other than Loading. It also
            // needs PickingNumbers or no results on screen. For example, with 3 numbers picked,
            // state Replay and results hidden, the button is enabled.
            fun MediatorLiveData<Boolean>.reducePlayButtonState() {
                val isLoading = _gameState.value is KenoGameState.Loading
                val isSelectingNumbers = _gameState.value is KenoGameState.PickingNumbers
                val selectionNotEmpty = _betNumbers.value?.isNotEmpty() == true
                val hasCachedDrawQueue = drawQueue.isNotEmpty()
                val resultsShowing = _showingResults.value.orFalse()

                value = selectionNotEmpty &&
                        !hasCachedDrawQueue &&
                        (isSelectingNumbers || !resultsShowing) &&
                        !isLoading
            }

            addSource(_showingResults) { reducePlayButtonState() }
            addSource(_betNumbers) { reducePlayButtonState() }
            addSource(_gameState) { reducePlayButtonState() }
        }
    /**
     * Clearing is offered only when play is allowed and something is selected.
     */
    val clearButtonEnabled: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            fun MediatorLiveData<Boolean>.reduceClearButtonEnabled() {
                value = canPlay.value.orFalse() && _betNumbers.value?.isNotEmpty() == true
            }
            addSource(_betNumbers) { reduceClearButtonEnabled() }
            addSource(canPlay) { reduceClearButtonEnabled() }
        }

    /**
     * The flag is read and cleared only where the reload coroutine chooses the new state, so at
     * most one WelcomePrompt is produced, after a load in which both the configuration and the
     * balance are present.
     */
    init {
        reloadConfiguration()
        showWelcomePrompt = true
    }

    /**
     * Does not set PickingNumbers itself. From a result, Replay or NoEnoughBalance state, it
     * starts a reload once the draw queue is empty. The reload sets Loading right away and later
     * moves on to PickingNumbers or another state. While draws remain queued, the state is left
     * alone.
     */
    private fun moveToPickingNumbersStateIfNeeded() {
        if (_gameState.value is KenoGameState.ShowingDrawResult ||
            _gameState.value is KenoGameState.Replay ||
            _gameState.value is KenoGameState.NoEnoughBalance
        ) {
            if (drawQueue.isEmpty())
                reloadConfiguration()
        }
    }

    /**
     * The checks skip emitting empty values that are already empty, so observers and the numbers
     * mediator are not woken for nothing.
     */
    private fun clearPreviousDrawNumbers() {
        if (_drawBetNumbers.value.orEmpty().isNotEmpty()) {
            _drawBetNumbers.value = emptyList()
        }
        if (_winBetNumbers.value.orEmpty().isNotEmpty()) {
            _winBetNumbers.value = emptySet()
        }
    }

    private val _playSoundEvent = MutableLiveData<BelbetecSoundManager.Sound>()
    val playSoundEvent = _playSoundEvent as LiveData<BelbetecSoundManager.Sound>

    private fun notifyError() {
        _playSoundEvent.value = BelbetecSoundManager.Sound.KenoError
    }

    private fun notifyButtonPressed() {
        _playSoundEvent.value = BelbetecSoundManager.Sound.KenoButtonPressed
    }

    /**
     * Toggles a number. Picking it again removes it. An eleventh pick is refused with the error
     * sound. Taps are ignored while a draw result is showing. The range of buttonNumber is not
     * checked here.
     */
    fun onNumberSelected(buttonNumber: Int) {
        if (_gameState.value is KenoGameState.WelcomePrompt) {
            _gameState.value = KenoGameState.PickingNumbers(prevState = KenoGameState.WelcomePrompt)
        }
        if (_gameState.value is KenoGameState.ShowingDrawResult) return
        moveToPickingNumbersStateIfNeeded()
        val newList = (_betNumbers.value.orEmpty()).toMutableList()
        when {
            // Membership is tested on the current list, so removal also works when the selection
            // is already at the cap.
            _betNumbers.value.orEmpty().contains(buttonNumber) -> {
                newList.remove(buttonNumber)
                _betNumbers.value = newList
                notifyButtonPressed()
            }
            newList.size < MAX_SELECTED -> {
                newList.add(buttonNumber)
                _betNumbers.value = newList
                notifyButtonPressed()
            }
            else -> {
                notifyError()
            }
        }
    }

    /**
     * Pops the next queued result and posts its state. When the queue is empty, it clears the
     * result, multi-draw and turbo flags and goes to Replay. drawProgress counts from 1: with 3
     * draws, the first poll leaves 2 queued, which gives current 1, and the last poll gives 3 with
     * isLastDraw true.
     */
    fun showNextDrawResult() {
        val drawResult = drawQueue.pollFirst()
        if (drawResult == null) {
            _showingResults.postValue(false)
            _multipleDrawsMode.postValue(false)
            _turboMode.postValue(false)
            _gameState.postValue(KenoGameState.Replay)
            return
        }
        val drawCount = _numberOfDraws.value.orElse(1)
        val drawProgress = drawCount - drawQueue.size
        if (drawCount > 1) {
            _multipleDrawsMode.postValue(true)
        }
        _showingResults.postValue(true)
        if (drawResult is DrawResult.Accepted) {
            // Only accepted results replace the selection, with the numbers the server actually
            // bet. A failed result keeps the current selection.
            _betNumbers.postValue(drawResult.bet)
        }
        // The board is emptied before the view reveals this draw's numbers one by one through
        // onResultsNumberAddedToWibBoard.
        _drawBetNumbers.postValue(emptyList())
        _winBetNumbers.postValue(emptySet())
        _gameState.postValue(
            KenoGameState.ShowingDrawResult(
                current = drawProgress,
                total = drawCount,
                result = drawResult,
                isLastDraw = drawQueue.isEmpty()
            )
        )
    }

    /**
     * Allows at most one automatic retry after a configuration-change error. A successful response
     * resets it.
     */
    private var playConfigurationChanged = false
    /**
     * Returns silently when the selection, configuration, wager or known balance is missing. Cash
     * and points together must cover wager times draw count. For example, cash 20 plus points 5
     * against a wager of 10 for 3 draws gives -5, which leads to NoEnoughBalance and sends no
     * request.
     */
    fun play() {
        val selectedNumbers = selectedNumbers.value ?: return
        if (selectedNumbers.isEmpty()) return
        val selectedDrawCount = _numberOfDraws.value.orElse(1)
        val configuration = (kenoConfigurationDataSource.configurationKeno.value as? BaseGameConfigState.Available)
            ?.configuration ?: return
        val wager = _wager.value ?: return
        val balance = balance.value as? BalanceState.Balance ?: return
        val walletTotal = balance.cash + balance.points
        val totalCostWalletDifference = walletTotal - (wager * selectedDrawCount).toBigDecimal()
        if (totalCostWalletDifference < BigDecimal.ZERO) {
            _gameState.postValue(KenoGameState.NoEnoughBalance)
            return
        }
        // Captured before the request, so every result of this batch carries the same jackpot even
        // if the configuration changes afterwards.
        val currentJackpot = jackpot.value.orZero()
        // Set synchronously, so the play button turns off before the request starts.
        _gameState.value = KenoGameState.Loading
        launch {
            // One bet per draw, each with the same numbers and wager and its own random id.
            val requestData = List(selectedDrawCount) {
                val betId = UUID.randomUUID().toString()
                KenoBetRequest(searchNumbers = selectedNumbers, betId = betId, wager = wager)
            }
            val request = KenoBetsRequest(
                configurationId = configuration.id,
                version = configuration.version,
                bets = requestData
            )
            // Accepted bets are queued ahead of refused ones, each group keeping the response
            // order. The first queued result is shown right away.
            api.playKeno(request).parseResult(
                onSuccess = { response ->
                    playConfigurationChanged = false
                    drawQueue.addAll(
                        response
                            .bets
                            .filter { it.accepted }
                            .mapNotNull { it.bet }
                            .map {
                                DrawResult.Accepted(
                                    bet = it.numbers,
                                    draw = it.winningNumbers,
                                    winnings = it.numbers.intersect(it.winningNumbers.toSet()),
                                    prize = it.prize,
                                    wager = it.wager,
                                    jackpot = currentJackpot
                                )
                            } + response
                            .bets
                            .filter { !it.accepted }
                            .map { DrawResult.Failed(it.reason.orEmpty()) }
                    )
                    showNextDrawResult()
                },
                onProcessing = {},
                onFailed = {
                    // retry once when the server reports a changed game configuration
                    if (it.errorCode == "error.bet.keno.gameConfigurationChanged" && !playConfigurationChanged) {
                        // The flag is set before the reload so that the retried play, if it meets
                        // the same error again, posts Failed instead of looping.
                        playConfigurationChanged = true
                        reloadConfiguration()
                        launch {
                            // reloadConfiguration assigns reloadJob synchronously, so this waits
                            // for the fresh configuration and balance before playing again with
                            // the current selection.
                            reloadJob?.join()
                            play()
                        }
                    } else
                        _gameState.postValue(KenoGameState.Failed(it))
                }
            )
        }
    }

    /**
     * Clears the last draw's marks and shows Loading. It fetches the balance first and then the
     * configuration, and from both it decides the wager, the draw count and the next state.
     */
    private fun reloadConfiguration() {
        clearPreviousDrawNumbers()
        _gameState.value = KenoGameState.Loading
        reloadJob = launch {
            val balanceState = balancesDataSource.updateBalance()
            val balance = when (balanceState) {
                is BalancesDataSource.BalancesState.Loaded -> {
                    val newBalance = BalanceState.Balance(
                        cash = balanceState.balance.cash,
                        points = balanceState.balance.totalPoints
                    )
                    _balance.postValue(newBalance)
                    newBalance
                }
                else -> {
                    _balance.postValue(BalanceState.NoBalance)
                    BalanceState.NoBalance
                }
            }
            val configState = kenoConfigurationDataSource.updateKenoConfiguration()
            val configurationAvailable = configState is BaseGameConfigState.Available

            when (configState) {
                is BaseGameConfigState.Available -> {
                    when {
                        // A wager the user already chose is kept while it stays allowed. The
                        // default is used only when no wager is set and the default is allowed.
                        // Otherwise the first allowed value is used, or null if the list is empty.
                        // For example, with allowed [1,2,5] and default 2, a null wager becomes 2
                        // and a wager of 10 becomes 1.
                        _wager.value == null && configState.configuration.wagersAllowed.contains(configState.configuration.defaultWager) ->
                            _wager.postValue(configState.configuration.defaultWager)
                        !configState.configuration.wagersAllowed.contains(_wager.value) ->
                            _wager.postValue(configState.configuration.wagersAllowed.firstOrNull())
                    }
                    // Same rule for the draw count: an allowed value is kept, and anything else
                    // becomes the first allowed value.
                    if (!configState.configuration.numberOfDraws.contains(_numberOfDraws.value))
                        _numberOfDraws.postValue(configState.configuration.numberOfDraws.firstOrNull())
                }
                is BaseGameConfigState.Failed -> {
                    // Clearing both makes play return early until a later reload succeeds.
                    _wager.postValue(null)
                    _numberOfDraws.postValue(null)
                }
                is BaseGameConfigState.NotAvailable -> {
                    // Leaves the reload at once, so none of the states chosen below are posted.
                    _gameState.postValue(KenoGameState.GameIsNotAvailable)
                    return@launch
                }
                else -> { /* keep going */ }
            }

            // Play opens only when the configuration is Available and a balance was loaded.
            // Otherwise a configuration error is reported ahead of a balance error, and with
            // neither error the state stays Loading.
            val newGameState =
                if (configurationAvailable && balance !is BalanceState.NoBalance) {
                    if (showWelcomePrompt) {
                        showWelcomePrompt = false
                        KenoGameState.WelcomePrompt
                    } else KenoGameState.PickingNumbers(prevState = KenoGameState.WelcomePrompt)
                }
                else when {
                    configState is BaseGameConfigState.Failed -> KenoGameState.Failed(configState.error)
                    balanceState is BalancesDataSource.BalancesState.Failed -> KenoGameState.Failed(balanceState.error)
                    else -> KenoGameState.Loading
                }
            _gameState.postValue(newGameState)
        }
    }

    /**
     * The step is taken within the allowed wagers by doOperation. When it returns the current
     * value, nothing changes and the error sound plays instead.
     */
    fun onWagerChanged(operation: StepperOperation) {
        moveToPickingNumbersStateIfNeeded()
        val newWagerValue = kenoWagersAllowed.doOperation(
            currentValue = _wager.value,
            operation = operation
        )
        if (newWagerValue != _wager.value) {
            _wager.value = newWagerValue
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Works the same way as the wager stepper, over the allowed draw counts.
     */
    fun onNumberOfDrawsChanged(operation: StepperOperation) {
        moveToPickingNumbersStateIfNeeded()
        val newNumberOfDrawsValue = kenoNumberOfDrawsAllowed.doOperation(
            currentValue = _numberOfDraws.value,
            operation = operation
        )
        if (newNumberOfDrawsValue != _numberOfDraws.value) {
            _numberOfDraws.value = newNumberOfDrawsValue
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Called for each revealed number, adding it to the drawn list and, when the caller reports a
     * match, to the winning set. The numbers mediator then marks it Win or Draw.
     */
    fun onResultsNumberAddedToWibBoard(number: Int, matched: Boolean) {
        val resultsNumbers = _drawBetNumbers.value.orEmpty() + number
        val intersection = _winBetNumbers.value.orEmpty().toMutableSet()
        if (matched) intersection += number
        _drawBetNumbers.postValue(resultsNumbers)
        _winBetNumbers.postValue(intersection)
    }

    /**
     * Any reload is started synchronously first. The cleared lists are posted, so they land after
     * that reload's synchronous Loading state.
     */
    fun clearSelection() {
        moveToPickingNumbersStateIfNeeded()
        _betNumbers.postValue(emptyList())
        _drawBetNumbers.postValue(emptyList())
        _winBetNumbers.postValue(emptySet())
    }

    /**
     * Turbo stays on only until the draw queue drains, because showNextDrawResult turns it off
     * then.
     */
    fun toggleTurbo() {
        _turboMode.value = !_turboMode.value.orFalse()
    }

    /**
     * Updates only an already known balance locally. With NoBalance the call is ignored.
     * updateCash below follows the same rule.
     */
    fun updatePoints(newPoints: BigDecimal) {
        (balance.value as? BalanceState.Balance)?.let {
            _balance.value = it.copy(points = newPoints)
        }
    }

    fun updateCash(newCash: BigDecimal) {
        (balance.value as? BalanceState.Balance)?.let {
            _balance.value = it.copy(cash = newCash)
        }
    }

    /**
     * Shows Loading and waits for the balance reload to finish before signalling the view to exit.
     */
    fun exit() {
        launch {
            _gameState.postValue(KenoGameState.Loading)
            balancesDataSource.reload()
            _exit.postValue(true)
        }
    }
}
