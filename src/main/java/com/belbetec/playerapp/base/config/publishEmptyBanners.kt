package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.isPlayer

fun GameConfigDataSource.publishEmptyBanners(error: ApiError) {
    // On error, banners are still built from an empty list, so collectors are still offered a
    // value.
    val bannerDataArray = createBanners(emptyList(), sessionManager.userRole().isPlayer())
    _banners.tryEmit(bannerDataArray)
}
