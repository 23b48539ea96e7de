/*
 * Holds the state of one roulette game screen, for either the regular or the mini table, and
 * exposes it as LiveData and flows. reloadConfiguration loads the balance and the table
 * configuration first; that fills the bet limits, chooses a starting chip and draw count, and
 * moves the game state to PickingNumbers. Bets are placed through makeBetOn, addBet, doubleWagers
 * and replay, and removed through undoLastAction or clearTable. Each placement pushes an entry on
 * an undo stack that mirrors the bet list. play checks the balance, stores the bets for replay and
 * hands off to playBets. Queued draw results are then shown one at a time by showNextDrawResult.
 */
package com.belbetec.game.roulette

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.roulette.game.RouletteAction
import com.belbetec.game.roulette.game.RouletteBet
import com.belbetec.game.roulette.game.RouletteBetKey
import com.belbetec.game.roulette.game.RouletteChip
import com.belbetec.game.roulette.game.RouletteHighlightNumbers
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteTablePosition
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.game.chips
import com.belbetec.game.roulette.game.generateId
import com.belbetec.game.roulette.game.key
import com.belbetec.game.roulette.game.suitableChipFromAvailable
import com.belbetec.game.roulette.model.RouletteBetConfig
import com.belbetec.game.roulette.model.RouletteDrawResult
import com.belbetec.game.roulette.model.RouletteGameState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType.*
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RouletteViewModel(
    val rouletteType: RouletteType,
    private val balancesDataSource: BalancesDataSource,
    private val rouletteConfigurationDataSource: GameConfigDataSource,
    val api: ApiRepository,
    private val remoteConfigManager: RemoteConfigManager,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {
    //
    // Properties
    //

    internal var playConfigurationChanged = false

    /**
     * Read again from the remote config on every access, so it reflects the latest config value
     * rather than the one seen at construction.
     */
    val turboButtonEnabled: Boolean
        get() = remoteConfigManager.config.value.enableRouletteTurboButton
    
    private val _turboMode = MutableLiveData(false)
    val turboMode: LiveData<Boolean> = _turboMode

    /**
     * Emits only once the configuration for the chosen table type is Available. After that it
     * emits again on every currency change; a currency with no wager configuration gives an empty
     * list.
     */
    val wagersAllowed: Flow<List<BigDecimal>> = when(rouletteType) {
        RouletteType.Regular ->
            combine(
                rouletteConfigurationDataSource.configurationRegularRoulette
                    .filterIsInstance<GameConfigState.Available<RouletteConfigurationResponse>>()
                ,
                balancesDataSource.currency
            ) { configState, currency ->
                configState.configuration.wagerConfigurations
                    .configForCurrency(currency)
                    ?.wagersAllowed
                    .orEmpty()
            }
        RouletteType.Mini ->
            combine(
                rouletteConfigurationDataSource.configurationMiniRoulette
                    .filterIsInstance<GameConfigState.Available<RouletteConfigurationResponse>>()
                ,
                balancesDataSource.currency
            ) { configState, currency ->
                configState.configuration.wagerConfigurations
                    .configForCurrency(currency)
                    ?.wagersAllowed
                    .orEmpty()
            }
    }

    /**
     * Limits per bet type, filled by reloadConfiguration through putAll. A later load overwrites
     * matching keys but leaves keys it does not mention in place. A type with no entry has no
     * limit in addBet or doubleWagers.
     */
    internal val betConfigurations: MutableMap<RouletteBetType, RouletteBetConfig> =
        mutableMapOf()

    private val _statNumbers: MutableLiveData<List<RouletteNumber>> =
        MutableLiveData(emptyList())
    val statNumbers: LiveData<List<RouletteNumber>> = _statNumbers

    private val _exit = MutableLiveData(false)
    val exit: LiveData<Boolean> = _exit

    private val _balance = MutableStateFlow(BalancesState())
    val balance: StateFlow<BalancesState> = _balance

    private val _wager = MutableLiveData<RouletteChip?>()
    val wager: LiveData<RouletteChip?> = _wager

    private val _numberOfDraws = MutableLiveData<Int?>()
    val numberOfDraws: LiveData<Int?> = _numberOfDraws

    /**
     * Undo history that mirrors _bets. A Bet entry holds one bet id and a DoubleWager entry holds
     * every id that one doubling added. addBet and doubleWagers push entries; undoLastAction and
     * the limit rollback in addBet pop them; clearTable empties the stack.
     */
    internal val _betsStack = Stack<RouletteAction>()
    internal val _bets: MutableLiveData<List<RouletteBet>> = MutableLiveData(emptyList())
    val bets: LiveData<List<RouletteBet>> = _bets

    internal val _previousDrawBets: MutableLiveData<List<RouletteBet>> =
        MutableLiveData(emptyList())
    val previousDrawBets: LiveData<List<RouletteBet>> = _previousDrawBets

    val betsAvailable = bets.map { it.isNotEmpty() }
    /**
     * Example: with a maximum of 50, a table holding exactly 50 bets may still be doubled, but 51
     * bets may not. The limit is read from the remote config each time bets changes, not when the
     * limit itself changes.
     */
    val doubleWagerAvailable = bets.map {
        it.isNotEmpty() &&
                it.size <= remoteConfigManager.config.value.maxRouletteBetsAmount
    }

    /**
     * Results are taken from the front by showNextDrawResult, one per call. replay empties the
     * queue.
     */
    internal val drawQueue: Deque<RouletteDrawResult> = ArrayDeque()

    private val _betSum = MediatorLiveData<BigDecimal>()
    val betSum: LiveData<BigDecimal> = _betSum

    private val _playSoundEvent = MutableLiveData<BelbetecSound>()
    val playSoundEvent: LiveData<BelbetecSound> = _playSoundEvent

    private val _highlightTableNumbers = MutableLiveData<RouletteHighlightNumbers?>()
    val highlightTableNumbers: LiveData<RouletteHighlightNumbers?> = _highlightTableNumbers
    
    internal val _gameState = MutableLiveData<RouletteGameState>(RouletteGameState.Loading)
    val gameState: LiveData<RouletteGameState> = _gameState

    //
    // Init
    //

    init {
        // Both sources feed the same reducer, so the sum is recomputed when either the bet list or
        // the draw count changes.
        _betSum.addSource(bets) {
            reduceBetSum(
                this,
                _betSum
            )
        }
        _betSum.addSource(numberOfDraws) {
            reduceBetSum(
                this,
                _betSum
            )
        }
        // Runs after the sources are attached, so the values the load posts also reach betSum.
        reloadConfiguration()
    }

    //
    // Methods
    //

    private fun getRouletteNumberOfDrawsAllowed(): List<Int> = when (rouletteType) {
        // Reads the current value once with no waiting. Until the configuration is Available the
        // list is empty, and a stepper over an empty list can offer nothing.
        RouletteType.Regular -> (rouletteConfigurationDataSource.configurationRegularRoulette.value
            as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration?.numberOfDraws
            ?: emptyList()
        RouletteType.Mini -> (rouletteConfigurationDataSource.configurationMiniRoulette.value
            as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration?.numberOfDraws
            ?: emptyList()
    }

    /**
     * Same per-currency lookup as the wagersAllowed flow, but a single read of the current config
     * and currency, used when the wager stepper is pressed.
     */
    private fun getRouletteWagersAllowed(): List<BigDecimal> = when (rouletteType) {
        RouletteType.Regular -> (rouletteConfigurationDataSource.configurationRegularRoulette.value
            as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration?.wagerConfigurations
            ?.configForCurrency(balancesDataSource.currency.value)
            ?.wagersAllowed
            ?: emptyList()
        RouletteType.Mini -> (rouletteConfigurationDataSource.configurationMiniRoulette.value
            as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration?.wagerConfigurations
            ?.configForCurrency(balancesDataSource.currency.value)
            ?.wagersAllowed
            ?: emptyList()
    }

    /**
     * Total stake is the sum of chip values times the draw count. Example: bets of 5 and 10 with 3
     * draws give 45. Unlike play, a missing draw count counts as 0 here, not 1, so the sum shows 0
     * until a draw count is set.
     */
    private fun reduceBetSum(model: RouletteViewModel, data: MediatorLiveData<BigDecimal>) {
        val betSum = model._bets.value?.sumBy { it.wager.value }
        data.value = (betSum.orZero() * model.numberOfDraws.value.orZero())
            .toBigDecimal()
    }

    // Pick the next draw and emit it
    fun showNextDrawResult() {
        // Removes the result from the queue before the position is worked out, so the size below
        // is the number still waiting after this one.
        val draw = drawQueue.pollFirst()
        if (draw == null) {
            _gameState.postValue(RouletteGameState.PickingNumbers)
        } else {
            val numberOfDraws = _numberOfDraws.value.orElse(1)
            // Example: with 5 draws and 5 queued results, the first call leaves 4 and shows draw 1
            // of 5. The fifth call leaves 0, shows draw 5 of 5 and sets lastDraw.
            val currentDraw = numberOfDraws - drawQueue.size
            val lastDraw = drawQueue.isEmpty()

            _gameState.postValue(
                RouletteGameState.ShowingDrawResult(
                    currentDraw,
                    numberOfDraws,
                    draw,
                    lastDraw
                )
            )
        }
    }

    /**
     * Appends the number at the end, so the list runs from oldest to newest. The read uses the
     * current value, not any value still waiting to be posted.
     */
    fun updateStatsWithNumber(winningNumber: RouletteNumber) {
        val statNumbers = _statNumbers.value ?: emptyList()
        val updatedStats = statNumbers + winningNumber
        _statNumbers.postValue(updatedStats)
    }

    //
    // Play!
    //
    fun play(force: Boolean) {
        // If the user has lots of draws and willing to skip results click on 'Play' or 'Repeat'
        // Skipping should be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult && !force) {
            // force lets the caller start a new round while results are still being shown, which
            // skips the remaining ones.
            return
        }

        val bets = bets.value ?: emptyList()
        if (bets.isEmpty()) {
            return
        }

        // Without an Available configuration nothing happens: no state change and no error.
        val configuration = when (rouletteType) {
            RouletteType.Regular -> (rouletteConfigurationDataSource.configurationRegularRoulette.value
                as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration
            RouletteType.Mini -> (rouletteConfigurationDataSource.configurationMiniRoulette.value
                as? GameConfigState.Available<RouletteConfigurationResponse>)?.configuration
        } ?: return

        val balance = balance.value

        // Check balance
        val numberOfDraws = _numberOfDraws.value.orElse(1)
        val betsCount = bets.sumBy { it.wager.value }

        // Cash and points are pooled for the check. Example: cash 20 and points 5 with bets of 3
        // and 2 over 4 draws need 20, leaving 5, so play goes ahead. With 6 draws it needs 30, and
        // NoEnoughBalance is posted.
        val pointsAndCash = balance.cash.add(balance.points)
        val toSubtract = (betsCount * numberOfDraws).toBigDecimal()
        val newResult = pointsAndCash - toSubtract

        if (newResult < BigDecimal.ZERO) {
            _gameState.postValue(RouletteGameState.NoEnoughBalance)
            return
        }

        // Assigned directly rather than posted, so gameState already reads Loading when play
        // returns. That also ends the ShowingDrawResult guard for the calls that follow.
        _gameState.value = RouletteGameState.Loading

        launch { reloadAndPlay(configuration, numberOfDraws, bets) }
    }

    private suspend fun reloadAndPlay(response: RouletteConfigurationResponse,
                                      numberOfDraws: Int, bets: List<RouletteBet>) {
        // Stores the bets before they are played, so replay can put the same table back.
        _previousDrawBets.postValue(bets)
        playBets(response, numberOfDraws, bets)
    }

    //
    // Balance
    //
    fun updatePoints(newPoints: BigDecimal) {
        _balance.update {
            // Both the regular and total point fields get the same value. update applies the
            // change atomically against the current state.
            it.copy(balance = it.balance.copy(regularPoints = newPoints, totalPoints = newPoints))
        }
    }

    fun updateCash(newCash: BigDecimal) {
        _balance.update { it.copy(balance = it.balance.copy(cash = newCash)) }
    }
    
    fun exit() {
        // The exit signal goes out only after the balance reload finishes, so the next screen sees
        // the updated balance.
        launch {
            _gameState.postValue(RouletteGameState.Loading)
            balancesDataSource.reload()
            _exit.postValue(true)
        }
    }

    /**
     * Returns the Job so callers can wait for the load. The balance is fetched before the
     * configuration.
     */
    fun reloadConfiguration(): Job {
        _gameState.postValue(RouletteGameState.Loading)

        return launch {
            val balancesState = balancesDataSource.updateBalance()
            // tryEmit on a MutableStateFlow always succeeds, since it has no buffer to overflow.
            _balance.tryEmit(balancesState)

            val liveConfiguration = when (rouletteType) {
                // Configuration state
                RouletteType.Regular -> rouletteConfigurationDataSource.updateRegularRouletteConfiguration()
                RouletteType.Mini -> rouletteConfigurationDataSource.updateMiniRouletteConfiguration()
            }

            // If the configuration is available lets set it up
            if (liveConfiguration is GameConfigState.Available) {
                // Setup bets configurations
                val betConfigs = liveConfiguration.configuration.betConfigurations
                    .map { it.betType to RouletteBetConfig(it.maxBet, it.multiplier) }
                    .toMap()
                // putAll keeps entries from an earlier load whose bet type is missing from this
                // configuration.
                betConfigurations.putAll(betConfigs)

                // When the currency has no wager configuration, defaultWager falls back to 0 and
                // wagersAllowed to an empty list.
                val defaultWager = liveConfiguration.configuration.wagerConfigurations
                    .configForCurrency(balancesDataSource.currency.value)
                    ?.defaultWager
                    .orZero()

                val wagersAllowed = liveConfiguration.configuration.wagerConfigurations
                    .configForCurrency(balancesDataSource.currency.value)
                    ?.wagersAllowed
                    .orEmpty()
                val chips = wagersAllowed
                    .map { it.toInt() }
                    .chips()

                // Available wagers
                val currentWager = _wager.value
                    ?.value

                // When no chip is chosen yet and the default is allowed, the chip nearest the
                // default is chosen. contains uses BigDecimal.equals, which also compares scale,
                // so 2 and 2.00 count as different values.
                if (currentWager == null && wagersAllowed.contains(defaultWager)) {
                    _wager.postValue(chips.suitableChipFromAvailable(defaultWager.toInt()))
                } else {
                    // A null current wager becomes a null value, and null is never in the list, so
                    // this branch also posts the default chip. Example: allowed 1, 2 and 5 with a
                    // current chip of 10 leads to the chip for the default.
                    val currentWagerValue = currentWager?.let { BigDecimal.valueOf(it.toLong()) }
                    if (currentWagerValue !in wagersAllowed) {
                        _wager.postValue(chips.suitableChipFromAvailable(defaultWager.toInt()))
                    }
                }

                // Number of draws allowed
                val numberOfDraws = _numberOfDraws.value
                // Keeps the user's draw count when the new configuration still allows it.
                // Otherwise the first allowed count is used, or null if the list is empty.
                if (liveConfiguration.configuration.numberOfDraws.contains(numberOfDraws)) {
                    // Do nothing
                } else {
                    _numberOfDraws.postValue(liveConfiguration.configuration.numberOfDraws.firstOrNull())
                }

            } else if (liveConfiguration is GameConfigState.Failed) {
                // A failed load clears the chip and draw count, so makeBetOn does nothing until a
                // later load succeeds.
                _wager.postValue(null)
                _numberOfDraws.postValue(null)
            } else if (liveConfiguration is GameConfigState.NotAvailable) {
                // Returns early, so the final state below is not posted and GameIsNotAvailable
                // stays.
                _gameState.postValue(RouletteGameState.GameIsNotAvailable)
                return@launch
            }

            // A configuration result takes priority. A balance error only matters when the
            // configuration is neither Available nor Failed, and with no error at all the state
            // stays Loading.
            val state = when {
                liveConfiguration is GameConfigState.Available -> RouletteGameState.PickingNumbers
                liveConfiguration is GameConfigState.Failed -> RouletteGameState.Failed(
                    liveConfiguration.error
                )
                balancesState.error != null -> RouletteGameState.Failed(balancesState.error!!)
                else -> RouletteGameState.Loading
            }
            _gameState.postValue(state)
        }
    }

    /**
     * Both sound helpers use setValue, which LiveData allows only on the main thread, so their
     * callers must run there.
     */
    private fun notifyError() {
        _playSoundEvent.value = BelbetecSound.KenoError
    }

    private fun notifyButtonPressed() {
        _playSoundEvent.value = BelbetecSound.KenoButtonPressed
    }

    fun onWagerChanged(operation: StepperOperation) {
        // If the user has lots of draws and willing to skip results 
        // then setup wager shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        // The chip list is rebuilt from the current configuration and currency on every press.
        val allowed = getRouletteWagersAllowed().map { it.toInt() }.chips()
        val newWager = allowed.doOperation(wager.value, operation)
        // When doOperation returns the chip already in use, nothing changes and the error sound
        // plays.
        if (newWager != wager.value) {
            _wager.value = newWager
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    fun onNumberOfDrawsChanged(operation: StepperOperation) {
        // If the user has lots of draws and willing to skip results 
        // then setup draws shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        val allowed = getRouletteNumberOfDrawsAllowed()
        // Same stepper rule as the wager: an unchanged result means an error sound rather than an
        // update.
        val newNumberOfDraws = allowed.doOperation(numberOfDraws.value, operation)
        if (newNumberOfDraws != numberOfDraws.value) {
            _numberOfDraws.value = newNumberOfDraws
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Example: two bets on the same key with wagers 5 and 10 map to 15 for that key.
     */
    private fun getWagersPerBetType(bets: List<RouletteBet>): Map<RouletteBetKey,Int> {
        return bets
            .groupBy { it.key }
            .mapValues { it.value.sumBy { bet -> bet.wager.value } }
            .toMap()
    }

    /**
     * Reads bets.value, which already includes the bet being checked. Totals are grouped by the
     * bet key, but the limit is looked up by betName. The second value is the limit used for the
     * error message, or 0 when no limit applies.
     */
    private fun isBetExceededMaxBetLimit(bet: RouletteBet): Pair<Boolean, Int> {
        val wagersPerBetType = getWagersPerBetType(bets.value ?: emptyList())
        val currentWagersAmount = wagersPerBetType[bet.key].orZero()
        val config = betConfigurations[bet.betName] ?: return Pair(false, 0)

        // Example: maxBet 20, with 15 already on the key plus a new 10, gives 25, so the result is
        // (true, 20).
        return if (config.maxBet > 0) { // If maxBet == 0 ignore it
            Pair(currentWagersAmount > config.maxBet, config.maxBet)
        } else Pair(false, 0)
    }

    fun addBet(bet: RouletteBet, silent: Boolean, forceAdd: Boolean) {
        // If the user has lots of draws and willing to skip results
        // then adding bet shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult && !forceAdd) {
            return
        }

        // Pushed before the bet is added, so the history and the list change together and a
        // rollback can pop this same entry.
        _betsStack.push(RouletteAction.Bet(bet.id))

        _bets.value = _bets.value.orEmpty() + bet
        _highlightTableNumbers.value = RouletteHighlightNumbers(bet.affectedNumbers)

        // Counts bets on the same key including this one, so the first chip on a spot plays the
        // single-chip sound and any later chip plays the stack sound.
        val sameBets = _bets.value.orEmpty().filter { it.key == bet.key }
        val betTypeCount = sameBets.size

        if (!silent) {
            if (betTypeCount == 1) {
                _playSoundEvent.value = BelbetecSound.RouletteSingleCasinoChip
            } else {
                _playSoundEvent.value = BelbetecSound.RouletteCasinoChipsStacksCollectSounds
            }
        }

        // The bet is added before the limit check so that its own wager counts toward the total.
        // It is then removed together with the Bet action pushed above, which must still be on top
        // of the stack.
        val (exceedMaxBet, amount) = isBetExceededMaxBetLimit(bet)
        // List minus removes only the first element equal to bet. The highlight set above is left
        // in place after the rollback.
        if (exceedMaxBet) {
            _betsStack.pop()
            _bets.value = _bets.value.orEmpty() - bet
            _gameState.postValue(RouletteGameState.Failed(MaxBetExceededException(amount)))
        }
    }

    fun clearTable() {
        // If the user has lots of draws and willing to skip results
        // then clear table action shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        // previousDrawBets is left untouched, so replay can still restore the last played bets
        // after the table is cleared.
        _betsStack.clear()
        _bets.value = emptyList()
    }

    fun undoLastAction() {
        // If the user has lots of draws and willing to skip results
        // then undo last action shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        if (_betsStack.isEmpty()) {
            return
        }

        val bets = _bets.value.orEmpty()
        // The entry is consumed even when its bets are gone from the list, so each undo step
        // always pops exactly one entry.
        val action = _betsStack.pop()
        when (action) {
            is RouletteAction.Bet -> {
                val betToDelete: RouletteBet? = bets.find { it.id == action.betId }
                if (betToDelete != null) {
                    _bets.value = bets - betToDelete
                }
            }
            is RouletteAction.DoubleWager -> {
                // Removes every bet added by that doubling in one step.
                val toRemove = bets.filter { action.betIds.contains(it.id) }.toSet()
                _bets.value = bets - toRemove
            }
        }
    }

    fun doubleWagers() {
        // If the user has lots of draws and willing to skip results
        // then double wagers shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        launch {
            val existedBets = _bets.value.orEmpty()

            val perKey = getWagersPerBetType(existedBets)
            // Checked before anything is added, unlike addBet. A key fails if twice its current
            // total is above its limit. Example: a total of 15 against maxBet 25 gives 30, which
            // exceeds it, so 25 is reported. Only the first failing bet in list order is reported.
            val exceededMaxBet = existedBets.mapNotNull { b ->
                betConfigurations[b.betName]?.maxBet
                    ?.takeIf { it > 0 && perKey[b.key].orZero() * 2 > it }
            }.firstOrNull()
            if (exceededMaxBet != null) {
                _gameState.postValue(RouletteGameState.Failed(MaxBetExceededException(exceededMaxBet)))
                return@launch
            }

            // The copies get fresh ids so that undo can remove them without touching the originals
            // they were copied from.
            val newBets = existedBets.map { it.copy(id = generateId()) }
            _betsStack.push(RouletteAction.DoubleWager(newBets.map { it.id }))

            // Posted from the coroutine, so the doubled list shows up on the main thread a moment
            // later, not when doubleWagers returns.
            _bets.postValue(_bets.value.orEmpty() + newBets)

            _playSoundEvent.postValue(BelbetecSound.RouletteCasinoChipsStacksCollectSounds)
        }
    }

    fun makeBetOn(betName: RouletteBetType) {
        // If the user has lots of draws and willing to skip results
        // then making a bet shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult) {
            return
        }

        // With no chip chosen, for example after a failed configuration load, the tap is ignored.
        val currentWager = wager.value ?: return

        val numbersMeta = rouletteType.numbersMeta

        val newBet = when (betName) {
            ZERO -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, ZERO,
                setOf(RouletteNumber.N_0),
                wager = currentWager
            )
            DOUBLE_ZERO -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, DOUBLE_ZERO,
                setOf(RouletteNumber.N_00),
                wager = currentWager
            )
            COL_1 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, COL_1,
                numbersMeta.numbersFirstColumn,
                wager = currentWager
            )
            COL_2 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, COL_2,
                numbersMeta.numbersSecondColumn,
                wager = currentWager
            )
            COL_3 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, COL_3,
                numbersMeta.numbersThirdColumn,
                wager = currentWager
            )
            DOZEN_1 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, DOZEN_1,
                numbersMeta.numbersFirstDozen.toSet(),
                wager = currentWager
            )
            DOZEN_2 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, DOZEN_2,
                numbersMeta.numbersSecondDozen.toSet(),
                wager = currentWager
            )
            DOZEN_3 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, DOZEN_3,
                numbersMeta.numbersThirdDozen.toSet(),
                wager = currentWager
            )
            ODD -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, ODD,
                numbersMeta.numbersOdd.toSet(),
                wager = currentWager
            )
            EVEN -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, EVEN,
                numbersMeta.numbersEven.toSet(),
                wager = currentWager
            )
            RED -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, RED,
                numbersMeta.numbersRed.toSet(),
                wager = currentWager
            )
            BLACK -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, BLACK,
                numbersMeta.numbersBlack.toSet(),
                wager = currentWager
            )
            FROM_1_TO_18 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, FROM_1_TO_18,
                numbersMeta.numbersFirstHalf.toSet(),
                wager = currentWager
            )
            FROM_19_TO_36 -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, FROM_19_TO_36,
                numbersMeta.numbersSecondHalf.toSet(),
                wager = currentWager
            )
            // ROW covers only 0 and 00.
            ROW -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, ROW,
                setOf(RouletteNumber.N_0, RouletteNumber.N_00),
                wager = currentWager
            )
            HAITIAN_QUARTET -> RouletteBet(
                generateId(),
                RouletteTablePosition.Bunch, HAITIAN_QUARTET,
                numbersMeta.numbersHaitianQuarter,
                wager = currentWager
            )
            else -> throw RuntimeException("This method can't handle such bet type.")
        }

        // Goes through addBet, so the limit check, undo history and sound all apply to these
        // outside bets too.
        addBet(newBet, silent = false, forceAdd = false)
    }

    fun replay(force: Boolean) {
        // If the user has lots of draws and willing to skip results
        // then replaying shouldn't be allowed
        if (gameState.value is RouletteGameState.ShowingDrawResult && !force) {
            return
        }

        // Replays the bets stored by the last play, or nothing if there has been no play yet.
        val bets = previousDrawBets.value
            ?: emptyList()

        // Drop any pending draw results
        drawQueue.clear()

        // The undo stack is not cleared here. Each bet added back pushes its own Bet entry, so
        // undo removes them one at a time.
        _bets.value = emptyList()

        // Each bet passes through the limit check on its own, in the order it was first played.
        bets.forEach { addBet(it, silent = true, forceAdd = force) }
    }
    
    fun toggleTurboMode() {
        // A missing value counts as off, so the first toggle turns turbo mode on.
        val current = turboMode.value.orFalse()
        _turboMode.value = !current
    }

    fun mute() {
        // Flips the mute flag, then stops whatever sound is playing.
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }
}
