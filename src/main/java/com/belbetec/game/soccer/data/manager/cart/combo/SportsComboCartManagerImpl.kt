/*
 * Runs checkout for a combo bet cart. startCheckout checks that the available balance covers the
 * wager, then either publishes NotEnoughMoney to failure, emits a Command asking to confirm
 * insurance, or goes straight to proceedWithCheckout. proceedWithCheckout builds a request from
 * the cart's current values, raises _checkoutInProgress and sends the request on this scope. That
 * flag drives checkoutViewState and isComboCheckoutEnabled, so checkout reads as disabled until
 * the response is handled. A success updates balances and the cart, while errors go to failure or,
 * when insurance is gone, to a ConfirmCheckoutWithoutInsurance command.
 */
package com.belbetec.game.soccer.data.manager.cart.combo

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutRequest
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SportsComboCartManagerImpl(
    defaultDispatcher: CoroutineDispatcher,
    val betsCartDataSource: SoccerBetsCartManager,
    private val api: ApiRepository,
    soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    private val balancesDataSource: BalancesDataSource
) : SportsComboCartManager, CoroutineScope {

    /**
     * Every launch in this class runs on the injected dispatcher.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher

    private val _checkoutInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val checkoutInProgress: StateFlow<Boolean> = _checkoutInProgress

    /**
     * A true flag maps to WaitingForBetsBeingConfirmed and false maps to PlacingBets. Lazily
     * starts collecting at the first subscriber, and the initial value matches the flag's starting
     * value of false.
     */
    override val checkoutViewState: StateFlow<SoccerCheckoutViewState> = _checkoutInProgress
        .map {
            if (it) SoccerCheckoutViewState.WaitingForBetsBeingConfirmed
            else SoccerCheckoutViewState.PlacingBets
        }
        .stateIn(this, SharingStarted.Lazily, SoccerCheckoutViewState.PlacingBets)

    /**
     * A payout equal to the cap already counts as reached, so a possible payout of 500 against a
     * cap of 500 gives true.
     */
    override val maxPayoutIsReached: Flow<Boolean> =
        combine(betsCartDataSource.comboBetPossiblePayout, soccerMarketConfigurationManager.maxComboPayout) { possiblePayout, maxComboPayoutInFixture ->
            possiblePayout >= maxComboPayoutInFixture
        }

    /**
     * Enabled only when no cap is hit, no insurance status is being fetched, no checkout is
     * running, there are at least two items and at least one item has no checkoutInfo. For
     * example, three items that all have checkoutInfo give false.
     */
    override val isComboCheckoutEnabled: Flow<Boolean> = combine(
        betsCartDataSource.comboBetItemsReadyToCheckout,
        checkoutViewState,
        checkoutInProgress,
        betsCartDataSource.isInsuranceStatusFetching,
        maxPayoutIsReached,
    ) { betList, checkoutViewState, checkoutInProgress, isInsuranceStatusFetching, maxPayoutIsReached ->
        if (maxPayoutIsReached || isInsuranceStatusFetching || checkoutInProgress) false
        else if (betList.size <= 1 || checkoutViewState is SoccerCheckoutViewState.WaitingForBetsBeingConfirmed) false
        else betList.size > 1 && betList.any { it.checkoutInfo == null }
    }

    /**
     * Starts accepted, and nothing in this class changes it, so every request sends true.
     */
    private val _agreementAccepted = MutableStateFlow(true)
    override val agreementAccepted: StateFlow<Boolean> = _agreementAccepted

    /**
     * Replay of 1 keeps the latest failure for collectors that subscribe later.
     */
    private val _failure =
        MutableSharedFlow<SoccerCheckoutFailure>(1)
    override val failure: SharedFlow<SoccerCheckoutFailure> = _failure

    private val _command = MutableSharedFlow<Command>(1)
    override val command: SharedFlow<Command> = _command

    override fun startCheckout() {
        val comboWager = betsCartDataSource.comboBetWager.value
        // A null availableToPlay counts as zero. For example, 10 available against a wager of 10
        // leaves 0, which still passes the check.
        val userBalance = balancesDataSource.balance.value.availableToPlay.orZero() - comboWager
        if (userBalance >= BigDecimal.ZERO) {
            val insuranceInfo = betsCartDataSource.comboInsuranceStatus.value
            when (insuranceInfo) {
                is ComboInsuranceStatus.Available -> _command.tryEmit(Command.ConfirmCheckoutWithInsurance(insuranceInfo.insuranceAmount))
                ComboInsuranceStatus.NotAvailable -> proceedWithCheckout(proceedWithInsurance = false)
            }
        } else {
            _failure.tryEmit(SoccerCheckoutFailure.NotEnoughMoney)
        }
    }

    /**
     * Items, wager and insurance are read once at call time, so changes to the cart afterwards do
     * not affect this request.
     */
    override fun proceedWithCheckout(proceedWithInsurance: Boolean) {
        val betList = betsCartDataSource.comboBetItemsReadyToCheckout.value
        val wager = betsCartDataSource.comboBetWager.value
        val agreementAccepted = this.agreementAccepted.value
        // Falls back to null if the status is no longer Available, even when insurance was
        // requested.
        val insuranceOptionId = if (proceedWithInsurance) {
            (betsCartDataSource.comboInsuranceStatus.value as? ComboInsuranceStatus.Available)?.optionId
        } else null
        // Raised before the launch so that isComboCheckoutEnabled turns false before the request
        // goes out.
        _checkoutInProgress.tryEmit(true)
        val betItems = betList.size
        val bets = betList.map { SoccerComboCheckoutRequest.Bet(it.fixtureId, it.betId, it.uuid, it.multiplier) }
        val checkoutRequest = SoccerComboCheckoutRequest(agreementAccepted, wager, bets, betItems, insuranceOptionId)
        // parseResultSuspended gets three handlers: success, an empty second one, and error.
        launch {
            api.checkoutSoccerCombo(checkoutRequest)
                .parseResultSuspended(
                    {
                        // On success the balance is reloaded and the result is handed to the cart
                        // manager, and only then is the flag cleared.
                        balancesDataSource.reload()
                        betsCartDataSource.applyCheckoutResult(it)
                        _checkoutInProgress.tryEmit(false)
                    },
                    {},
                    { error ->
                        // Insurance is gone: ask the user to confirm checkout without it
                        if (error.errorCode == "error.betting.sports.combo.insurance.unavailable") {
                            // checkoutInProgress is reset on this path, so combo checkout is
                            // enabled again while the user decides whether to continue without it.
                            _checkoutInProgress.tryEmit(false)
                            _command.tryEmit(Command.ConfirmCheckoutWithoutInsurance)
                        } else {
                            // Other errors also reload the balance, then clear the flag and
                            // publish the error as a Failure.
                            balancesDataSource.reload()
                            _checkoutInProgress.tryEmit(false)
                            _failure.tryEmit(SoccerCheckoutFailure.Failure(error))
                        }
                    }
                )
        }
    }

    /**
     * Prompts published through command; ConfirmCheckoutWithInsurance carries the insuranceAmount
     * taken from the Available status.
     */
    sealed class Command {
        data class ConfirmCheckoutWithInsurance(val insuranceCost: BigDecimal) : Command()
        data object ConfirmCheckoutWithoutInsurance : Command()
    }
}
