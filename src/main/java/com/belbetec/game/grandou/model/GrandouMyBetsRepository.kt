/*
 * Supplies paged MyBet items to the PagingDataRepository base. Its page loader calls
 * getGrandouCheckouts with the page and page size, and the mapper converts each checkout.
 */
package com.belbetec.game.grandou.model

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.PagingDataRepository
import com.belbetec.playerapp.base.api.model.grandou.GrandouCheckoutResponse
import com.belbetec.playerapp.base.api.model.grandou.GrandouCheckoutsResponse

class GrandouMyBetsRepository(
    val apiRepository: ApiRepository,
    val mapper: GrandouMyBetsMapper
) : PagingDataRepository<
        GrandouCheckoutResponse,
        GrandouCheckoutsResponse,
        GrandouBetItem.MyBet>(
    getPage = { page, pageSize -> apiRepository.getGrandouCheckouts(page, pageSize) },
    mapper = mapper
)
