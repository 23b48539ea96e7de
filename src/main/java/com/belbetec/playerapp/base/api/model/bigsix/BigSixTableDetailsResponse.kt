/*
 * Holds a Big Six round's winning symbol and its list of bet details.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BigSixTableDetailsResponse (
    val winningSymbol: String,
    val bets: List<BigSixTableBetDetailsResponse>
)
