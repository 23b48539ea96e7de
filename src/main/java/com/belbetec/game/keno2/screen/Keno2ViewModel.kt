/*
 * Runs a keno screen. It keeps one Keno2ViewState flow that every handler updates through
 * updateViewState, while the picked, drawn and matched numbers live in three separate flows that
 * are combined into button states. User input arrives through onActionTriggered. play checks the
 * balance and sends one bet request per selected draw in a single API call, and the response goes
 * to PlayResponseHandler after drawQueue is cleared. showNextDrawResult then polls drawQueue and
 * launches animateDrawResult, which reveals one draw number at a time, adjusts the shown balance
 * and calls showNextDrawResult again; when the queue is empty the bet is checked out and the board
 * returns to picking numbers. reloadConfiguration refreshes the balance and game configuration,
 * picks a valid wager and draw count, and runs once at creation.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.common.resources.StringsProvider
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.keno2.getMultiplier
import com.belbetec.game.keno2.screen.model.Keno2Error
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.model.MyBetsRepository
import com.belbetec.game.keno2.screen.nav.Keno2Navigation
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.keno.KenoBetRequest
import com.belbetec.playerapp.base.api.model.keno.KenoBetsRequest
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class Keno2ViewModel(
    internal val balancesDataSource: BalancesDataSource,
    private val kenoConfigurationDataSource: GameConfigDataSource,
    private val api: ApiRepository,
    private val soundManager: BelbetecSoundManagerWithState,
    internal val myBetsRepository: MyBetsRepository,
    internal val stringsProvider: StringsProvider
) : BaseViewModel() {

    /**
     * Single holder of all screen state; writes go through updateViewState, so each change is an
     * atomic copy of the previous state.
     */
    internal val _viewState = MutableStateFlow(Keno2ViewState())
    val viewState: StateFlow<Keno2ViewState> = _viewState.asStateFlow()

    internal var playConfigurationChanged: Boolean = false
    /**
     * Holds the coroutine that sends the current bet; play refuses to start while it is still
     * active, so a double tap cannot send two requests.
     */
    private var playKenoJob: Job? = null

    /**
     * Numbers the player picked, in the order picked; showNextDrawResult overwrites it with the
     * bet of each accepted draw result.
     */
    private val betNumbers: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    /**
     * Draw numbers revealed so far in the current draw, appended one by one by
     * onResultsNumberAddedToWibBoard and emptied by clearPreviousDrawNumbers.
     */
    private val drawBetNumbers: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    /**
     * The revealed numbers that were also in the bet.
     */
    private val winBetNumbers: MutableStateFlow<Set<Int>> = MutableStateFlow(setOf())
    /**
     * Recomputed whenever any of the three number flows emits, and turned by NumberButtonStates
     * into the list of KenoButtonState that init hands to NumbersStatesCollector.
     */
    private val numbers: Flow<List<KenoButtonState>> =
        combine(betNumbers, drawBetNumbers, winBetNumbers) { bet, drawn, won ->
            NumberButtonStates()(bet, drawn, won)
        }
    /**
     * Pending draw results of the last play request; play clears it before handling the response
     * and showNextDrawResult takes from the front, so its remaining size tells which draw is on
     * screen.
     */
    internal val drawQueue: Deque<DrawResult> = ArrayDeque()

    private val viewStateValue get() = _viewState.value

    /**
     * Null unless the configuration state is Available, which makes every derived getter below
     * fall back to its empty or maximal default.
     */
    private val gameConfiguration: KenoConfigurationResponse?
        get() =
            (kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available)
                ?.configuration
    private val kenoNumberOfDrawsAllowed
        get() = gameConfiguration?.run { numberOfDraws } ?: listOf()

    /**
     * Allowed wagers for the currency of the current balance; an empty list when there is no
     * configuration or no entry for that currency.
     */
    private val kenoWagersAllowed
        get() = gameConfiguration?.wagerConfigurations
            ?.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
            ?.wagersAllowed
            ?: listOf()

    /**
     * Per-currency prize cap as a BigDecimal, falling back to Int.MAX_VALUE when no cap is
     * configured; it bounds both the jackpot and every pay table entry.
     */
    private val maxPrize
        get() = gameConfiguration?.wagerConfigurations
            ?.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
            ?.maximumPrize
            .orElse(Int.MAX_VALUE)
            .let { BigDecimal.valueOf(it.toLong()) }

    /**
     * Multiplier table, indexed first by how many numbers are picked in calculatePayTablePrizes;
     * empty without configuration.
     */
    private val prizeMultipliers get() = gameConfiguration?.multipliers ?: mapOf()

    /**
     * Top prize for the current pick: the multiplier that getMultiplier returns for the number of
     * picked numbers, times the selected wager, capped at maxPrize. For example, multiplier 100
     * and wager 2 give 200, which is cut to 150 if maxPrize is 150. init writes the value back
     * into viewState, which this flow also reads; the loop stops because a StateFlow emits nothing
     * when the new value equals the current one.
     */
    private val jackpot: StateFlow<BigDecimal> = combine(
        kenoConfigurationDataSource.configurationKeno,
        betNumbers,
        viewState
    ) { configState, betNums, state ->
        if (configState !is GameConfigState.Available) {
            // Loading, failed or absent configuration all show a zero jackpot.
            return@combine BigDecimal.ZERO
        }
        val multiplier = configState.configuration
            .multipliers
            .getMultiplier(betNums.size)
            .multiply(state.wagerSelected.orZero())
        maxPrize.min(multiplier)
    }
        .stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * Each launch mirrors one source into the view state for the life of the view model; the
     * configuration load is requested right after the collectors are launched.
     */
    init {
        launch {
            // Only the count of picked numbers is copied into the view state; the numbers
            // themselves stay in betNumbers.
            betNumbers.collect { selected ->
                updateViewState { it.copy(selectedNumbers = selected.size) }
            }
        }
        launch {
            numbers.collect(NumbersStatesCollector(this@Keno2ViewModel))
        }
        launch {
            // Whenever the data source emits, this collector overwrites any local balance
            // adjustment that updatePoints or updateCash made during a draw.
            balancesDataSource.balance.collect { balance ->
                updateViewState { it.copy(balance = balance) }
            }
        }
        launch {
            soundManager.muted.collect { muted ->
                updateViewState { it.copy(isMuted = muted) }
            }
        }
        launch {
            jackpot.collect { currentJackpot ->
                updateViewState { it.copy(jackpot = currentJackpot) }
            }
        }

        reloadConfiguration()
    }

    /**
     * MutableStateFlow.update may run action more than once if another update races it, so the
     * lambdas passed here should only compute a new state from the given one.
     */
    internal fun updateViewState(action: (Keno2ViewState) -> Keno2ViewState) =
        _viewState.update(action)

    private fun updateGameState(gameState: KenoGameState) =
        updateViewState { it.copy(gameState = gameState) }

    /**
     * Once a finished result is on screen and no draws are left, reloading resets the board to
     * Loading and then, on success, to PickingNumbers.
     */
    private fun moveToPickingNumbersStateIfNeeded() {
        if (viewState.value.gameState is KenoGameState.ShowingDrawResult && drawQueue.isEmpty()) {
            reloadConfiguration()
        }
    }

    /**
     * Empties the revealed and matched numbers so the board shows only the bet; tryEmit on a
     * MutableStateFlow always succeeds.
     */
    private fun clearPreviousDrawNumbers() {
        if (drawBetNumbers.value.isNotEmpty()) {
            drawBetNumbers.tryEmit(listOf())
        }

        if (winBetNumbers.value.isNotEmpty()) {
            winBetNumbers.tryEmit(setOf())
        }
    }

    /**
     * Single entry point for UI events, dispatched to the handlers below.
     */
    fun onActionTriggered(action: Keno2Action) {
        when (action) {
            is Keno2Action.OnNumberSelected -> onNumberSelected(action.number)

            Keno2Action.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            Keno2Action.IncreaseWager -> onWagerChanged(StepperOperation.Increase)

            Keno2Action.DecreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Decrease)
            Keno2Action.IncreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Increase)

            Keno2Action.TurnOffTurboMode -> turnOffTurboMode()
            Keno2Action.TurnOnTurboMode -> turnOnTurboMode()

            Keno2Action.DecreasePayTableWager -> onPayTableWagerChanged(StepperOperation.Decrease)
            Keno2Action.IncreasePayTableWager -> onPayTableWagerChanged(StepperOperation.Increase)

            Keno2Action.DecreasePayTableWinNumbers -> onPayTableWinNumberChanged(StepperOperation.Decrease)
            Keno2Action.IncreasePayTableWinNumbers -> onPayTableWinNumberChanged(StepperOperation.Increase)

            Keno2Action.Mute -> mute()
            Keno2Action.OnBackPressedConsumed -> updateViewState {
                it.copy(onExitRequested = consumed)
            }
            // Play changes meaning with the turbo mode. In Normal it starts a round; while a
            // multi-draw round is animating (animateDrawResult has set TurboOff) it toggles turbo
            // on and off instead.
            Keno2Action.Play -> {
                when (viewState.value.turboMode) {
                    BottomBarTurboMode.TurboOff -> turnOnTurboMode()
                    BottomBarTurboMode.Normal -> play()
                    BottomBarTurboMode.TurboOn -> turnOffTurboMode()
                }
            }
            // Both error acknowledgements only consume the error; the non-recoverable reaction in
            // the next branch also triggers exit.
            Keno2Action.OnErrorConsumed -> updateViewState {
                it.copy(error = consumed())
            }
            Keno2Action.OnRecoverableErrorReacted -> updateViewState {
                it.copy(error = consumed())
            }
            Keno2Action.OnNonRecoverableErrorReacted -> updateViewState {
                it.copy(exit = triggered)
            }
            // Back leaves the results screen first and requests exit only from any other screen.
            Keno2Action.Back -> {
                if (_viewState.value.navigation == Keno2Navigation.ShowResults) {
                    updateViewState { it.copy(navigation = Keno2Navigation.Main) }
                } else {
                    updateViewState { it.copy(onExitRequested = triggered) }
                }
            }
        }
    }

    /**
     * Gatekeeper for every input that changes the bet. It returns true, meaning ignore the input,
     * while a draw is being shown. Otherwise, if the board still shows a previous result, it
     * clears those marks and drops prevResults so the new selection starts clean.
     */
    private fun onGameSelectionModified(): Boolean {
        val previousGameState = viewStateValue.gameState

        if (viewStateValue.gameState is KenoGameState.ShowingDrawResult) { // user cannot modify anything during made combination animation
            return true
        }

        if (previousGameState is KenoGameState.PickingNumbers && previousGameState.prevResults != null) {
            clearPreviousDrawNumbers()
            updateGameState(KenoGameState.PickingNumbers())
        }

        moveToPickingNumbersStateIfNeeded()

        return false
    }

    /**
     * Toggles a number in the bet. Adding is allowed only up to MAXIMUM_NUMBERS_PER_BET: with 10
     * already picked, an 11th plays the error sound and the bet is left as it was. The list is
     * copied so betNumbers receives a new value to emit.
     */
    private fun onNumberSelected(buttonNumber: Int) {
        if (onGameSelectionModified()) {
            return
        }

        val tmpNumbers = betNumbers.value.toMutableList()
        if (betNumbers.value.contains(buttonNumber)) {
            tmpNumbers.remove(buttonNumber)
            betNumbers.value = tmpNumbers
            notifyButtonPressed()
        } else {
            tmpNumbers.add(buttonNumber)
            if (tmpNumbers.size <= MAXIMUM_NUMBERS_PER_BET) {
                betNumbers.value = tmpNumbers
                notifyButtonPressed()
            } else {
                notifyError()
            }
        }
    }

    /**
     * Advances to the next queued draw of the round placed under placedBetId, or ends the round
     * when the queue is empty. The previous ShowingDrawResult is read before polling so its
     * running total can be carried into the next draw or into PickingNumbers.
     */
    internal fun showNextDrawResult(placedBetId: Int) {
        val prevGameState = viewStateValue.gameState as? KenoGameState.ShowingDrawResult
        val nextDrawResult = drawQueue.pollFirst()

        if (nextDrawResult == null) { // no more combinations to show
            // Checkout runs in its own coroutine, so the board returns to PickingNumbers without
            // waiting for it; turbo is reset to Normal so that Play starts a round again.
            launch { myBetsRepository.updateWithCheckout(placedBetId) }
            updateViewState {
                it.copy(
                    gameState = KenoGameState.PickingNumbers(prevGameState),
                    turboMode = BottomBarTurboMode.Normal
                )
            }
            return
        }

        val selectedGames = viewStateValue.numberOfDrawsSelected.orElse(1)
        // Position of this draw, counted from 1: with 3 draws selected and 3 results queued, the
        // first poll leaves 2 and gives 1, then 2, then 3.
        val index = selectedGames - drawQueue.size

        val shouldAnimateSuccess = nextDrawResult is DrawResult.Accepted
        var shouldAnimateJackpot = false
        var shouldAnimatePrize = false

        if (nextDrawResult is DrawResult.Accepted) {
            // The board shows the numbers this result was bet with, taken from the result itself.
            betNumbers.tryEmit(nextDrawResult.bet)
            shouldAnimatePrize = nextDrawResult.prize > BigDecimal.ZERO
            // A win counts as a jackpot only when the prize equals the result's jackpot by
            // compareTo, which ignores scale so 200 and 200.00 match, and more than 4 numbers
            // matched.
            shouldAnimateJackpot = shouldAnimatePrize &&
                nextDrawResult.prize.compareTo(nextDrawResult.jackpot) == 0 &&
                nextDrawResult.matched.size > 4
        }

        clearPreviousDrawNumbers()

        if (shouldAnimateSuccess) {
            // The animation suspends for its delays, so it runs in a new coroutine and this call
            // returns at once.
            launch {
                animateDrawResult(
                    longPrize = shouldAnimateJackpot,
                    result = nextDrawResult,
                    drawNumber = index,
                    numberOfDraws = selectedGames,
                    userWon = shouldAnimatePrize,
                    checkoutId = placedBetId,
                    prevResults = prevGameState,
                )
            }
        } else {
            // Results that are not Accepted are skipped by moving straight to the next one in the
            // same call.
            showNextDrawResult(placedBetId)
        }
    }

    /**
     * Reveals one accepted draw number by number, then publishes its prize, adjusts the shown
     * balance, waits if more draws remain and hands back to showNextDrawResult, which continues
     * the chain from inside this coroutine.
     */
    private suspend fun animateDrawResult(
        longPrize: Boolean,
        result: DrawResult,
        drawNumber: Int,
        numberOfDraws: Int,
        userWon: Boolean,
        checkoutId: Int,
        prevResults: KenoGameState.ShowingDrawResult?,
    ) {
        // Only called with Accepted results from showNextDrawResult; any other DrawResult would
        // throw a ClassCastException here.
        result as DrawResult.Accepted

        // Pause before the next queued draw; longer after a jackpot win
        var delayMs = 1_600L
        if (longPrize) delayMs = 2_100L

        val draws = mutableListOf<Int>()
        val matches = mutableSetOf<Int>()
        // Each step publishes a ShowingDrawResult with prize null and the total prize of the
        // previous draw, so the new prize reaches the state only once every number is revealed.
        result.draw.forEach { number ->
            val isMatch = (number in result.matched)
            onResultsNumberAddedToWibBoard(number, isMatch)

            draws += number
            if (isMatch) {
                matches += number
            }

            updateViewState {
                it.copy(
                    gameState = KenoGameState.ShowingDrawResult(
                        drawNumber,
                        numberOfDraws,
                        draws.toPersistentList(),
                        matches.toPersistentSet(),
                        result.bet.toPersistentList(),
                        null,
                        totalPrize = prevResults?.totalPrize,
                        wager = result.wager
                    ),
                    turboMode = if (it.turboMode == BottomBarTurboMode.Normal) {
                        // On a reveal step of a Normal round, more than one draw switches the bar
                        // to TurboOff, which turns Play into a turbo toggle; a single draw keeps
                        // Normal. A mode already changed by the player is kept.
                        if (numberOfDraws > 1) {
                            BottomBarTurboMode.TurboOff
                        } else {
                            BottomBarTurboMode.Normal
                        }
                    } else {
                        it.turboMode
                    }
                )
            }

            // The pause is read for each number, so turning turbo on mid-draw speeds up the
            // remaining numbers: n numbers take about n × 150 ms, or n × 50 ms with turbo on.
            delay(
                if (viewStateValue.turboMode == BottomBarTurboMode.TurboOn) {
                    50L
                } else {
                    150L
                }
            )
        }

        // Final state for this draw, now with its prize and the running totalPrize taken from the
        // result.
        updateGameState(
            KenoGameState.ShowingDrawResult(
                drawNumber,
                numberOfDraws,
                draws.toPersistentList(),
                matches.toPersistentSet(),
                result.bet.toPersistentList(),
                result.prize,
                totalPrize = result.totalPrize,
                wager = result.wager
            )
        )

        // A win adds the net gain, prize minus wager, to cash: prize 10 on wager 2 adds 8. A loss
        // takes the wager off the shown balance.
        if (userWon) {
            if (longPrize) {
                soundManager.playSound(BelbetecSound.KenoWonJackpot)
            } else {
                soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
            }
            updateBalanceWithPrize(result.prize - result.wager)
        } else {
            updateBalanceWithWager(result.wager)
        }

        // The pause between draws (1.6 s, or 2.1 s after a jackpot) is skipped after the last
        // draw, so the round ends without waiting.
        if (drawQueue.isNotEmpty()) {
            delay(delayMs)
        }
        showNextDrawResult(checkoutId)
    }

    /**
     * Starts a round with the picked numbers. It does nothing while a request is running, when no
     * number is picked, when the configuration is not Available or when no wager is selected.
     */
    internal fun play() {
        playKenoJob?.let {
            if (it.isActive) {
                return
            }
        }

        val selectedNumbers = betNumbers.value
        if (selectedNumbers.isEmpty()) {
            return
        }

        val selectedGames = viewStateValue.numberOfDrawsSelected.orElse(1)

        val configState = kenoConfigurationDataSource.configurationKeno.value

        if (configState is GameConfigState.Available) {
            val config = configState.configuration

            val selectedWager = viewStateValue.wagerSelected
                ?: return

            // The round costs draws times wager: 5 draws at 2 cost 10, which a total balance of 8
            // cannot cover, so a recoverable error is shown instead of sending a request.
            val total = BigDecimal.valueOf(selectedGames.toLong()).multiply(selectedWager)
            if (viewStateValue.balance.total.subtract(total) < BigDecimal.ZERO) { // not enough money
                updateViewState {
                    it.copy(
                        error = triggered(
                            Keno2Error.Recoverable(
                                stringsProvider
                                    .getString(com.belbetec.playerapp.base.R.string.error_not_enough_cash)
                            )
                        )
                    )
                }
                return
            }

            clearPreviousDrawNumbers()
            updateGameState(KenoGameState.Loading)

            // The jackpot is captured before the request so the response handler receives the
            // value that applied when the bet was placed.
            val currentJackpot = jackpot.value.orZero()

            playKenoJob = launch {
                // One request entry per draw, all with the same numbers and wager, each with its
                // own random UUID.
                val playBets = mutableListOf<KenoBetRequest>()
                repeat(selectedGames) {
                    playBets += KenoBetRequest(
                        numbers = selectedNumbers,
                        uuid = UUID.randomUUID().toString(),
                        wager = selectedWager
                    )
                }

                val result = api.playKeno(
                    KenoBetsRequest(
                        gameConfigurationId = config.id,
                        gameConfigurationVersion = config.version,
                        bets = playBets
                    )
                )

                // Old results are dropped after the call returns and before the response is
                // parsed. The success branch goes to PlayResponseHandler with the captured
                // jackpot, and the error branch goes to PlayErrorHandler.
                drawQueue.clear()
                result.parseResultSuspended(
                    { PlayResponseHandler(this@Keno2ViewModel, currentJackpot)(it) },
                    { EmptySuspendAction()() },
                    { PlayErrorHandler(this@Keno2ViewModel)(it) }
                )
            }
        }
    }

    private fun turnOffTurboMode() {
        updateViewState { it.copy(turboMode = BottomBarTurboMode.TurboOff) }
    }

    private fun turnOnTurboMode() {
        updateViewState { it.copy(turboMode = BottomBarTurboMode.TurboOn) }
    }

    /**
     * Marks the screen as loading, refreshes the balance and then the keno configuration, and
     * derives the selections from them. A balance error stops here with a non-recoverable error,
     * so the configuration is not requested.
     */
    internal fun reloadConfiguration() {
        clearPreviousDrawNumbers()
        updateViewState {
            it.copy(isLoadingConfiguration = true, gameState = KenoGameState.Loading)
        }

        launch {
            val balanceState = balancesDataSource.updateBalance()
            if (balanceState.error != null) {
                updateViewState {
                    it.copy(
                        isLoadingConfiguration = false,
                        error = triggered(
                            Keno2Error.NonRecoverable(
                                stringsProvider.getString(com.belbetec.common.R.string.error_general_internal_server_error)
                            )
                        )
                    )
                }
                return@launch
            }
            val newConfig = kenoConfigurationDataSource.updateKenoConfiguration()
            // Loading and NotInitialized leave isLoadingConfiguration true and the game state
            // Loading, as set above.
            when (newConfig) {
                is GameConfigState.Loading -> {
                    /* NOTHING */
                }
                is GameConfigState.Available -> {
                    val configuration = newConfig.configuration
                    val gameConfigForCurrency = configuration.wagerConfigurations.configForCurrency(
                        balancesDataSource.balance.value.currencyInfo.currency
                    )

                    // The currency default starts as zero when unset; the fallback below gives
                    // null when no wager is allowed at all.
                    var defaultWager: BigDecimal? =
                        gameConfigForCurrency.defaultWager.orZero()
                    val availableWagers = gameConfigForCurrency.wagersAllowed.orEmpty()

                    // pick the first allowed wager if a wager was already selected or the default one is not allowed
                    if (viewStateValue.wagerSelected != null || !availableWagers.contains(defaultWager)) {
                        defaultWager = availableWagers.firstOrNull()
                    }

                    // A previous draw count survives only if it is still allowed: a previous 5
                    // with allowed 1, 2, 3 becomes 1, and an empty list gives null.
                    var selectedDraws: Int? = viewStateValue.numberOfDrawsSelected
                    val availableDraws = configuration.numberOfDraws
                    // pick first value from available configuration if previous value does not exist
                    if (!availableDraws.contains(selectedDraws)) {
                        selectedDraws = availableDraws.firstOrNull()
                    }

                    // The pay table gets -1 when no wager could be chosen, the same value the
                    // Failed branch and onPayTableWagerChanged use.
                    val newDefaultWager = defaultWager ?: BigDecimal(-1)
                    updateViewState {
                        val newPayTableWinPrizes = calculatePayTablePrizes(wager = newDefaultWager)
                        it.copy(
                            isLoadingConfiguration = false,
                            gameState = KenoGameState.PickingNumbers(),
                            wagerSelected = defaultWager,
                            numberOfDrawsSelected = selectedDraws,
                            payTableWagerSelected = newDefaultWager,
                            payTablePrizes = newPayTableWinPrizes
                        )
                    }
                }
                is GameConfigState.Failed -> {
                    // A failed load clears both selections and the pay table and reports the
                    // configuration error as non-recoverable.
                    updateViewState {
                        it.copy(
                            isLoadingConfiguration = false,
                            wagerSelected = null,
                            numberOfDrawsSelected = null,
                            error = triggered(Keno2Error.NonRecoverable(newConfig.error.errorMessage())),
                            payTableWagerSelected = BigDecimal(-1),
                            payTablePrizes = persistentListOf()
                        )
                    }
                }
                GameConfigState.NotAvailable -> {
                    updateViewState {
                        it.copy(
                            isLoadingConfiguration = false,
                            error = triggered(
                                Keno2Error.NonRecoverable(
                                    stringsProvider.getString(com.belbetec.common.R.string.error_general_internal_server_error)
                                )
                            )
                        )
                    }
                }
                GameConfigState.NotInitialized -> {
                    /* NOTHING */
                }
            }
        }
    }

    /**
     * Steps the wager through the allowed wagers; an unchanged result plays the error sound
     * instead of updating. Blocked while a draw is shown.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        if (onGameSelectionModified()) {
            return
        }

        val selectedWager = viewStateValue.wagerSelected
        val changedWager = kenoWagersAllowed.doOperation(selectedWager, operation)

        if (changedWager != selectedWager) {
            updateViewState {
                onWagerChangedState(changedWager, it)
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Keeps the pay table in step with the new wager and shows the row for the current pick count,
     * or for 10 when nothing is picked.
     */
    private fun onWagerChangedState(
        changedWager: BigDecimal?,
        it: Keno2ViewState
    ) = it.run {
        val newPayTableWinNumbers = if (selectedNumbers == 0) {
            10
        } else {
            selectedNumbers
        }
        copy(
            wagerSelected = changedWager,
            payTableWinNumbers = newPayTableWinNumbers,
            payTableWagerSelected = changedWager,
            payTablePrizes = calculatePayTablePrizes(
                winNumbers = newPayTableWinNumbers,
                wager = changedWager
            )
        )
    }

    /**
     * Unlike the bet steppers, this one is not blocked during a draw; a null step result becomes
     * -1, as in reloadConfiguration.
     */
    private fun onPayTableWagerChanged(operation: StepperOperation) {
        val selectedWager = viewStateValue.payTableWagerSelected
        val changedWager = kenoWagersAllowed.doOperation(selectedWager, operation)
            ?: BigDecimal(-1)

        if (changedWager != selectedWager) {
            updateViewState {
                it.copy(
                    payTableWagerSelected = changedWager,
                    payTablePrizes = calculatePayTablePrizes(
                        wager = changedWager
                    )
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    private fun onPayTableWinNumberChanged(operation: StepperOperation) {
        val selectedWinNumber = viewStateValue.payTableWinNumbers

        // Clamped to 1..10, so stepping past either end yields the same value and the error sound:
        // 10 increased stays 10.
        val changedWinNumber = when (operation) {
            StepperOperation.Increase -> (selectedWinNumber + 1).coerceAtMost(10)
            StepperOperation.Decrease -> (selectedWinNumber - 1).coerceAtLeast(1)
        }

        if (changedWinNumber != viewStateValue.payTableWinNumbers) {
            updateViewState {
                it.copy(
                    payTableWinNumbers = changedWinNumber,
                    payTablePrizes = calculatePayTablePrizes(
                        winNumbers = changedWinNumber
                    )
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Pay table row for winNumbers picked numbers: one entry per hit count from 0 to winNumbers,
     * each the multiplier times the wager, capped at maxPrize. With winNumbers 3, wager 2 and
     * multipliers 0, 0, 1, 5, the row is 0, 0, 2, 10. The defaults read the current view state at
     * call time, and the result is empty with no multipliers or no wager.
     */
    internal fun calculatePayTablePrizes(
        winNumbers: Int = viewStateValue.payTableWinNumbers,
        wager: BigDecimal? = viewStateValue.payTableWagerSelected,
    ): ImmutableList<BigDecimal> {
        val multipliers = prizeMultipliers

        if (multipliers.isEmpty() || wager == null) {
            return persistentListOf()
        }

        return (0..winNumbers).map { spots ->
            val multiplier = multipliers[winNumbers]?.get(spots) ?: BigDecimal(-1)
            val newPrize = multiplier.multiply(wager)
            newPrize.coerceAtMost(maxPrize)
        }
            .toPersistentList()
    }

    /**
     * Same stepper rule as the wager, over the configured draw counts.
     */
    private fun onNumberOfDrawsChanged(operation: StepperOperation) {
        if (onGameSelectionModified()) {
            return
        }

        val selectedDraws = viewStateValue.numberOfDrawsSelected
        val changedDraws = kenoNumberOfDrawsAllowed.doOperation(selectedDraws, operation)

        if (changedDraws != selectedDraws) {
            updateViewState {
                it.copy(numberOfDrawsSelected = changedDraws)
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Adds one revealed number to the board, marks it as won when it is in the bet, and plays the
     * matching sound.
     */
    private fun onResultsNumberAddedToWibBoard(drawnNumber: Int, matchedWithBet: Boolean) {
        val newBetNumbers = drawBetNumbers.value + drawnNumber
        val newWinBetNumbers = winBetNumbers.value
            .toMutableSet()
            .also {
                if (matchedWithBet) it.add(drawnNumber)
            }

        drawBetNumbers.tryEmit(newBetNumbers)
        winBetNumbers.tryEmit(newWinBetNumbers)

        if (matchedWithBet) {
            soundManager.playSound(BelbetecSound.KenoNumberMatched)
        } else {
            soundManager.playSound(BelbetecSound.KenoNotification)
        }
    }

    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }

    /**
     * Shows the loading state, reloads the balance from the data source, and only then calls
     * onFinish on the main dispatcher.
     */
    fun finish(onFinish: () -> Unit) {
        updateViewState { it.copy(isLoadingConfiguration = true) }
        reloadBalance {
            onFinish()
        }
    }

    /**
     * The callback is switched to Dispatchers.Main so callers receive it on the main thread.
     */
    private fun reloadBalance(onFinished: () -> Unit = {}) =
        launch {
            balancesDataSource.reload()
            withContext(Dispatchers.Main) { onFinished() }
        }

    /**
     * Toggles the mute flag and stops whatever is playing; the muted flow then updates isMuted
     * through the collector in init.
     */
    private fun mute() {
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }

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
     * Takes a lost wager off the shown balance, points first and the rest from cash: points 3,
     * cash 10 and wager 5 give points 0 and cash 8. The error sound plays when cash lands exactly
     * on zero.
     */
    private fun updateBalanceWithWager(wager: BigDecimal) {
        val balance = viewStateValue.balance
        val oldPoints = balance.points
        val totalCash = balance.cash
        val newPoints = oldPoints.subtract(wager)
        if (newPoints >= BigDecimal.ZERO) {
            updatePoints(newPoints)
        } else {
            val newCash = totalCash.add(newPoints) // newPoints < 0
            updateCash(newCash)
            updatePoints(BigDecimal.ZERO)
            if (newCash.compareTo(BigDecimal.ZERO) == 0) {
                soundManager.playSound(BelbetecSound.KenoError)
            }
        }
    }

    /**
     * Prizes are credited to cash only.
     */
    private fun updateBalanceWithPrize(prize: BigDecimal) {
        val newCash = viewStateValue.balance.cash.add(prize)
        updateCash(newCash)
    }

    private fun updatePoints(newPoints: BigDecimal) {
        updateViewState {
            it.copy(
                balance = it.balance.run {
                    copy(
                        balance = balance.copy(totalPoints = newPoints, total = newPoints)
                    )
                }
            )
        }
    }

    private fun updateCash(newCash: BigDecimal) {
        updateViewState {
            it.copy(
                balance = it.balance.run {
                    copy(
                        balance = balance.copy(cash = newCash)
                    )
                }
            )
        }
    }

}

/**
 * Cap on picked numbers, enforced by onNumberSelected.
 */
const val MAXIMUM_NUMBERS_PER_BET = 10
