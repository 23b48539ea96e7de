/*
 * Backs a dialog that edits the stake of one soccer bet in the cart. Typed text is parsed into an
 * amount and checked against the minimum and maximum bet found for the bet's sport, market and
 * current currency; the result drives the validation error and whether saving is allowed. Saving
 * hands the parsed amount to the cart manager. A coroutine started on creation swaps in fresh odds
 * whenever the bet's fixture is updated.
 */
package com.belbetec.game.soccer.screen.cart.single.edit

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.soccer.data.eventSport
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.playerapp.base.db.entity.SoccerBet

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SoccerBetEditDialogViewModel(
	private val soccerBet: SoccerBet,
	private val soccerBetsCartManager: SoccerBetsCartManager,
	private val fixturesManager: SportsFixturesManager,
	soccerMarketConfigurationManager: SoccerMarketConfigurationManager,
	balancesDataSource: BalancesDataSource
) : BaseViewModel() {

	private val _bet = MutableStateFlow(soccerBet)
	val bet: StateFlow<SoccerBet> = _bet

	/**
	 * toLong drops the fraction, so an amount of 12.7 starts as the text "12".
	 */
	private val _pointsString = MutableStateFlow(soccerBet.amount.toLong().toString())
	val pointsString: StateFlow<String> = _pointsString

	/**
	 * Takes the first configuration entry for the bet's market under its sport. Null lookups are
	 * filtered out, so the limit stays at zero until a matching configuration arrives.
	 */
	private val minBet = combine(
		soccerMarketConfigurationManager.marketConfiguration,
		balancesDataSource.currency
	) { hash, currency ->
		hash[soccerBet.eventSport()]
			?.firstOrNull { it.market == soccerBet.odd.market }
			?.wagerConfigurations
			?.let { it.configForCurrency(currency) }
			?.minBet
	}
		.filterNotNull()
		.stateIn(this, SharingStarted.Lazily, BigDecimal.ZERO)

	/**
	 * Defaults to Int.MAX_VALUE, so no upper-limit error shows before a configuration is found.
	 */
	private val maxBet = combine(
		soccerMarketConfigurationManager.marketConfiguration,
		balancesDataSource.currency
	) { hash, currency ->
		hash[soccerBet.eventSport()]
			?.firstOrNull { it.market == soccerBet.odd.market }
			?.wagerConfigurations
			?.let { it.configForCurrency(currency) }
			?.maxBet
	}
		.filterNotNull()
		.stateIn(this, SharingStarted.Lazily, Int.MAX_VALUE.toBigDecimal())

	/**
	 * Empty or unparsable text such as "abc" counts as 0. Eager sharing keeps value current for
	 * save.
	 */
	val points = _pointsString
		.map { it.toDoubleOrNull().orElse(0.0).toBigDecimal() }
		.stateIn(this, SharingStarted.Eagerly, BigDecimal.ZERO)

	/**
	 * The minimum is checked first, and amounts equal to either limit are valid.
	 */
	val error = combine(points, minBet, maxBet) { amount, min, max ->
		when {
			amount < min -> SoccerBetPointsEditValidation.LessThanMinBet(min)
			amount > max -> SoccerBetPointsEditValidation.MoreThanMaxBet(max)
			else -> SoccerBetPointsEditValidation.Valid
		}
	}

	val isSaveAvailable = error
		.map { it == SoccerBetPointsEditValidation.Valid }

	fun onPointsUpdated(stringAmount: String?) {
		// Null input leaves the current text unchanged.
		stringAmount?.let { _pointsString.tryEmit(it) }
	}

	fun save() {
		// Passes the bet given at construction, not the copy in _bet with updated odds.
		soccerBetsCartManager.editBet(soccerBet, points.value)
	}

	init {
		// Keeps the bet's odd in sync with updates of its fixture
		launch {
			// Updates for other fixtures are skipped. If the bet's odd id is missing from the
			// update, the bet is left unchanged.
			fixturesManager.fixtureUpdateEvent
				.filterNotNull()
				.filter { it.id == soccerBet.fixtureId }
				.collect { fixture ->
					fixture.odds.firstOrNull { it.id == soccerBet.odd.id }?.let { newOdd ->
						_bet.value = bet.value.copy(odd = newOdd, multiplier = newOdd.valueOfOdd)
					}
				}
		}
	}
}
