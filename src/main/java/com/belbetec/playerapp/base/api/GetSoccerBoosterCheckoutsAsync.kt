/*
 * Fetches one page of a player's soccer booster checkouts, calling either the past or the live
 * endpoint depending on the checkout type. The player id, page, page size and date bounds are
 * passed through unchanged. Both branches add the same two fixed strings, so the two calls differ
 * only in which endpoint they hit.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterMyBetsResponse
import retrofit2.Response

/**
 * The raw Retrofit Response is returned, so callers must check the status and the body themselves.
 */
suspend fun ApiRepositoryImpl.getSoccerBoosterCheckoutsAsync(checkoutType: CheckoutType,
                                                             playerId: Long,
                                                             page: Int,
                                                             pageSize: Int,
                                                             dateFrom: String?,
                                                             dateTo: String?): Response<SoccerBoosterMyBetsResponse> {
    // The when is an expression over the enum, so adding a CheckoutType value stops this from
    // compiling until a matching branch is added.
    return when (checkoutType) {
        CheckoutType.Past -> api.getSoccerBoosterPastCheckouts(playerId,
                                                               page,
                                                               pageSize,
                                                               dateFrom,
                                                               dateTo,
                                                               "DESC",
                                                               "created")
        CheckoutType.Live -> api.getSoccerBoosterLiveCheckouts(playerId,
                                                               page,
                                                               pageSize,
                                                               dateFrom,
                                                               dateTo,
                                                               "DESC",
                                                               "created")
    }
}
