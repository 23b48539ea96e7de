/*
 * Runs the lottery betting screen: it holds the new-wager form, the cart of wagers, the draws the
 * player picks and the checkout flow, and exposes each as LiveData or Flow for the UI. Cart
 * contents come from LotteryCartManager, and the totals, balance and checkout-button state are
 * derived from the cart, the selected draws and the screen state. A single coroutine started at
 * construction reloads the balance, replays stored tickets, loads the live draws and then asks for
 * a recommendation. The screen moves from PlacingABet to SelectLottery and then to checkout, and
 * the checkout response drives the success or rejection states.
 */
package com.belbetec.game.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.config.configForCurrency
import com.belbetec.common.config.generateRandomBet
import com.belbetec.common.config.wager
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.game.lottery.datasource.wager.LotteryWagersHolder
import com.belbetec.game.lottery.game.LotteryGame
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.belbetec.game.lottery.state.LotteryGameBalance
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.game.lottery.state.LotteryNumberPickingMode
import com.belbetec.game.lottery.state.LotteryReplayLastTicketViewState
import com.belbetec.game.lottery.state.LotteryViewState
import com.belbetec.game.lottery.util.gameBetFromBetType
import com.belbetec.playerapp.base.BetRandomGenerator
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.api.model.BetCheckoutRequest
import com.belbetec.playerapp.base.api.model.BetsCheckoutRequest
import com.belbetec.playerapp.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.playerapp.base.api.model.CheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.toBet
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.model.recommendation.RecommendationCheckoutRequest
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.view.AcceptedDraw

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Screen state, number-picking mode and the wager form are plain LiveData that are mostly written
 * on the main thread, while results of background work are posted. Property order matters, because
 * later initializers read earlier ones during construction, for example _newWagerForm reads
 * screenState.value.
 */
