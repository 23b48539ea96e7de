/*
 * Holds a Big Six bet's details with a string reference identifier, converted to and from
 * BigSixBetDetailsResponse.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import java.math.BigDecimal
import java.util.Date

data class BigSixTransactionDetailsEntity (
    val referenceId: String,
    val created: Date,
    val prize: BigDecimal,
    val amount: BigDecimal,
    val tables: List<BigSixTableDetailsResponse>,
    val currency: String?,
) {
}
