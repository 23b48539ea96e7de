/*
 * Carries the chosen numbers, a uuid and an integer wager for a keno bet.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KenoBetRequest(
    val numbers: List<Int>,
    val uuid: String,
    val wager: Int
)
