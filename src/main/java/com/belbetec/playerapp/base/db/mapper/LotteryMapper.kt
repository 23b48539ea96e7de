/*
 * Extension functions copy id, name and state between a LotteryResponse and a LotteryEntity in
 * both directions, so a round trip keeps exactly those three fields.
 */
package com.belbetec.playerapp.base.db.mapper

import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.LotteryEntity

object LotteryMapper {

    fun LotteryResponse.mapToEntity(): LotteryEntity {
        return LotteryEntity(
            id = this.id,
            name = this.name,
            state = this.state
        )
    }

    fun LotteryEntity.mapToResponse(): LotteryResponse {
        return LotteryResponse(
            id = this.id,
            name = this.name,
            state = this.state
        )
    }

}
