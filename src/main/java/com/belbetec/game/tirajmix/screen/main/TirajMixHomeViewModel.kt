/*
 * Drives the Tiraj Mix home screen. It holds the bet form being edited and exposes the cart,
 * lottery list, validation and checkout state as flows, and it sends one-shot UI commands through
 * _command. User actions either rewrite _form or change the cart through cartManager: number
 * edits, amount, lottery taps, shuffle, permute and recommendations. formValidation combines the
 * form with the lazily shared configuration, so the add button only enables on a Valid result.
 * Creation starts the live-draw load, keeps the configuration collected and tries to load a
 * recommendation. Checkout compares the summed wagers with the available balance before handing
 * the bets to TirajMixBetsCheckout.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.ViewState
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.util.generateId
import com.belbetec.game.tirajbase.data.TirajMixBorletteRandomGenerator
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.data.TirajMixCombination
import com.belbetec.game.tirajbase.data.TirajMixPermutation
import com.belbetec.game.tirajbase.model.TirajBaseCheckoutResult
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.game.tirajbase.model.validate
import com.belbetec.game.tirajbase.screen.main.PaperSaleCheckoutResult
import com.belbetec.game.tirajbase.screen.main.TirajBaseViewModel
import com.belbetec.game.tirajbase.screen.main.TirajMixHomeCommand
import com.belbetec.game.tirajbase.screen.main.TirajMixNotEnoughMoney
import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationBets
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState

import java.math.BigDecimal

import kotlin.random.Random

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TirajMixHomeViewModel(
    internal val api: ApiRepository,
    gameConfigDataSource: GameConfigDataSource,
    internal val cartManager: TirajMixCartManager<TirajMixBet>,
    internal val balancesDataSource: BalancesDataSource,
    private val preferencesManager: RecommendationSettingsStorage,
    sessionManager: SessionManager,
    val soundManager: BelbetecSoundManagerWithState
) : TirajBaseViewModel<TirajMixBet>(sessionManager) {

    /**
     * A StateFlow keeps only its latest value and drops a value equal to the current one. Every
     * command below is therefore built with a Random.nextInt() argument, so a repeat of the same
     * command usually still differs and gets delivered.
     */
    private val _command = MutableStateFlow<TirajMixHomeCommand>(TirajMixHomeCommand.NoCommand)
    val command: Flow<TirajMixHomeCommand> = _command

    /**
     * Stays null until the configuration data source emits. SharingStarted.Lazily starts the
     * upstream only at the first subscriber, which the init block provides. While it is null,
     * formValidation yields NoConfig and validateAndAddBet returns without adding.
     */
    private val tirajMixBorletteConfig: StateFlow<TirajMixConfigurationResponse?> =
        gameConfigDataSource.configurationLottery.tirajResponse()
            .stateIn(this, SharingStarted.Lazily, null)

    /**
     * The cart, newest change first.
     */
    override val bets: StateFlow<List<TirajMixBet>> =
        TirajMixSortedBetsFlow(cartManager.bets).filterNotNull().stateIn(this, SharingStarted.Lazily, listOf())

    /**
     * The starting form gets a fresh id and the cart manager's amount for the next new bet.
     */
    internal val _form = MutableStateFlow(
        TirajMixBet(
            id = generateId(),
            amount = cartManager.wagerAmountForNextNewBet()
        )
    )

    val form: StateFlow<TirajMixBet> = _form

    internal val _lotteries = MutableStateFlow<ViewState<List<LotteryItem>>>(ViewState.Loading)
    /**
     * Adds the form's selected lotteries back when the loaded list lacks them, so a chosen draw
     * stays selectable. Example: loaded [A at 10:00] and lotteryBet1 = B at 09:00 gives [B, A]
     * after the sort by drawTime, then name.
     */
    val lotteries: Flow<ViewState<List<LotteryItem>>> = combine(_lotteries, form) { lotteriesViewState, form ->
        when (lotteriesViewState) {
            // Loading and Error pass through unchanged, and the form is ignored for them.
            ViewState.Loading -> lotteriesViewState
            is ViewState.Error -> lotteriesViewState
            is ViewState.Success<List<LotteryItem>> -> {
                val lotteries = lotteriesViewState.data.toMutableList()
                val selected1 = form.lotteryBet1
                if (selected1 != null && selected1 !in lotteries) lotteries.add(selected1)
                val selected2 = form.lotteryBet2
                if (selected2 != null && selected2 !in lotteries) lotteries.add(selected2)
                lotteries.sortWith(compareBy({ it.drawTime }, { it.name }))
                ViewState.Success(lotteries)
            }
        }
    }

    /**
     * When true, each successful add fills the next form with a random number pair instead of
     * clearing the numbers.
     */
    internal val _shuffleEnabled = MutableStateFlow(false)
    val shuffleEnabled: StateFlow<Boolean> = _shuffleEnabled

    /**
     * The currency is read as a snapshot inside the lambda, not combined as a flow. A currency
     * change alone therefore does not re-run validation until the form or the configuration emits.
     */
    val formValidation: Flow<TirajMixBetValidation> = combine(
        _form,
        tirajMixBorletteConfig
    ) { form, maxBetSize -> maxBetSize?.let { form.validate(it, balancesDataSource.currency.value) } ?: TirajMixBetValidation.NoConfig }

    val isAddButtonEnabled: Flow<Boolean> = formValidation.map { it == TirajMixBetValidation.Valid }

    internal val _checkoutViewState = MutableStateFlow<ViewState<TirajBaseCheckoutResult>?>(null)
    val checkoutViewState: Flow<ViewState<TirajBaseCheckoutResult>?> = _checkoutViewState

    private val randomGenerator = TirajMixBorletteRandomGenerator()

    internal val _recommendation = MutableStateFlow<TirajMixRecommendationBets?>(null)
    /**
     * replay = 1 lets a subscriber that arrives later still receive the last recommendation
     * outcome.
     */
    internal val _recommendationEvent = MutableSharedFlow<Recommendation>(
        replay = 1,
        extraBufferCapacity = 0
    )
    val recommendationEvent: Flow<Recommendation> = _recommendationEvent

    /**
     * loadLotteries launches its own coroutine, so all three loads run concurrently rather than in
     * sequence.
     */
    init {
        loadLotteries()
        // Keeps the lazily shared configuration active
        launch { tirajMixBorletteConfig.collect() }
        launch { loadRecommendation() }
    }

    /**
     * Returns without emitting anything on _recommendationEvent in three cases: when the player
     * opted out, in paper sale mode, or when the cart already has bets.
     */
    private suspend fun loadRecommendation() {
        if (preferencesManager.doNotShowRecommendationsTirajMix) return
        if (isPaperSale.value) return
        if (cartManager.bets.value.isNotEmpty()) return

        api.getTirajMixRecommendation().parseResultSuspended(
            onSuccess = { emitRecommendation(it) },
            onComplete = { emitNoRecommendation() },
            onError = { emitNoRecommendationOnError(it) },
        )
    }

    /**
     * _lotteries starts as Loading and is only changed by the result callbacks below.
     */
    private fun loadLotteries() {
        launch {
            api.getLiveDraws().parseResultSuspended(
                onSuccess = { emitLotteriesSuccess(it) },
                onComplete = { },
                onError = { emitLotteriesError(it) },
            )
        }
    }

    /**
     * Re-validates instead of trusting the button state. Outside shuffle mode the next form keeps
     * its lotteries, gets a new id and clears both numbers. Its amount is reset from the cart
     * manager, and a focus command is emitted.
     */
    fun validateAndAddBet() {
        val config = tirajMixBorletteConfig.value ?: return
        val isValid =
            form.value.validate(config, balancesDataSource.currency.value) == TirajMixBetValidation.Valid
        if (isValid) {
            cartManager.addOrReplaceBet(form.value)
            if (_shuffleEnabled.value) {
                turnOnShuffleMode()
            } else {
                _form.tryEmit(
                    _form.value.copy(
                        id = generateId(),
                        numberBet1 = TirajMixBorletteNumber(value = ""),
                        numberBet2 = TirajMixBorletteNumber(value = ""),
                        amount = cartManager.wagerAmountForNextNewBet()
                    )
                )
                _command.tryEmit(TirajMixHomeCommand.BetViewRequestFocus(Random.nextInt()))
            }
        }
    }

    /**
     * Toggles the flag. If it was just turned on and the generator is exhausted, it reports
     * NoMoreAutoNumbers and switches back off. Turning it off leaves the current form untouched.
     */
    fun onShuffleButtonClicked() {
        _shuffleEnabled.value = !_shuffleEnabled.value
        if (_shuffleEnabled.value && !randomGenerator.hasAvailableBets) {
            _command.tryEmit(TirajMixHomeCommand.NoMoreAutoNumbers(Random.nextInt()))
            _shuffleEnabled.value = false
            return
        }
        if (_shuffleEnabled.value) {
            turnOnShuffleMode()
        }
    }

    /**
     * Draws pairs until one is not already in the cart and puts that pair into the form. Example:
     * the cart holds (12, 34) and the generator yields (12, 34) and then (56, 78); the first is
     * skipped and the form gets 56 and 78. Only the cart is checked, not the current form.
     */
    private fun turnOnShuffleMode() {
        var lastBet = randomGenerator.getNextBet()
        do {
            val bet = lastBet
            if (bet != null) {
                val cartBetPairs = cartManager.bets.value.map { it.numberBet1 to it.numberBet2 }
                val newBetPair = TirajMixBorletteNumber(bet.first) to
                    TirajMixBorletteNumber(bet.second)
                if (newBetPair in cartBetPairs) {
                    lastBet = randomGenerator.getNextBet()
                } else {
                    _form.tryEmit(
                        _form.value.copy(
                            id = generateId(),
                            numberBet1 = newBetPair.first,
                            numberBet2 = newBetPair.second,
                            amount = cartManager.wagerAmountForNextNewBet()
                        )
                    )
                    _command.tryEmit(
                        TirajMixHomeCommand.BetViewAnimationTrigger(Random.nextInt())
                    )
                    break
                }
            }
        } while (lastBet != null)
        // A break leaves lastBet non-null. lastBet is null here only when the generator ran out,
        // either at the first draw or after skipping duplicates.
        if (lastBet == null) {
            _shuffleEnabled.tryEmit(false)
            _command.tryEmit(TirajMixHomeCommand.NoMoreAutoNumbers(Random.nextInt()))
        }
    }

    /**
     * Replaces both numbers together and keeps the id, amount and lotteries.
     */
    fun onBetsEdited(bet1: String, bet2: String) {
        _form.value = _form.value
            .copy(numberBet1 = TirajMixBorletteNumber(bet1), numberBet2 = TirajMixBorletteNumber(bet2))
    }

    /**
     * A null amount is accepted here and left for validation to judge.
     */
    fun onBetAmountChange(amount: BigDecimal?) {
        val bet = _form.value.copy(amount = amount)
        _form.value = bet
    }

    /**
     * Tapping a lottery that is already selected deselects it; otherwise the lottery fills the
     * first empty slot. Slot 2 is checked first, so if both slots hold the same lottery, only slot
     * 2 is cleared. With both slots full and a new lottery tapped, nothing changes.
     */
    fun onLotterySelected(selectedLottery: LotteryItem) {
        val bet = _form.value
        when {
            bet.lotteryBet2 == selectedLottery -> {
                _form.value = bet.copy(lotteryBet2 = null)
            }
            bet.lotteryBet1 == selectedLottery -> {
                _form.value = bet.copy(lotteryBet1 = null)
            }
            bet.lotteryBet1 == null -> _form.value = bet.copy(lotteryBet1 = selectedLottery)
            bet.lotteryBet2 == null -> _form.value = bet.copy(lotteryBet2 = selectedLottery)
        }
    }

    fun deleteBet(bet: TirajMixBet) {
        cartManager.deleteBet(bet)
    }

    /**
     * Each permutation becomes a copy of the bet with a new id, and a null amount falls back to
     * the next-bet amount. Copies that match a cart bet through isEquals are skipped. The count
     * includes only copies for which addOrReplaceBet returned true, and BetsAdded is emitted even
     * when the count is zero.
     */
    fun permute(bet: TirajMixBet) {
        var betsAdded = 0
        TirajMixPermutation.permute(
            TirajMixCombination(
                bet.numberBet1.value,
                bet.numberBet2.value
            )
        )
            .forEach { combination ->
                val permutatedBet = bet.copy(
                    id = generateId(),
                    numberBet1 = TirajMixBorletteNumber(combination.n1),
                    numberBet2 = TirajMixBorletteNumber(combination.n2),
                    amount = bet.amount.orElse(cartManager.wagerAmountForNextNewBet())
                )
                val wasBetAdded = cartManager.bets.value.any { it.isEquals(permutatedBet) }
                if (!wasBetAdded && cartManager.addOrReplaceBet(permutatedBet)) {
                    betsAdded++
                }
            }
        _command.tryEmit(TirajMixHomeCommand.BetsAdded(betsAdded, Random.nextInt()))
    }

    /**
     * Null wager amounts and a null availableToPlay count as zero. Example: available 100 and
     * wagers 40 + 70 give -10, so NotEnoughMoney is emitted and no request is made. A result of
     * exactly zero is allowed.
     */
    override fun startCheckout(receiptType: PaperSaleReceiptType?) {
        val bets = bets.value
        val wagersSum = bets.fold(BigDecimal.valueOf(0)) { acc, bet ->
            acc.add(bet.amount.orZero())
        }
        val availableToPlay = balancesDataSource.balance.value.availableToPlay
        val balanceAfter = availableToPlay.orZero().subtract(wagersSum)
        if (balanceAfter >= BigDecimal.ZERO) {
            _checkoutViewState.tryEmit(ViewState.Loading)
            launchCheckout(bets, receiptType)
        } else {
            _checkoutViewState.tryEmit(ViewState.Error(TirajMixNotEnoughMoney()))
        }
    }

    /** Runs the checkout request of [bets] (TirajMixBetsCheckout.kt). */
    private fun launchCheckout(bets: List<TirajMixBet>, receiptType: PaperSaleReceiptType?) =
        launch { TirajMixBetsCheckout(bets, this@TirajMixHomeViewModel, receiptType).invoke(this) }

    /**
     * The paper sale result is set only when a receipt type was given. Checkouts with a null id
     * are dropped from the id list, and the bets of all checkouts are flattened into one list.
     */
    internal fun TirajMixCheckoutResponse.map(
        receiptType: PaperSaleReceiptType?
    ): TirajBaseCheckoutResult {
        return TirajBaseCheckoutResult(
            if (receiptType != null) PaperSaleCheckoutResult.Result(receiptType) else PaperSaleCheckoutResult.NoResult,
            this.checkouts.mapNotNull { it.id },
            this.checkouts.flatMap { checkout -> checkout.bets.map { TirajBaseCheckoutResult.Bet(it.uuid, it.reason, it.accepted) } }
        )
    }

    fun removeLottery1() {
        val bet = _form.value
        _form.value = bet.copy(lotteryBet1 = null)
    }

    fun removeLottery2() {
        val bet = _form.value
        _form.value = bet.copy(lotteryBet2 = null)
    }

    /**
     * Does nothing when no recommendation is loaded. Solo bets are sorted by draw time, so the
     * earliest fills slot 1 and the next fills slot 2; any further solo bets are ignored. Example:
     * draws at 18:00, 12:00 and 21:00 put 12:00 in slot 1 and 18:00 in slot 2, and 21:00 is
     * dropped. A non-null points value overrides every recommended amount.
     */
    fun addRecommendations(points: BigDecimal?) {
        val recommendation = _recommendation.value
        recommendation?.bets.orEmpty().forEach { recommendationBet ->
            val soloBets = recommendationBet.soloBets.sortedBy { it.drawDate.drawDateTimeUtc }
            val betToAdd = TirajMixBet(
                id = generateId(),
                lotteryBet1 = soloBets.getOrNull(0)?.let { soloBet ->
                    LotteryItem(
                        soloBet.lottery.id,
                        soloBet.lottery.name,
                        LOTTERY_DRAW_TIME_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                        SUPER_GAME_DATE_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                        soloBet.drawDate.drawTime.timeName,
                        soloBet.drawId,
                        soloBet.drawDate.displayDrawDateTimeUtc,
                        DrawShortConfig(soloBet.drawId, soloBet.lottery, soloBet.drawDate)
                    )
                },
                lotteryBet2 = soloBets.getOrNull(1)?.let { soloBet ->
                    LotteryItem(
                        soloBet.lottery.id,
                        soloBet.lottery.name,
                        LOTTERY_DRAW_TIME_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                        SUPER_GAME_DATE_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                        soloBet.drawDate.drawTime.timeName,
                        soloBet.drawId,
                        soloBet.drawDate.displayDrawDateTimeUtc,
                        DrawShortConfig(soloBet.drawId, soloBet.lottery, soloBet.drawDate)
                    )
                },
                numberBet1 = soloBets.getOrNull(0)?.betNumbers?.firstNumber?.let { TirajMixBorletteNumber(it) }.orElse(TirajMixBorletteNumber("")),
                numberBet2 = soloBets.getOrNull(1)?.betNumbers?.firstNumber?.let { TirajMixBorletteNumber(it) }.orElse(TirajMixBorletteNumber("")),
                amount = points.orElse(recommendationBet.amount),
                null
            )
            // Goes straight to the cart without form validation or a balance check, and the
            // boolean result is ignored.
            cartManager.addOrReplaceBet(betToAdd)
        }
    }

    /**
     * The outcome of the recommendation load, delivered through _recommendationEvent.
     */
    sealed class Recommendation {
        data class Loaded(val recommendation: TirajMixRecommendationBets) : Recommendation()
        data object NoRecommendation : Recommendation()
    }
}
