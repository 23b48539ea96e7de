/*
 * Runs one roulette screen of the type it is given. It loads the balance and the game
 * configuration, holds the table of bets the player builds, sends those bets to the server for one
 * or more draws, and then shows the results one draw at a time. Bet and stepper actions change
 * LiveData through setValue, so they must run on the main thread. Most of them do nothing while a
 * draw result is showing, unless the caller forces them. play checks the balance and sends one
 * table per draw. On success it queues a RouletteDrawResult per table in drawQueue, and
 * showNextDrawResult moves them into gameState one by one. betConfigurations is filled by
 * reloadConfiguration and supplies both the max-bet limits and the multipliers shown in results.
 */
package com.belbetec.roulette

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belbetec.base.BalanceState
import com.belbetec.base.api.ApiRepository
import com.belbetec.base.api.model.roulette.RouletteBetType
import com.belbetec.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteTableRequest
import com.belbetec.base.api.parseResult
import com.belbetec.base.arch.BaseViewModel
import com.belbetec.base.balance.BalancesDataSource
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.base.config.GameConfigDataSource
import com.belbetec.base.config.remote.RemoteConfigManager
import com.belbetec.base.orElse
import com.belbetec.base.orFalse
import com.belbetec.base.orZero
import com.belbetec.base.sound.BelbetecSoundManager
import com.belbetec.base.util.StepperOperation
import com.belbetec.base.util.doOperation
import com.belbetec.roulette.game.RouletteAction
import com.belbetec.roulette.game.RouletteBet
import com.belbetec.roulette.game.RouletteBetKey
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteHighlightNumbers
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteTablePosition
import com.belbetec.roulette.game.RouletteType
import com.belbetec.roulette.game.affectedNumbers
import com.belbetec.roulette.game.generateId
import com.belbetec.roulette.game.getKey
import com.belbetec.roulette.results.RouletteResultItem
import com.belbetec.roulette.results.RouletteResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.Stack

