/*
 * Reloads banners through loadBanners, ignoring the error it is given.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiError

suspend fun GameConfigDataSource.loadBannersAfterError(error: ApiError) {
    loadBanners()
}
