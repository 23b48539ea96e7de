/*
 * Fetches one page of a player's TirajPlus checkouts, calling the past or live endpoint depending
 * on the checkout type. Paging and the optional date bounds pass through unchanged, and both
 * branches add the same two fixed strings. The result is typed as MarriagePlusMyBetsResponse and
 * returned inside the raw Retrofit Response.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusMyBetsResponse
import retrofit2.Response

/**
 * Null dateFrom or dateTo values are passed on as null, with no range substituted here.
 */
suspend fun ApiRepositoryImpl.getTirajPlusCheckoutsAsync(checkoutType: CheckoutType,
                                                         playerId: Long,
                                                         page: Int,
                                                         pageSize: Int,
                                                         dateFrom: String?,
                                                         dateTo: String?): Response<MarriagePlusMyBetsResponse> {
    // This when is an expression over the enum, so a new CheckoutType value breaks compilation
    // until a branch is added.
    return when (checkoutType) {
        CheckoutType.Past -> api.getTirajPlusPastCheckouts(playerId,
                                                           page,
                                                           pageSize,
                                                           dateFrom,
                                                           dateTo,
                                                           "DESC",
                                                           "created")
        CheckoutType.Live -> api.getTirajPlusLiveCheckouts(playerId,
                                                           page,
                                                           pageSize,
                                                           dateFrom,
                                                           dateTo,
                                                           "DESC",
                                                           "created")
    }
}
