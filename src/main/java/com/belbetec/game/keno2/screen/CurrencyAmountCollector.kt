/*
 * Writes each emitted currency amount into the Keno view state, together with the currency the
 * balances data source holds at that moment.
 */
package com.belbetec.game.keno2.screen

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CurrencyAmountCollector(private val model: Keno2ViewModel) : FlowCollector<BigDecimal> {

    override suspend fun emit(value: BigDecimal) {
        model._viewState.update {
            it.copy(
                currencyAmount = value,
                currency = model.balancesDataSource.currency.value
            )
        }
    }

}
