/*
 * Wraps a single required Balance, which holds a currency string and three BigDecimal amounts, so
 * the amounts keep an exact decimal scale.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CrashGamePaymentAccount(
    val balance: Balance
) {

    @JsonClass(generateAdapter = true)
    data class Balance(
        val currency: String,
        val points: BigDecimal,
        val cash: BigDecimal,
        val totalPoints: BigDecimal,
    )
}
