/*
 * Bingo card parsed by Moshi; a missing favorite field defaults to false.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BingoCardDataResponse(
    val id: String,
    val numbers: List<List<Int>>,
    val favorite: Boolean = false
)
