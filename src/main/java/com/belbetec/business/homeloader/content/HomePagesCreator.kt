/*
 * Contract for building the play menu items for a page from the banner config and the games
 * result. Implementations receive the ApiResult in whatever state it is in.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.config.TabPlayBanners

interface HomePagesCreator {
    fun createFor(
        page: HomePageName,
        tabPlayBanners: TabPlayBanners,
        gamesResponse: ApiResult<List<MBGameResponse>>
    ): List<PlayMenuContentItem>
}
