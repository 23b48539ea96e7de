/*
 * Builds the ordered list of content items for the player's home page from a games API result, the
 * configured banners and remote flags. makeContent first turns the result into HomePageGame
 * entries, or returns a single error item. It then maps each game type to a button action, decides
 * where the Boobool button goes, and packs buttons two per row. The output is an optional
 * carousel, then the game rows, then, only when advertisements exist, a titled separator followed
 * by advertisement rows.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.base.util.orElse
import com.belbetec.business.BooboolPackage
import com.belbetec.business.PackageQueryManager
import com.belbetec.business.homeloader.content.HomePageGame
import com.belbetec.business.homeloader.content.HomePageGenerator
import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.business.homeloader.content.PlayMenuRowItem
import com.belbetec.common.MBGameType
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.config.SliderItem
import com.belbetec.common.config.Sport
import com.belbetec.common.resources.StringsProvider
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.screen.tab.play.BelbetecGameType
import java.util.Locale

class PlayerHomePageGenerator(
	private val packageQueryManager: PackageQueryManager,
	private val appSettingsManager: AppSettingsManager,
	private val remoteConfig: BelbetecRemoteConfiguration,
	private val tabPlayBanners: TabPlayBanners,
	gamesResponse: ApiResult<List<MBGameResponse>>,
	private val stringsProvider: StringsProvider,
) : HomePageGenerator {

	private val gamesResponse = gamesResponse as ApiResult<List<MBGameResponse>>

	override fun makeContent(): List<PlayMenuContentItem> {
		val gameResponses: List<HomePageGame> = when (val gamesResponse = gamesResponse) {
			// Complete carries no data, so the page is built with no game buttons but can still
			// show the carousel, the Boobool button and advertisements.
			ApiResult.Complete -> emptyList()

			is ApiResult.Error -> {
				// An error short-circuits the whole page: the caller receives only this error
				// item, with no carousel or banners.
				return listOf(
					PlayMenuContentItem.Error(
						gamesResponse.error.localizedError(stringsProvider.context)
					)
				)
			}

			is ApiResult.Success -> gamesResponse.data.map { gameResponse ->
				HomePageGame(
					type = gameResponse.type,
					name = gameResponse.name.orElse(gameResponse.type.getTitle()),
					imageUrl = gameResponse.coverImageUrl.orElse(gameResponse.type.name),
					imageSquareUrl = gameResponse.coverImageSquareUrl.orElse(gameResponse.type.name),
					logInIsRequired = true,
				)
			}
		}

		// When banners are unavailable in the app settings, the player default carousel is used
		// instead of the configured one.
		val gameSlider: List<SliderItem> = if (appSettingsManager.isBannersAvailable) {
			tabPlayBanners.homeMenu
		} else {
			TabPlayBanners.defaultForPlayer.homeMenu
		}

		val carousel: List<PlayMenuContentItem> = if (gameSlider.isEmpty()) {
			emptyList()
		} else {
			listOf(PlayMenuContentItem.Carousel(gameSlider))
		}

		val promotions = mutableListOf<PlayMenuContentItem>()
		// Language code of the default locale, such as "en", used as the key for the localized
		// separator title below.
		val language = Locale.getDefault().language

		val rows = mutableListOf<PlayMenuRowItem.PlayMenuActionButton>()
		promotions.addAll(carousel)

		// The order of games from the response is kept; types mapped to null below (UNKNOWN,
		// LOTTERY_5_90, CRASH_CUP) get no button.
		gameResponses.forEach { game: HomePageGame ->
			val playType = when (game.type) {
				MBGameType.UNKNOWN,
				MBGameType.LOTTERY_5_90,
				MBGameType.CRASH_CUP -> null
				MBGameType.LOTTERY -> BelbetecGameType.Loto
				MBGameType.LOTTERY_MIX -> BelbetecGameType.TirajMix
				MBGameType.TIRAJ_PLUS -> BelbetecGameType.MarriagePlus
				MBGameType.KENO -> BelbetecGameType.Keno
				MBGameType.ROULETTE -> BelbetecGameType.RegularRoulette
				MBGameType.MINI_ROULETTE -> BelbetecGameType.MiniRoulette
				MBGameType.GRANDOU -> BelbetecGameType.Grandou
				MBGameType.CRASH -> BelbetecGameType.Woulib
				MBGameType.MINES_SOCIAL -> BelbetecGameType.MinesSocial
				MBGameType.SLOT_3 -> BelbetecGameType.Slots3
				MBGameType.SLOT_4 -> BelbetecGameType.Slots4
				MBGameType.SLOT_5 -> BelbetecGameType.Slots5
				MBGameType.SPORTS -> BelbetecGameType.Sports(Sport.Unknown)
				MBGameType.HILO -> BelbetecGameType.HiLo
				MBGameType.BINGO -> BelbetecGameType.Bingo
				MBGameType.CROWNANDANCHOR -> BelbetecGameType.DiceRoll
				MBGameType.DOMINOES -> BelbetecGameType.Dominos
			}
			if (playType != null) {
				// Loto opens the Lotteries sub-page, which PlayerHomePagesCreator builds with
				// PlayerLotteriesPageGenerator, instead of launching a game directly.
				val baseAction = if (playType == BelbetecGameType.Loto) {
					PlayMenuAction.NavigateToSubMenu(HomePageName.Lotteries)
				} else {
					PlayMenuAction.NavigateToGame(playType)
				}

				val background = GameButtonBackground.FromUrlAndStringName(
					url = game.imageUrl,
					title = game.name,
					_isUnknown = game.type == MBGameType.UNKNOWN
				)
				rows.add(
					PlayMenuRowItem.PlayMenuActionButton(
						banner = background,
						action = baseAction,
					)
				)
			}
		}

		val booboolBanner = tabPlayBanners.boobool
		// Branch order matters: a disabled flag or a missing banner suppresses the button;
		// otherwise the production package wins over the QA one, and with neither installed the
		// button is still shown with NotInstalled.
		val booboolButton: PlayMenuRowItem.PlayMenuActionButton? = when {
			remoteConfig.enableBooboolBanner.not() || booboolBanner == null -> null
			packageQueryManager.isAppInstalled(BooboolPackage.Boobool.packageName) -> {
				PlayMenuRowItem.PlayMenuActionButton(
					banner = booboolBanner,
					action = PlayMenuAction.NavigateToBoobool(booboolPackage = BooboolPackage.Boobool),
				)
			}
			packageQueryManager.isAppInstalled(BooboolPackage.BooboolQa.packageName) -> {
				PlayMenuRowItem.PlayMenuActionButton(
					banner = booboolBanner,
					action = PlayMenuAction.NavigateToBoobool(booboolPackage = BooboolPackage.BooboolQa),
				)
			}
			else -> {
				PlayMenuRowItem.PlayMenuActionButton(
					banner = booboolBanner,
					action = PlayMenuAction.NavigateToBoobool(booboolPackage = BooboolPackage.NotInstalled),
				)
			}
		}
		// An odd number of game buttons leaves a free slot for the Boobool button;
		// otherwise it is placed among the promotions.
		val booboolAdded = rows.size % 2 == 0
		// Example: five game buttons make an odd count, so Boobool becomes the sixth and fills the
		// third row; with four it is left for the advertisement rows, which exist only when
		// advertisements are non-empty.
		if (!booboolAdded && booboolButton != null) {
			rows.add(booboolButton)
		}

		// chunked(2) keeps order and pairs a lone last button with null, e.g. five buttons give
		// pairs 1-2, 3-4 and 5-null.
		promotions.addAll(
			rows.chunked(2)
				.map { it.first() to it.getOrNull(1) }
				.map { PlayMenuContentItem.TwoButtonsRow(it) }
		)

		if (tabPlayBanners.advertisements.isNotEmpty()) {
			promotions.add(
				PlayMenuContentItem.PromotionsSeparator(
					title = remoteConfig.promotionSeparatorOnHomePageTitle?.get(language)
				)
			)

			val promotionsRows = mutableListOf<PlayMenuRowItem.PlayMenuActionButton>()
			promotionsRows.addAll(
				tabPlayBanners.advertisements.asSequence()
					.filterIsInstance<SliderItem.RemoteBanner>()
					.map {
						PlayMenuRowItem.PlayMenuActionButton(
							banner = GameButtonBackground.FromUrl(
								url = it.bannerUrl,
								title = TabPlayBanners.defaultNamePromo,
							),
							action = PlayMenuAction.NavigateToUrl(url = it.url),
						)
					}
			)
			// Appending here puts Boobool after all advertisement buttons, so it shares a row with
			// the last one only when their count is odd.
			if (booboolAdded && booboolButton != null) {
				promotionsRows.add(booboolButton)
			}

			promotions.addAll(
				promotionsRows.chunked(2)
					.map { it.first() to it.getOrNull(1) }
					.map { PlayMenuContentItem.TwoButtonsRow(it) }
					.toList()
			)
		}

		return promotions
	}
}
