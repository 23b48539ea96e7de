/*
 * Backs a dialog that edits one booster cart bet's number and stake. Free-text inputs for points
 * and number are parsed into typed flows. These are combined with the market's min and max bet for
 * the current currency and with the cart's other booster numbers to produce a validation result,
 * from which save availability is derived. The edited bet stays a state flow that the init
 * collector refreshes when its fixture's odd changes. save and shuffle read the current values
 * synchronously.
 */
package com.belbetec.game.soccer.screen.cart.booster.edit

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.soccer.data.eventSport
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.screen.cart.SoccerBetEditValidation
import com.belbetec.game.soccer.screen.cart.SoccerBetNumberEditValidation
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SoccerBoosterBetEditDialogViewModel(
    private val soccerBet: SoccerBoosterCartItem.Number,
    private val soccerBetsCartManager: SoccerBetsCartManager,
    private val fixturesManager: SportsFixturesManager,
    soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * Starts as the constructor bet and is replaced only by the init collector, which swaps in a
     * newer odd and multiplier.
     */
    private val _bet: MutableStateFlow<SoccerBoosterCartItem.Number> = MutableStateFlow(soccerBet)
    val bet: StateFlow<SoccerBoosterCartItem.Number> = _bet

    /**
     * toLong truncates the stake for display, so an amount of 12.7 starts as "12".
     */
    private val _pointsString: MutableStateFlow<String> =
        MutableStateFlow(soccerBet.number.amount.toLong().toString())
    val pointsString: StateFlow<String> = _pointsString

    private val _numberString: MutableStateFlow<String> =
        MutableStateFlow(soccerBet.number.number)
    val numberString: StateFlow<String> = _numberString

    /**
     * Finds the bet's sport entry, then its market, then the wager config for the current
     * currency. Failed lookups are filtered out, so the last found minimum is kept, and it is ZERO
     * before any match.
     */
    private val minBet: Flow<BigDecimal> =
        combine(
            soccerMarketConfigurationManager.marketConfiguration,
            balancesDataSource.currency
        ) { configuration, currency ->
            configuration[soccerBet.bet.eventSport()]
                ?.firstOrNull { it.market == soccerBet.bet.odd.market }
                ?.wagerConfigurations
                ?.configForCurrency(currency)
                ?.minBet
        }.filterNotNull().stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * Same lookup as minBet, but the default is Int.MAX_VALUE, so no upper limit applies until a
     * config arrives.
     */
    private val maxBet: Flow<BigDecimal> =
        combine(
            soccerMarketConfigurationManager.marketConfiguration,
            balancesDataSource.currency
        ) { configuration, currency ->
            configuration[soccerBet.bet.eventSport()]
                ?.firstOrNull { it.market == soccerBet.bet.odd.market }
                ?.wagerConfigurations
                ?.configForCurrency(currency)
                ?.maxBet
        }.filterNotNull().stateIn(this, SharingStarted.Lazily, BigDecimal.valueOf(Int.MAX_VALUE.toLong()))

    /**
     * Empty or non-numeric text becomes 0. For example, "abc" gives 0, which fails the minimum
     * check whenever minBet is positive. It is eager so that points.value is current when save
     * reads it.
     */
    val points: StateFlow<BigDecimal> =
        _pointsString
            .map { amountString -> BigDecimal.valueOf(amountString.toDoubleOrNull().orElse(0.0)) }
            .stateIn(this, SharingStarted.Eagerly, BigDecimal.ZERO)

    /**
     * Unparseable text becomes -1, which lies outside 0 until 100 and so is reported NotValid.
     */
    val number: Flow<Int> =  _numberString.map { it.toIntOrNull().orElse(-1) }

    /**
     * Recomputed on every change of any of the five inputs; nothing is emitted until each input
     * has produced a value.
     */
    val error: Flow<SoccerBetEditValidation> = combine(
        points,
        number,
        minBet,
        maxBet,
        soccerBetsCartManager.boosterNumbers
    ) { points: BigDecimal, number: Int, minBet, maxBet, boosterNumbers ->
        val pointsError =
            when {
                points < minBet -> SoccerBetPointsEditValidation.LessThanMinBet(minBet)
                points > maxBet -> SoccerBetPointsEditValidation.MoreThanMaxBet(maxBet)
                else -> SoccerBetPointsEditValidation.Valid
            }

        // Numbers already used on this fixture, leaving out this bet's own original number so that
        // keeping it is no clash. Entries that cannot be parsed count as 0.
        val existingNumbers = boosterNumbers
            .filter { it.eventId == bet.value.bet.fixtureId.toLong() }
            .filter { it.number != bet.value.number.number }
            .map { it.number.toIntOrNull().orZero() }

        val numberError: SoccerBetNumberEditValidation =
            when {
                // The duplicate check comes first, so a taken number reports AlreadyExist even
                // though it is in range.
                existingNumbers.contains(number) -> SoccerBetNumberEditValidation.AlreadyExist
                number in 0 until 100 -> SoccerBetNumberEditValidation.Valid
                else -> SoccerBetNumberEditValidation.NotValid
            }

        SoccerBetEditValidation(
            number = numberError,
            points = pointsError
        )
    }

    val isSaveAvailable: Flow<Boolean> =
        error.map { it.isValid }

    /**
     * Null input is ignored, and tryEmit on a MutableStateFlow always succeeds.
     */
    fun onPointsUpdated(stringAmount: String?) {
        stringAmount?.let { _pointsString.tryEmit(it) }
    }

    fun onNumberUpdated(stringNumber: String?) {
        stringNumber?.let { _numberString.tryEmit(it) }
    }

    /**
     * save does no validation itself. It passes the constructor bet together with the raw number
     * text and the parsed points.
     */
    fun save() {
        soccerBetsCartManager.editBoosterBet(
            soccerBet = soccerBet,
            number = numberString.value,
            value = points.value
        )
    }

    fun shuffle() {
        // Every number on this fixture is excluded, including this bet's current one, so a shuffle
        // always yields a different number.
        val range: List<Int> = (0..99).toList()
        val currentNumbers = soccerBetsCartManager.boosterNumbers.value
            .filter { it.eventId == bet.value.bet.fixtureId.toLong() }
            .map { it.number.toInt() }
        val availableNumbers = range.minus(currentNumbers.toSet())

        // When all 100 numbers are taken, random throws. The catch turns that into null, and the
        // number is left unchanged.
        val newNumber: Int? = try {
            availableNumbers.random()
        } catch (e: NoSuchElementException) {
            null
        }

        newNumber?.let { number ->
            _numberString.tryEmit(number.toString())
        }
    }

    init {
        // Keep the bet's odd in sync with updates of its fixture
        launch {
            // Only updates for this bet's fixture are used. If the fixture no longer carries the
            // bet's odd id, the bet is left as it was.
            fixturesManager.fixtureUpdateEvent
                .filterNotNull()
                .filter { it.id == soccerBet.bet.fixtureId }
                .collect { updatedFixtureEvent ->
                    val updatedOdd =
                        updatedFixtureEvent.odds.firstOrNull { it.id == soccerBet.bet.odd.id }

                    updatedOdd?.let { odd ->
                        _bet.value =
                            bet.value.copy(
                                bet = bet.value.bet.copy(
                                    odd = odd,
                                    multiplier = odd.valueOfOdd
                                )
                            )
                    }
                }
        }
    }
}