class RouletteViewModel constructor(
    val rouletteType: RouletteType,
    private val balancesDataSource: BalancesDataSource,
    private val rouletteConfigurationDataSource: GameConfigDataSource,
    val api: ApiRepository,
    remoteConfigManager: RemoteConfigManager
) : BaseViewModel() {

    /**
     * Read once, when the view model is built, so later config changes do not affect it.
     */
    val turboButtonEnabled = remoteConfigManager.config.enableRouletteTurboButton

    private val _turboMode = MutableLiveData(false)
    val turboMode: LiveData<Boolean> = _turboMode

    /**
     * Maps each bet type to its limit and multiplier. reloadConfiguration fills it with putAll, so
     * types missing from a newer configuration keep their old entry. Until the first load finishes
     * it is empty, which means no limit applies and results show a multiplier of 0.
     */
    private val betConfigurations = mutableMapOf<RouletteBetType, BetConfig>()

    /**
     * The winning numbers collected through updateStatsWithNumber, in the order they were added.
     */
    private val _statNumbers: MutableLiveData<List<RouletteNumber>> = MutableLiveData(listOf())
    val statNumbers: LiveData<List<RouletteNumber>> = _statNumbers

    private val _exit: MutableLiveData<Boolean> = MutableLiveData(false)
    val exit: LiveData<Boolean> = _exit

    private val _balance: MutableLiveData<BalanceState> = MutableLiveData(BalanceState.NoBalance)
    val balance: LiveData<BalanceState> = _balance

    private val _wager: MutableLiveData<RouletteChip> = MutableLiveData()
    val wager: LiveData<RouletteChip> = _wager

    private val _numberOfDraws: MutableLiveData<Int> = MutableLiveData()
    val numberOfDraws: LiveData<Int> = _numberOfDraws

    /**
     * Undo history for the table. addBet pushes one Bet action per chip, and doubleWagers pushes
     * one DoubleWager action that holds all of its copies, so a single undo removes the whole
     * doubling. It is cleared by clearTable and after a successful play.
     */
    private val _betsStack: Stack<RouletteAction> = Stack()
    private val _bets: MutableLiveData<List<RouletteBet>> = MutableLiveData(listOf())
    val bets: LiveData<List<RouletteBet>> = _bets

    /**
     * The table as it was when the last successful play was sent. replay adds these bets again.
     */
    private val _previousDrawBets: MutableLiveData<List<RouletteBet>> = MutableLiveData(listOf())
    val previousDrawBets: LiveData<List<RouletteBet>> = _previousDrawBets

    val betsAvailable: LiveData<Boolean> = Transformations.map(bets) { it.isNotEmpty() }

    /**
     * Set when a play is retried because the server reported a changed configuration. It is reset
     * on the next success, so at most one automatic retry happens per play.
     */
    private var playConfigurationChanged = false

    /**
     * Results of the last play that have not been shown yet, in server order. play fills it and
     * showNextDrawResult drains it from the front.
     */
    private val drawQueue: Deque<RouletteDrawResult> = ArrayDeque()

    /**
     * Total stake for the next play. It is recomputed whenever the bets or the number of draws
     * change, once the mediator is active.
     */
    private val _betSum: MediatorLiveData<BigDecimal> = MediatorLiveData<BigDecimal>()

    /**
     * Adds the wager values of all bets and multiplies by the number of draws. For example, chips
     * of 2 and 5 over 3 draws give (2 + 5) × 3 = 21. The result is written to the given mediator.
     */
    private fun reduceBetSum(data: MediatorLiveData<BigDecimal>) {
        val betSum = _bets.value?.sumOf { bet ->
            bet.wager.value
        }
        data.value = BigDecimal.valueOf(
            (betSum.orZero() * numberOfDraws.value.orZero()).toLong()
        )
    }

    /**
     * Property initializers and init blocks run in source order. _bets and _numberOfDraws are
     * declared above, so both sources already exist when they are attached here.
     */
    init {
        _betSum.addSource(_bets) { newBets ->
            reduceBetSum(_betSum)
        }

        _betSum.addSource(_numberOfDraws) { newNumberOfDraws ->
            reduceBetSum(_betSum)
        }
    }

    val betSum: LiveData<BigDecimal> = _betSum

    private val _playSoundEvent = MutableLiveData<BelbetecSoundManager.Sound>()
    val playSoundEvent: LiveData<BelbetecSoundManager.Sound> = _playSoundEvent

    private val _highlightTableNumbers: MutableLiveData<RouletteHighlightNumbers> =
        MutableLiveData()
    val highlightTableNumbers: LiveData<RouletteHighlightNumbers> = _highlightTableNumbers

    /**
     * Returns the draw counts the loaded configuration allows for this roulette type. It returns
     * an empty list when the configuration is not Available, which leaves the stepper with no
     * options.
     */
    private fun getRouletteNumberOfDrawsAllowed(): List<Int> {
        return (
            when (rouletteType) {
                RouletteType.Regular -> {
                    (
                        rouletteConfigurationDataSource.configurationRegularRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration?.numberOfDraws
                }
                RouletteType.Mini -> {
                    (
                        rouletteConfigurationDataSource.configurationMiniRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration?.numberOfDraws
                }
            }
            ).orEmpty()
    }

    /**
     * Returns the wager amounts allowed by the loaded configuration for this roulette type. As
     * with the draw counts, it returns an empty list when no configuration is Available.
     */
    private fun getRouletteWagersAllowed(): List<Int> {
        return (
            when (rouletteType) {
                RouletteType.Regular -> {
                    (
                        rouletteConfigurationDataSource.configurationRegularRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration?.wagersAllowed
                }
                RouletteType.Mini -> {
                    (
                        rouletteConfigurationDataSource.configurationMiniRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration?.wagersAllowed
                }
            }
            ).orEmpty()
    }

    /**
     * Declared before the init block below on purpose: reloadConfiguration writes to it, so moving
     * that init above this line would touch an uninitialized field.
     */
    private val _gameState: MutableLiveData<RouletteGameState> =
        MutableLiveData(RouletteGameState.Loading)
    val gameState: LiveData<RouletteGameState> = _gameState

    /**
     * Starts loading the balance and configuration as soon as the view model exists. The state
     * stays Loading until that finishes.
     */
    init {
        reloadConfiguration()
    }

    /**
     * Removes the next queued draw and shows it. When the queue is empty, it returns to
     * PickingNumbers. The position is counted from what remains: with 3 draws, the first poll
     * leaves 2, so 3 − 2 = 1; the last poll leaves 0, so 3 − 0 = 3, and the flag marking the last
     * draw is true. It uses postValue, so it may be called from any thread.
     */
    fun showNextDrawResult() {
        val nextDraw = drawQueue.pollFirst()
        if (nextDraw == null) {
            _gameState.postValue(RouletteGameState.PickingNumbers)
        } else {
            val numberOfDrawsInGame = _numberOfDraws.value.orElse(1)
            val numberOfDrawsHappened = numberOfDrawsInGame - drawQueue.size
            _gameState.postValue(
                RouletteGameState.ShowingDrawResult(
                    numberOfDrawsHappened,
                    numberOfDrawsInGame,
                    nextDraw,
                    drawQueue.isEmpty()
                )
            )
        }
    }

    /**
     * Adds up wagers per bet key, so several chips on the same spot count together. For example,
     * chips of 5, 5 and 2 sharing one key give 12 for that key.
     */
    private fun getWagersPerBetType(bets: List<RouletteBet>): Map<RouletteBetKey, Int> {
        return bets.groupBy { bet ->
            getKey(bet)
        }.mapValues { betsTypedEntry ->
            betsTypedEntry.value.sumOf { it.wager.value }
        }.toMap()
    }

    /**
     * Appends one number to the stats list and posts the new list.
     */
    fun updateStatsWithNumber(winningNumber: RouletteNumber) {
        val currentStatNumbers = _statNumbers.value.orEmpty() + winningNumber
        _statNumbers.postValue(currentStatNumbers)
    }

    /**
     * Sends the current table to the server. force skips the draw-result guard, and the
     * configuration-changed retry uses that to play again.
     */
    fun play(force: Boolean) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult && !force) return

        // An empty table sends nothing and leaves the state unchanged.
        val bets = bets.value.orEmpty()
        if (bets.isEmpty()) {
            return
        }

        // Without an Available configuration there is no id or version to send, so the play is
        // dropped silently.
        val configuration = (
            when (rouletteType) {
                RouletteType.Regular -> {
                    (
                        rouletteConfigurationDataSource.configurationRegularRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration
                }
                RouletteType.Mini -> {
                    (
                        rouletteConfigurationDataSource.configurationMiniRoulette
                            .value as? BaseGameConfigState.Available
                        )?.configuration
                }
            }
            ) ?: return

        // The stake is charged once per draw. For example, chips of 5 and 10 over 3 draws take (5
        // + 10) × 3 = 45.
        val numberOfDraws = _numberOfDraws.value.orElse(1)
        (this.balance.value as? BalanceState.Balance)?.let { balanceState ->
            val takeAway = bets.sumOf {
                it.wager.value
            } * numberOfDraws

            // Cash and points are pooled for the check. With 20 cash and 20 points, a stake of 45
            // leaves −5, which is below zero, so the game moves to NoEnoughBalance and no request
            // is sent.
            val balance = (balanceState.cash + balanceState.points)
            val noEnoughBalance =
                (balance.subtract(BigDecimal.valueOf(takeAway.toLong()))) < BigDecimal.ZERO

            if (noEnoughBalance) {
                _gameState.postValue(RouletteGameState.NoEnoughBalance)
                return
            }
        } ?: return

        // Set synchronously so that a second tap during the request meets a non-result state,
        // while the game still shows Loading.
        _gameState.value = RouletteGameState.Loading
        launch {
            // Builds one table per draw. Each table carries every bet on the board and a fresh
            // generateId uuid, so 3 draws send three identical bet lists under three different
            // ids.
            val betRequests = (1..numberOfDraws).map {
                RouletteTableRequest(
                    bets = bets.map {
                        RouletteTableRequest.Bet(
                            amount = it.wager.value,
                            numbers = it.affectedNumbers.map { it.number },
                            betType = it.betName
                        )
                    },
                    uuid = generateId()
                )
            }

            // The configuration id and version are sent so the server can reject a bet made
            // against an outdated setup. That rejection arrives as the API error handled below.
            val request = RouletteBetsRequest(
                gameConfigurationId = configuration.id,
                gameConfigurationVersion = configuration.version,
                tables = betRequests
            )

            // Only the endpoint differs between the two roulette types; the request is the same.
            val result = when (rouletteType) {
                RouletteType.Regular -> {
                    api.playRoulette(request = request)
                }
                RouletteType.Mini -> {
                    api.playMiniRoulette(request = request)
                }
            }

            // On success, every returned table becomes one RouletteDrawResult. After that the
            // draws are queued, the played bets move to previousDrawBets, the table and undo
            // history are cleared, and the first draw is shown. The totals add prize and amount
            // over all bets of all tables.
            result.parseResult(
                onSuccess = {
                    playConfigurationChanged = false

                    val totalPrize = it.tables
                        .map { it.table }
                        .fold(BigDecimal.valueOf(0L)) { acc, table ->
                            acc + table.bets.fold(BigDecimal.valueOf(0L)) { acc, bet ->
                                acc + bet.prize
                            }
                        }

                    val totalAmount = it.tables
                        .map { it.table }
                        .fold(BigDecimal.valueOf(0L)) { acc, table ->
                            acc + table.bets.fold(BigDecimal.valueOf(0L)) { acc, bet ->
                                acc + bet.amount
                            }
                        }

                    val draws: MutableList<RouletteDrawResult> = mutableListOf()

                    val previousDraws: MutableList<RouletteResultItem> = mutableListOf()

                    it.tables.forEachIndexed { index, drawResult ->
                        val rawDrawBetResults = drawResult.table.bets.map { bet ->
                            RouletteResultBet(
                                betType = bet.betType,
                                numbers = bet.affectedNumbers(rouletteType.numbersMeta),
                                amount = bet.amount,
                                winningNumber = drawResult.table.winningNumber,
                                prize = bet.prize,
                                multiplier = betConfigurations[bet.betType].orElse(
                                    BetConfig(
                                        maxBet = 0,
                                        multiplier = 0
                                    )
                                ).multiplier
                            )
                        }

                        // Server bets that share a key are merged into one result row. Their
                        // amounts and prizes are added, and the type, numbers, winning number and
                        // multiplier come from the first one. For example, two 5-chip rows with
                        // prizes 0 and 10 become one row with amount 10 and prize 10.
                        val drawBetResults = rawDrawBetResults
                            .groupBy { item ->
                                item.getKey()
                            }
                            .map {
                                RouletteResultBet(
                                    betType = it.value.first().betType,
                                    numbers = it.value.first().numbers,
                                    amount = it.value.fold(BigDecimal.valueOf(0L)) { acc, bet ->
                                        acc + bet.amount
                                    },
                                    winningNumber = it.value.first().winningNumber,
                                    prize = it.value.fold(BigDecimal.valueOf(0L)) { acc, bet ->
                                        acc + bet.prize
                                    },
                                    multiplier = it.value.first().multiplier
                                )
                            }

                        // Prize and stake for this draw alone. They feed the RouletteDrawResult,
                        // while the totals above cover every draw.
                        val drawResultPrize = drawResult.table.bets.fold(
                            BigDecimal.valueOf(0L)
                        ) { acc, bet ->
                            acc + bet.prize
                        }

                        val drawResultWager = drawResult.table.bets.fold(
                            BigDecimal.valueOf(0L)
                        ) { acc, bet ->
                            acc + bet.amount
                        }

                        // Every number covered by any bet in this draw. It is passed on as
                        // winningNumbers.
                        val highlightNumbers = drawResult.table.bets
                            .flatMap {
                                it.affectedNumbers(rouletteType.numbersMeta)
                            }.toSet()

                        // The server sends the winning number as a string, and it is parsed here
                        // into RouletteNumber.
                        val winningNumber: RouletteNumber =
                            RouletteNumber.fromStringValue(drawResult.table.winningNumber)

                        // Only the last table produces Final results. Final lists every earlier
                        // draw's rows before its own and carries the totals and the count of
                        // tables; every earlier table produces Intermediate results.
                        val results: RouletteResults = if (index == it.tables.size - 1) {
                            val lastDrawResultsItems: MutableList<RouletteResultItem> =
                                mutableListOf(
                                    RouletteResultItem.WinningNumber(winningNumber),
                                    RouletteResultItem.Prize(
                                        drawResult.table.bets.fold(
                                            BigDecimal.valueOf(0L)
                                        ) { acc, bet ->
                                            acc + bet.prize
                                        },
                                        isGameOver = false
                                    )
                                )

                            // Header separates the winning-number and prize rows from the per-bet
                            // rows that follow.
                            lastDrawResultsItems.add(RouletteResultItem.Header)

                            lastDrawResultsItems.addAll(
                                drawBetResults.map { RouletteResultItem.Bet(it) }
                            )

                            // previousDraws is complete at this point because the tables are
                            // handled in order and each earlier one has already appended its rows.
                            val finalRouletteResultItems: List<RouletteResultItem> =
                                previousDraws + lastDrawResultsItems

                            RouletteResults.Final(
                                items = finalRouletteResultItems,
                                totalAmount = totalAmount,
                                totalPrize = totalPrize,
                                totalGames = it.tables.size
                            )
                        } else {
                            // The rows shown for this single draw. Unlike the copy added to
                            // previousDraws below, the prize here is built with isGameOver = true.
                            val intermediateResultsItems: MutableList<RouletteResultItem> =
                                mutableListOf(
                                    RouletteResultItem.WinningNumber(winningNumber),
                                    RouletteResultItem.Prize(
                                        drawResult.table.bets.fold(
                                            BigDecimal.valueOf(0L)
                                        ) { acc, bet ->
                                            acc + bet.prize
                                        },
                                        isGameOver = true
                                    )
                                )

                            // Stores this draw's rows for the Final summary: the winning number,
                            // the prize with isGameOver = false, the header and the merged bet
                            // rows.
                            previousDraws.addAll(
                                listOf(
                                    RouletteResultItem.WinningNumber(winningNumber),
                                    RouletteResultItem.Prize(
                                        drawResult.table.bets.fold(
                                            BigDecimal.valueOf(0L)
                                        ) { acc, bet ->
                                            acc + bet.prize
                                        },
                                        isGameOver = false
                                    )
                                ) + mutableListOf<RouletteResultItem>(
                                    RouletteResultItem.Header
                                ).apply {
                                    this.addAll(
                                        drawBetResults.map { RouletteResultItem.Bet(it) }
                                    )
                                }
                            )

                            // Intermediate carries only this draw's rows, with no totals.
                            RouletteResults.Intermediate(
                                items = intermediateResultsItems
                            )
                        }

                        // Packs one draw for showNextDrawResult. It holds the parsed winning
                        // number, this draw's prize and stake, the rows chosen above and the
                        // covered numbers.
                        val result = RouletteDrawResult(
                            winningNumber = winningNumber,
                            prize = drawResultPrize,
                            totalPlayerWager = drawResultWager,
                            results = results,
                            winningNumbers = highlightNumbers
                        )

                        draws.add(result)
                    }

                    drawQueue.addAll(draws)
                    _previousDrawBets.postValue(_bets.value.orEmpty())
                    _bets.postValue(listOf())
                    _betsStack.clear()
                    showNextDrawResult()
                },
                onFailure = {
                    _gameState.postValue(RouletteGameState.Failed(it))
                },
                onApiError = {
                    // Retry once when the server reports that the game configuration has changed.
                    if (it.errorCode == "error.bet.roulette.gameConfigurationChanged" && !playConfigurationChanged) {
                        // Set before the retry so that a second configuration error on the retried
                        // play goes to Failed instead of looping.
                        playConfigurationChanged = true
                        // The retry waits for the reload, on the main thread that both set
                        // their state on.
                        launch(Dispatchers.Main) {
                            // join waits until the reload has stored the new configuration,
                            // balance, wager and draw count, so the retried play reads the fresh
                            // id and version.
                            reloadConfiguration().join()
                            // Forced, so the retry runs even if the state changed while the reload
                            // ran.
                            play(true)
                        }
                    } else {
                        // Any other API error, or a second configuration error, ends the play in
                        // Failed with the error attached.
                        _gameState.postValue(
                            RouletteGameState.Failed(it)
                        )
                    }
                }
            )
        }
    }

    /**
     * Replaces only the points and keeps the cash. It does nothing unless a Balance is loaded, and
     * it must run on the main thread because it uses setValue.
     */
    fun updatePoints(newPoints: BigDecimal) {
        (balance.value as? BalanceState.Balance)?.copy(
            points = newPoints
        )?.let {
            _balance.value = it
        }
    }

    /**
     * Replaces only the cash and keeps the points. It does nothing unless a Balance is loaded, and
     * like updatePoints it must run on the main thread.
     */
    fun updateCash(newCash: BigDecimal) {
        (balance.value as? BalanceState.Balance)?.copy(
            cash = newCash
        )?.let {
            _balance.value = it
        }
    }

    /**
     * Shows Loading and refreshes the shared balances before signalling exit, so the screen the
     * player returns to sees the new balance.
     */
    fun exit() {
        launch {
            _gameState.postValue(RouletteGameState.Loading)
            balancesDataSource.reload()
            _exit.postValue(true)
        }
    }

    /**
     * Reloads the balance and this type's configuration, then picks the game state. It returns the
     * Job so a caller can wait for it, as the configuration-changed retry does. It must be called
     * on the main thread because it sets Loading with setValue.
     */
    internal fun reloadConfiguration(): Job {
        _gameState.value = RouletteGameState.Loading
        return launch {
            // Kept local so the final state can be decided from this load's result rather than
            // from the posted LiveData, which may not have updated yet.
            var balance: BalanceState = BalanceState.NoBalance
            val balancesState = balancesDataSource.updateBalance()
            when (balancesState) {
                is BalancesDataSource.BalancesState.Loaded -> {
                    balance = BalanceState.Balance(
                        cash = balancesState.balance.cash,
                        points = balancesState.balance.totalPoints
                    )
                    _balance.postValue(balance)
                }
                else -> {
                    _balance.postValue(BalanceState.NoBalance)
                }
            }

            val rouletteConfigurationState = when (rouletteType) {
                RouletteType.Regular -> {
                    rouletteConfigurationDataSource.updateRegularRouletteConfiguration()
                }
                RouletteType.Mini -> {
                    rouletteConfigurationDataSource.updateMiniRouletteConfiguration()
                }
            }

            // Captured before the when block so that the final state check does not need to cast
            // again.
            val configurationAvailable = rouletteConfigurationState is BaseGameConfigState.Available
            when (rouletteConfigurationState) {
                is BaseGameConfigState.Available -> {
                    // The cast assumes the data source returns a roulette configuration for both
                    // roulette types.
                    val configuration =
                        rouletteConfigurationState.configuration as RouletteConfigurationResponse
                    betConfigurations.putAll(
                        configuration.betConfigurations.associate {
                            Pair(
                                it.betType,
                                BetConfig(
                                    it.maxBet,
                                    it.multiplier
                                )
                            )
                        }
                    )

                    // Keeps the player's chip when it is still allowed. With no chip yet and an
                    // allowed default, the default is used. With no chip and a default that is not
                    // allowed, contains(null) is false, so the else branch takes the first allowed
                    // amount. For example, with allowed amounts [1, 2, 5] and a default of 10, the
                    // chip becomes 1. An amount that chipFromAmount rejects falls back to Chip2.
                    val currentWager = _wager.value?.value
                    if (currentWager == null &&
                        configuration.wagersAllowed.contains(configuration.defaultWager)
                    ) {
                        _wager.postValue(
                            try {
                                // The contains check has already ruled out a null default here.
                                RouletteChip.chipFromAmount(configuration.defaultWager!!)
                            } catch (_: IllegalArgumentException) {
                                RouletteChip.Chip2
                            }
                        )
                    } else if (!configuration.wagersAllowed.contains(currentWager)) {
                        _wager.postValue(
                            try {
                                RouletteChip.chipFromAmount(
                                    configuration.wagersAllowed.firstOrNull() ?: RouletteChip.Chip2.value
                                )
                            } catch (_: IllegalArgumentException) {
                                RouletteChip.Chip2
                            }
                        )
                    }

                    // A draw count that is no longer offered, or one not set yet, is replaced by
                    // the first allowed count. An empty list posts null.
                    val currentNumberOfDraws = _numberOfDraws.value
                    if (currentNumberOfDraws !in configuration.numberOfDraws) {
                        _numberOfDraws.postValue(configuration.numberOfDraws.firstOrNull())
                    }
                }
                is BaseGameConfigState.Failed -> {
                    _wager.postValue(null)
                    _numberOfDraws.postValue(null)
                }
                is BaseGameConfigState.NotAvailable -> {
                    _gameState.postValue(RouletteGameState.GameIsNotAvailable)
                    return@launch
                }
            }

            // Only an Available configuration together with a loaded Balance reaches
            // PickingNumbers. A configuration failure is reported before a balance failure. Any
            // other mix, such as a loaded configuration with no balance, leaves the game in
            // Loading.
            _gameState.postValue(
                when {
                    configurationAvailable && balance is BalanceState.Balance -> {
                        RouletteGameState.PickingNumbers
                    }
                    rouletteConfigurationState is BaseGameConfigState.Failed -> {
                        RouletteGameState.Failed(rouletteConfigurationState.error)
                    }
                    balancesState is BalancesDataSource.BalancesState.Failed -> {
                        RouletteGameState.Failed(balancesState.error)
                    }
                    else -> {
                        RouletteGameState.Loading
                    }
                }
            )
        }
    }

    /**
     * Sets the error sound, which plays when a stepper cannot move.
     */
    private fun notifyError() {
        _playSoundEvent.value = (BelbetecSoundManager.Sound.KenoError)
    }

    private fun notifyButtonPressed() {
        _playSoundEvent.value = BelbetecSoundManager.Sound.KenoButtonPressed
    }

    /**
     * Builds the chip list from the configured amounts and silently drops amounts that
     * chipFromAmount rejects. It then asks doOperation for the next chip. A changed chip plays the
     * button sound; an unchanged one plays the error sound.
     */
    fun onWagerChanged(operation: StepperOperation) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        val wagerAmounts = getRouletteWagersAllowed()
        val wagers = wagerAmounts.mapNotNull {
            try {
                RouletteChip.chipFromAmount(it)
            } catch (e: Throwable) {
                null
            }
        }
        val oldWager = wager.value
        val newWager = doOperation(
            wagers,
            oldWager,
            operation
        )
        if (newWager != oldWager) {
            _wager.value = newWager
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Works the same way as onWagerChanged, using the configured draw counts directly. An
     * unchanged result plays the error sound.
     */
    fun onNumberOfDrawsChanged(operation: StepperOperation) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        val options = getRouletteNumberOfDrawsAllowed()
        val oldValue = _numberOfDraws.value
        val newValue = doOperation(
            options,
            oldValue,
            operation
        )
        if (newValue != oldValue) {
            _numberOfDraws.value = newValue
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Runs after the bet is already in _bets, so the total for the key includes the new chip. With
     * maxBet 100, chips of 95 plus a new 10 make 105, which returns true and 100. A maxBet of 0 or
     * less, or a bet type with no config, means no limit.
     */
    private fun isBetExceededMaxBetLimit(rouletteBet: RouletteBet): Pair<Boolean, Int> {
        val currentWagersPerBetType = getWagersPerBetType(_bets.value.orEmpty())
        val wagers = currentWagersPerBetType[getKey(rouletteBet)].orZero()
        val betConfig = betConfigurations[rouletteBet.betName] ?: return Pair(false, 0)

        if (betConfig.maxBet > 0) {
            return Pair(wagers > betConfig.maxBet, betConfig.maxBet)
        } else {
            return Pair(false, 0)
        }
    }

    /**
     * Puts a chip on the table as a single undoable action. forceAdd lets replay add bets while a
     * result is showing, and silent suppresses the chip sound.
     */
    fun addBet(bet: RouletteBet, silent: Boolean, forceAdd: Boolean) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult && !forceAdd) return

        Log.d("ROULETTE", "BET: $bet")
        // Pushed before the limit check, so the rollback below can pop it again.
        _betsStack.push(RouletteAction.Bet(bet))
        _bets.value = _bets.value.orEmpty() + bet
        // Highlights the bet's numbers. The rollback below does not undo this.
        _highlightTableNumbers.value = RouletteHighlightNumbers(
            bet.affectedNumbers
        )

        // Counts chips with the same key, including this one. A count of 1 means a new spot and
        // plays the single-chip sound; a higher count plays the stacking sound.
        val amountOfSameBets = _bets.value.orEmpty().filter {
            getKey(it) == getKey(bet)
        }.count()

        if (!silent) {
            if (amountOfSameBets == 1) {
                _playSoundEvent.value =
                    BelbetecSoundManager.Sound.RouletteSingleCasinoChip
            } else {
                _playSoundEvent.value =
                    BelbetecSoundManager.Sound.RouletteCasinoChipsStacksCollectSounds
            }
        }

        // The limit check runs after the bet is added to the stack and the list. It is then
        // removed with its action, as undo is refused while a draw result shows.
        isBetExceededMaxBetLimit(bet).let {
            if (it.first) {
                // List minus removes the first bet equal to this one, which is the chip just added
                // unless an equal bet was already present.
                _betsStack.pop()
                _bets.value = _bets.value.orEmpty() - bet
                _gameState.postValue(RouletteGameState.Failed(MaxBetExceededException(it.second)))
            }
        }
    }

    /**
     * Clears the undo history along with the bets, so a cleared table cannot be restored by undo.
     */
    fun clearTable() {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        _betsStack.clear()
        _bets.value = listOf()
    }

    /**
     * Reverses the most recent addBet or doubleWagers.
     */
    fun undoLastAction() {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        if (_betsStack.isEmpty()) return

        val lastAction = _betsStack.pop()
        when (lastAction) {
            is RouletteAction.Bet -> {
                _bets.value = _bets.value.orEmpty() - lastAction.bet
            }
            is RouletteAction.DoubleWager -> {
                // Removes every bet in the doubled set. The copies got new ids, so only those
                // copies match and the original chips stay on the table.
                _bets.value = _bets.value.orEmpty() - lastAction.bets.toSet()
            }
        }
    }

    /**
     * Doubles every spot by adding a copy of each chip. Before anything changes, it checks each
     * key's total × 2 against its max. For example, with 60 on a key and maxBet 100, the result
     * 120 is over the limit, so the whole double is refused and the first exceeded max is
     * reported.
     */
    fun doubleWagers() {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        val perKey = getWagersPerBetType(_bets.value.orEmpty())
        val exceededMaxBet = _bets.value.orEmpty().mapNotNull { b ->
            betConfigurations[b.betName]?.maxBet?.takeIf { it > 0 && perKey[getKey(b)].orZero() * 2 > it }
        }.firstOrNull()
        if (exceededMaxBet != null) {
            _gameState.postValue(RouletteGameState.Failed(MaxBetExceededException(exceededMaxBet)))
            return
        }
        val doubledBets = (
            _bets.value.orEmpty().map {
                // A new id keeps each copy distinct from its original, which the undo above relies
                // on.
                it.copy(id = generateId())
            }
            )
        _betsStack.push(RouletteAction.DoubleWager(doubledBets))
        _bets.value = _bets.value.orEmpty() + doubledBets

        _playSoundEvent.value = BelbetecSoundManager.Sound.RouletteCasinoChipsStacksCollectSounds
    }

    /**
     * Places the current chip on one of the fixed outside bets. The covered numbers come from this
     * roulette type's numbersMeta. Without a selected chip it does nothing. Any bet type not
     * listed here throws.
     */
    fun makeBetOn(betName: RouletteBetType) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult) return
        val currentWager = wager.value ?: return
        val numbersMeta = rouletteType.numbersMeta

        val newBet = when (betName) {
            RouletteBetType.ZERO -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.ZERO,
                    numbers = setOf(RouletteNumber.N_0),
                    wager = currentWager
                )
            }
            RouletteBetType.ROW -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.ROW,
                    numbers = setOf(RouletteNumber.N_0, RouletteNumber.N_00),
                    wager = currentWager
                )
            }
            RouletteBetType.DOUBLE_ZERO -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.DOUBLE_ZERO,
                    numbers = setOf(RouletteNumber.N_00),
                    wager = currentWager
                )
            }
            RouletteBetType.COL_1 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.COL_1,
                    numbers = numbersMeta.numbersFirstColumn,
                    wager = currentWager
                )
            }
            RouletteBetType.COL_2 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.COL_2,
                    numbers = numbersMeta.numbersSecondColumn,
                    wager = currentWager
                )
            }
            RouletteBetType.COL_3 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.COL_3,
                    numbers = numbersMeta.numbersThirdColumn,
                    wager = currentWager
                )
            }
            RouletteBetType.DOZEN_1 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.DOZEN_1,
                    numbers = numbersMeta.numbersFirstDozen.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.DOZEN_2 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.DOZEN_2,
                    numbers = numbersMeta.numbersSecondDozen.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.DOZEN_3 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.DOZEN_3,
                    numbers = numbersMeta.numbersThirdDozen.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.ODD -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.ODD,
                    numbers = numbersMeta.numbersOdd.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.EVEN -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.EVEN,
                    numbers = numbersMeta.numbersEven.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.RED -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.RED,
                    numbers = numbersMeta.numbersRed.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.BLACK -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.BLACK,
                    numbers = numbersMeta.numbersBlack.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.FROM_1_TO_18 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.FROM_1_TO_18,
                    numbers = numbersMeta.numbersFirstHalf.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.FROM_19_TO_36 -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.FROM_19_TO_36,
                    numbers = numbersMeta.numbersSecondHalf.toSet(),
                    wager = currentWager
                )
            }
            RouletteBetType.HAITIAN_QUARTET -> {
                RouletteBet(
                    id = generateId(),
                    position = RouletteTablePosition.Bunch,
                    betName = RouletteBetType.HAITIAN_QUARTET,
                    numbers = numbersMeta.numbersHaitianQuarter,
                    wager = currentWager
                )
            }
            else -> {
                throw RuntimeException("This method can't handle such bet type.")
            }
        }

        // Goes through addBet, so the max-bet check, undo entry and chip sound all apply.
        addBet(newBet, silent = false, false)
    }

    /**
     * Adds the bets from the last played table again, without sound. Each bet becomes its own undo
     * step and is checked against the max-bet limit one by one. force is passed through as
     * forceAdd.
     */
    fun replay(force: Boolean) {
        if (_gameState.value is RouletteGameState.ShowingDrawResult && !force) return

        previousDrawBets.value.orEmpty().forEach {
            addBet(it, true, forceAdd = force)
        }
    }

    /**
     * Flips turbo mode on the main thread, treating an unset value as false.
     */
    fun toggleTurboMode() {
        _turboMode.value = !_turboMode.value.orFalse()
    }
}
