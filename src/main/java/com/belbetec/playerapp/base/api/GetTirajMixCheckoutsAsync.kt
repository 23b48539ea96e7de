/*
 * Fetches one page of a player's TirajMix checkouts, picking the past or live endpoint from the
 * checkout type. All caller arguments are forwarded unchanged, with two fixed trailing strings
 * shared by both branches. The Retrofit Response comes back unwrapped.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixMyBetsResponse
import retrofit2.Response

/**
 * Callers must check whether the Response succeeded before reading its body.
 */
suspend fun ApiRepositoryImpl.getTirajMixCheckoutsAsync(checkoutType: CheckoutType,
                                                        playerId: Long,
                                                        page: Int,
                                                        pageSize: Int,
                                                        dateFrom: String?,
                                                        dateTo: String?): Response<TirajMixMyBetsResponse> {
    // The exhaustive when over CheckoutType means a new enum value will not compile until it gets
    // a branch here.
    return when (checkoutType) {
        CheckoutType.Past -> api.getTirajMixPastCheckouts(playerId,
                                                          page,
                                                          pageSize,
                                                          dateFrom,
                                                          dateTo,
                                                          "DESC",
                                                          "created")
        CheckoutType.Live -> api.getTirajMixLiveCheckouts(playerId,
                                                          page,
                                                          pageSize,
                                                          dateFrom,
                                                          dateTo,
                                                          "DESC",
                                                          "created")
    }
}
