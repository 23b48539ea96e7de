/*
 * Chooses and runs the content generator for a requested home page. Each createFor call builds a
 * fresh generator from the injected services. It reads the current values of the remote and
 * lottery configuration at that moment, so later changes only appear on the next call.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.PackageQueryManager
import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.HomePagesCreator
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.common.api.ApiResult
import com.belbetec.common.resources.StringsProvider
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager

	class PlayerHomePagesCreator(
		private val packageQueryManager: PackageQueryManager,
		private val appSettingsManager: AppSettingsManager,
		private val remoteConfigManager: RemoteConfigManager,
		private val stringsProvider: StringsProvider,
		private val gameConfigDataSource: GameConfigDataSource,
	) : HomePagesCreator {

		override fun createFor(
			page: HomePageName,
			tabPlayBanners: TabPlayBanners,
			gamesResponse: ApiResult<List<MBGameResponse>>,
		): List<PlayMenuContentItem> {
			return when(page) {
				// Only the Home page uses the games result and the package checks; remoteConfig is
				// the current value of remoteConfigManager.config taken at call time.
				HomePageName.Home -> PlayerHomePageGenerator(
					packageQueryManager = packageQueryManager,
					appSettingsManager = appSettingsManager,
					remoteConfig = remoteConfigManager.config.value,
					tabPlayBanners = tabPlayBanners,
					gamesResponse = gamesResponse,
					stringsProvider = stringsProvider,
				)
					.makeContent()
				// Lotteries ignores gamesResponse and receives the whole remoteConfigManager
				// rather than a single config value.
				HomePageName.Lotteries -> PlayerLotteriesPageGenerator(
					appSettingsManager = appSettingsManager,
					remoteConfigManager = remoteConfigManager,
					config = gameConfigDataSource.configurationLottery.value,
					banners = tabPlayBanners
				)
					.makeContent()
			}
		}
	}
