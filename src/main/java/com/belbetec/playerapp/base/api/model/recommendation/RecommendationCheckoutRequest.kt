/*
 * Holds a required, non-null list of BetCheckoutRequest entries, serialized under the key bets.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.playerapp.base.api.model.BetCheckoutRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationCheckoutRequest(
    val bets: List<BetCheckoutRequest>
)
