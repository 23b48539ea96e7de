/*
 * Drives a big-six wheel game screen. It keeps the player's wheel bets, chosen chip, number of
 * draws, balance and game state in LiveData, and turns server play responses into a queue of
 * per-draw results. Construction calls reloadConfiguration, which loads the balance and the game
 * configuration, fills betConfigurations and picks a valid chip and draw count before moving to
 * PickingNumbers. Bets are added through makeBetOn, addBet, doubleWagers and replay, and
 * _betsStack records each action so undoLastAction can reverse it in step with _bets. play checks
 * the cost against cash plus points, sends one table per draw and queues one RouletteDrawResult
 * per returned table, which the screen pulls one at a time through showNextDrawResult.
 */
package com.belbetec.game.bigsix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.bigsix.game.BigSixAction
import com.belbetec.game.bigsix.game.BigSixChip
import com.belbetec.game.bigsix.game.BigSixNumber
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.game.bigsix.game.RouletteBetKey
import com.belbetec.game.bigsix.game.RouletteHighlightNumbers
import com.belbetec.game.bigsix.game.RouletteTablePosition
import com.belbetec.game.bigsix.game.WheelBet
import com.belbetec.game.bigsix.game.generateId
import com.belbetec.game.bigsix.game.key
import com.belbetec.game.bigsix.results.RouletteResultItem
import com.belbetec.game.bigsix.results.RouletteResults
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetsRequest
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableRequest
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.Stack
import java.util.NoSuchElementException

/**
 * Most editing calls return early while the state is ShowingDrawResult, so bets, chip and draw
 * count stay fixed while results are shown. play and replay pass that guard only with force, and
 * addBet only with forceAdd.
 */
