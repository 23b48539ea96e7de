/*
 * Models combo insurance as either unavailable, or available with an amount and its option ID.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal

sealed interface ComboInsuranceStatus {

    data object NotAvailable : ComboInsuranceStatus
    data class Available(
        val insuranceAmount: BigDecimal,
        val optionId: String,
    ) : ComboInsuranceStatus
}
