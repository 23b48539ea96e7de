/*
 * Holds one dice roll game as read from JSON: an id, a result that lists symbols by name, and a
 * creation time, all of them required and non-null.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiceRollGamesResponse(
        val id: String,
        val result: Result,
        val created: Date
) {
    @JsonClass(generateAdapter = true)
    data class Result(val symbols: List<Symbol>)

    @JsonClass(generateAdapter = true)
    data class Symbol(val name: String)
}
