/*
 * Drives the Grandou wheel game screen by keeping one GrandouViewState in a state flow, copying
 * balance, mute and bet-history sources into it, and turning user actions into state changes. At
 * start it loads the balance and then the game configuration, which sets the allowed wagers and
 * draw counts for the balance currency. Players toggle stakes on numbers. Play checks funds and
 * sends one table per selected draw through the API repository. Each returned table is then
 * revealed in order: a wheel spin wait, then its prize, a sound and a local balance change. During
 * a multi-draw run the turbo mode shortens the remaining spins.
 */
package com.belbetec.game.grandou.view

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouDrawResult
import com.belbetec.game.grandou.model.GrandouError
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouMyBetsRepository
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetsRequest
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableRequest
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val NUMBER_OF_ROLLS = 12

const val ROLL_DURATION = 320L

class GrandouViewModel(
    internal val balancesDataSource: BalancesDataSource,
    private val gameConfigurationDataSource: GameConfigDataSource,
    private val apiRepository: ApiRepository,
    private val soundManager: BelbetecSoundManagerWithState,
    private val myBetsRepository: GrandouMyBetsRepository,
) : BaseViewModel() {

    /**
     * Single mutable source of screen state; being internal, classes in the same module can write
     * it, while the UI reads the read-only viewState below.
     */
    internal val _viewState =
        MutableStateFlow(
            GrandouViewState()
        )

    val viewState: StateFlow<GrandouViewState> = _viewState

    /**
     * Resolved once at construction; when it is null the wheel click never plays.
     */
    private val wheelClickSoundId: Int? = soundManager.getSoundId(BelbetecSound.BigSixWheelClick)

    /**
     * Each collector copies every emitted value into the state; a balance emission replaces the
     * whole balance, including any local adjustments made after a draw.
     */
    init {
        launch { myBetsRepository.loadFirstPage() }
        launch { soundManager.muted.collect { muted -> _viewState.update { it.copy(isMuted = muted) } } }
        launch { balancesDataSource.balance.collect { _viewState.update { state -> state.copy(balance = it) } } }
        launch { myBetsRepository.listState.collect { _viewState.update { state -> state.copy(myBetsListState = it) } } }
        launch { myBetsRepository.error.collect { _viewState.update { state -> state.copy(myBetsError = it) } } }
        launch { myBetsRepository.data.collect { _viewState.update { state -> state.copy(myBets = it.toPersistentList()) } } }
        // Starts the balance-then-configuration load that fills the allowed wagers and draw
        // counts.
        reloadConfiguration()
    }

    fun finish() {
    }

    fun onActionTriggered(action: GrandouAction) {
        when (action) {
            GrandouAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            GrandouAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            GrandouAction.DecreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Decrease)
            GrandouAction.IncreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Increase)
            // While a multi-draw run has set TurboOn or TurboOff, Play toggles turbo instead of
            // placing new bets.
            GrandouAction.Play -> when (viewState.value.turboMode) {
                BottomBarTurboMode.Normal -> play()
                BottomBarTurboMode.TurboOn -> turnOffTurboMode()
                BottomBarTurboMode.TurboOff -> turnOnTurboMode()
            }

            GrandouAction.TurnOffTurboMode -> turnOffTurboMode()
            GrandouAction.TurnOnTurboMode -> turnOnTurboMode()
            GrandouAction.Mute -> mute()
            GrandouAction.Back -> _viewState.update { it.copy(onExitRequested = triggered) }
            is GrandouAction.PlacedBet -> putBet(action.grandouNumber)
            // Both calls go through the repository; their results reach the state only through the
            // collectors started in init.
            GrandouAction.LoadMoreMyBets -> launch { myBetsRepository.loadNextPage() }
            GrandouAction.NavigateMyBets -> launch { myBetsRepository.loadFirstPage() }
            GrandouAction.WheelNumberChanged -> {
                // This return leaves onActionTriggered itself, so no click plays while muted.
                if (soundManager.muted.value) return
                wheelClickSoundId?.let { soundManager.playSoundRaw(it) }
            }

            // Clears the results event once the UI has closed it.
            GrandouAction.CloseGameResults -> _viewState.update {
                it.copy(gameResults = consumed())
            }

            GrandouAction.OnBackPressedConsumed -> _viewState.update {
                it.copy(onExitRequested = consumed)
            }

            GrandouAction.NavigateTopBets -> loadTopBets()
            GrandouAction.OnErrorConsumed -> _viewState.update {
                it.copy(error = consumed())
            }
        }
    }

    /**
     * Fetches the top bets in a coroutine; success is handed to onTopBetsLoaded, and any failure
     * raises a recoverable connection error without touching the rest of the state.
     */
    private fun loadTopBets() {
        launch {
            val response = apiRepository.getGrandouTopBets()
            response.parseResultSuspended(
                onSuccess = { onTopBetsLoaded(it) },
                onComplete = { },
                onError = {
                    _viewState.update { state ->
                        state.copy(error = triggered(GrandouError.ConnectionErrorRecoverable))
                    }
                },
            )
        }
    }

    /**
     * Toggles a stake on one number. A number with no stake or a zero stake gets the currently
     * selected wager and a chip sound, and a number that already has a stake is cleared. Taps are
     * ignored while a draw result is on screen. The change is made on a HashMap copy and stored
     * back as a persistent map, and any change returns to picking and hides the last result.
     */
    private fun putBet(number: GrandouNumber) {
        if (viewState.value.gameState is GrandouGameState.ShowingDrawResult) return

        val newBets = HashMap(viewState.value.bets)
        if (newBets[number].isNullOrZero()) {
            newBets[number] = viewState.value.wagerSelected
            soundManager.playSound(BelbetecSound.RouletteSingleCasinoChip)
        } else {
            newBets.remove(number)
        }

        _viewState.update {
            it.copy(
                gameState = GrandouGameState.PickingNumbers,
                drawResult = null,
                bets = newBets.toPersistentMap(),
            )
        }
    }

    /**
     * Turns each number-to-wager entry into one request bet keyed by the number's numeric symbol;
     * play reuses this same list for every table of a run.
     */
    private fun createBetsList(): List<BigSixTableRequest.BigSixBet> {
        return viewState.value.bets.map { (number, wager) ->
            BigSixTableRequest.BigSixBet(amount = wager, symbol = number.number)
        }
    }

    /**
     * Returns silently without an available configuration or a selected draw count. The cost check
     * multiplies the per-table stake by the draw count: bets of 1 and 2 over 3 draws cost 9, so a
     * total balance of 8 raises InsufficientFunds with the error sound and nothing is sent.
     */
    private fun play() {
        val config = gameConfigurationDataSource.configurationBigSix.value
            .let { it as? GameConfigState.Available }?.configuration ?: return

        val state = viewState.value
        val numberOfDraws = state.numberOfDrawsSelected ?: return
        val roundWager = state.bets.values.fold(BigDecimal.ZERO) { acc, wager -> acc.add(wager) }
        val wagerTotal = roundWager.multiply(numberOfDraws.toBigDecimal())
        val totalTurnBetsFitFunds = state.balance.total - (wagerTotal) >= BigDecimal.ZERO
        if (!totalTurnBetsFitFunds) {
            _viewState.update { it.copy(error = triggered(GrandouError.InsufficientFunds)) }
            notifyError()
            return
        }
        notifyButtonPressed()

        launch {
            val betsList = createBetsList()
            val gameId = config.id
            val gameVersion = config.version
            // One table per selected draw, each carrying the same bets under its own random UUID,
            // all sent in a single request.
            val betsRequest = BigSixBetsRequest(
                gameConfigurationId = gameId,
                gameConfigurationVersion = gameVersion,
                tables = (1..numberOfDraws).map {
                    BigSixTableRequest(
                        uuid = UUID.randomUUID().toString(),
                        bets = betsList,
                    )
                }
            )
            // Loading is set and the old result cleared before the request; leaving
            // ShowingDrawResult also makes showNextResults restart its draw counter at 1 for this
            // run.
            _viewState.update {
                it.copy(isLoading = true, gameState = GrandouGameState.PickingNumbers, drawResult = null)
            }
            val response = apiRepository.playBigSix(betsRequest)
            // On success a new coroutine is launched so the suspending showNextResults can run
            // from this callback; on error a recoverable connection error is raised and loading
            // ends.
            response.parseResult(
                onSuccess = { betResponse ->
                    launch {
                        // Tables are handled strictly in order: showNextResults suspends through
                        // each spin, then that table's details replace gameResults with a one-item
                        // list. A table whose winning symbol is unknown produces no result event.
                        betResponse.tables.forEachIndexed { index, table ->
                            showNextResults(table, numberOfDraws, roundWager)
                            val turn = table.table.toTurnDetails(
                                numberOfTurns = numberOfDraws,
                                turnNumber = index + 1,
                            )
                            if (turn != null) {
                                _viewState.update { it.copy(gameResults = triggered(persistentListOf(turn))) }
                            }
                        }
                        // After the last table, turbo returns to Normal so Play places bets again.
                        _viewState.update { it.copy(turboMode = BottomBarTurboMode.Normal) }
                    }
                },
                onComplete = { },
                onError = {
                    _viewState.update { state ->
                        state.copy(
                            error = triggered(GrandouError.ConnectionErrorRecoverable),
                            isLoading = false,
                        )
                    }
                }
            )
        }
    }

    /**
     * Builds one table's summary, or null when the winning symbol maps to no GrandouNumber. The
     * total wager sums the bet amounts, and the total prize sums the prizes and becomes null when
     * it is zero. Bets with unknown symbols are dropped.
     */
    private fun BigSixBetResponse.Table.TableInfo.toTurnDetails(
        numberOfTurns: Int,
        turnNumber: Int,
    ): GrandouTurnDetails? {
        val winningNumber = GrandouNumber.fromValue(winningSymbol) ?: return null
        val totalWager = bets.fold(BigDecimal.ZERO) { acc, bet -> acc.add(bet.amount) }
        val totalPrize =
            bets.fold(BigDecimal.ZERO) { acc, bet -> acc.add(bet.prize) }.let { prize -> if (prize.isZero()) null else prize }

        return GrandouTurnDetails(
            numberOfTurns = numberOfTurns,
            turnNumber = turnNumber,
            bets = bets.mapNotNull { bet ->
                val number = GrandouNumber.fromValue(bet.symbol) ?: return@mapNotNull null
                GrandouNumberBet(
                    betNumber = number,
                    wager = bet.amount,
                    multiplier = bet.prize.divide(bet.amount, RoundingMode.HALF_EVEN),
                    prize = bet.prize,
                )
            }.toPersistentList(),
            wager = totalWager,
            winningNumber = winningNumber,
            prize = totalPrize,
        )
    }

    /**
     * Shows one table in two steps: a spinning phase with a zero prize and no winning bet, then,
     * after the spin delay, the revealed prize, followed by a sound and a local balance change. It
     * returns with no change at all when the winning symbol is unknown.
     */
    private suspend fun showNextResults(table: BigSixBetResponse.Table, numberOfDraws: Int, roundWager: BigDecimal) {
        val info = table.table
        val winningNumber = GrandouNumber.entries.firstOrNull { it.number == info.winningSymbol }
            ?: return
        // Time the wheel spin is shown before the result; turbo mode spins four times faster
        val sleepTime = 60 * 64L
        // 3840 ms normally and 960 ms in turbo; the mode is read once per table, so toggling it
        // mid-run changes the next spin.
        val sleepTimeTurbo = sleepTime / 4
        val selectedSleepTime = if (viewState.value.turboMode == BottomBarTurboMode.TurboOn) sleepTimeTurbo else sleepTime
        // Sum of this table's prizes, zero when nothing was won.
        val turnTotalWin = info.bets.fold(BigDecimal.ZERO) { acc, bet -> acc.add(bet.prize) }
            .takeUnless { it.isZero() } ?: BigDecimal.ZERO
        // Draw number and running prize come from the previous ShowingDrawResult state. The first
        // table of a run sees PickingNumbers and gets 0 and zero. If that table won 5, the second
        // gets drawNumber 1 and carried prize 5 and shows as draw 2.
        val (drawNumber, drawPrize) = (
            viewState.value.gameState as? GrandouGameState.ShowingDrawResult
            )?.let { it.drawNumber to (viewState.value.drawResult?.totalPrize ?: BigDecimal.ZERO) }
            ?: (0 to BigDecimal.ZERO)
        _viewState.update {
            it.copy(
                isLoading = false,
                gameState = GrandouGameState.ShowingDrawResult(drawNumber + 1, numberOfDraws),
                drawResult = GrandouDrawResult(
                    winningNumber = winningNumber,
                    numberIndex = info.winningSymbolIndex,
                    prize = BigDecimal.ZERO,
                    totalPrize = drawPrize,
                    winningBet = null,
                ),
                wheelRollDuration = selectedSleepTime,
                turboMode = if (it.turboMode == BottomBarTurboMode.Normal) {
                    // Normal becomes TurboOff only for runs of more than one draw, which makes
                    // Play act as the turbo toggle; a TurboOn or TurboOff already set is kept.
                    if (numberOfDraws > 1) {
                        BottomBarTurboMode.TurboOff
                    } else {
                        BottomBarTurboMode.Normal
                    }
                } else {
                    it.turboMode
                },
            )
        }
        // Waits the same time that was published as wheelRollDuration before revealing the result.
        delay(selectedSleepTime)

        _viewState.update {
            // Running total adds this table's win to the prize carried from earlier tables.
            val totalPrize = drawPrize.add(turnTotalWin)

            it.copy(
                drawResult = GrandouDrawResult(
                    winningNumber = winningNumber,
                    numberIndex = info.winningSymbolIndex,
                    prize = turnTotalWin,
                    totalPrize = totalPrize,
                    winningBet = winningNumber,
                ),
            )
        }
        // A win credits cash with the net amount, so a prize of 10 on a round stake of 4 adds 6. A
        // loss deducts the stake, taking points first and then cash.
        if (turnTotalWin > BigDecimal.ZERO) {
            soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
            updateBalanceWithPrize(turnTotalWin - roundWager)
        } else {
            soundManager.playSound(BelbetecSound.RouletteWrongIncorrectFailureAnswer)
            updateBalanceWithWager(roundWager)
        }
    }

    /**
     * Steps through the allowed wagers with doOperation. When it returns the same wager, only the
     * error sound plays. A real change clears the last result and returns to picking.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val wagersAllowed = viewState.value.wagersAllowed
        val wagerSelected = viewState.value.wagerSelected
        val newWager = wagersAllowed.doOperation(wagerSelected, operation)
        if (newWager != wagerSelected) {
            _viewState.update {
                it.copy(
                    wagerSelected = newWager,
                    drawResult = null,
                    gameState = GrandouGameState.PickingNumbers,
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Same stepping rule as the wager, applied to the allowed draw counts.
     */
    private fun onNumberOfDrawsChanged(operation: StepperOperation) {
        val numberOfDrawsAllowed = viewState.value.numberOfDrawsAllowed
        val numberOfDrawsSelected = viewState.value.numberOfDrawsSelected
        val newNumberOfDraws = numberOfDrawsAllowed.doOperation(numberOfDrawsSelected, operation)
        if (newNumberOfDraws != numberOfDrawsSelected) {
            _viewState.update {
                it.copy(
                    numberOfDrawsSelected = newNumberOfDraws,
                    gameState = GrandouGameState.PickingNumbers,
                    drawResult = null,
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Only changes the mode; during a run showNextResults reads it before each spin.
     */
    private fun turnOffTurboMode() {
        _viewState.update {
            it.copy(
                turboMode = BottomBarTurboMode.TurboOff,
            )
        }
        notifyButtonPressed()
    }

    private fun turnOnTurboMode() {
        _viewState.update {
            it.copy(
                turboMode = BottomBarTurboMode.TurboOn,
            )
        }
        notifyButtonPressed()
    }

    /**
     * Flips mute from its current value and stops any sound already playing; isMuted in the state
     * follows through the collector in init.
     */
    private fun mute() {
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }

    /**
     * The balance loads first because the wager configuration is picked by the balance currency; a
     * balance error raises a non-recoverable error and skips the configuration entirely.
     */
    private fun reloadConfiguration() {
        launch {
            val balanceLoadingState = balancesDataSource.updateBalance()

            if (balanceLoadingState.error != null) {
                _viewState.update {
                    it.copy(
                        error = triggered(GrandouError.ConnectionErrorNonRecoverable),
                        isLoading = false,
                    )
                }
                return@launch
            }

            val configState = gameConfigurationDataSource.updateBigSixConfiguration()

            when (configState) {
                is GameConfigState.Available -> {
                    val configuration = configState.configuration
                    val wagerConfig = configuration.wagerConfigurations
                        .configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
                    val defaultWager = wagerConfig.defaultWager.orZero()
                    val wagersAllowed = wagerConfig.wagersAllowed.orEmpty()
                    // When a wager is already selected, or the default is not among the allowed
                    // wagers, the first allowed wager is taken, or null if none are allowed;
                    // otherwise the default is used.
                    val wager = if (viewState.value.wagerSelected != null || defaultWager !in wagersAllowed) {
                        wagersAllowed.firstOrNull()
                    } else {
                        defaultWager
                    }
                    val numberOfDrawsSelected = viewState.value.numberOfDrawsSelected
                    // A draw count still allowed by the new configuration is kept; otherwise the
                    // first allowed count is used, or null when none exist, which makes play
                    // return early.
                    val numberOfGames = if (numberOfDrawsSelected !in configuration.numberOfDraws) {
                        configuration.numberOfDraws.firstOrNull()
                    } else {
                        numberOfDrawsSelected
                    }
                    _viewState.update {
                        it.copy(
                            isLoading = false,
                            payouts = configuration.betConfigurations?.sortedBy { config -> config.symbol }
                                ?.toPersistentList(),
                            wagersAllowed = wagersAllowed.toPersistentList(),
                            numberOfDrawsAllowed = configuration.numberOfDraws.toPersistentList(),
                            wagerSelected = wager,
                            numberOfDrawsSelected = numberOfGames,
                        )
                    }
                }

                is GameConfigState.Failed -> {
                    // Failed also clears the selected wager; NotAvailable below leaves it.
                    _viewState.update {
                        it.copy(
                            error = triggered(GrandouError.ConnectionErrorNonRecoverable),
                            isLoading = false,
                            wagerSelected = null,
                        )
                    }
                }

                is GameConfigState.Loading -> {}
                GameConfigState.NotAvailable -> {
                    _viewState.update {
                        it.copy(
                            error = triggered(GrandouError.ConnectionErrorNonRecoverable),
                            isLoading = false,
                        )
                    }
                }

                // Like Loading, this leaves the state as it is, including isLoading.
                GameConfigState.NotInitialized -> {}
            }
        }
    }

    /**
     * Takes the stake from points first and the remainder from cash: points 3, cash 10 and a stake
     * of 5 leave points 0 and cash 8. Cash ending at exactly zero plays the error sound. Only the
     * view state changes here.
     */
    private fun updateBalanceWithWager(wager: BigDecimal) {
        val (points, cash) = viewState.value.balance.let { it.points to it.cash }
        val restPoints = points - wager
        if (restPoints >= BigDecimal.ZERO) {
            updatePoints(restPoints)
        } else {
            val restCash = cash + restPoints
            updateCash(restCash)
            updatePoints(BigDecimal.ZERO)
            if (restCash.compareTo(BigDecimal.ZERO) == 0) {
                soundManager.playSound(BelbetecSound.KenoError)
            }
        }
    }

    /**
     * Adds a net prize to cash; it is negative when the prize is below the round stake, as with a
     * prize of 2 on a stake of 4.
     */
    private fun updateBalanceWithPrize(prize: BigDecimal) {
        val cash = viewState.value.balance.cash
        val newCash = cash + prize
        updateCash(newCash)
    }

    /**
     * Regular and total points are both set to the new value.
     */
    private fun updatePoints(newPoints: BigDecimal) {
        _viewState.update {
            it.copy(
                balance = it.balance.copy(
                    balance = it.balance.balance.copy(
                        regularPoints = newPoints,
                        totalPoints = newPoints
                    )
                )
            )
        }
    }

    private fun updateCash(newCash: BigDecimal) {
        _viewState.update {
            it.copy(
                balance = it.balance.copy(
                    balance = it.balance.balance.copy(
                        cash = newCash
                    )
                )
            )
        }
    }

    /**
     * Sound-only feedback; neither this nor notifyButtonPressed changes state.
     */
    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }
}
