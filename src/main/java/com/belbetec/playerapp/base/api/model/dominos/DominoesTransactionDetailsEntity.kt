/*
 * Flattened record of one dominoes transaction, holding the amounts, the bet type and the tile
 * layout needed to redraw the result.
 */
package com.belbetec.playerapp.base.api.model.dominos

import java.math.BigDecimal
import java.util.Date

data class DominoesTransactionDetailsEntity(

    val referenceId: String,

    val id: Int,

    val created: Date,

    val prize: BigDecimal,

    val wager: BigDecimal,

    val multiplier: BigDecimal?,

    val currency: String,

    val type: String,

    val tileUIData: TileUIData
)
