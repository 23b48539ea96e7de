/*
 * Provides the soccer cart screen's state by picking, for the current tab (Solo, Combo or
 * Booster), the matching stream from the bets cart data source or from one of the three per-type
 * cart managers. The selected tab is held in one MutableStateFlow that starts on Combo. Most
 * derived flows combine it first, so switching tabs re-emits them with that type's values.
 * Checkout progress and failures are pooled across the single, combo and booster managers. User
 * actions are passed on to the managers; selecting a tab may also set the combo wager and start
 * booster editing.
 */
package com.belbetec.game.soccer.screen.cart

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.data.manager.cart.CartAmount
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.SportsCartWagerManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManagerImpl
import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManager
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

class SoccerCartViewModel(
    val betsCartDataSource: SoccerBetsCartManager,
    val balancesDataSource: BalancesDataSource,
    val wagerManager: SportsCartWagerManager,
    private val soccerSingleCartManager: SportsSingleCartManager,
    private val soccerComboCartManager: SportsComboCartManager,
    val soccerBoosterCartManager: SportsBoosterCartManager,
    val featureFlagsManager: FeatureFlagsManager,
    private val soundManager: BelbetecSoundManagerWithState,
) : BaseViewModel() {

    /**
     * The flow is cold and emits one list per collection. Booster is added only if the feature
     * flag is true when the flow is collected, so each new collector reads the flag again.
     */
    val tabs: Flow<List<SoccerCartType>> = flow {
        val tabs = mutableListOf(SoccerCartType.Solo, SoccerCartType.Combo)
        if (featureFlagsManager.enableSportsBooster) {
            tabs.add(SoccerCartType.Booster)
        }
        emit(tabs)
    }

    /**
     * The fetching flag's value is ignored. It is combined only so that each change of the flag
     * re-emits the current insurance status. Nothing is emitted until both sources have emitted
     * once.
     */
    val comboInsuranceStatus: Flow<ComboInsuranceStatus> = combine(
        betsCartDataSource.isInsuranceStatusFetching,
        betsCartDataSource.comboInsuranceStatus
    ) { _, comboInsuranceStatus -> comboInsuranceStatus }

    /**
     * Starts at the value from getDefaultCartType, which is Combo. onTabSelected is the only place
     * that writes it.
     */
    private val _cartType: MutableStateFlow<SoccerCartType> =
        MutableStateFlow(value = getDefaultCartType())
    val cartType: StateFlow<SoccerCartType> = _cartType

    /**
     * combine waits until all four sources have emitted. It then re-emits the selected state even
     * when only a manager for another tab changed.
     */
    val checkoutViewState: Flow<SoccerCheckoutViewState> = combine(
        cartType,
        soccerSingleCartManager.checkoutViewState,
        soccerComboCartManager.checkoutViewState,
        soccerBoosterCartManager.checkoutViewState,
    ) { cartType, single, combo, booster ->
        when (cartType) {
            SoccerCartType.Solo -> single
            SoccerCartType.Combo -> combo
            SoccerCartType.Booster -> booster
        }
    }

    /**
     * This is true while any of the three managers is checking out, whatever tab is shown, so
     * clearing is blocked on every tab during any checkout.
     */
    private val _checkoutInProgress: Flow<Boolean> = combine(
        soccerSingleCartManager.checkoutInProgress,
        soccerComboCartManager.checkoutInProgress,
        soccerBoosterCartManager.checkoutInProgress,
    ) { single, combo, booster ->
        combo || single || booster
    }

    // Clearing is allowed only when no checkout runs and the selected cart has clearable bets
    @Suppress("UNCHECKED_CAST")
    val buttonClearState: Flow<Boolean> = combine(
        cartType,
        betsCartDataSource.soloBets,
        betsCartDataSource.comboBetItems,
        soccerBoosterCartManager.boosterBets,
        checkoutViewState,
        _checkoutInProgress
    ) { values: Array<Any?> ->
        val type = values[0] as SoccerCartType
        // Six sources go past combine's typed overloads, so values come as an array in argument
        // order and must be cast. Reordering the combine arguments would break these casts.
        val solo = values[1] as List<SoccerBet>
        val combo = values[2] as List<SoccerComboBetItem>
        val boosters = values[3] as List<SoccerBoosterCartItem>
        val checkout = values[4] as SoccerCheckoutViewState
        val inProgress = values[5] as Boolean
        inProgress.not()
            && checkout !is SoccerCheckoutViewState.WaitingForBetsBeingConfirmed
            && when (type) {
                SoccerCartType.Solo -> solo.any {
                    // A bet with null checkoutInfo counts as clearable, because null is not
                    // ODD_CHANGED. For example, bets [ODD_CHANGED, null] give true, but bets that
                    // are all ODD_CHANGED give false.
                    it.checkoutInfo?.betStatus != SoccerCheckoutBetStatus.ODD_CHANGED
                }
                SoccerCartType.Combo -> combo.any {
                    it.checkoutInfo?.betStatus != SoccerCheckoutBetStatus.ODD_CHANGED
                }
                // Booster bets have no odd-change check; any bet at all allows clearing.
                SoccerCartType.Booster -> boosters.isNotEmpty()
            }
    }
    /**
     * This always emits true and never changes.
     */
    val buttonReceiptState: Flow<Boolean> = MutableStateFlow(true)

    val numberOfBets: Flow<Int> = combine(
        cartType,
        betsCartDataSource.soloBetsNumber,
        betsCartDataSource.comboBetItemsNumber,
        betsCartDataSource.boosterBetsNumber,
    ) { type, solo, combo, booster ->
        when (type) {
            SoccerCartType.Solo -> solo
            SoccerCartType.Combo -> combo
            SoccerCartType.Booster -> booster
        }
    }

    val cartSum: Flow<String> = combine(
        cartType,
        betsCartDataSource.soloBetsSum,
        betsCartDataSource.comboBetMultiplier,
        betsCartDataSource.boosterBetsSum,
    ) { type, sumSolo, multiplier, sumBooster ->
        when (type) {
            SoccerCartType.Solo -> sumSolo.toMoneyFlooredFormat()
            // The Combo tab shows the combined multiplier instead of a money sum.
            SoccerCartType.Combo -> multiplier.toMultiplierFormat()
            SoccerCartType.Booster -> sumBooster.toMoneyFlooredFormat()
        }
    }

    val cartIconState: Flow<CartAmount> = combine(
        cartType,
        betsCartDataSource.soloCartIconState,
        betsCartDataSource.comboCartIconState,
        betsCartDataSource.boosterCartIconState,
    ) { cartType, solo, combo, booster ->
        when (cartType) {
            SoccerCartType.Solo -> solo
            SoccerCartType.Combo -> combo
            SoccerCartType.Booster -> booster
        }
    }

    /**
     * The tab type is wrapped with its state so that consumers know which cart the state belongs
     * to.
     */
    val cartState: Flow<CartStateCombined> = combine(
        cartType,
        betsCartDataSource.soloCartState,
        betsCartDataSource.comboCartState,
        betsCartDataSource.boosterCartState,
    ) { cartType, solo, combo, booster ->
        when (cartType) {
            SoccerCartType.Solo -> CartStateCombined(SoccerCartType.Solo, solo)
            SoccerCartType.Combo -> CartStateCombined(SoccerCartType.Combo, combo)
            SoccerCartType.Booster -> CartStateCombined(SoccerCartType.Booster, booster)
        }
    }

    /**
     * Sharing starts with the first subscriber and then stays active in the view model's scope.
     * Until the sources emit, the initial value is true, so the cart reads as empty. Booster
     * emptiness is taken from the booster manager instead of from a list.
     */
    val isNoBets: StateFlow<Boolean> = combine(
        cartType,
        betsCartDataSource.soloBets,
        betsCartDataSource.comboBetItems,
        soccerBoosterCartManager.isNoBets,
    ) { cartType, soloBets, comboBets, boostersNoBets ->
        when (cartType) {
            SoccerCartType.Solo -> soloBets.isEmpty()
            SoccerCartType.Combo -> comboBets.isEmpty()
            SoccerCartType.Booster -> boostersNoBets
        }
    }.stateIn(this, SharingStarted.Lazily, true)

    /**
     * Failures from all three managers are forwarded, including failures from tabs that are not
     * selected.
     */
    val failure: Flow<SoccerCheckoutFailure> = merge(
        soccerSingleCartManager.failure,
        soccerComboCartManager.failure,
        soccerBoosterCartManager.failure,
    )
    /**
     * Commands come only from the combo manager; solo and booster have no command stream here.
     */
    val command: SharedFlow<SportsComboCartManagerImpl.Command> = soccerComboCartManager.command

    /**
     * The default tab is fixed to Combo and depends on no state.
     */
    private fun getDefaultCartType(): SoccerCartType {
        return SoccerCartType.Combo
    }

    fun onBetDeleteRequested(bet: SoccerBet) {
        betsCartDataSource.deleteBet(bet)
    }

    fun onBetReAddingRequested(bet: SoccerBet) {
        betsCartDataSource.reAddBet(bet)
    }

    fun restoreState() {
        soccerSingleCartManager.restoreState()
    }

    /**
     * Removes accepted and expired bets, clears the booster draw selection by passing an empty id
     * list, then clears the receipt info.
     */
    fun clearProcessedBets() {
        betsCartDataSource.removeAcceptedAndExpiredBets()
        soccerBoosterCartManager.selectDrawsIds(emptyList())
        betsCartDataSource.clearReceiptInfo()
    }

    /**
     * The booster prototype is reset before the cart is cleared. The booster flow then goes back
     * to number picking.
     */
    fun onClearButtonClicked() {
        soccerBoosterCartManager.updateBoosterBetPrototype(null)
        betsCartDataSource.clearCart()
        soccerBoosterCartManager.switchFlowStage(SoccerBoosterCartFlowStage.PickingNumbers)
    }

    /**
     * With no possible wagers, the stepper does nothing. If the operation gives back the current
     * wager unchanged, no selection is made.
     */
    fun onWagerChanged(operation: StepperOperation) {
        val wagerList = wagerManager.possibleWagers.value
        if (wagerList.isEmpty()) return

        val currentWager = wagerManager.defaultWager.value.toInt()
        val newWager = wagerList.doOperation(currentWager, operation)
        if (newWager == null || newWager != currentWager) {
            wagerManager.selectWager(newValue = newWager)
        }
    }

    fun onTabSelected(cartType: SoccerCartType) {
        _cartType.tryEmit(cartType)

        // The combo wager is set from the default wager only while it is still zero, so a combo
        // wager already chosen is kept when returning to the tab.
        if (cartType == SoccerCartType.Combo
            && betsCartDataSource.comboBetWager.value == BigDecimal.ZERO
        ) {
            betsCartDataSource.setComboBetWager(wager = wagerManager.defaultWager.value.toBigDecimal())
        }

        // cartType.value was already updated by tryEmit above, so selecting Booster starts initial
        // editing right away.
        startBoosterEditingIfNeeded()
    }

    /**
     * The flow stage is switched to PickingNumbers unconditionally; no check is made here.
     */
    fun switchToBoosterPickingNumbersIfNeeded() {
        soccerBoosterCartManager.switchFlowStage(SoccerBoosterCartFlowStage.PickingNumbers)
    }

    fun startBoosterEditingIfNeeded() {
        if (cartType.value == SoccerCartType.Booster) {
            soccerBoosterCartManager.startInitialEditing()
        }
    }

    fun reloadLotteries() {
        soccerBoosterCartManager.reloadLotteries()
    }

    fun proceedWithCheckout(proceedWithInsurance: Boolean) {
        soccerComboCartManager.proceedWithCheckout(proceedWithInsurance)
    }

    /**
     * Sound plays only when insurance is available; false does nothing.
     */
    fun playInsuranceSound(available: Boolean) {
        if (available) soundManager.playSound(BelbetecSound.SoccerComboInsuranceAvailable)
    }

    companion object {
        const val TAG = "SoccerCart"
    }
}
