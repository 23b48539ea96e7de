/*
 * Describes a past HiLo game as an id, a creation date and a result whose symbol carries a name,
 * with each class annotated for a Moshi JSON adapter.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiloPastGameResponse(
        @Json(name = "id") val id: String,
        val created: Date,
        val result: Result
) {
    @JsonClass(generateAdapter = true)
    data class Result(val symbol: Symbol)
    @JsonClass(generateAdapter = true)
    data class Symbol(val name: String)
}
