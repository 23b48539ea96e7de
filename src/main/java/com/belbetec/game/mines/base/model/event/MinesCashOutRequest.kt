package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

/**
 * Запрос на cash-out ставки.
 */
@JsonClass(generateAdapter = true)
data class MinesCashOutRequest(
    val betId: String,
)
