/*
 * Pairs a string id with a BigDecimal amount.
 */
package com.belbetec.base.api.model.app

import java.math.BigDecimal

data class Prize(
    val id: String,
    val amount: BigDecimal
)
