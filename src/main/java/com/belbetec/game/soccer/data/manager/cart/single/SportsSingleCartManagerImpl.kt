/*
 * Places single soccer bets through the API and then polls until the server has settled the
 * resulting tickets. startCheckout checks the balance, builds one checkout per fixture, and calls
 * the API. On success, tickets that come back with status NEW are stored through the
 * pending-tickets DAO and polled by scheduleCheckingCheckoutsStatus. Polling stops at a status
 * result with no NEW entries, and then the whole table is cleared. The stored tickets and the
 * in-progress flag together drive checkoutViewState, which in turn feeds isSoloCheckoutEnabled.
 * restoreState resumes polling for tickets left in the database.
 */
package com.belbetec.game.soccer.data.manager.cart.single

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.soccer.hasPendingCheckouts
import com.belbetec.playerapp.base.db.SoccerPendingTicketsDAO
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SportsSingleCartManagerImpl(
    defaultDispatcher: CoroutineDispatcher,
    val pendingTicketsDAO: SoccerPendingTicketsDAO,
    val betsCartDataSource: SoccerBetsCartManager,
    private val balancesDataSource: BalancesDataSource,
    private val api: ApiRepository,
    soccerMarketConfigurationManager: SoccerMarketConfigurationManager
) : SportsSingleCartManager,
    CoroutineScope {

    /**
     * The context holds only the dispatcher and no Job, so coroutines launched here and the
     * stateIn sharing have no parent job in this scope.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher

    private val _checkoutInProgress = MutableStateFlow(false)
    override val checkoutInProgress: StateFlow<Boolean> = _checkoutInProgress

    /**
     * The state is waiting while a checkout request runs or while any pending ticket is stored,
     * and otherwise placing bets. If the DAO returns null, the empty flow never emits, so combine
     * emits nothing and the state stays at its initial PlacingBets.
     */
    override val checkoutViewState: StateFlow<SoccerCheckoutViewState> =
        combine(
            pendingTicketsDAO.pendingTickets() ?: emptyFlow(),
            _checkoutInProgress
        ) { pendingTickets, checkoutInProgress ->
            if (checkoutInProgress) {
                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed
            } else if (!pendingTickets.isNullOrEmpty()) {
                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed
            } else {
                SoccerCheckoutViewState.PlacingBets
            }
        }.stateIn(this, SharingStarted.Lazily, SoccerCheckoutViewState.PlacingBets)

    /**
     * Emits true when any solo bet's amount times multiplier reaches the market's maximum payout;
     * for example, 10 × 5 = 50 against a maximum of 50 counts as reached.
     */
    private val maxSoloPayoutIsReached: Flow<Boolean> = betsCartDataSource.soloBets.map {
        it.any { bet ->
            (bet.amount * bet.multiplier) >= soccerMarketConfigurationManager.maxPayoutForMarket(
                bet.sport.toSport(),
                bet.odd.market
            )
        }
    }

    private val _agreementAccepted = MutableStateFlow(true)
    override val agreementAccepted: Flow<Boolean> = _agreementAccepted

    /**
     * Enabled only when insurance status is not being fetched, no payout cap is reached, no
     * checkout is running, the cart is non-empty, the view is not waiting, and at least one bet
     * still lacks checkoutInfo.
     */
    override val isSoloCheckoutEnabled: Flow<Boolean> = combine(
        betsCartDataSource.soloBets,
        checkoutViewState,
        _checkoutInProgress,
        betsCartDataSource.isInsuranceStatusFetching,
        maxSoloPayoutIsReached
    ) { soloBets, checkoutViewState, checkoutInProgress, isInsuranceStateInProgress, maxSoloPayoutIsReached ->
        !(isInsuranceStateInProgress || maxSoloPayoutIsReached || checkoutInProgress) && (soloBets.isNotEmpty() && checkoutViewState !is SoccerCheckoutViewState.WaitingForBetsBeingConfirmed) && soloBets.any { it.checkoutInfo == null }
    }

    /**
     * With replay = 1, the most recent failure is kept for collectors that subscribe later.
     */
    private val _failure = MutableSharedFlow<SoccerCheckoutFailure>(replay = 1)
    override val failure: SharedFlow<SoccerCheckoutFailure>
        get() = _failure

    override fun startCheckout() {
        val soloBets = betsCartDataSource.soloBets.value
        // The cast holds because agreementAccepted is backed by the MutableStateFlow above.
        val agreementAccepted = (this.agreementAccepted as StateFlow<Boolean>).value
        val availableMoney = balancesDataSource.balance.value.availableToPlay.orZero()
        // Only bets without checkoutInfo are charged. For example, bets of 30 and 50 with a
        // balance of 100 leave 20, so checkout proceeds; a missing balance counts as zero.
        val moneyNeeded = soloBets
            .filter { it.checkoutInfo == null }
            .fold(BigDecimal.valueOf(0L)) { acc, next -> acc + next.amount }
        val moneyLeft = availableMoney - moneyNeeded
        if (moneyLeft >= BigDecimal.ZERO) {
            // The flag is raised synchronously before the request, so isSoloCheckoutEnabled turns
            // false at once.
            _checkoutInProgress.tryEmit(true)

            betsCartDataSource.clearNonCheckoutableBets()

            // The request is built from the list read at the start of this method. Grouping by
            // fixtureId yields one Checkout per fixture; for example, bets on fixtures 7, 7 and 9
            // give two entries with eventId 7 and 9.
            val body = SoccerCheckoutRequest(
                soloBets
                    .filter { it.checkoutInfo == null }
                    .groupBy { it.fixtureId }
                    .map {
                        SoccerCheckoutRequest.Checkout(
                            acceptOddsChanges = agreementAccepted,
                            bets = it.value.map { bet ->
                                SoccerCheckoutRequest.Checkout.Bet(
                                    bet.odd.id,
                                    bet.uuid,
                                    bet.amount,
                                    bet.multiplier
                                )
                            },
                            eventId = it.key
                        )
                    }
            )

            launch {
                // The balance is reloaded on both success and error, and the in-progress flag is
                // lowered on both paths.
                api.checkoutSoccer(body).parseResultSuspended(
                    onSuccess = {
                        balancesDataSource.reload()
                        betsCartDataSource.applyCheckoutResult(response = it)
                        _checkoutInProgress.tryEmit(false)

                        if (it.hasPendingCheckouts) {
                            // Checkouts without an id are skipped, and a missing status is stored
                            // as NEW.
                            pendingTicketsDAO.addPendingTicket(*it.checkouts.mapNotNull { checkout ->
                                checkout.id?.let { ticketId ->
                                    SoccerPendingTicket(
                                        ticketId,
                                        checkout.status.orElse(SoccerCheckoutStatus.NEW)
                                    )
                                }
                            }.toTypedArray())

                            val ticketsIdsForCheckout = it.checkouts.mapNotNull { checkout ->
                                checkout.id
                            }

                            // Polling runs inside this launched coroutine, so the coroutine stays
                            // suspended here until polling ends.
                            scheduleCheckingCheckoutsStatus(ticketsIdsForCheckout)
                        }
                    },
                    onComplete = { },
                    onError = {
                        balancesDataSource.reload()
                        _checkoutInProgress.tryEmit(false)
                        _failure.tryEmit(
                            SoccerCheckoutFailure.Failure(it)
                        )
                    }
                )
            }
        } else {
            _failure.tryEmit(SoccerCheckoutFailure.NotEnoughMoney)
        }
    }

    /**
     * A status list counts as pending while any entry is still NEW.
     */
    private val List<SoccerCheckoutStatusResponse>.hasPendingCheckouts: Boolean
        get() = any { it.status == SoccerCheckoutStatus.NEW }

    // Each item in seconds
    private val checkingCheckoutPauses = listOf(
        2, 2, 2, 2, 2,
        5, 5, 5, 5, 5,
        10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10
    )

    /**
     * Waits each pause in turn, then requests the status; error and Complete results are ignored
     * and the next pause follows. One pass makes 25 requests over 185 seconds (5×2 + 5×5 + 15×10).
     * After a full pass without success, the method starts over with the same ids, so polling only
     * ends on a success with no NEW entries.
     */
    private suspend fun scheduleCheckingCheckoutsStatus(ticketsIdsForCheckout: List<Long>) {
        checkingCheckoutPauses.forEach { pauseDuration ->
            delay(TimeUnit.SECONDS.toMillis(pauseDuration.toLong()))
            when (val result = api.getCheckoutStatus(ticketsIdsForCheckout)) {
                is ApiResult.Success -> {
                    if (!result.data.hasPendingCheckouts) {
                        // Every stored pending ticket is deleted, not just these ids. Once the DAO
                        // flow reflects this and no checkout is running, checkoutViewState returns
                        // to PlacingBets.
                        pendingTicketsDAO.deleteAll()
                        return // finish checking
                    }
                }
                is ApiResult.Error -> {
                }
                ApiResult.Complete -> {}
            }
        }

        scheduleCheckingCheckoutsStatus(ticketsIdsForCheckout)
    }

    override fun restoreState() {
        launch {
            // Polling resumes for tickets stored in the database, with null entries dropped.
            val pendingTicketsCount = pendingTicketsDAO.pendingTicketsCount()
            if (pendingTicketsCount > 0) {
                val ticketsToCheck = pendingTicketsDAO.getPendingTickets().orEmpty()
                    .mapNotNull { it?.id }

                scheduleCheckingCheckoutsStatus(ticketsToCheck)
            }
        }
    }

    override fun onAgreementAccepted(checked: Boolean) {
        // The value set here becomes acceptOddsChanges on every checkout in the next startCheckout
        // request.
        _agreementAccepted.tryEmit(checked)
    }
}
