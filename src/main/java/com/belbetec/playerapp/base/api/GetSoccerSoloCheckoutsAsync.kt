/*
 * Fetches one page of a player's soccer solo checkouts, using the past endpoint for Past and the
 * live endpoint for Live. Paging and date arguments go straight through, and the same two fixed
 * strings are added in both branches. Callers receive the Retrofit Response as it is.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloMyBetsResponse
import retrofit2.Response

/**
 * No check is made on page or pageSize here, so whatever values the caller gives reach the request
 * as they are.
 */
suspend fun ApiRepositoryImpl.getSoccerSoloCheckoutsAsync(checkoutType: CheckoutType,
                                                          playerId: Long,
                                                          page: Int,
                                                          pageSize: Int,
                                                          dateFrom: String?,
                                                          dateTo: String?): Response<SoccerSoloMyBetsResponse> {
    return when (checkoutType) {
        CheckoutType.Past -> api.getSoccerSoloPastCheckouts(playerId,
                                                            page,
                                                            pageSize,
                                                            dateFrom,
                                                            dateTo,
                                                            "DESC",
                                                            "created")
        // Live differs from Past only in the endpoint; the page, size, dates and both fixed
        // strings are identical.
        CheckoutType.Live -> api.getSoccerSoloLiveCheckouts(playerId,
                                                            page,
                                                            pageSize,
                                                            dateFrom,
                                                            dateTo,
                                                            "DESC",
                                                            "created")
    }
}
