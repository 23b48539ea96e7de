/*
 * Pairs a user with a total prize held as a BigDecimal, both required, for one player entry.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.api.model.woulib.WoulibUser
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CrashLeaderboardPlayerResponse(
    val user: WoulibUser,
    val totalPrize: BigDecimal
)
