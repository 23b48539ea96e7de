/*
 * Holds the state of the Marriage Plus home screen: one bet form in `_form`, the cart of finished
 * bets held by `cartManager`, the loaded lottery draws and the checkout progress. User edits
 * replace `_form`, and `formValidation` re-checks it against the lottery configuration and the
 * current currency. `validateAndAddBet`, `permute` and `addRecommendations` push bets into the
 * cart, whose list flows back as `bets`, and `startCheckout` checks that list against the balance
 * before sending it. One-shot UI signals go through `_command`, each built with `Random.nextInt()`
 * so that a repeat of the same command is not dropped by the StateFlow as equal to its current
 * value.
 */
package com.belbetec.game.marriageplus.screen.main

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
import com.belbetec.game.marriageplus.screen.recommendation.MarriagePlusRecommendationBets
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
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import java.math.BigDecimal
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The class itself is the CoroutineScope used by `launch` and `stateIn`, and `isPaperSale` comes
 * from TirajBaseViewModel.
 */
class MarriagePlusHomeViewModel(
    internal val api: ApiRepository,
    gameConfigDataSource: GameConfigDataSource,
    internal val cartManager: TirajMixCartManager<TirajMixBet>,
    internal val balancesDataSource: BalancesDataSource,
    private val preferencesManager: RecommendationSettingsStorage,
    sessionManager: SessionManager,
    val soundManager: BelbetecSoundManagerWithState
) : TirajBaseViewModel<TirajMixBet>(sessionManager) {

    /**
     * Starts as NoCommand; tryEmit on a MutableStateFlow never fails, so commands are never
     * dropped for lack of buffer.
     */
    private val _command = MutableStateFlow<TirajMixHomeCommand>(TirajMixHomeCommand.NoCommand)
    val command: Flow<TirajMixHomeCommand> = _command

    /**
     * Null until the configuration arrives; while it is null, `formValidation` reports NoConfig
     * and `validateAndAddBet` returns without adding.
     */
    private val marriagePlusConfig = MappedConfigFlow(gameConfigDataSource.configurationLottery)
        .stateIn(this, SharingStarted.Lazily, null)

    val multiplier: Flow<BigDecimal> = MarriagePlusM1Flow(marriagePlusConfig)

    /**
     * Reverses the cart manager's order for display; `startCheckout` reads this list, and the
     * order does not change the summed wager.
     */
    override val bets: StateFlow<List<TirajMixBet>> = cartManager.bets
        .map { it.reversed() }
        .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * The first form gets a fresh id and the amount the cart manager proposes for a new bet;
     * numbers and lotteries keep their defaults.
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
     * Re-emits the same lottery state on every form change, so the list redraws whenever the
     * selected lotteries change.
     */
    val lotteries: Flow<ViewState<List<LotteryItem>>> =
        combine(_lotteries, form) { lotteries, _ -> lotteries }

    internal val _shuffleEnabled = MutableStateFlow(false)
    val shuffleEnabled: StateFlow<Boolean> = _shuffleEnabled

    /**
     * Recomputed whenever the form or the config changes; the currency is read at that moment
     * rather than observed, so a currency change alone does not re-validate.
     */
    val formValidation: Flow<TirajMixBetValidation> = combine(
        _form,
        marriagePlusConfig
    ) { bet, config ->
        if (config == null) return@combine TirajMixBetValidation.NoConfig
        bet.validate(config, balancesDataSource.currency.value)
    }

    val isAddButtonEnabled: Flow<Boolean> = formValidation.map { it == TirajMixBetValidation.Valid }

    internal val _checkoutViewState = MutableStateFlow<ViewState<TirajBaseCheckoutResult>?>(null)
    val checkoutViewState: Flow<ViewState<TirajBaseCheckoutResult>?> = _checkoutViewState

    /**
     * Kept for the life of the view model, so numbers already handed out by shuffle mode stay used
     * up across toggles.
     */
    private val randomGenerator = TirajMixBorletteRandomGenerator()

    internal val _recommendation = MutableStateFlow<MarriagePlusRecommendationBets?>(null)
    /**
     * A replay of one lets a collector that subscribes after the recommendation arrives still
     * receive the last event.
     */
    internal val _recommendationEvent = MutableSharedFlow<Recommendation>(1)
    val recommendationEvent: Flow<Recommendation> = _recommendationEvent

    init {
        loadLotteries()
        // Keeps the lazily shared configuration active
        launch { marriagePlusConfig.collect() }
        // Runs in its own coroutine so the recommendation request does not wait for the lottery
        // request.
        launch { loadRecommendation() }
    }

    /**
     * Skipped when the player opted out, during paper sale, or when the cart already holds bets;
     * the three callbacks forward to the loaded, missing and failed handlers.
     */
    private suspend fun loadRecommendation() {
        if (preferencesManager.doNotShowRecommendationsMarriagePlus || isPaperSale.value) return
        if (cartManager.bets.value.isNotEmpty()) return

        val result = api.getMarriagePlusRecommendation()
        result.parseResultSuspended(
            { onRecommendationLoaded(it) },
            { onRecommendationMissing() },
            { onRecommendationFailed(it) }
        )
    }

    /**
     * The three callbacks forward the live draws to the loaded, completed and failed handlers.
     */
    private fun loadLotteries() {
        launch {
            val result = api.getLiveDraws()
            result.parseResultSuspended(
                { onLotteriesLoaded(it) },
                { onLotteriesLoadCompleted() },
                { onLotteriesFailed(it) }
            )
        }
    }

    /**
     * Re-validates here instead of trusting the button state, so a call with an invalid or
     * unconfigured form adds nothing.
     */
    fun validateAndAddBet() {
        val config = marriagePlusConfig.value ?: return
        if (_form.value.validate(
                config,
                balancesDataSource.currency.value
            ) != TirajMixBetValidation.Valid
        ) return

        cartManager.addOrReplaceBet(_form.value)
        if (_shuffleEnabled.value) {
            turnOnShuffleMode()
        } else {
            // The copy keeps both selected lotteries, so the next bet starts on the same draws
            // with empty numbers and a new id.
            _form.tryEmit(
                _form.value.copy(
                    id = generateId(),
                    numberBet1 = TirajMixBorletteNumber(""),
                    numberBet2 = TirajMixBorletteNumber(""),
                    amount = cartManager.wagerAmountForNextNewBet()
                )
            )
            _command.tryEmit(TirajMixHomeCommand.BetViewRequestFocus(Random.nextInt()))
        }
    }

    /**
     * Turning shuffle off only flips the flag; turning it on with an exhausted generator reports
     * NoMoreAutoNumbers and flips it back to false.
     */
    fun onShuffleButtonClicked() {
        _shuffleEnabled.value = !_shuffleEnabled.value
        if (_shuffleEnabled.value && !randomGenerator.hasAvailableBets) {
            _command.tryEmit(TirajMixHomeCommand.NoMoreAutoNumbers(Random.nextInt()))
            _shuffleEnabled.value = false
            return
        }
        if (_shuffleEnabled.value) turnOnShuffleMode()
    }

    /**
     * Draws pairs until one is not already in the cart, comparing both numbers and ignoring
     * lotteries. Example: with a cart holding 12/34, a draw of 12/34 is skipped and a following
     * 05/77 fills the form. The cart is re-read on each pass.
     */
    private fun turnOnShuffleMode() {
        var randomBet = randomGenerator.getNextBet()
        while (randomBet != null) {
            val allPreviousBets = cartManager.bets.value.map { it.numberBet1 to it.numberBet2 }
            val newBets = randomBet.let { betPair ->
                TirajMixBorletteNumber(betPair.first) to TirajMixBorletteNumber(betPair.second)
            }
            if (newBets in allPreviousBets) {
                randomBet = randomGenerator.getNextBet()
                continue
            }
            _form.tryEmit(
                _form.value.copy(
                    id = generateId(),
                    numberBet1 = newBets.first,
                    numberBet2 = newBets.second,
                    amount = cartManager.wagerAmountForNextNewBet()
                )
            )
            _command.tryEmit(TirajMixHomeCommand.BetViewAnimationTrigger(Random.nextInt()))
            break
        }

        // The loop only ends with a non-null pair through `break`, so null here means the
        // generator ran out.
        if (randomBet == null) {
            _shuffleEnabled.tryEmit(false)
            _command.tryEmit(TirajMixHomeCommand.NoMoreAutoNumbers(Random.nextInt()))
        }
    }

    /**
     * Only the numbers change; id, amount and lotteries stay as they were.
     */
    fun onBetsEdited(bet1: String, bet2: String) {
        _form.value = _form.value.copy(
            numberBet1 = TirajMixBorletteNumber(bet1),
            numberBet2 = TirajMixBorletteNumber(bet2)
        )
    }

    /**
     * A null amount is stored as is; whether it is acceptable is left to validation.
     */
    fun onBetAmountChange(amount: BigDecimal?) {
        _form.value = _form.value.copy(amount = amount)
    }

    /**
     * A tap on a selected lottery clears its slot, slot 2 being checked first; otherwise it fills
     * the first empty slot. Example: with A in slot 1 and B in slot 2, tapping A clears slot 1,
     * and tapping C changes nothing because both slots are full.
     */
    fun onLotterySelected(selectedLottery: LotteryItem) {
        val currentState = _form.value
        when {
            currentState.lotteryBet2 == selectedLottery ->
                _form.value = currentState.copy(lotteryBet2 = null)

            currentState.lotteryBet1 == selectedLottery ->
                _form.value = currentState.copy(lotteryBet1 = null)

            currentState.lotteryBet1 == null ->
                _form.value = currentState.copy(lotteryBet1 = selectedLottery)

            currentState.lotteryBet2 == null ->
                _form.value = currentState.copy(lotteryBet2 = selectedLottery)
        }
    }

    fun deleteBet(bet: TirajMixBet) {
        cartManager.deleteBet(bet)
    }

    /**
     * Every permutation of the two numbers becomes a copy of the bet with a new id, the same
     * lotteries, and its amount, or the proposed next amount when that is null. BetsAdded carries
     * the count even when it is zero.
     */
    fun permute(bet: TirajMixBet) {
        var added = 0
        TirajMixPermutation
            .permute(
                TirajMixCombination(
                    bet.numberBet1.value,
                    bet.numberBet2.value
                )
            )
            .forEach { combination ->
                val newBet = bet.copy(
                    id = generateId(),
                    numberBet1 = TirajMixBorletteNumber(combination.n1),
                    numberBet2 = TirajMixBorletteNumber(combination.n2),
                    amount = bet.amount.orElse(cartManager.wagerAmountForNextNewBet()),
                )
                // Acts as a continue: a permutation already in the cart is skipped and not
                // counted.
                if (cartManager.bets.value.any { it.isEquals(newBet) }) return@forEach
                val wasAdded = cartManager.addOrReplaceBet(newBet)
                if (wasAdded) added++
            }
        _command.tryEmit(TirajMixHomeCommand.BetsAdded(added, Random.nextInt()))
    }

    /**
     * Null amounts and a null available balance count as zero. Example: with 100 available and
     * bets of 60 and 50, the remainder is -10, so an error is shown and nothing is sent; a
     * remainder of exactly zero is allowed.
     */
    override fun startCheckout(receiptType: PaperSaleReceiptType?) {
        val bets = bets.value
        val wagerAmount = bets.fold(BigDecimal.ZERO) { acc: BigDecimal, bet ->
            acc.add(bet.amount.orZero())
        }
        val availableBalance = balancesDataSource.balance.value.availableToPlay
        val remainingBalance = availableBalance.orZero() - wagerAmount
        val notEnoughMoney = (remainingBalance) < BigDecimal.ZERO

        if (notEnoughMoney) {
            _checkoutViewState.tryEmit(
                ViewState.Error(TirajMixNotEnoughMoney())
            )
            return
        }

        _checkoutViewState.tryEmit(ViewState.Loading)
        // The list read at the start is passed on, so cart edits made during the request do not
        // change what is sent.
        launch { checkoutMarriagePlusBets(bets, receiptType) }
    }

    /**
     * Checkout ids without a value are dropped, and the bets of all checkouts are flattened in
     * response order; a paper sale result exists only when a receipt type was given.
     */
    internal fun MarriagePlusCheckoutResponse.map(
        receiptType: PaperSaleReceiptType?
    ): TirajBaseCheckoutResult {
        val checkoutIdList = checkouts.mapNotNull { checkoutResponse -> checkoutResponse.id }
        val checkoutBets = checkouts.map { checkoutResponse ->
            checkoutResponse.bets.map { betResponse ->
                TirajBaseCheckoutResult.Bet(
                    uuid = betResponse.uuid,
                    reason = betResponse.reason,
                    accepted = betResponse.accepted
                )
            }
        }.flatten()

        val paperSaleCheckoutResult = if (receiptType != null) {
            PaperSaleCheckoutResult.Result(receiptType)
        } else {
            PaperSaleCheckoutResult.NoResult
        }

        return TirajBaseCheckoutResult(
            paperSaleCheckoutResult,
            checkoutIdList,
            checkoutBets
        )
    }

    /** Clears the first selected lottery. */
    fun removeLottery1() {
        _form.value = _form.value.copy(lotteryBet1 = null)
    }

    /** Clears the second selected lottery. */
    fun removeLottery2() {
        _form.value = _form.value.copy(lotteryBet2 = null)
    }

    /**
     * Does nothing without a stored recommendation. Otherwise each recommended bet becomes a cart
     * bet with a new id, both draws turned into LotteryItem values whose time and date come from
     * the draw's UTC date and time, missing numbers left empty, and `points` overriding the
     * recommended amount when it is not null.
     */
    fun addRecommendations(points: BigDecimal?) {
        val bets = _recommendation.value ?: return
        bets.bets.forEach { bet ->
            val betResponse = bet.betNumbers
            val newBetId = generateId()

            val lottery1Response = bet.draw1
            val lottery1 = LotteryItem(
                id = lottery1Response.lottery.id,
                name = lottery1Response.lottery.name,
                time = LOTTERY_DRAW_TIME_FORMATTER.format(lottery1Response.drawDate.drawDateTimeUtc),
                date = SUPER_GAME_DATE_FORMATTER.format(lottery1Response.drawDate.drawDateTimeUtc),
                timeName = lottery1Response.drawDate.drawTime.timeName,
                drawId = lottery1Response.id,
                drawTime = lottery1Response.drawDate.displayDrawDateTimeUtc,
                drawConfig =
                    DrawShortConfig(
                        lottery1Response.id,
                        lottery1Response.lottery,
                        lottery1Response.drawDate
                    )
            )

            val lottery2Response = bet.draw2
            val lottery2 = LotteryItem(
                id = lottery2Response.lottery.id,
                name = lottery2Response.lottery.name,
                time = LOTTERY_DRAW_TIME_FORMATTER.format(lottery2Response.drawDate.drawDateTimeUtc),
                date = SUPER_GAME_DATE_FORMATTER.format(lottery2Response.drawDate.drawDateTimeUtc),
                timeName = lottery2Response.drawDate.drawTime.timeName,
                drawId = lottery2Response.id,
                drawTime = lottery2Response.drawDate.displayDrawDateTimeUtc,
                drawConfig = DrawShortConfig(
                    lottery2Response.id,
                    lottery2Response.lottery,
                    lottery2Response.drawDate
                )
            )
            val newBet = TirajMixBet(
                id = newBetId,
                lotteryBet1 = lottery1,
                lotteryBet2 = lottery2,
                numberBet1 = (betResponse.firstNumber?.let(::TirajMixBorletteNumber)
                    .orElse(TirajMixBorletteNumber(""))),
                numberBet2 = (betResponse.secondNumber?.let(::TirajMixBorletteNumber)
                    .orElse(TirajMixBorletteNumber(""))),
                amount = points.orElse(bet.amount),
                null
            )

            // Each bet is added on its own, so the cart grows by up to one bet per recommended
            // bet.
            cartManager.addOrReplaceBet(newBet)
        }
    }

    /**
     * Loaded carries the fetched bets, while NoRecommendation signals that there is nothing to
     * show.
     */
    sealed class Recommendation {
        data class Loaded(val recommendation: MarriagePlusRecommendationBets) : Recommendation()
        data object NoRecommendation : Recommendation()
    }
}
