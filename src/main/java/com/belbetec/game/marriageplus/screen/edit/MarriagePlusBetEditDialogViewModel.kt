/*
 * Backs a dialog that edits one marriage-plus bet. The bet lives in a state flow that input
 * handlers replace with modified copies. Combining it with the Borlette configuration, taken from
 * the lottery config, gives validation and the add-button state. Save writes the bet to the cart
 * only when it validates. Shuffle fills in random number pairs not already in the cart. One-shot
 * UI events go out through the command flow.
 */
package com.belbetec.game.marriageplus.screen.edit

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.currency.CurrencyViewCurrency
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

import kotlin.random.Random

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MarriagePlusBetEditDialogViewModel(
    tirajMixBet: TirajMixBet,
    gameConfigDataSource: GameConfigDataSource,
    private val cartManager: TirajMixCartManager<TirajMixBet>,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {
    /**
     * Being a state flow, an event equal to the current one is not re-delivered, so repeatable
     * events carry a random int.
     */
    private val _command = MutableStateFlow<TirajMixBetEditDialogCommand>(TirajMixBetEditDialogCommand.NoCommand)
    val command: Flow<TirajMixBetEditDialogCommand> = _command

    /**
     * Any configuration state other than Available holding a TemporaryLotteryConfig maps to null
     * rather than failing.
     */
    private val tirajMixBorletteConfig: StateFlow<TirajMixConfigurationResponse?> = gameConfigDataSource.configurationLottery
        .map { ((it as? GameConfigState.Available<*>)?.configuration as? TemporaryLotteryConfig)?.lotteryResponse }
        .map { it?.borletteTirajMixConfig }
        .stateIn(this, SharingStarted.Lazily, null)


    private val _bet = MutableStateFlow(tirajMixBet)
    val bet: StateFlow<TirajMixBet> = _bet
    /**
     * Re-runs whenever the bet or the configuration changes; while the configuration is null the
     * result is NoConfig.
     */
    val formValidation: Flow<TirajMixBetValidation> = _bet.combine(tirajMixBorletteConfig) { currentBet, value ->
        if (value == null) {
            return@combine TirajMixBetValidation.NoConfig
        }

        // The currency is read at recompute time and is not a combined source, so a currency
        // change alone does not trigger validation.
        val currency = balancesDataSource.currency.value as CurrencyViewCurrency
        currentBet.validate(value, currency)
    }

    val isAddButtonEnabled: Flow<Boolean> = formValidation.map { it == TirajMixBetValidation.Valid }

    private val randomGenerator = TirajMixBorletteRandomGenerator()

    init {
        // Keeps the lazily shared configuration active for the lifetime of the view model
        launch {
            tirajMixBorletteConfig.collect()
        }
    }

    fun onPointsChanged(str: String) {
        // If the filtered text does not parse as a number, for example an empty field, the amount
        // becomes null and validation judges that.
        val points = str.onlyDigits().toBigDecimalOrNull()
        _bet.tryEmit(bet.value.copy(amount = points))
    }

    fun save() {
        // A save before the configuration has loaded is ignored.
        val config = tirajMixBorletteConfig.value ?: return

        val currency = balancesDataSource.currency.value as CurrencyViewCurrency
        // Validation is repeated here instead of reading formValidation, so an invalid bet never
        // reaches the cart.
        val validation = bet.value.validate(config, currency)

        if (validation != TirajMixBetValidation.Valid) {
            return
        }

        // The cart is updated before Exit is emitted, so the dialog closes only after the edit is
        // stored.
        cartManager.editBet(bet.value)
        _command.tryEmit(TirajMixBetEditDialogCommand.Exit)
    }

    fun onBetsEdited(bet1: String, bet2: String) {
        _bet.value = bet.value.copy(
            numberBet1 = TirajMixBorletteNumber(bet1),
            numberBet2 = TirajMixBorletteNumber(bet2),
        )
    }

    fun onShuffleClicked() {
        if (!randomGenerator.hasAvailableBets) {
            _command.tryEmit(TirajMixBetEditDialogCommand.NoMoreAutoNumbers(Random.nextInt()))
            return
        }

        // Draws repeatedly until a pair is not already in the cart. Pairs are compared after
        // wrapping as TirajMixBorletteNumber, the form the cart stores, and the cart is re-read on
        // each draw.
        var nextBet = randomGenerator.getNextBet()
        while (nextBet != null) {
            val currentBets = cartManager.bets.value.map { it.numberBet1 to it.numberBet2 }

            val nextBetFormatted = TirajMixBorletteNumber(nextBet.first) to TirajMixBorletteNumber(nextBet.second)
            if (currentBets.contains(nextBetFormatted)) {
                nextBet = randomGenerator.getNextBet()
                continue
            } else {
                _bet.tryEmit(
                    _bet.value.copy(
                        numberBet1 = nextBetFormatted.first,
                        numberBet2 = nextBetFormatted.second
                    )
                )
                _command.tryEmit(TirajMixBetEditDialogCommand.BetViewAnimationTrigger(Random.nextInt()))
                break
            }
        }

        // A null here means the generator ran out while every remaining pair was already in the
        // cart.
        if (nextBet == null) {
            _command.tryEmit(TirajMixBetEditDialogCommand.NoMoreAutoNumbers(Random.nextInt()))
        }
    }
}
