/*
 * Holds one bet offer, with an adapter generated by Moshi; win and matchingTiles may be left out
 * of the JSON.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DominoesBetOffer(
    val betOfferId: String,
    val odd: BigDecimal,
    val type: String,
    val win: Boolean? = false,
    val matchingTiles: List<TileValue>? = null
)
