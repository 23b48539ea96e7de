/*
 * Holds the wager being edited for one booster bet, validates it against per-market limits and
 * writes it back to the booster cart. The bet flow starts from the given bet and takes new odds
 * from fixture updates. The typed amount string is parsed into points, which is checked against
 * the minimum and maximum bet to give a validation state and save availability. save stores the
 * latest bet with the current points as its default amount.
 */
package com.belbetec.game.soccer.screen.cart.booster.edit

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.soccer.data.eventSport
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import java.math.BigDecimal
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class SoccerBoosterBetWagerEditDialogViewModel(
    private val soccerBet: SoccerBoosterBet,
    private val fixturesManager: SportsFixturesManager,
    private val soccerBoosterCartManager: SportsBoosterCartManager,
    soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    private val _bet = MutableStateFlow(soccerBet)
    val bet: StateFlow<SoccerBoosterBet> = _bet

    /**
     * The fraction is dropped from the initial text, so a default amount of 12.75 shows as "12".
     */
    private val _pointsString = MutableStateFlow(soccerBet.defaultAmount.toLong().toString())
    val pointsString: StateFlow<String> = _pointsString

    /**
     * The limit is found by sport, then the first entry whose market matches the bet's odd, then
     * the currency. A null at any step is filtered out, so the previous value is kept, or zero
     * before any match.
     */
    private val minBet = combine(
        soccerMarketConfigurationManager.marketConfiguration,
        balancesDataSource.currency,
    ) { configuration, currency ->
        configuration[soccerBet.eventSport()]
            ?.find {
                it.market == soccerBet.odd.market
            }
            ?.wagerConfigurations
            ?.configForCurrency(currency)
            ?.minBet
    }
        .filterNotNull()
        .stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

    private val maxBet = combine(
        soccerMarketConfigurationManager.marketConfiguration,
        balancesDataSource.currency,
    ) { configuration, currency ->
        configuration[soccerBet.eventSport()]
            ?.find {
                it.market == soccerBet.odd.market
            }
            ?.wagerConfigurations
            ?.configForCurrency(currency)
            ?.maxBet

    }
        .filterNotNull()
        .stateIn(this, SharingStarted.Lazily, Int.MAX_VALUE.toBigDecimal())

    /**
     * Eager sharing keeps points.value current for save even with no collector. Text that does not
     * parse, such as "" or "12a", becomes zero.
     */
    val points = _pointsString
        .map { it.toBigDecimalOrNull().orZero() }
        .stateIn(this, SharingStarted.Eagerly, BigDecimal.ZERO)

    /**
     * Both bounds are inclusive: points equal to min or max are Valid. For example, with min 5, an
     * input of 3 gives LessThanMinBet(5).
     */
    val error = combine(points, minBet, maxBet) { points, min, max ->
        when {
            points < min -> SoccerBetPointsEditValidation.LessThanMinBet(min)
            points > max -> SoccerBetPointsEditValidation.MoreThanMaxBet(max)
            else -> SoccerBetPointsEditValidation.Valid
        }
    }

    val isSaveAvailable = error.map { it == SoccerBetPointsEditValidation.Valid }

    init {
        // Keeps the bet's odd in sync with updates of its fixture.
        launch {
            fixturesManager.fixtureUpdateEvent
                .filterNotNull()
                .filter { it.id == soccerBet.fixtureId }
                .collect { fixture ->
                    val newOdd = fixture.odds.find { it.id == soccerBet.odd.id } ?: return@collect

                    // Building the copy from bet.value keeps earlier updates, and the multiplier
                    // follows the new odd's value. If the odd is not in the fixture, the bet stays
                    // unchanged.
                    _bet.value = bet.value.copy(
                        odd = newOdd,
                        multiplier = newOdd.valueOfOdd
                    )
                }
        }
    }

    fun onPointsUpdated(stringAmount: String?) {
        // A null input leaves the previous text, and so the previous points, in place.
        if (stringAmount == null) return

        _pointsString.tryEmit(stringAmount)
    }

    fun save() {
        val currentBet = bet.value
        val number = points.value
        // The saved bet includes any odd updates taken from fixtures, with the parsed points as
        // its default amount.
        soccerBoosterCartManager.updateBoosterBetPrototype(
            currentBet.copy(
                defaultAmount = number
            )
        )
    }
}
