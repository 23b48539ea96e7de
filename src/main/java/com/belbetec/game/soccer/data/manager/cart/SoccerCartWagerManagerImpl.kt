/*
 * Holds the selected single wager and the combo wager as state flows. A coroutine on the default
 * dispatcher seeds them from the market configuration's preset list each time that list emits.
 * selectWager and updateComboBetWager let callers overwrite either value at any time.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.orElse
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

class SoccerCartWagerManagerImpl(
    val defaultDispatcher: CoroutineDispatcher,
    val marketConfigurationManager: SoccerMarketConfigurationManager,
) : SportsCartWagerManager, CoroutineScope {
    override val coroutineContext: CoroutineContext = defaultDispatcher
    override val possibleWagers: StateFlow<List<Int>> = marketConfigurationManager.presetWagers

    /**
     * Starts at 10 until the first preset list is collected.
     */
    private val _wager = MutableStateFlow(10)

    override val defaultWager: StateFlow<Int> = _wager

    private val _comboBetWager = MutableStateFlow(BigDecimal.ZERO)
    override val comboBetWager: StateFlow<BigDecimal> = _comboBetWager

    init {
        launch {
            // Use the configured default wager when it is among the presets, otherwise the first preset.
            marketConfigurationManager.presetWagers.collect {
                val defaultWager = marketConfigurationManager.defaultWager.value

                if (defaultWager in it) {
                    _wager.tryEmit(defaultWager)
                    _comboBetWager.tryEmit(marketConfigurationManager.defaultComboWager.value.toBigDecimal())
                } else {
                    // The combo wager is left unchanged here. With presets [5, 20, 50] and a
                    // configured default of 25, this emits 5. An empty list emits 10.
                    _wager.tryEmit(it.firstOrNull().orElse(10))
                }
            }
        }
    }

    override fun selectWager(newValue: Int?) {
        // Passing null falls back to 10.
        _wager.tryEmit(newValue.orElse(10))
    }

    override fun updateComboBetWager(wager: BigDecimal) {
        _comboBetWager.tryEmit(wager)
    }
}
