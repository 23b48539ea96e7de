/*
 * Converts a LotteryResultResponse into a LotteryResultEntity, copying fields one to one except
 * drawDateAndTime, which is stored as dateTime; there is no reverse mapping.
 */
package com.belbetec.playerapp.base.db.mapper

import com.belbetec.playerapp.base.api.model.LotteryResultEntity
import com.belbetec.playerapp.base.api.model.LotteryResultResponse

object LotteryResultsMapper {

    fun LotteryResultResponse.mapToEntity(): LotteryResultEntity {
        return LotteryResultEntity(
            resultId = this.resultId,
            lotteryId = this.lotteryId,
            numbers = this.numbers,
            win4 = this.win4,
            dateTime = this.drawDateAndTime
        )
    }

}
