/*
 * One-way extension mapping a lottery result response to its entity, passing the five fields by
 * position, so their order must match the constructor.
 */
package com.belbetec.base.db.mapper

import com.belbetec.base.api.model.LotteryResultEntity
import com.belbetec.base.api.model.LotteryResultResponse

object LotteryResultsMapper {

    fun LotteryResultResponse.mapToEntity() = LotteryResultEntity(resultId, lotteryId, numbers, win4, drawDateAndTime)
}