class BigSixViewModel(
    private val rouletteType: BigSixType,
    private val balancesDataSource: BalancesDataSource,
    private val rouletteConfigurationDataSource: GameConfigDataSource,
    val api: ApiRepository,
    remoteConfigManager: RemoteConfigManager,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {

    
    /**
     * Set when a play fails with a configuration-changed error, and cleared only when a play
     * succeeds. A second such error before any success is therefore reported as Failed instead of
     * causing another reload.
     */
    private var playConfigurationChanged = false

    /**
     * Set when a play should be sent again once the configuration reload has finished.
     */
    private var retryPlayAfterReload = false

    
    /**
     * Read once at construction, so later changes to the remote config do not reach it.
     */
    val turboButtonEnabled = remoteConfigManager.config.value.enableRouletteTurboButton

    
    private val _turboMode = MutableLiveData(false)
    val turboMode: LiveData<Boolean> = _turboMode

    
    /**
     * Per-symbol max bet and multiplier, filled by reloadConfiguration with putAll, so entries are
     * added or replaced but never removed here. A maxBet of 0 or less means no limit in the checks
     * below.
     */
    private val betConfigurations = mutableMapOf<BigSixNumber, BetConfig>()

    
    private val _statNumbers = MutableLiveData<List<BigSixNumber>>(listOf())
    val statNumbers: LiveData<List<BigSixNumber>> = _statNumbers

    
    private val _exit = MutableLiveData(false)

    
    val exit: LiveData<Boolean> = _exit

    
    private val _balance = MutableLiveData<BalanceState>(BalanceState.NoBalance)

    
    val balance: LiveData<BalanceState> = _balance

    
    private val _wager = MutableLiveData<BigSixChip>()

    
    val wager: LiveData<BigSixChip> = _wager

    
    private val _numberOfDraws = MutableLiveData<Int>()

    
    val numberOfDraws: LiveData<Int> = _numberOfDraws

    
    /**
     * Undo history that mirrors _bets. Each push goes with an addition to _bets, and the methods
     * that empty _bets also clear it, so a pop names bets the list still holds.
     */
    private val _betsStack = Stack<BigSixAction>()

    
    private val _bets = MutableLiveData<List<WheelBet>>(listOf())

    
    val bets: LiveData<List<WheelBet>> = _bets

    
    private val _previousDrawBets = MutableLiveData<List<WheelBet>>(emptyList())

    
    val previousDrawBets: LiveData<List<WheelBet>> = _previousDrawBets

    
    /**
     * True while at least one bet is on the table; like any LiveData.map result, it updates only
     * while observed.
     */
    val betsAvailable: LiveData<Boolean> = bets.map { it.isNotEmpty() }

    
    /**
     * Results of the last play waiting to be shown, oldest first. play fills it and
     * showNextDrawResult drains it.
     */
    private val drawQueue: Deque<RouletteDrawResult> = ArrayDeque()

    
    /**
     * Total cost of the table: the sum of all chip values times the number of draws, kept current
     * by the sources added in the first init block.
     */
    private val _betSum = MediatorLiveData<BigDecimal>()

    
    val betSum: LiveData<BigDecimal> = _betSum

    
    /**
     * Draw counts the configuration allows, or an empty list while the configuration is not
     * Available.
     */
    private fun getBigsixNumberOfDrawsAllowed(): List<Int> =
        (rouletteConfigurationDataSource.configurationBigSix.value as? GameConfigState.Available)?.configuration?.numberOfDraws
            ?: listOf()

    
    
    /**
     * Chip values allowed for the player's currency, converted to Int; empty while the
     * configuration is not Available.
     */
    private fun getBigsixWagersAllowed(): List<Int> =
        (rouletteConfigurationDataSource.configurationBigSix.value as? GameConfigState.Available)?.configuration?.wagerConfigurations?.configForCurrency(
            balancesDataSource.currency.value
        )?.wagersAllowed?.map { it.toInt() }
            ?: listOf()

    
    /**
     * Sums chip values per bet key. Example: bets of 5, 5 and 10 on one key give that key 20.
     */
    private fun getWagersPerBetType(bets: List<WheelBet>): Map<RouletteBetKey, Int> {
        return bets.groupBy { it.key }.mapValues { it.value.sumOf { it.wager.value } }.toMap()
    }

    // The bet sum is recalculated whenever the bets or the number of draws change
    init {
        _betSum.addSource(bets) { reduceBetSum(_betSum) }
        _betSum.addSource(numberOfDraws) { reduceBetSum(_betSum) }
    }

    
    private val _playSoundEvent = MutableLiveData<BelbetecSound>()
    val playSoundEvent: LiveData<BelbetecSound> = _playSoundEvent

    
    /**
     * Null bets or a null draw count count as zero, so with no draw count the sum is 0. Example:
     * bets of 5 and 10 with 3 draws give 45.
     */
    private fun reduceBetSum(data: MediatorLiveData<BigDecimal>) {
        data.value = BigDecimal.valueOf(
            (_bets.value?.sumOf { it.wager.value }.orZero() * numberOfDraws.value.orZero()).toLong()
        )
    }

    
    private val _highlightTableNumbers = MutableLiveData<RouletteHighlightNumbers>()
    val highlightTableNumbers: LiveData<RouletteHighlightNumbers> = _highlightTableNumbers

    
    /**
     * Starts as Loading because construction immediately begins a reload.
     */
    private val _gameState = MutableLiveData<BigSixGameState>(BigSixGameState.Loading)
    val gameState: LiveData<BigSixGameState> = _gameState

    /**
     * Placed after _gameState and the other fields, because Kotlin runs initializers in
     * declaration order and reloadConfiguration writes to them at once.
     */
    init {
        reloadConfiguration()
    }

    
    fun showNextDrawResult() {
        // Takes the oldest queued result. An empty queue means the run is over, and the game goes
        // back to PickingNumbers.
        val drawResult = drawQueue.pollFirst()

        if (drawResult == null) {
            _gameState.postValue(BigSixGameState.PickingNumbers)
            return
        }

        val totalDraws = numberOfDraws.value.orElse(1)
        // The queue has already lost this result, so the draw index is the total minus what is
        // left. Example: with 3 draws and 2 left after polling, this is draw 1 of 3.
        val currentDrawIteration = totalDraws - drawQueue.size

        // The last flag tells the screen that no more results follow this one.
        _gameState.postValue(
            BigSixGameState.ShowingDrawResult(
                currentDrawIteration, totalDraws, drawResult, drawQueue.isEmpty()
            )
        )
    }

    
    fun updateStatsWithNumber(winningNumber: BigSixNumber) {
        // Builds a new list with the winning number appended and posts it, so the history is set
        // on the main thread.
        val currentStatistic = _statNumbers.value.orEmpty() + winningNumber
        _statNumbers.postValue(currentStatistic)
    }

    
    fun play(force: Boolean) {
        
        // A forced play passes even while draw results are showing; reloadConfiguration uses force
        // when it retries.
        if (gameState.value is BigSixGameState.ShowingDrawResult && !force) return

        val betsToPlay = bets.value.orEmpty()

        // Nothing is sent without bets, an Available configuration and a known balance; these
        // early returns leave the state unchanged.
        if (betsToPlay.isEmpty()) return

        val betsConfiguration =
            (rouletteConfigurationDataSource.configurationBigSix.value as? GameConfigState.Available)?.configuration
                ?: return
        val balance = _balance.value as? BalanceState.Balance ?: return

        val numberOfDrawsValue = numberOfDraws.value.orElse(1)

        // Cost is checked against cash and points together. Example: chips of 5 and 10 over 3
        // draws cost 45, so a balance of 30 cash and 10 points leaves -5 and gives
        // NoEnoughBalance.
        val totalCost = betsToPlay.sumOf { it.wager.value } * numberOfDrawsValue
        val totalBalance = balance.cash + balance.points
        val result = totalBalance - BigDecimal.valueOf(totalCost.toLong())

        if (result < BigDecimal.ZERO) {
            _gameState.postValue(BigSixGameState.NoEnoughBalance)
            return
        }

        // Set with value, not postValue, so play must run on the main thread.
        _gameState.value = BigSixGameState.Loading

        launch {
            // Each WheelBet becomes one request bet per affected number, and all of them carry its
            // chip value.
            val bets = createBetsList(betsToPlay)
            // One table per draw, each with the same bets
            val request = BigSixBetsRequest(
                betsConfiguration.id,
                betsConfiguration.version,
                (1..numberOfDrawsValue).map {
                    // Every table gets its own id from generateId while sharing the same bets
                    // list.
                    BigSixTableRequest(bets, generateId())
                }
            )

            val betResult = api.playBigSix(
                request
            )

            betResult
                .parseResult(
                    {
                        // A success clears the retry guard, so a later configuration-changed error
                        // may trigger a reload and retry again.
                        playConfigurationChanged = false

                        // Totals over every returned table, used only by the Final result of the
                        // last draw.
                        val totalPrize =
                            it.tables.map { it.table }.sumOf { it.bets.sumOf { it.prize } }
                        val totalAmount =
                            it.tables.map { it.table }.sumOf { it.bets.sumOf { it.amount } }

                        val items = mutableListOf<RouletteResultItem>()
                        val drawResults = mutableListOf<RouletteDrawResult>()

                        it.tables.forEachIndexed { index, response ->
                            val currentDraw = index + 1
                            // The draw count comes from numberOfDraws, not from the number of
                            // tables returned.
                            val totalDraws = numberOfDraws.value.orElse(1)

                            // Each returned bet maps to one result bet for its symbol. A symbol
                            // missing from betConfigurations falls back to BetConfig(0, 1) for its
                            // multiplier.
                            val bets = response.table.bets.map { bet ->
                                BigSixResultBet(
                                    numbers = setOf(BigSixNumber.fromStringValue(bet.symbol)),
                                    amount = bet.amount,
                                    winningNumber = response.table.winningSymbol,
                                    prize = bet.prize,
                                    multiplier = betConfigurations.getOrElse(
                                        BigSixNumber.fromStringValue(bet.symbol),
                                        defaultValue = { BetConfig(0, 1) }).multiplier)
                            }.groupBy {
                                // Bets sharing a key are merged into one row. Its amount and prize
                                // are the sums, and its numbers and multiplier come from the first
                                // bet of the group. Example: two bets of 5 on one symbol, each
                                // winning 20, become one row with amount 10 and prize 40.
                                it.key
                            }.map {
                                val anyBet = it.value.first()
                                val totalWager = it.value.fold(BigDecimal.ZERO) { acc, x -> acc + x.amount }
                                val totalPrize = it.value.fold(BigDecimal.ZERO) { acc, x -> acc + x.prize }
                                BigSixResultBet(
                                    numbers = anyBet.numbers,
                                    amount = totalWager,
                                    winningNumber = anyBet.winningNumber,
                                    prize = totalPrize,
                                    multiplier = anyBet.multiplier
                                )
                            }

                            // Per-draw totals taken over the raw returned bets, before grouping.
                            val totalPrizeOfTheDraw = response.table.bets.sumOf { it.prize }
                            val totalWagerOfTheDraw = response.table.bets.sumOf { it.amount }
                            val wageredNumbers =
                                response.table.bets.flatMap { setOf(BigSixNumber.fromStringValue(it.symbol)) }
                                    .toSet()
                            val winningNumber = BigSixNumber.fromStringValue(response.table.winningSymbol)

                            // The last table yields a Final result that holds the rows of every
                            // draw, with totals over the whole play. Earlier tables yield an
                            // Intermediate result with only this draw's winning number and prize.
                            val currentDrawResult =
                                if (index == it.tables.size - 1) {
                                    val drawResultItems = mutableListOf<RouletteResultItem>()
                                    drawResultItems.add(
                                        RouletteResultItem.WinningNumber(
                                            rouletteNumber = winningNumber,
                                            currentSpin = currentDraw,
                                            countOfSpins = totalDraws
                                        )
                                    )
                                    drawResultItems.add(
                                        RouletteResultItem.Prize(
                                            prize = totalPrizeOfTheDraw,
                                            bigSize = true
                                        )
                                    )

                                    // A header and the grouped bet rows follow, so the summary
                                    // lists this draw's bets under its winning number and prize.
                                    drawResultItems.add(
                                        RouletteResultItem.Header(
                                            numberOfDraws = totalDraws,
                                            currentDraw = currentDraw
                                        )
                                    )
                                    drawResultItems.addAll(
                                        bets.map { bet ->
                                            RouletteResultItem.Bet(bet)
                                        }
                                    )

                                    // items already holds the rows of earlier draws, added in the
                                    // other branch, so the Final list runs in order from draw 1 to
                                    // the last.
                                    items.addAll(drawResultItems)

                                    // totalPrize here is the all-table total from above. The
                                    // per-group totalPrize exists only inside the grouping lambda.
                                    val finalResult = RouletteResults.Final(
                                        _bets = items,
                                        totalWager = totalAmount,
                                        totalPrize = totalPrize,
                                        numberOfDraws = totalDraws,
                                        drawNumber = currentDraw
                                    )

                                    RouletteDrawResult(
                                        winningNumber = winningNumber,
                                        winningSymbolIndex = response.table.winningSymbolIndex,
                                        prize = totalPrizeOfTheDraw,
                                        wager = totalWagerOfTheDraw,
                                        results = finalResult,
                                        numbers = setOf()
                                    )
                                } else {
                                    // The Intermediate list shows the prize in small size, while
                                    // the copy added to items for the final summary uses the big
                                    // size.
                                    val drawResultItems = mutableListOf<RouletteResultItem>(
                                        RouletteResultItem.WinningNumber(
                                            rouletteNumber = winningNumber,
                                            currentSpin = currentDraw,
                                            countOfSpins = totalDraws
                                        ),
                                        RouletteResultItem.Prize(
                                            prize = totalPrizeOfTheDraw,
                                            bigSize = false
                                        )
                                    )

                                    // Each earlier draw also adds its winning number, prize,
                                    // header and bet rows to items, so every draw has the same
                                    // layout in the final summary.
                                    items.addAll(
                                        listOf(
                                            RouletteResultItem.WinningNumber(
                                                rouletteNumber = winningNumber,
                                                currentSpin = currentDraw,
                                                countOfSpins = totalDraws
                                            ),
                                            RouletteResultItem.Prize(
                                                prize = totalPrizeOfTheDraw,
                                                bigSize = true
                                            )
                                        )
                                    )

                                    items.addAll(
                                        listOf(
                                            RouletteResultItem.Header(
                                                numberOfDraws = totalDraws,
                                                currentDraw = currentDraw
                                            )
                                        )
                                    )
                                    items.addAll(
                                        bets.map { bet ->
                                            RouletteResultItem.Bet(bet)
                                        }
                                    )

                                    val intermediateResult = RouletteResults.Intermediate(
                                        _bets = drawResultItems.toList(),
                                        numberOfDraws = totalDraws,
                                        drawNumber = currentDraw,
                                        totalWager = totalWagerOfTheDraw,
                                        totalPrize = totalPrizeOfTheDraw
                                    )

                                    RouletteDrawResult(
                                        winningNumber,
                                        response.table.winningSymbolIndex,
                                        totalPrizeOfTheDraw,
                                        totalWagerOfTheDraw,
                                        intermediateResult,
                                        setOf()
                                    )
                                }

                            drawResults.add(currentDrawResult)
                        }

                        // All results are queued before the first is shown, so hasMoreDraws and
                        // the last flag see the whole run.
                        drawQueue.addAll(drawResults)
                        showNextDrawResult()
                    }, {
                        
                    }) {
                    // On a changed game configuration, reload it and retry once
                    if (it.errorCode == "error.bet.roulette.gameConfigurationChanged" && !playConfigurationChanged) {
                        // playConfigurationChanged blocks a second retry. retryPlayAfterReload is
                        // read and cleared by reloadConfiguration, which then calls play(true) if
                        // both balance and configuration load.
                        playConfigurationChanged = true
                        retryPlayAfterReload = true
                        // Switches to the main thread because reloadConfiguration sets the state
                        // with value.
                        withContext(Dispatchers.Main) { reloadConfiguration() }
                    } else {
                        // Any other error, or a repeated configuration-changed error, is shown as
                        // Failed.
                        _gameState.postValue(BigSixGameState.Failed(it))
                    }
                }
        }
    }

    
    fun clearBets() {
        // Saves the current bets for replay before emptying the table. Both updates are posted,
        // while the undo history is cleared at once.
        _previousDrawBets.postValue(_bets.value.orEmpty())
        _bets.postValue(emptyList())
        _betsStack.clear()
    }

    
    fun keepBets() {
        // Saves copies of the current bets for replay and leaves the table as it is.
        val betsCopy = mutableListOf<WheelBet>()
        _bets.value.orEmpty().forEach {
            betsCopy.add(it.copy())
        }

        _previousDrawBets.postValue(betsCopy)
    }

    
    /**
     * Example: a bet whose affected numbers hold one symbol, with a chip of 5, becomes one entry
     * of 5 for that symbol's number.
     */
    private fun createBetsList(betsToPlay: List<WheelBet>): List<BigSixTableRequest.BigSixBet> =
        mutableListOf<BigSixTableRequest.BigSixBet>().apply {
            betsToPlay.forEach {
                it.affectedNumbers.forEach { number ->
                    add(BigSixTableRequest.BigSixBet(it.wager.value.toBigDecimal(), number.number))
                }
            }
        }.toList()

    
    fun updatePoints(newPoints: BigDecimal) {
        (_balance.value as? BalanceState.Balance)?.let {
            _balance.value = it.copy(points = newPoints)
        }
    }

    
    fun updateCash(newCash: BigDecimal) {
        (_balance.value as? BalanceState.Balance)?.let {
            _balance.value = it.copy(cash = newCash)
        }
    }

    
    fun exit() {
        // Shows Loading while balances reload, and signals exit only after the reload returns.
        launch {
            _gameState.postValue(BigSixGameState.Loading)
            balancesDataSource.reload()
            _exit.postValue(true)
        }
    }

    
    /**
     * True while play results are still queued, before showNextDrawResult has taken the last one.
     */
    fun hasMoreDraws(): Boolean {
        return drawQueue.isNotEmpty()
    }

    
    internal fun reloadConfiguration() {
        // Must be called on the main thread, since Loading is set with value before the coroutine
        // starts.
        _gameState.value = BigSixGameState.Loading

        launch {
            // The flag is read and cleared at the start, so each configuration-changed error leads
            // to at most one retried play.
            val retryPlay = retryPlayAfterReload
            retryPlayAfterReload = false
            val balanceState = balancesDataSource.updateBalance()

            // balance stays NoBalance unless the load succeeded. The check at the end uses this
            // local, not the posted value.
            var balance: BalanceState = BalanceState.NoBalance
            if (balanceState is BalancesDataSource.BalancesState.Loaded) {
                balance = BalanceState.Balance(
                    balanceState.balance.cash,
                    balanceState.balance.totalPoints
                )
                _balance.postValue(balance)
            } else {
                _balance.postValue(BalanceState.NoBalance)
            }

            // The result picks the branch. Available sets up limits, chip and draws; Failed clears
            // chip and draws; NotAvailable ends the reload with GameIsNotAvailable.
            val gameConfigState = rouletteConfigurationDataSource.updateBigSixConfiguration()
            var dataIsAvailable = false

            if (gameConfigState is GameConfigState.Available) {
                dataIsAvailable = true
                val bigSixConfig =
                    gameConfigState.configuration as BigSixConfigurationResponse

                val betConfigurations = bigSixConfig.betConfigurations.orEmpty().associate {
                    BigSixNumber.fromStringValue(it.symbol ?: "0") to BetConfig(
                        it.maxBet,
                        it.multiplier
                    )
                }
                val defaultWager =
                    bigSixConfig.wagerConfigurations.configForCurrency(balancesDataSource.currency.value).defaultWager?.toInt().orZero()
                val wagersAllowed =
                    bigSixConfig.wagerConfigurations.configForCurrency(balancesDataSource.currency.value).wagersAllowed.orEmpty().map { it.toInt() }

                // Writes into the field; inside this block the local of the same name would
                // otherwise shadow it.
                this@BigSixViewModel.betConfigurations.putAll(betConfigurations)

                val currentChip = wager.value?.value

                // Keep the current chip if allowed, otherwise fall back to the default or the first allowed wager
                if (currentChip == null && wagersAllowed.contains(defaultWager)) {
                    _wager.postValue(BigSixChip(defaultWager.toString(), defaultWager))
                } else if (!wagersAllowed.contains(currentChip)) {
                    _wager.postValue(
                        BigSixChip(
                            wagersAllowed.firstOrNull().toString(),
                            wagersAllowed.firstOrNull() ?: 0
                        )
                    )
                }

                val currentDrawsCount = numberOfDraws.value
                // A draw count that is no longer allowed, or not set yet, is replaced by the first
                // allowed count.
                if (!bigSixConfig.numberOfDraws.contains(currentDrawsCount)) {
                    _numberOfDraws.postValue(bigSixConfig.numberOfDraws.firstOrNull())
                }
            } else if (gameConfigState is GameConfigState.Failed) {
                // On failure the chip and draw count are cleared, so stepper calls start from
                // null.
                _wager.postValue(null)
                _numberOfDraws.postValue(null)
            } else if (gameConfigState is GameConfigState.NotAvailable) {
                _gameState.postValue(BigSixGameState.GameIsNotAvailable)
                return@launch
            }

            // PickingNumbers needs both an Available configuration and a Balance. Otherwise a
            // configuration error wins over a balance error, and anything else stays Loading.
            if (dataIsAvailable && balance is BalanceState.Balance) {
                if (retryPlay) {
                    // play sets its state synchronously, so it runs on the main thread.
                    withContext(Dispatchers.Main) { play(true) }
                } else {
                    _gameState.postValue(BigSixGameState.PickingNumbers)
                }
            } else {
                _gameState.postValue(
                    when {
                        gameConfigState is GameConfigState.Failed -> BigSixGameState.Failed(
                            gameConfigState.error
                        )
                        balanceState is BalancesDataSource.BalancesState.Failed -> BigSixGameState.Failed(balanceState.error)
                        else -> BigSixGameState.Loading
                    }
                )
            }
        }
    }

    
    private fun notifyError() {
        // Set with value, so callers must be on the main thread.
        _playSoundEvent.value = BelbetecSound.KenoError
    }

    
    private fun notifyButtonPressed() {
        _playSoundEvent.value = BelbetecSound.KenoButtonPressed
    }

    
    fun onWagerChanged(operation: StepperOperation) {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        val previousWager = wager.value
        // Chips whose construction throws are skipped, so one bad value does not fail the whole
        // list.
        val chips = getBigsixWagersAllowed().mapNotNull {
            kotlin.runCatching { BigSixChip(it.toString(), it) }.getOrNull()
        }
        val newWager = chips.doOperation(previousWager, operation)
        // An unchanged result counts as a refused step and plays the error sound instead of the
        // button sound.
        if (newWager != previousWager) {
            _wager.value = newWager
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    
    fun onNumberOfDrawsChanged(operation: StepperOperation) {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        val previousDraw = _numberOfDraws.value
        // Steps through the allowed draw counts the same way onWagerChanged steps through chips.
        val newDraw = getBigsixNumberOfDrawsAllowed().doOperation(previousDraw, operation)
        if (newDraw != previousDraw) {
            _numberOfDraws.value = newDraw
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    
    /**
     * getValue throws NoSuchElementException for a missing key, so an unknown type gets multiplier
     * 0.
     */
    fun multiplierForType(type: BigSixNumber) =
        try {
            betConfigurations.getValue(type).multiplier
        } catch (e: NoSuchElementException) {
            0
        }

    
    private fun isBetExceededMaxBetLimit(bet: WheelBet): Pair<Boolean, Int> {
        // Reads the current bets, which addBet has already extended by the new bet, so the total
        // includes it. Example: with maxBet 50, 40 already on the key and a new chip of 20 make
        // 60, giving (true, 50).
        val wagersPerBetType = getWagersPerBetType(bets.value ?: emptyList())
        val wagersPerBet = wagersPerBetType[bet.key].orZero()

        // The configuration is looked up by the bet section's display name. A bet with no
        // configuration has no limit.
        val betConfiguration =
            betConfigurations[BigSixNumber.fromStringValue(bet.betName.displayName)] ?: return Pair(
                false,
                0
            )

        return if (betConfiguration.maxBet > 0) {
            Pair(wagersPerBet > betConfiguration.maxBet, betConfiguration.maxBet)
        } else {
            Pair(false, 0)
        }
    }

    
    fun List<BigSixAction>.containsBet(bet: WheelBet): Boolean {
        // Matches a Bet by its key, and a DoubleWager if any of its bets has the same key.
        return any {
            when (it) {
                is BigSixAction.Bet -> {
                    it.bet.key == bet.key
                }
                is BigSixAction.DoubleWager -> {
                    it.bets.any { x -> x.key == bet.key }
                }
            }
        }
    }

    
    fun MutableList<BigSixAction>.removeBet(bet: WheelBet) {
        // Drops every Bet action with the same key and every DoubleWager holding such a bet, then
        // refills the list with the rest in their old order.
        val itemsToRemove = this.toMutableList()

        this.forEach { x ->
            when (x) {
                is BigSixAction.Bet -> {
                    if (x.bet.key == bet.key) {
                        itemsToRemove.remove(x)
                    }
                }
                is BigSixAction.DoubleWager -> {
                    x.bets.forEach {
                        if (it.key == bet.key) {
                            itemsToRemove.remove(x)
                        }
                    }
                }
            }
        }

        this.clear()
        this.addAll(itemsToRemove)
    }

    
    /**
     * The action is pushed before the list changes, so a limit breach removes exactly this bet
     * and its action. With forceAdd the bet is accepted even while draw results are showing;
     * replay uses this.
     */
    fun addBet(bet: WheelBet, silent: Boolean, forceAdd: Boolean) {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult && !forceAdd) return
        _betsStack.push(BigSixAction.Bet(bet))

        val currentBets = _bets.value.orEmpty().toMutableList()
        _bets.value = currentBets + bet

        // Counts the bets on this key, the new one included. The first chip gets the single-chip
        // sound and further chips the stack sound.
        val betForWhichSameSoundIsPlaying = _bets.value.orEmpty().filter {
            it.key == bet.key
        }.size

        if (!silent) {
            if (betForWhichSameSoundIsPlaying == 1) {
                _playSoundEvent.value = BelbetecSound.RouletteSingleCasinoChip
            } else {
                _playSoundEvent.value = BelbetecSound.RouletteCasinoChipsStacksCollectSounds
            }
        }

        // Highlights the numbers of the bet just placed.
        _highlightTableNumbers.value = RouletteHighlightNumbers(bet.affectedNumbers)

        if (!silent) {
            if (betForWhichSameSoundIsPlaying == 1) {
                _playSoundEvent.value = BelbetecSound.RouletteSingleCasinoChip
            } else {
                _playSoundEvent.value = BelbetecSound.RouletteSingleCasinoChip
            }
        }

        val maxBetLimit = isBetExceededMaxBetLimit(bet)

        if (maxBetLimit.first) {
            // Removed directly, as undo is refused while draw results show.
            _betsStack.pop()
            // List minus removes only the first element equal to this bet, which is the one just
            // added.
            _bets.value = _bets.value.orEmpty() - bet
            _gameState.postValue(BigSixGameState.Failed(MaxBetExceededException(maxBetLimit.second)))
        }
    }

    
    fun clearTable() {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        _betsStack.clear()
        _bets.value = listOf()
    }

    
    fun undoLastAction() {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        if (_betsStack.isEmpty()) return

        when (val action = _betsStack.pop()) {
            is BigSixAction.Bet -> {
                _bets.value = _bets.value.orEmpty() - action.bet
            }
            is BigSixAction.DoubleWager -> {
                _bets.value = _bets.value.orEmpty() - action.bets.toSet()
            }
        }
    }

    
    fun doubleWagers() {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        // Checks the limit before anything changes: a key fails if twice its total exceeds maxBet.
        // Example: 30 on a key with maxBet 50 makes 60, so limit 50 is reported and no bets are
        // doubled.
        val perKey = getWagersPerBetType(_bets.value.orEmpty())
        val exceededMaxBet = _bets.value.orEmpty().mapNotNull { b ->
            betConfigurations[BigSixNumber.fromStringValue(b.betName.displayName)]?.maxBet
                ?.takeIf { it > 0 && perKey[b.key].orZero() * 2 > it }
        }.firstOrNull()
        if (exceededMaxBet != null) {
            _gameState.postValue(BigSixGameState.Failed(MaxBetExceededException(exceededMaxBet)))
            return
        }
        // Copies get fresh ids so they differ from the originals, and undoing the DoubleWager then
        // removes only the copies.
        val betsToDouble = _bets.value.orEmpty().map {
            it.copy(id = generateId())
        }

        _betsStack.push(BigSixAction.DoubleWager(betsToDouble))

        // Doubling a single bet of 5 adds a second 5 on the same key, so the key total becomes 10.
        _bets.value = _bets.value.orEmpty() + betsToDouble
        _playSoundEvent.value = BelbetecSound.RouletteCasinoChipsStacksCollectSounds
    }

    
    fun makeBetOn(betName: WheelSectionType) {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult) return
        // No bet is made until a chip has been chosen.
        val newChip = wager.value ?: return

        // Each supported section becomes a single-number Bunch bet with the current chip; any
        // other section throws.
        val newBet = when (betName) {
            WheelSectionType.BELBETEC -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                WheelSectionType.BELBETEC,
                setOf(BigSixNumber.N_L),
                newChip
            )
            WheelSectionType.S2 -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                betName,
                setOf(BigSixNumber.N_2),
                newChip
            )
            WheelSectionType.S4 -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                betName,
                setOf(BigSixNumber.N_4),
                newChip
            )
            WheelSectionType.S6 -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                betName,
                setOf(BigSixNumber.N_6),
                newChip
            )
            WheelSectionType.S12 -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                betName,
                setOf(BigSixNumber.N_12),
                newChip
            )
            WheelSectionType.BOOBOOL -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                WheelSectionType.BOOBOOL,
                setOf(BigSixNumber.N_B),
                newChip
            )
            WheelSectionType.S24 -> WheelBet(
                generateId(),
                RouletteTablePosition.Bunch,
                betName,
                setOf(BigSixNumber.N_24),
                newChip
            )
            else -> {
                throw RuntimeException("This method can't handle such bet type.")
            }
        }

        // Added with sound and without force, so it is subject to the draw-result guard and the
        // max-bet check.
        addBet(newBet, false, false)
    }

    
    fun replay(force: Boolean) {
        
        if (gameState.value is BigSixGameState.ShowingDrawResult && !force) return
        // Clears the table and history first, then re-adds each saved bet silently, so each bet
        // passes the max-bet check again. force lets the bets in while results show.
        _betsStack.clear()
        _bets.value = listOf()

        previousDrawBets.value.orEmpty().forEach {
            addBet(it, true, force)
        }
    }

    
    fun toggleTurboMode() {
        // A null value counts as off, so the first toggle turns turbo on.
        _turboMode.value = !turboMode.value.orFalse()
    }

    
    fun offTurboMode() {
        _turboMode.value = false
    }

    
    fun mute() {
        // Flips mute from the current muted value, then stops the sound manager.
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }
}
