/*
 * Holds the list of bet results, read and written as JSON by Moshi.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KenoBetsResponse(
    val bets: List<KenoBetResponse>
)
