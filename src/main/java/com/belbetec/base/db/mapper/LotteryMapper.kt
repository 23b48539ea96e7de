/*
 * Extension functions that convert lottery records between the API response and the stored entity,
 * copying only id and name.
 */
package com.belbetec.base.db.mapper

import com.belbetec.base.api.model.LotteryEntity
import com.belbetec.base.api.model.LotteryResponse

object LotteryMapper {
    fun LotteryResponse.mapToEntity() = LotteryEntity(id, name)
    fun LotteryEntity.mapToResponse() = LotteryResponse(id = id, name = name)
}
