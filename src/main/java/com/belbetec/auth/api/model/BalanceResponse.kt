/*
 * Holds a balance made of an optional currency code and seven decimal amounts, mapped from JSON by
 * a generated adapter and passed between Android components as a Parcelable.
 */
package com.belbetec.auth.api.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Parcelize
data class BalanceResponse(
    val currency: String?,
    val cash: BigDecimal,
    val bonusPoints: BigDecimal,
    val promotionalPoints: BigDecimal,
    val regularPoints: BigDecimal,
    val royaltyPoints: BigDecimal,
    val total: BigDecimal,
    val totalPoints: BigDecimal
) : Parcelable