class LotteryActivityViewModel(
    private val gameSettingsResponse: List<GameSettingsResponse>,
    private val predefinedGame: GameType?,
    private val toReplay: LongArray,
    private val wagersDataSource: LotteryCartManager,
    val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val authApiRepository: AuthApiRepository,
    private val balancesDataSource: BalancesDataSource,
    private val invalidator: Invalidator,
    private val database: PlayerDataBase,
    private val stringsProvider: StringsProvider,
    private val preferencesManager: RecommendationSettingsStorage,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {

    companion object {
        /**
         * Delay in milliseconds applied to the balance flow, so a burst of cart or balance changes
         * emits only its last value.
         */
        private const val BALANCE_DEBOUNCE = 300L
        /**
         * Stake used when neither the form, the last wager of the game nor the game configuration
         * supplies one.
         */
        private const val DEFAULT_WAGER = 5
    }

    internal val isDataLoadingState = MutableLiveData<Boolean>()
    val isDataLoading: LiveData<Boolean> = isDataLoadingState

    /**
     * Resolves to false when the session has no profile or no role. It decides whether reverse and
     * normal recommendations are skipped and whether a successful checkout carries receipt data.
     */
    val isPaperSaleAgent = sessionManager.session.profile?.role?.isPaperSaleAgent() ?: false

    /**
     * Stays null until the UI reports a receipt format. processCheckoutResult then falls back to
     * PRINTABLE.
     */
    private val _selectReceiptType =
        MutableLiveData<CreateReceiptsRequest.Format?>(null)

    internal val _lotteries = MutableStateFlow<List<LotteryItem>>(emptyList())
    val lotteries: StateFlow<List<LotteryItem>> = _lotteries

    /**
     * The lazy block runs when selectedLotteries is initialized during construction. At that point
     * lotteries still holds its initial empty list, so the selection starts empty, and the init
     * coroutine later selects the draw if exactly one was loaded.
     */
    private val _selectedLotteries by lazy {
        val currentLotteries = lotteries.value
        MutableStateFlow(
            when (currentLotteries.size) {
                1 -> listOf(currentLotteries.first())
                else -> emptyList()
            }
        )
    }
    val selectedLotteries: StateFlow<List<LotteryItem>> = _selectedLotteries
    /**
     * Mirrors the cart LiveData sorted by timestamp and starts from an empty holder. With
     * SharingStarted.Lazily it begins collecting only after the first subscriber.
     */
    val wagers = wagersDataSource
        .wagerListForSortedByTimeStampObservable()
        .asFlow()
        .stateIn(this, SharingStarted.Lazily, LotteryWagersHolder.holderFrom(emptyList()))

    /**
     * The initial state comes from the session balance. A positive availableToPlay opens the
     * picking screen, while zero, a negative value or missing balance details open
     * NotEnoughPoints.
     */
    internal val _screenState = run {
        val availableToPlay = sessionManager.session.balanceDetails?.availableToPlay ?: BigDecimal.ZERO
        val request = if (availableToPlay > BigDecimal.ZERO) {
            LotteryViewState.PlacingABet
        } else {
            LotteryViewState.NotEnoughPoints
        }

        MutableLiveData<LotteryViewState>(request)
    }

    val screenState: LiveData<LotteryViewState> = _screenState


    /**
     * Recomputed whenever the screen state, the cart or the draw selection changes. Each source
     * reads the current values of all three, so their emission order does not matter.
     */
    private val _checkoutButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(screenState) {
            onCheckoutButtonDataChanged(this)
        }
        addSource(wagers.asLiveData()) {
            onCheckoutButtonDataChanged(this)
        }
        addSource(selectedLotteries.asLiveData()) {
            onCheckoutButtonDataChanged(this)
        }
    }
    val checkoutButtonEnabled: LiveData<Boolean> = _checkoutButtonEnabled

    /**
     * sum is the cart stake for one draw and total is that stake times the number of selected
     * draws. For example, a 15-point cart played on 3 draws gives a sum of 15 and a total of 45,
     * and with no draw selected the total is 0.
     */
    val wagersTotal = combine(
        wagers,
        selectedLotteries
    ) { wagersHolder, selected ->
        val sum = wagersHolder.sum.orZero()
        LotteryWagersTotal(sum, sum.multiply(selected.size.toBigDecimal()))
    }.stateIn(
        this,
        SharingStarted.Lazily,
        LotteryWagersTotal(BigDecimal.ZERO, BigDecimal.ZERO)
    )

    /**
     * Pairs the balance source with the cart totals through LotteryBalanceCombiner and starts as
     * NonAvailable until both flows have emitted.
     */
    private val _balance = combine(
        balancesDataSource.balance,
        wagersTotal
    ) { balanceState, total ->
        LotteryBalanceCombiner.combine(balanceState, total)
    }.stateIn(this, SharingStarted.Lazily, LotteryGameBalance.NonAvailable)

    /**
     * Only the debounced flow is public, so observers see the combined balance 300 ms after the
     * last change.
     */
    @OptIn(FlowPreview::class)
    val balance: Flow<LotteryGameBalance> = _balance.debounce(BALANCE_DEBOUNCE)

    private val _replayLastTicketViewState = MutableLiveData<LotteryReplayLastTicketViewState>()
    val replayLastTicketViewState: LiveData<LotteryReplayLastTicketViewState> =
        _replayLastTicketViewState

    /**
     * Starts as Valid. Invalid results are posted by the add-wager actions, and toggling shuffle
     * or auto-maryaj mode resets the value to Valid.
     */
    private val _formValidation =
        MutableLiveData<LotteryActivityFormValidation.FormValidation>().also {
            it.value = LotteryActivityFormValidation.FormValidation.Valid
        }
    val formValidation: LiveData<LotteryActivityFormValidation.FormValidation> = _formValidation


    /**
     * Only active configurations, ordered by the game's sortOrder. Every later lookup by game type
     * searches this list, so inactive games are never matched.
     */
    private val games by lazy { gameSettingsResponse.filter { it.active }.sortedBy { it.game.sortOrder } }
    /**
     * Each entry pairs a game with its non-null prize multipliers joined by a bullet. For example,
     * multipliers 50, 20 and null become "50•20".
     */
    val availableGames: LiveData<List<LotteryGame>> =
        MutableLiveData(games.filter { it.active }.sortedBy { it.game.sortOrder }.map {
            LotteryGame(it.game, listOfNotNull(
                it.firstPrizeMultiplier,
                it.secondPrizeMultiplier,
                it.thirdPrizeMultiplier
            ).joinToString("•"))
        })


    /**
     * Regular is the default mode. QuickPick carries a generated bet, NoMoreCombinations marks an
     * exhausted generator, and AutoMaryaj is set by enableAutoMaryajMode.
     */
    private val _numberPickingMode =
        MutableLiveData<LotteryNumberPickingMode>(LotteryNumberPickingMode.Regular)
    val numberPickingMode: LiveData<LotteryNumberPickingMode> = _numberPickingMode

    /**
     * Maps draw id to whether the last checkout accepted it. It is written only when no draw in a
     * checkout was accepted.
     */
    private val _processedDraws = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    val processedDraws: StateFlow<Map<Long, Boolean>> = _processedDraws

    /**
     * Lets the player choose a draw when more than one is live, or when a checkout rejected at
     * least one draw. With one live draw and no rejection the choice is hidden.
     */
    val userIsAbleToSelectLottery: Flow<Boolean> = combine(
        lotteries,
        processedDraws
    ) { lotteryItems, draws ->
        lotteryItems.size > 1 || draws.values.any { !it }
    }

    /**
     * The starting game is picked in this order: the predefined game if it is active, then
     * BORLETTE, then the active game with the lowest sortOrder. minBy throws when no game is
     * active. The form starts with zero points and the game's empty wager template.
     */
    private val _newWagerForm =
        MutableLiveData<LotteryNewWagerForm>().also { liveData ->
            val game = predefinedGame?.let { predefinedGame ->
                games.firstOrNull { config -> config.game == predefinedGame }
            } ?: games.firstOrNull { it.game == GameType.BORLETTE } ?: games.minBy { it.game.sortOrder }
            // Marriage in the picking state turns on the cart's auto-maryaj mode. The !! relies on
            // _screenState being initialized above with a non-null value.
            enableAutoMaryajIfNeeded(
                game = game.game,
                state = screenState.value!!
            )
            // Bet limits depend on the currency of the current balance value. A missing min or max
            // falls back to the defaults of GameSettingsResponse.
            val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
            liveData.value = LotteryNewWagerForm(
                false,
                config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
                getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE),
                game.game.wager(),
                BetValue.fromValue(0),
                true
            )
        }
    val newWagerForm: LiveData<LotteryNewWagerForm> = _newWagerForm

    /**
     * Holds the last loaded recommendation that addRecommendations copies into the cart. Null
     * means there is nothing to add.
     */
    internal val _recommendation = MutableStateFlow<LotteryRecommendationBets?>(null)
    /**
     * With replay = 1, a collector that subscribes after the event was emitted still receives the
     * latest recommendation.
     */
    internal val _recommendationEvent = MutableSharedFlow<LotteryRecommendation>(replay = 1)
    val recommendationEvent: Flow<LotteryRecommendation> = _recommendationEvent

    /**
     * The steps run one after another in a single coroutine, so draws load only after tickets are
     * replayed, and the recommendation is requested last, after the single-draw selection has been
     * made.
     */
    init {
        launch {
            balancesDataSource.reload()
            replayTickets()
            loadLotteries()
            lotteries.value.singleOrNull()?.let { _selectedLotteries.value = listOf(it) }
            loadRecommendation()
        }
    }

    private val _preValidateCommand = MutableLiveData<PreValidateCommand>()
    val preValidateCommand: LiveData<PreValidateCommand> = _preValidateCommand

    private val _editCommand = MutableLiveData<EditCommand>()
    val editCommand: LiveData<EditCommand> = _editCommand

    /**
     * Replaced with a fresh generator once it runs out of combinations, so the next shuffle starts
     * over.
     */
    private var randomGenerator = BetRandomGenerator()

    /**
     * In PlacingABet the button needs only a non-empty cart. In SelectLottery it also needs at
     * least one selected draw and no wager flagged wrong. Every other state disables it.
     */
    private fun onCheckoutButtonDataChanged(data: MediatorLiveData<Boolean>) {
        val orderNotEmpty = selectedLotteries.value.isNotEmpty()
        val orderEmpty = wagers.value.wagers.isEmpty()
        val combinationFieldNotEmpty = !orderEmpty
        val orderAllWagersValid =
            wagers.value.wagers.filterIsInstance<WagerItem.Wager>().all { !it.wrong }.orFalse()
        data.value = when (screenState.value) {
            is LotteryViewState.PlacingABet -> combinationFieldNotEmpty
            is LotteryViewState.SelectLottery -> orderNotEmpty && combinationFieldNotEmpty && orderAllWagersValid
            else -> false
        }
    }

    /**
     * Returns its argument unchanged, so each cap it produces equals the configured maximum or the
     * default.
     */
    private fun getMaxBet(maxBet: BigDecimal): BigDecimal = maxBet

    // Room left for the edited wager: available balance minus the cart sum, plus the wager's previous stake.
    private fun getMaxBetForEdit(bet: BigDecimal, existWager: Wager?, maxBet: BigDecimal): BigDecimal =
        sessionManager.session.balanceDetails?.availableToPlay.orZero()
            .minus(wagersDataSource.wagerListForSortedByTimeStamp()?.sum.orZero())
            .plus(existWager?.points?.bigDecimal ?: bet)
            .min(maxBet)

    /**
     * The mode is on only for MARRIAGE while picking numbers. Any other game or state, including
     * SelectLottery, turns it off.
     */
    private fun enableAutoMaryajIfNeeded(game: GameType, state: LotteryViewState) {
        wagersDataSource.autoMaryajMode = game == GameType.MARRIAGE && state is LotteryViewState.PlacingABet
    }

    /**
     * Skipped when the player opted out, for paper-sale agents, and when the cart already holds
     * wagers. Only an empty cart triggers the request.
     */
    private suspend fun loadRecommendation() {
        if (preferencesManager.doNotShowRecommendationsLottery) {
            return
        } else if (isPaperSaleAgent) {
            return
        } else if (wagers.value.wagers.isNotEmpty()) {
            return
        } else {
            val result = api.getLotteryRecommendation()
            result.parseResultSuspended(
                onSuccess = { NormalRecommendationLoadedHandler(this).handle(it) },
                onComplete = { RecommendationRequestFinishedNoOp().run() },
                onError = { RecommendationLoadFailedHandler(this).handle(it) }
            )
        }
    }

    /**
     * onFinished is called directly on both early returns. Otherwise it is handed to the finished
     * and failed handlers, so the caller's continuation depends on them. Only real wagers from the
     * cart are sent, and other item kinds are dropped by mapNotNull.
     */
    private suspend fun loadRecommendationReverse(onFinished: () -> Unit) {
        if (preferencesManager.doNotShowRecommendationsLotteryReverse) {
            onFinished()
            return
        } else if (isPaperSaleAgent) {
            onFinished()
            return
        } else {
            val wagers = this.wagers.value
            val checkoutRequest = wagers.wagers.mapNotNull { wagerItem ->
                if (wagerItem is WagerItem.Wager) {
                    BetCheckoutRequest(
                        amount = wagerItem.points.bigDecimal,
                        game = wagerItem.bet.gameType,
                        uuid = wagerItem.id,
                        firstNumber = wagerItem.bet.firstValue,
                        secondNumber = wagerItem.bet.secondValue,
                        thirdNumber = wagerItem.bet.thirdValue
                    )
                } else null
            }
            isDataLoadingState.postValue(true)
            val result = api.getLotteryReverseRecommendation(
                RecommendationCheckoutRequest(bets = checkoutRequest)
            )
            result.parseResultSuspended(
                onSuccess = { ReverseRecommendationLoadedHandler(this).handle(it) },
                onComplete = { ReverseRecommendationFinishedHandler(this, onFinished).handle() },
                onError = { ReverseRecommendationFailedHandler(this, onFinished).handle(it) }
            )
        }
    }

    /**
     * An error clears the list; the loaded draws are mapped in the order the server gives.
     */
    private suspend fun loadLotteries() {
        val result = api.getLiveDraws()
        result.parseResultSuspended(
            onSuccess = { LotteriesLoadedHandler(this).handle(it) },
            onComplete = { LotteriesLoadFinishedNoOp().run() },
            onError = { LotteriesLoadFailedHandler(this).handle(it) }
        )
    }


    /**
     * Auto-maryaj is updated before the same-game check, so re-selecting the current game still
     * refreshes the mode. A real game change resets the picking mode and the form. An unknown game
     * type, or a form that is still null, leaves the form untouched.
     */
    fun onGameSelected(gameType: GameType) {
        enableAutoMaryajIfNeeded(gameType, screenState.value!!)
        if (_newWagerForm.value?.bet?.gameType == gameType) {
            return
        }
        _numberPickingMode.value = LotteryNumberPickingMode.Regular
        val game = games.firstOrNull { item -> item.game == gameType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)

        _newWagerForm.value = newWagerForm.value?.run {
            copy(
                false,
                config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
                getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE),
                gameType.wager(),
                BetValue.fromValue(0),
                true
            )
        }
    }

    fun onPointsChanged(points: BetValue) {
        val game = newWagerForm.value ?: return
        _newWagerForm.value = game.copy(points = points)
    }

    /**
     * A valid form is added to the cart with the game cap, and the form is then reset to the same
     * game's empty template. ignoreAllFieldsRequired only suppresses posting the validation error
     * and does not skip validation.
     */
    fun onAddNewWagerPressed(ignoreAllFieldsRequired: Boolean) {
        val newWager = newWagerForm.value ?: return
        val game = games.firstOrNull { it.game == newWager.bet.gameType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val maxBet = getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE)

        val formValidation =
            LotteryActivityFormValidation
                .validateForm(game, newWager, maxBet, balancesDataSource.balance.value.currencyInfo.currency)
        when (formValidation) {
            is LotteryActivityFormValidation.FormValidation.Valid -> {
                wagersDataSource.addNewWager(newWager, maxBet)
                _newWagerForm.value = LotteryNewWagerForm(
                    false,
                    config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
                    getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE),
                    newWager.bet.gameType.wager(),
                    BetValue.fromValue(0),
                    true
                )
            }
            else -> {
                if (!ignoreAllFieldsRequired) {
                    _formValidation.postValue(formValidation)
                }
            }
        }
    }

    /**
     * Points fall back in this order: the form's non-zero points, the game's last positive wager,
     * then defaultWager or DEFAULT_WAGER raised to at least minBet. For example, with no default
     * and minBet 10 the stake is 10. Validation sees the form as entered, the fallback applies
     * only to the wager that is added, and a new combination is then generated.
     */
    fun onAddNewWagerPressedInShuffleMode() {
        val newWager = newWagerForm.value ?: return
        val betType = newWager.bet.gameType
        val game = games.firstOrNull { it.game == betType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val minBet = config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE
        val maxBet = getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE)
        val points = newWager.points.intValue.takeIf { it != 0 } ?: run {
            val lastBet = wagersDataSource.getLastWagerPoints(game.game)
            lastBet.intValue.takeIf { it > 0 } ?: (config.defaultWager?.toInt() ?: DEFAULT_WAGER)
                .coerceAtLeast(minBet.toInt())
        }
        val formValidation = LotteryActivityFormValidation.validateForm(game, newWager, maxBet, balancesDataSource.balance.value.currencyInfo.currency)
        when (formValidation) {
            is LotteryActivityFormValidation.FormValidation.Valid -> {
                val validWager = newWager.copy(points = BetValue.fromValue(points))
                wagersDataSource.addNewWager(validWager, maxBet)
                turnOnShuffleMode()
            }
            else -> {
                _formValidation.postValue(formValidation)
            }
        }
    }

    /**
     * Uses the MARRIAGE configuration whatever game the form shows. The fallback stake here is not
     * raised to minBet. The loading flag is set synchronously and cleared by a post once cart
     * generation finishes.
     */
    fun onAddNewWagerPressedInAutoMayajMode() {
        val newWager = newWagerForm.value ?: return
        val betType = GameType.MARRIAGE
        val game = games.firstOrNull { it.game == betType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val maxBet = getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE)
        val points = newWager.points.intValue.takeIf { it != 0 } ?: run {
            val lastBet = wagersDataSource.getLastWagerPoints(game.game)
            lastBet.intValue.takeIf { it > 0 } ?: config.defaultWager?.toInt() ?: DEFAULT_WAGER
        }
        isDataLoadingState.value = true
        launch {
            wagersDataSource.generateAutoMaryajBets(BetValue.fromValue(points), maxBet)
            isDataLoadingState.postValue(false)
        }
    }

    private fun onDeleteWagerPressed(wager: WagerItem.Wager) {
        wagersDataSource.deleteWager(wager)
    }

    private fun onPermutateWagerPressed(wager: WagerItem.Wager) {
        wagersDataSource.permuteWager(wager)
    }

    /**
     * Converts the selected bet type into a bet of the form's game and writes the form only when
     * that bet differs, which avoids a redundant LiveData emission.
     */
    fun onBetChanged(betType: BetType) {
        val wager = newWagerForm.value ?: return
        val gameBet = wager.bet.gameType.gameBetFromBetType(betType)
        if (wager.bet != gameBet) {
            _newWagerForm.value = wager.copy(bet = gameBet)
        }
    }

    /**
     * The stored wager is looked up by game and id, so the cap adds back its previous stake. When
     * it is not found, the edited stake itself is added back.
     */
    fun onWagerEdited(editedWager: Wager) {
        val game = games.firstOrNull { it.game == editedWager.bet.gameType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val maxBet = getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE)
        val existingWager = wagersDataSource.getWagerById(editedWager.bet.gameType, editedWager.id)
        wagersDataSource.editWager(
            editedWager,
            getMaxBetForEdit(editedWager.points.bigDecimal, existingWager, maxBet)
        )
    }

    /**
     * Rechecks funds because pinConfirmed calls this directly. The cart is captured before the
     * coroutine starts. Each selected draw gets its own request carrying the same bets, and with
     * no draw selected nothing is sent and the state stays InProgress.
     */
    private fun proceedCheckout() {
        val wagers = this.wagers.value
        val total = wagersTotal.value.total.orZero()
        val availablePoints = sessionManager.session.balanceDetails?.availableToPlay.orZero()
        if (total > availablePoints) {
            _screenState.postValue(LotteryViewState.NotEnoughPoints)
            return
        }
        launch {
            _screenState.postValue(LotteryViewState.InProgress)
            val checkoutRequests = wagers.wagers.filterIsInstance<WagerItem.Wager>()
                .map {
                    BetCheckoutRequest(
                        amount = it.points.bigDecimal,
                        game = it.bet.gameType,
                        uuid = it.id,
                        firstNumber = it.bet.firstValue,
                        secondNumber = it.bet.secondValue,
                        thirdNumber = it.bet.thirdValue
                    )
                }

            val selectedDrawIds = selectedLotteries.value.map {
                it.drawId
            }

            if (selectedDrawIds.isNotEmpty()) {
                val result = api.sendCheckout(
                    BetsMultiLotteryCheckoutRequest(
                        checkouts = selectedDrawIds.map {
                            BetsCheckoutRequest(
                                bets = checkoutRequests,
                                drawId = it
                            )
                        }
                    )
                )
                result.parseResultSuspended(
                    onSuccess = { response ->
                        processCheckoutResult(response)
                    },
                    onComplete = {
                    },
                    onError = {
                        handleCheckoutError(total, availablePoints, it)
                    }
                )
            }
        }
    }

    /**
     * Accepted draws come first, then rejected ones, each kept in the order of the loaded lottery
     * list. Draw ids missing from that list are dropped. Labels use the subtotal format with the
     * upper-cased draw name and time.
     */
    private fun getDrawsInfo(checkoutIds: List<CheckoutStatusResponse>): List<AcceptedDraw> {
        val numberFormat = stringsProvider.getString(R.string.draw_subtotal_format)
        val acceptedDrawIds = checkoutIds
            .filter { it.accepted }
            .map { it.drawId }
        val declinedDrawIds = checkoutIds
            .filter { !it.accepted }
            .map { it.drawId }
        val lotteries = this.lotteries.value
        val accepted = lotteries.filter { acceptedDrawIds.contains(it.drawId) }
            .map { AcceptedDraw(it.drawConfig, String.format(numberFormat, it.name.uppercase(Locale.getDefault()), it.time), true) }
        val declined = lotteries.filter { declinedDrawIds.contains(it.drawId) }
            .map { AcceptedDraw(it.drawConfig, String.format(numberFormat, it.name.uppercase(Locale.getDefault()), it.time), false) }
        return accepted + declined
    }

    /**
     * The payment account is refreshed first, and a failed refresh is ignored. If any draw
     * accepted the bets, caches are invalidated and success is shown, with receipt type and
     * checkout ids only for paper-sale agents.
     */
    internal suspend fun processCheckoutResult(response: MultiLotteryCheckoutStatusResponse) {
        val paymentAccountResponse = authApiRepository.getPaymentAccount()
        if (paymentAccountResponse is ApiResult.Success) {
            sessionManager.updatePaymentAccount(paymentAccountResponse.data)
        }
        if (response.checkouts.any { it.accepted }) {
            invalidator.invalidate()
            if (isPaperSaleAgent) {
                _screenState.postValue(
                    LotteryViewState.SucceedCheckout(
                        receiptType = _selectReceiptType.value ?: CreateReceiptsRequest.Format.PRINTABLE,
                        checkoutIds = response.checkouts.mapNotNull { it.id },
                        draws = getDrawsInfo(response.checkouts)
                    )
                )
            } else {
                _screenState.postValue(
                    LotteryViewState.SucceedCheckout(
                        checkoutIds = emptyList(),
                        draws = getDrawsInfo(response.checkouts)
                    )
                )
            }
        } else {
            // This branch runs only when no draw accepted, so every draw id ends up in
            // declinedIds. A bet uuid rejected in any draw is marked rejected in the merged list.
            // For example, a bet accepted in draw 1 but rejected in draw 2 keeps its first entry
            // with accepted set to false.
            val acceptedLikeRejected =
                response.checkouts
                    .flatMap { it.betDetails }
                    .filter { !it.accepted }
                    .map { it.uuid }

            val processedBet = response.checkouts
                .flatMap { it.betDetails }
                .distinctBy { it.uuid }
                .map { bet -> if (acceptedLikeRejected.contains(bet.uuid)) bet.copy(accepted = false) else bet }
            val processedDraws = response.checkouts.associate { it.drawId to it.accepted }

            val declinedIds = response.checkouts
                .filter { !it.accepted }
                .map { it.drawId }

            // tryEmit on a MutableStateFlow always succeeds, so the map is stored immediately.
            _processedDraws.tryEmit(processedDraws)

            // A checkout with the noActiveDraw reason means the draw time has passed, which takes
            // priority over reporting bad combinations.
            if (response.checkouts.any { it.reason == "error.checkout.noActiveDraw" }) {
                _screenState.postValue(LotteryViewState.WrongGameTime)
            } else {
                _screenState.postValue(LotteryViewState.InvalidCombinations)
            }
            if (declinedIds.isNotEmpty()) {
                // Narrows the selection to the rejected draws that are still in the loaded list
                // before the cart is updated with the per-bet outcome.
                _selectedLotteries.tryEmit(
                    lotteries.value.filter { declinedIds.contains(it.drawId) }
                )
            }
            wagersDataSource.processCheckoutResult(processedBet.toTypedArray())
        }
    }

    fun clearWagers() {
        wagersDataSource.clearWagers()
    }

    fun pinConfirmed() {
        proceedCheckout()
    }

    /**
     * Shows NotEnoughPoints when the total over all selected draws exceeds availableToPlay. For
     * example, 45 points against 40 available stops the checkout before any request.
     */
    fun validateAndProceed() {
        val total = wagersTotal.value.total.orZero()
        val availablePoints = sessionManager.session.balanceDetails?.availableToPlay.orZero()
        if (total > availablePoints) {
            _screenState.postValue(LotteryViewState.NotEnoughPoints)
        } else {
            proceedCheckout()
        }
    }

    /**
     * Runs the reverse recommendation and moves to draw selection once its handlers call the
     * callback, or right away when recommendations are skipped.
     */
    fun checkRecommendationReverse() {
        launch {
            loadRecommendationReverse {
                switchToSelectLottery()
            }
        }
    }

    /**
     * Moving to SelectLottery always turns auto-maryaj off, because that state is not PlacingABet.
     * An invalid cart instead posts a fresh PreValidateCommand for the UI to handle.
     */
    fun switchToSelectLottery() {
        if (wagers.value.isValid) {
            val state = LotteryViewState.SelectLottery(
                isPaperSaleAgent
            )
            _newWagerForm.value?.bet?.gameType?.let {
                enableAutoMaryajIfNeeded(it, state)
            }
            _screenState.postValue(state)
        } else {
            _preValidateCommand.postValue(PreValidateCommand())
        }
    }

    /**
     * Returning to picking turns auto-maryaj back on when the form's game is MARRIAGE.
     */
    fun switchToPickingMode() {
        _screenState.postValue(LotteryViewState.PlacingABet)
        _newWagerForm.value?.bet?.gameType?.let {
            enableAutoMaryajIfNeeded(it, LotteryViewState.PlacingABet)
        }
    }

    fun onPinConfirmationHasCancelled() {
        _screenState.postValue(LotteryViewState.SelectLottery(isPaperSaleAgent))
    }

    /**
     * Unlike the other paths, maxBet is not passed through getMaxBet. With existingWager null, the
     * cap adds back the wager's own points. For example, 100 available, a 60-point cart, a
     * 20-point wager and a cap of 50 give min(60, 50) = 50.
     */
    private fun onEditWagerPressed(wager: WagerItem.Wager) {
        val game = games.firstOrNull { it.game == wager.bet.gameType } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val maxBet = config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE

        val existingWager = null
        _editCommand.postValue(
            EditCommand(
                executed = false,
                wager = wager,
                maxBet = getMaxBetForEdit(wager.points.bigDecimal, existingWager, maxBet),
                gameConfigResponse = game
            )
        )
    }

    /**
     * Bets of games that are not active are skipped by createBet. Loaded carries whether a ticket
     * was returned, and errors are reported as Failed with the throwable.
     */
    fun replayLastTicket() {
        launch {
            _replayLastTicketViewState.postValue(LotteryReplayLastTicketViewState.InProgress)
            val result = api.getLastTicketAsync()
            result.parseResult(
                onSuccess = { response ->
                    val allowedGames = games.map { it.game }
                    val betList = response?.toMyBetItem(null)?.bets?.map { it.toBet() } ?: emptyList()
                    for (bet in betList) {
                        createBet(bet, allowedGames)
                    }
                    _replayLastTicketViewState.postValue(LotteryReplayLastTicketViewState.Loaded(response != null))
                },
                onComplete = {
                    _replayLastTicketViewState.postValue(LotteryReplayLastTicketViewState.Loaded(false))
                },
                onError = { throwable ->
                    _replayLastTicketViewState.postValue(LotteryReplayLastTicketViewState.Failed(throwable))
                }
            )
        }
    }

    /**
     * Runs inside the init coroutine before the draws load. The bets of all stored transactions
     * whose ids were passed in are added to the cart, and an empty id array adds nothing.
     */
    private fun replayTickets() {
        val allowedGames = games.map { it.game }
        if(toReplay.isEmpty())
            return
        val betList = database
            .checkoutsDAO()
            .getAllTransactions(toReplay.toSet())
            .flatMap { it.bets }
            .map { it.toBet() }
        for (bet in betList) {
            createBet(bet, allowedGames)
        }
    }

    /**
     * Builds a form from the stored numbers and amount, using the currency configuration of the
     * current balance, and adds it to the cart with the game cap.
     */
    private fun createBet(bet: Bet, supportedGames: List<GameType>) {
        if (!supportedGames.contains(bet.game)) {
            return
        }

        val game = games.firstOrNull { it.game == bet.game } ?: return
        val config = game.wagerConfigurations.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
        val maxBet = getMaxBet(config.maxBet ?: GameSettingsResponse.DEFAULT_MAX_VALUE)
        val amount = BetValue.fromValue(bet.amount.toInt())
        val gameBet = game.game.wager(bet.betNumbers)

        wagersDataSource.addNewWager(
            LotteryNewWagerForm(
                false,
                config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
                maxBet,
                gameBet,
                amount,
                false
            ),
            maxBet
        )
    }

    /**
     * Resets validation first. Regular generates a quick pick, QuickPick and NoMoreCombinations
     * return to Regular, and AutoMaryaj is left unchanged.
     */
    fun toggleShuffleMode() {
        val state = _numberPickingMode.value ?: return
        _formValidation.value = LotteryActivityFormValidation.FormValidation.Valid
        when(state) {
            is LotteryNumberPickingMode.AutoMaryaj -> Unit
            is LotteryNumberPickingMode.Regular -> turnOnShuffleMode()
            is LotteryNumberPickingMode.QuickPick -> _numberPickingMode.value = LotteryNumberPickingMode.Regular
            is LotteryNumberPickingMode.NoMoreCombinations -> _numberPickingMode.value = LotteryNumberPickingMode.Regular
        }
    }

    /**
     * Draws combinations until one is not already in the cart, rereading the cart on each attempt.
     * The first new one becomes a QuickPick with a stake chosen by the same fallback as the
     * shuffle add. When the generator returns null, it is replaced, the form gets an empty bet and
     * the mode becomes NoMoreCombinations.
     */
    private fun turnOnShuffleMode() {
        val newBet = _newWagerForm.value ?: return
        val wagerForm = _newWagerForm.value ?: return
        var matches = randomGenerator.getNextBetForGame(newBet.bet.gameType)
        while (matches != null) {
            val existingBets = (wagersDataSource.wagerListForSortedByGameType()?.wagers ?: emptyList())
                .filterIsInstance<WagerItem.Wager>()
                .map {
                    it.bet
                }
            val newGeneratedBet = newBet.bet.gameType.generateRandomBet(matches)
            if (existingBets.contains(newGeneratedBet)) {
                // Already in the cart, try the next combination
                matches = randomGenerator.getNextBetForGame(newBet.bet.gameType)
                continue
            }
            _numberPickingMode.value = LotteryNumberPickingMode.QuickPick(newGeneratedBet)
            val lastBet = wagersDataSource.getLastWagerPoints(newBet.bet.gameType)
            val wagerSize = when {
                wagerForm.points.intValue > 0 -> wagerForm.points
                lastBet.intValue > 0 -> lastBet
                else -> {
                    val game = games.firstOrNull { it.game == newBet.bet.gameType }
                    val config = game?.wagerConfigurations?.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)
                    val minBet = config?.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE
                    BetValue.fromValue(
                        (config?.defaultWager?.toInt() ?: DEFAULT_WAGER).coerceAtLeast(minBet.toInt())
                    )
                }
            }
            _newWagerForm.value = wagerForm.copy(
                bet = newGeneratedBet,
                points = wagerSize
            )
            break
        }
        if (matches == null) {
            randomGenerator = BetRandomGenerator()
            _newWagerForm.value = wagerForm.copy(bet = newBet.bet.gameType.wager())
            _numberPickingMode.value = LotteryNumberPickingMode.NoMoreCombinations
        }
    }

    fun turnOffShuffleMode() {
        _numberPickingMode.value = LotteryNumberPickingMode.Regular
    }

    /**
     * Edit, permutate, delete and selection actions from cart rows are routed to their handlers.
     * Each one except edit works directly on the cart.
     */
    fun onWagerActionPressed(action: WagerItemAction) {
        when (action) {
            is WagerItemAction.Edit -> onEditWagerPressed(action.wager)
            is WagerItemAction.Permutate -> onPermutateWagerPressed(action.wager)
            is WagerItemAction.Delete -> onDeleteWagerPressed(action.wager)
            is WagerItemAction.SelectAll -> onSelectAllPressed(action.isSelected)
            is WagerItemAction.Select -> onSelectWagerPressed(action.id, action.isSelected)
        }
    }

    private fun onSelectAllPressed(isSelected: Boolean) {
        wagersDataSource.selectAll(isSelected)
    }

    private fun onSelectWagerPressed(id: String, isSelected: Boolean) {
        wagersDataSource.selectWager(id, isSelected)
    }

    fun switchToRegularNumberPickingMode() {
        _numberPickingMode.value = LotteryNumberPickingMode.Regular
    }

    /**
     * Enabling sets the stake from the form's positive points, the last Marriage wager, or the
     * Marriage default. If the form is still null, the mode changes but the form does not.
     * Disabling only returns to Regular.
     */
    fun enableAutoMaryajMode(enabled: Boolean) {
        if (enabled) {
            _formValidation.value = LotteryActivityFormValidation.FormValidation.Valid
            _numberPickingMode.value = LotteryNumberPickingMode.AutoMaryaj
            val newBet = _newWagerForm.value ?: return
            val lastBet = run {
                val lastBet = wagersDataSource.getLastWagerPoints(GameType.MARRIAGE)
                when {
                    newBet.points.intValue > 0 -> newBet.points
                    lastBet.intValue > 0 -> lastBet
                    else -> {
                        val defaultWager = games.firstOrNull { it.game == GameType.MARRIAGE }
                            ?.wagerConfigurations?.configForCurrency(balancesDataSource.balance.value.currencyInfo.currency)?.defaultWager
                        BetValue.fromValue(defaultWager?.toInt() ?: DEFAULT_WAGER)
                    }
                }
            }
            _newWagerForm.value = newBet.copy(
                points = lastBet
            )
        } else {
            _numberPickingMode.value = LotteryNumberPickingMode.Regular
        }
    }

    fun onLotterySelected(lotteries: List<LotteryItem>) {
        _selectedLotteries.value = lotteries
    }

    fun onReceiptTypeChanged(receiptType: CreateReceiptsRequest.Format) {
        _selectReceiptType.value = receiptType
    }

    /**
     * Each recommended bet is added to the cart with its numbers and amount. A null recommendation
     * adds nothing.
     */
    fun addRecommendations() {
        val recommendationWager = _recommendation.value ?: return
        for (bet in recommendationWager.bets) {
            wagersDataSource.addBet(
                bet.game.wager(bet.betNumbers),
                BetValue.fromValue(
                    bet.amount
                )
            )
        }
    }

    /**
     * Flips the current muted value of the sound manager.
     */
    fun mute() {
        soundManager.mute(!soundManager.muted.value)
    }

    /**
     * executed is mutable so an observer can mark the command as handled, because LiveData
     * delivers its latest value again to each new observer. maxBet is the edit cap computed by
     * getMaxBetForEdit.
     */
    data class EditCommand(
        var executed: Boolean,
        val wager: WagerItem.Wager,
        val maxBet: BigDecimal,
        val gameConfigResponse: GameSettingsResponse
    )

    /**
     * Posted by switchToSelectLottery when the cart is invalid, and carries only the handled flag.
     */
    data class PreValidateCommand(
        var executed: Boolean = false
    )
}
