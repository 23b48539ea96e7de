/*
 * Holds the amount given at construction in a MutableStateFlow exposed as a read-only StateFlow.
 * Collectors receive the current value at once.
 */
package com.belbetec.game.soccer.screen.cart.combo.insurance

import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

class ComboInsuranceAvailableViewModel(
    amountParam: BigDecimal,
) : BaseViewModel() {

    val amount: StateFlow<BigDecimal> = MutableStateFlow(amountParam)
}
