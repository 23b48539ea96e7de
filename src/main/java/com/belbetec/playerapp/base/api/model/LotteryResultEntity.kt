/*
 * Holds one lottery result, tied to its lottery by lotteryId.
 */
package com.belbetec.playerapp.base.api.model

data class LotteryResultEntity(
    val resultId: Long,
    val lotteryId: Long,
    val numbers: String,
    val win4: String,
    val dateTime: LotteryDateTimeResponse
)
