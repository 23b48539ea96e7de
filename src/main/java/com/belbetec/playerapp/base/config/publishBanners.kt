/*
 * Builds banners from the fetched responses via createBanners, using whether the user is a player,
 * and emits them.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.model.isPlayer
import com.belbetec.playerapp.base.api.model.BannerResponse

fun GameConfigDataSource.publishBanners(data: List<BannerResponse>) {
    val bannerDataArray = data.createBanners(sessionManager.userRole().isPlayer())
    _banners.tryEmit(bannerDataArray)
}
