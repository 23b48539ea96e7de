/*
 * Fetches one page of a player's soccer combo checkouts, choosing the past or live endpoint from
 * the checkout type. Every caller argument is forwarded as given, followed by two fixed strings
 * that are the same in both branches. The result is the unwrapped Retrofit Response of that single
 * call.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.soccer.SoccerComboMyBetsResponse
import retrofit2.Response

/**
 * Null date bounds are forwarded as null; this function applies no default range.
 */
suspend fun ApiRepositoryImpl.getSoccerComboCheckoutsAsync(checkoutType: CheckoutType,
                                                           playerId: Long,
                                                           page: Int,
                                                           pageSize: Int,
                                                           dateFrom: String?,
                                                           dateTo: String?): Response<SoccerComboMyBetsResponse> {
    // Because the when covers the enum exhaustively, a new CheckoutType value forces a branch to
    // be added here.
    return when (checkoutType) {
        CheckoutType.Past -> api.getSoccerComboPastCheckouts(playerId,
                                                             page,
                                                             pageSize,
                                                             dateFrom,
                                                             dateTo,
                                                             "DESC",
                                                             "created")
        CheckoutType.Live -> api.getSoccerComboLiveCheckouts(playerId,
                                                             page,
                                                             pageSize,
                                                             dateFrom,
                                                             dateTo,
                                                             "DESC",
                                                             "created")
    }
}
