/*
 * Backs a dialog that edits one Tiraj Mix bet: the bet lives in a state flow and is combined with
 * the borlette Tiraj Mix section of the lottery configuration to produce payout rows, a validation
 * result and the add-button state. The points, number and shuffle handlers replace the bet in that
 * flow. Saving validates again, hands the bet to the cart manager and then emits Exit. One-off UI
 * events travel through a command state flow that starts at NoCommand.
 */
package com.belbetec.game.tirajmix.screen.edit

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.onlyDigits
import com.belbetec.game.tirajbase.data.TirajMixBorletteRandomGenerator
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.game.tirajbase.model.validate
import com.belbetec.game.tirajbase.screen.edit.TirajMixBetEditDialogCommand
import com.belbetec.playerapp.base.api.borletteTirajMixConfig
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig

import java.math.BigDecimal

import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TirajMixBetEditDialogViewModel(
    tirajMixBet: TirajMixBet,
    gameConfigDataSource: GameConfigDataSource,
    private val cartManager: TirajMixCartManager<TirajMixBet>,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * As a state flow, this replays the latest command to any new collector. It ignores a value
     * equal to the current one, which is why repeatable commands carry a random integer.
     */
    private val _command = MutableStateFlow<TirajMixBetEditDialogCommand>(
        TirajMixBetEditDialogCommand.NoCommand
    )
    val command: Flow<TirajMixBetEditDialogCommand>
        get() = _command

    /**
     * Yields null while the configuration state is not Available or has no lottery response. Lazy
     * sharing with a null start means the value stays null until something collects it.
     */
    private val tirajMixBorletteConfig: StateFlow<TirajMixConfigurationResponse?> =
        gameConfigDataSource.configurationLottery.map { configState ->
            val config = (configState as? GameConfigState.Available<*>)?.configuration as TemporaryLotteryConfig?
            config?.lotteryResponse?.borletteTirajMixConfig
        }.stateIn(this, SharingStarted.Lazily, null)

    private val _bet = MutableStateFlow(tirajMixBet)
    val bet: StateFlow<TirajMixBet> = _bet

    /**
     * Recomputed whenever the bet or the configuration changes. A null amount goes through orZero
     * before the payout rows are built.
     */
    val payouts: Flow<List<TirajMixPayoutItem>> = combine(_bet, tirajMixBorletteConfig) { bet, config ->
        makePayoutsList(bet.amount.orZero(), config)
    }

    /**
     * Only the bet and the configuration are combined here. A currency change alone does not
     * produce a new validation; the currency is read at the moment one of the other two changes.
     */
    val formValidation: Flow<TirajMixBetValidation> = combine(
        _bet,
        tirajMixBorletteConfig
    ) { bet, config ->
        if (config == null) {
            TirajMixBetValidation.NoConfig
        } else {
            bet.validate(config, balancesDataSource.currency.value)
        }
    }

    /**
     * Enabled only for the Valid result, so NoConfig and every failed check disable the button.
     */
    val isAddButtonEnabled: Flow<Boolean> = formValidation.map { formValidation ->
        formValidation == TirajMixBetValidation.Valid
    }

    private val randomGenerator = TirajMixBorletteRandomGenerator()

    init {
        // Keeps the lazily shared configuration active while the view model lives.
        launch {
            tirajMixBorletteConfig.collect()
        }
    }

    /**
     * Non-digit characters are stripped before parsing. Text that leaves nothing parsable, such as
     * an empty field, sets the amount to null rather than keeping the old value.
     */
    fun onPointsChanged(str: String) {
        val newBet = _bet.value.copy(
            amount = str.onlyDigits().toBigDecimalOrNull()
        )
        // tryEmit on a MutableStateFlow never fails, so the new bet always replaces the old one.
        _bet.tryEmit(newBet)
    }

    /**
     * A missing multiplier passes through orZero. For example, a multiplier of 50 with an amount
     * of 10 gives 500 before money formatting.
     */
    private fun payoutAmount(amount: BigDecimal, payoutValue: BigDecimal?): String {
        return payoutValue.orZero().multiply(amount).toMoneyFlooredFormat()
    }

    private fun makePayoutsList(
        amount: BigDecimal,
        config: TirajMixConfigurationResponse?
    ): List<TirajMixPayoutItem> {
        // Builds nine rows in a fixed order, one for each pairing of the first and second number's
        // position (1e, 2e or 3e LO). Each row uses its own multiplier field, so a missing field
        // affects only that row.
        return listOf(
            TirajMixPayoutItem(
                1,
                "1e LO",
                "1e LO",
                payoutAmount(amount, config?.p1p1m)
            ),
            TirajMixPayoutItem(
                2,
                "1e LO",
                "2e LO",
                payoutAmount(amount, config?.p1p2m)
            ),
            TirajMixPayoutItem(
                3,
                "2e LO",
                "1e LO",
                payoutAmount(amount, config?.p2p1m)
            ),
            TirajMixPayoutItem(
                4,
                "1e LO",
                "3e LO",
                payoutAmount(amount, config?.p1p3m)
            ),
            TirajMixPayoutItem(
                5,
                "3e LO",
                "1e LO",
                payoutAmount(amount, config?.p3p1m)
            ),
            TirajMixPayoutItem(
                6,
                "2e LO",
                "2e LO",
                payoutAmount(amount, config?.p2p2m)
            ),
            TirajMixPayoutItem(
                7,
                "2e LO",
                "3e LO",
                payoutAmount(amount, config?.p2p3m)
            ),
            TirajMixPayoutItem(
                8,
                "3e LO",
                "2e LO",
                payoutAmount(amount, config?.p3p2m)
            ),
            TirajMixPayoutItem(
                9,
                "3e LO",
                "3e LO",
                payoutAmount(amount, config?.p3p3m)
            )
        )
    }

    /**
     * Returns silently when no configuration is loaded. It checks the current bet directly instead
     * of relying on the button state.
     */
    fun save() {
        val config = tirajMixBorletteConfig.value ?: return
        val validation =
            bet.value.validate(
                config,
                balancesDataSource.currency.value
            )

        if (validation != TirajMixBetValidation.Valid) return

        // The cart is updated before Exit is emitted, so the edited bet is already stored when the
        // dialog closes.
        cartManager.editBet(bet.value)
        _command.tryEmit(TirajMixBetEditDialogCommand.Exit)
    }

    /**
     * Both numbers are replaced together from the raw strings; the amount is kept.
     */
    fun onBetsEdited(bet1: String, bet2: String) {
        val newBet = bet.value.copy(
            numberBet1 = TirajMixBorletteNumber(bet1),
            numberBet2 = TirajMixBorletteNumber(bet2)
        )
        _bet.value = newBet
    }

    fun onShuffleClicked() {
        // Checked first so an exhausted generator reports NoMoreAutoNumbers without entering the
        // loop.
        if (!randomGenerator.hasAvailableBets) {
            _command.tryEmit(
                TirajMixBetEditDialogCommand.NoMoreAutoNumbers(Random.nextInt())
            )
            return
        }
        var bets = randomGenerator.getNextBet()
        // Draws candidates until one is not already in the cart as the same (numberBet1,
        // numberBet2) pair. The cart is re-read on every pass.
        while (bets != null) {
            val cartItems = cartManager.bets.value.map { Pair(it.numberBet1, it.numberBet2) }
            val betValues = Pair(TirajMixBorletteNumber(bets.first), TirajMixBorletteNumber(bets.second))
            if (!cartItems.contains(betValues)) {
                val nb = bet.value.copy(
                    numberBet1 = betValues.first,
                    numberBet2 = betValues.second
                )
                _bet.tryEmit(nb)
                _command.tryEmit(
                    TirajMixBetEditDialogCommand.BetViewAnimationTrigger(
                        Random.nextInt()
                    )
                )
                // Leaving the loop here keeps bets non-null, so the check below is skipped.
                break
            } else {
                bets = randomGenerator.getNextBet()
            }
        }
        // Reached with null only when the generator ran out while every remaining candidate was
        // already in the cart.
        if (bets == null) {
            _command.tryEmit(
                TirajMixBetEditDialogCommand.NoMoreAutoNumbers(Random.nextInt())
            )
        }
    }
}
