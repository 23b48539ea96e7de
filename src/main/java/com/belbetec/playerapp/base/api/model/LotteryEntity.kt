/*
 * Holds a lottery's id and name, plus an optional state.
 */
package com.belbetec.playerapp.base.api.model

data class LotteryEntity(
    val id: Long,
    val name: String,
    val state: String?
)
