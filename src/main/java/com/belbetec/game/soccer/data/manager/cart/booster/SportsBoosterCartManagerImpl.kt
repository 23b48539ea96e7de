/*
 * Keeps a booster-bet cart and turns it into a checkout: three DAOs supply the bets, their picked
 * numbers and the rows of the last checkout, and these are combined with the edited bet, the
 * selected draws and the flow stage into the flows the screen reads. The flows are shared lazily
 * in this class's own scope, so their `.value` stays at the initial value until something collects
 * them. `startCheckout` reads those values, checks the balance and stores one local row per
 * request bet with a fresh uuid. It then calls the API. `applyCheckoutResult` matches the response
 * to those rows by uuid, rewrites the table and moves the stage to `CheckoutIsComplete`.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.soccer.data.manager.cart.BoosterHandlerVisibilityState
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDraw
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.data.manager.cart.SportsCartWagerManager
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutResponse
import com.belbetec.playerapp.base.db.SoccerBoosterCartDAO
import com.belbetec.playerapp.base.db.SoccerBoosterCheckoutInfoBetCartDAO
import com.belbetec.playerapp.base.db.SoccerBoosterNumberBetCartDAO
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import com.belbetec.playerapp.base.db.entity.booster.toEntity
import com.belbetec.playerapp.base.db.entity.booster.toModel

import java.math.BigDecimal
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SportsBoosterCartManagerImpl(
    val defaultDispatcher: CoroutineDispatcher,
    val boosterBetsDAO: SoccerBoosterCartDAO,
    val boosterNumberBetsDAO: SoccerBoosterNumberBetCartDAO,
    val boosterCheckoutInfoBetCartDAO: SoccerBoosterCheckoutInfoBetCartDAO,
    val soccerBoosterConfigManager: SportsBoosterConfigManager,
    soccerCartWagerManager: SportsCartWagerManager,
    val balancesDataSource: BalancesDataSource,
    val api: ApiRepository
) : SportsBoosterCartManager, CoroutineScope {

    /**
     * Every `launch` and `stateIn` in this class runs on `defaultDispatcher`; the context holds no
     * Job of its own.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher

    /**
     * Starts as true and is copied into every checkout of the request; `startCheckout` reads it by
     * casting the public flow back to `StateFlow`, which only works while this backing field is a
     * `MutableStateFlow`.
     */
    private val _agreementAccepted = MutableStateFlow(true)
    override val agreementAccepted: Flow<Boolean> = _agreementAccepted

    /**
     * Stays at ZERO until a collector starts the sharing; `startInitialEditing` copies this value
     * into the edited bet's multiplier.
     */
    override val defaultWager: StateFlow<BigDecimal> =
        soccerCartWagerManager.defaultWager
            .map { it.toBigDecimal() }
            .stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * Only `selectDrawsIds` sets this; its size multiplies the cart sum and the balance check, and
     * each entry yields one set of orders at checkout.
     */
    private val _selectedDraws: MutableStateFlow<List<SoccerBoosterDrawConfig>> =
        MutableStateFlow(emptyList())
    override val selectedDraws: StateFlow<List<SoccerBoosterDrawConfig>> = _selectedDraws

    /**
     * Checkout can only be enabled in `PickingNumbers`; `applyCheckoutResult` moves the stage to
     * `CheckoutIsComplete`.
     */
    private val _flowStage: MutableStateFlow<SoccerBoosterCartFlowStage> =
        MutableStateFlow(SoccerBoosterCartFlowStage.PickingNumbers)
    override val flowStage: StateFlow<SoccerBoosterCartFlowStage> = _flowStage

    /**
     * Null means no bet is being edited; the public property is also mutable, so callers can set
     * it directly as well as through `updateBoosterBetPrototype`.
     */
    private val _boosterBetPrototype = MutableStateFlow<SoccerBoosterBet?>(null)
    override val boosterBetPrototype: MutableStateFlow<SoccerBoosterBet?> = _boosterBetPrototype

    /**
     * Set to true before the checkout coroutine starts, which turns `isBoosterCheckoutEnabled`
     * false at once.
     */
    internal val _checkoutInProgress = MutableStateFlow(false)
    override val checkoutInProgress: StateFlow<Boolean> = _checkoutInProgress

    override val checkoutViewState: StateFlow<SoccerCheckoutViewState> =
        CheckoutViewStateFlow(_checkoutInProgress)
            .stateIn(this, SharingStarted.Lazily, SoccerCheckoutViewState.PlacingBets)

    /**
     * Hidden while no bet is being edited; grey once the edited bet has a number, yellow before.
     */
    override val boosterShowHandle: Flow<BoosterHandlerVisibilityState> =
        combine(
            boosterNumberBetsDAO.getBets(),
            boosterBetPrototype
        ) { numberBets, prototype ->
            boosterShowHandleVisibility(numberBets, prototype)
        }

    /**
     * `startCheckout` looks up each active number bet here by `odd.id` to get its fixture and
     * multiplier.
     */
    override val boosterBetsFromDao: StateFlow<List<SoccerBoosterBet>> =
        BetsUiFlow(boosterBetsDAO.getBets())
            .stateIn(this, SharingStarted.Lazily, emptyList())

    override val boosterNumberBetsFromDao: StateFlow<List<SoccerBoosterNumberBet>> =
        boosterNumberBetsDAO.getBets()
            .map { entities -> entities.map { it.toModel() } }
            .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * Holds the rows `startCheckout` writes with request uuids and no checkout info, and later the
     * rows `applyCheckoutResult` rewrites with the response data.
     */
    override val boosterCheckoutInfoBetsFromDao: StateFlow<List<SoccerBoosterCheckoutInfoBet>> =
        boosterCheckoutInfoBetCartDAO.getBets()
            .map { entities -> entities.map { it.toModel() } }
            .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * The cart rows for the current flow stage, from the bets, their numbers, the bet being
     * edited, the selected draws and the rows of the last checkout.
     */
    override val boosterBets: StateFlow<List<SoccerBoosterCartItem>> =
        CartItemsCombineFlow(
            boosterBetsFromDao,
            boosterNumberBetsFromDao,
            boosterBetPrototype,
            _selectedDraws,
            _flowStage,
            boosterCheckoutInfoBetsFromDao
        ).stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * Only number bets with `active` set reach checkout; inactive ones stay in the cart but are
     * neither charged nor sent.
     */
    override val boosterBetsReadyToCheckout: StateFlow<List<SoccerBoosterNumberBet>> =
        boosterNumberBetsDAO.getBets()
            .map { entities -> entities.map { it.toModel() }.filter { it.active } }
            .stateIn(this, SharingStarted.Lazily, emptyList())

    /**
     * The six-flow `combine` passes its values as an array in argument order, so each index below
     * matches the position of its flow in the list.
     */
    override val isBoosterCheckoutEnabled: Flow<Boolean> =
        combine(
            boosterBetsReadyToCheckout,
            boosterCheckoutInfoBetsFromDao,
            checkoutViewState,
            _checkoutInProgress,
            selectedDraws,
            flowStage
        ) { values ->
            val readyBets = values[0] as List<*>
            val viewState = values[2]
            val inProgress = values[3] as Boolean
            val draws = values[4] as List<*>
            val stage = values[5]
            // Enabled only with at least one active number bet and one selected draw, no checkout
            // running, the view state at `PlacingBets` and the stage at `PickingNumbers`; two
            // active bets with no draw selected still give false.
            readyBets.isNotEmpty() &&
                draws.isNotEmpty() &&
                !inProgress &&
                viewState == SoccerCheckoutViewState.PlacingBets &&
                stage == SoccerBoosterCartFlowStage.PickingNumbers
        }

    /**
     * Active amounts of 1.5 and 4 plus an inactive 5 with three draws give (1.5 + 4) × 3 = 16.5;
     * with no draw selected the sum is zero.
     */
    override val cartSum: Flow<BigDecimal> =
        combine(
            boosterNumberBetsFromDao,
            selectedDraws
        ) { numberBets, draws ->
            numberBets
                .filter { it.active }
                .fold(BigDecimal.ZERO) { sum, bet -> sum + bet.amount } * draws.size.toBigDecimal()
        }

    /**
     * True only when the cart has no rows and no bet is being edited.
     */
    override val isNoBets: Flow<Boolean> =
        combine(
            boosterBets,
            boosterBetPrototype
        ) { bets, prototype ->
            bets.isEmpty() && prototype == null
        }

    /**
     * `replay = 1` lets a collector that subscribes after the emit still receive the latest
     * failure.
     */
    internal val _failure = MutableSharedFlow<SoccerCheckoutFailure>(
        replay = 1
    )
    override val failure: SharedFlow<SoccerCheckoutFailure> = _failure

    /**
     * Checks the cost against the balance and, if it fits, builds and sends one request covering
     * every selected draw; otherwise it only reports `NotEnoughMoney`.
     */
    override fun startCheckout() {

        // These values are taken once, before the coroutine starts, so the request uses the cart
        // as it was at the time of the call.
        val prepareBets = boosterBetsFromDao.value
        val checkoutBets = boosterBetsReadyToCheckout.value
        val checkoutDraws = selectedDraws.value
        val agreement = (agreementAccepted as StateFlow<Boolean>).value

        val balance = balancesDataSource.balance.value.availableToPlay

        // Adds the amounts of the active number bets once per selected draw. For amounts of 2 and 3
        // with 2 draws this gives 10.
        var betsSum = BigDecimal.valueOf(0)
        checkoutBets
            .forEach {
                betsSum += it.amount
            }
        betsSum *= checkoutDraws.size.toBigDecimal()

        // A cost equal to the balance passes: with 10 available and a cost of 10, `remaining` is
        // 0. A cost of 12 gives -2 and fails.
        val remaining = balance - betsSum
        if (remaining >= BigDecimal.ZERO) {

            _checkoutInProgress.tryEmit(true)
            launch {
                // The rows of any earlier checkout are cleared before the new ones are written.
                boosterCheckoutInfoBetCartDAO.deleteAll()
                val bets = mutableListOf<SoccerBoosterCheckoutInfoBetEntity>()
                // Each draw gives one order per active number bet that has a matching prepared
                // bet; a number bet with no match is left out of both the request and the local
                // rows.
                val checkoutOrders: List<MutableList<SoccerBoosterCheckoutRequest.Bet>> = checkoutDraws.map { config ->
                    val draw = config.drawId
                    val orders = mutableListOf<SoccerBoosterCheckoutRequest.Bet>()
                    checkoutBets.forEach { bet ->
                        val betPrototype = prepareBets
                            .firstOrNull { it.odd.id == bet.betId }
                        val order =
                            betPrototype?.let { prototype ->
                                SoccerBoosterCheckoutRequest.Bet(
                                    prototype.fixtureId,
                                    bet.betId,
                                    UUID.randomUUID().toString(),
                                    prototype.multiplier,
                                    draw,
                                    bet.number,
                                    bet.amount
                                ).also { created ->
                                    // Keep the request uuid locally to match the checkout response later
                                    bets.add(
                                        SoccerBoosterCheckoutInfoBet(
                                            null,
                                            bet.betId,
                                            bet.number,
                                            bet.amount,
                                            created.uuid,
                                            null,
                                            bet.active,
                                            1,
                                            draw
                                        ).toEntity()
                                    )
                                }
                            }
                        if (order != null) orders.add(order)
                    }
                    orders
                }

                // One checkout per event within each draw
                val checkoutData: MutableList<SoccerBoosterCheckoutRequest.Checkout> = mutableListOf()
                // Grouping by `eventId` is done within one draw, so orders for the same event in
                // two draws end up in separate checkouts; two draws with bets on two events each
                // give four checkouts.
                checkoutOrders.forEach { drawOrders ->
                    val checkouts = drawOrders
                        .groupBy { it.eventId }
                        .map {
                            SoccerBoosterCheckoutRequest.Checkout(
                                it.value,
                                agreement
                            )
                        }
                    checkoutData.addAll(checkouts)
                }

                // The rows are saved before the API call, so the uuids are on record when
                // `applyCheckoutResult` looks them up.
                boosterCheckoutInfoBetCartDAO.saveBet(bets)
                val request = SoccerBoosterCheckoutRequest(
                    checkoutData
                )
                val response = api.checkoutSoccerBooster(request)
                // Both branches release checkoutInProgress; the error is reported as a failure.
                response.parseResultSuspended(
                    onSuccess = { result -> result?.let { handleCheckoutResponse(it) } },
                    onComplete = { },
                    onError = { error -> handleCheckoutError(error) },
                )
            }
        } else {
            // No coroutine is launched here and `_checkoutInProgress` is left unchanged.
            _failure.tryEmit(SoccerCheckoutFailure.NotEnoughMoney)
        }
    }

    /**
     * Rebuilds the checkout rows from the response: each response bet is matched by uuid to a row
     * in the current value of `boosterCheckoutInfoBetsFromDao` and given the bet's reason, status
     * and updated odd, plus the id and status of its checkout.
     */
    internal suspend fun applyCheckoutResult(
        checkoutResult: SoccerBoosterCheckoutResponse
    ) {
        // Only rows that the DAO flow has already emitted can be matched; a response bet whose
        // uuid is not found is dropped.
        val prepareBets = boosterCheckoutInfoBetsFromDao.value

        val bets = mutableListOf<SoccerBoosterCheckoutInfoBet>()
        checkoutResult.checkouts.forEach {
            it.bets.forEach { bet ->
                val betPrototype = prepareBets.firstOrNull { item ->
                    item.uuid == bet.uuid
                }
                if (betPrototype != null) {
                    val checkoutInfo =
                        SoccerBoosterCheckoutInfoBet.CheckoutInfo(
                            bet.reason,
                            bet.status.orElse(SoccerCheckoutBetStatus.UNKNOWN),
                            it.id,
                            it.status,
                            bet.updatedOdd
                        )
                    bets.add(
                        SoccerBoosterCheckoutInfoBet(
                            null,
                            betPrototype.betId,
                            betPrototype.number,
                            betPrototype.amount,
                            bet.uuid,
                            checkoutInfo,
                            betPrototype.active,
                            1,
                            betPrototype.drawId
                        )
                    )
                }
            }
        }
        // The table is replaced as a whole, so stored rows that no response bet matched are
        // removed.
        boosterCheckoutInfoBetCartDAO.deleteAll()
        boosterCheckoutInfoBetCartDAO.saveBet(bets.map { it.toEntity() })

        switchFlowStage(SoccerBoosterCartFlowStage.CheckoutIsComplete)
    }

    /**
     * Setting a `MutableStateFlow` never fails; passing the stage it already holds emits nothing
     * new.
     */
    override fun switchFlowStage(flow: SoccerBoosterCartFlowStage) {
        _flowStage.tryEmit(flow)
    }

    override fun updateBoosterBetPrototype(bet: SoccerBoosterBet?) {
        _boosterBetPrototype.tryEmit(bet)
    }

    /**
     * Starts editing the first stored bet with its multiplier set to `defaultWager`, which is ZERO
     * unless that flow is being collected; with no stored bets nothing changes.
     */
    override fun startInitialEditing() {
        boosterBetsFromDao.value.firstOrNull()?.let { bet ->
            updateBoosterBetPrototype(
                bet.copy(
                    multiplier = defaultWager.value
                )
            )
        }
    }

    override fun reloadLotteries() {
        soccerBoosterConfigManager.reload()
    }

    /**
     * Keeps the configs whose draw id is among the given items, in the config manager's order
     * rather than the argument's. Unknown ids are ignored and duplicates don't repeat a draw. If
     * the manager holds no `Configs`, the selection becomes empty.
     */
    override fun selectDrawsIds(ids: List<LotteryItem>) {
        val selected = ids.map { it.drawId }
        val currentDraws =
            when (val mayBe = soccerBoosterConfigManager.draws.value) {
                is SoccerBoosterDraw.Configs -> mayBe.configs
                else                         -> emptyList()
            }
        _selectedDraws.tryEmit(
            currentDraws.filter {
                it.drawId in selected
            }
        )
    }
}
