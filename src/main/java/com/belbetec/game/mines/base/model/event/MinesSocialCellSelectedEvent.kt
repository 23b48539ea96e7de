/*
 * Holds a typed selected-cell event whose payload pairs a number with a cell string, read from
 * JSON.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesSocialCellSelectedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val number: Int,
        val cell: String
    )
}
