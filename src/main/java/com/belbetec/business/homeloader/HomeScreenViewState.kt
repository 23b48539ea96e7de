/*
 * Immutable snapshot of the home screen: a loading flag, the page shown, banners, the games
 * request result and the built play menu items. Every field except banners has a default, so
 * banners must always be passed.
 */
package com.belbetec.business.homeloader

import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.config.TabPlayBanners

data class HomeScreenViewState(
    val isLoading: Boolean = false,
    val currentPage: HomePageName = HomePageName.Home,
    val banners: TabPlayBanners,
    val games: ApiResult<List<MBGameResponse>> = ApiResult.Complete,
    val playMenu: List<PlayMenuContentItem> = emptyList()
)
