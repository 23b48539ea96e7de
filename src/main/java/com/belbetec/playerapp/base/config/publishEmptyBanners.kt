/*
 * Emits the banners that createBanners builds from an empty response list for the current role,
 * whatever error is passed.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.isPlayer
import com.belbetec.playerapp.base.api.model.BannerResponse

fun GameConfigDataSource.publishEmptyBanners(error: ApiError) {
    val bannerDataArray = emptyList<BannerResponse>().createBanners(sessionManager.userRole().isPlayer())
    _banners.tryEmit(bannerDataArray)
}
