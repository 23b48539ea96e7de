/*
 * Pairs a prize id with its amount, kept as BigDecimal for exact values.
 */
package com.belbetec.playerapp.base.api.model.app

import java.math.BigDecimal

data class Prize(
        val id: String,
        val amount: BigDecimal
)
