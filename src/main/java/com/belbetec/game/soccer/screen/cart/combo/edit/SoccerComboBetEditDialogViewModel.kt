/*
 * Holds the points text for one combo bet, parses it into an amount and checks that amount against
 * the configured combo minimum and maximum. Typed text goes through onPointsUpdated into points,
 * which is combined with the latest limits to give the validation result and save flag; save
 * writes the parsed amount to the cart.
 */
package com.belbetec.game.soccer.screen.cart.combo.edit

import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SoccerComboBetEditDialogViewModel(
    private val comboBet: SoccerComboBetWager,
    private val soccerBetsCartManager: SoccerBetsCartManager,
    soccerMarketConfigurationManager: SoccerMarketConfigurationManager
) : BaseViewModel() {

    private val _bet = MutableStateFlow(comboBet)
    val bet: StateFlow<SoccerComboBetWager> = _bet

    /**
     * Opens with the bet's stored amount, floored to money format.
     */
    private val _pointsString = MutableStateFlow(comboBet.amount.toMoneyFlooredFormat())
    val pointsString: StateFlow<String> = _pointsString

    /**
     * Both limits are flows, so validation reruns whenever the configuration emits.
     */
    private val minBet = soccerMarketConfigurationManager.minComboBet
    private val maxBet = soccerMarketConfigurationManager.maxComboBet

    // Text that is not a number counts as zero points
    val points: StateFlow<BigDecimal> = _pointsString
        .map { s -> s.toDoubleOrNull().orElse(0.0).toBigDecimal() }
        .stateIn(this, SharingStarted.Eagerly, BigDecimal.ZERO)

    val error: Flow<SoccerBetPointsEditValidation> = combine(
        points, minBet, maxBet
    ) { amount, min, max ->
        when {
            // The minimum is checked first, so with crossed bounds LessThanMinBet wins; for
            // example "abc" parses to 0 and fails any positive minimum.
            amount < min -> SoccerBetPointsEditValidation.LessThanMinBet(min)
            amount > max -> SoccerBetPointsEditValidation.MoreThanMaxBet(max)
            else -> SoccerBetPointsEditValidation.Valid
        }
    }

    val isSaveAvailable: Flow<Boolean> = error.map { it == SoccerBetPointsEditValidation.Valid }

    fun onPointsUpdated(stringAmount: String?) {
        // Null input is ignored, keeping the previous text.
        stringAmount?.let { _pointsString.tryEmit(it) }
    }

    fun save() {
        // Limits are not rechecked here; the saved amount is whatever points currently holds.
        soccerBetsCartManager.editComboBet(comboBet, points.value)
    }

}
