/*
 * Builds the player's play-tab home screen as an ordered list of content items: an optional blue
 * bar for the device language, an optional banner carousel, rows of game buttons two per row, then
 * a promotions section. Each game button appears only when that game's configuration state is
 * Available, and some also need a non-empty game list. The button background comes from the loaded
 * banner set. The Boobool button is built alongside the game buttons but placed afterwards,
 * depending on whether the number of game buttons is odd or even. Nothing is cached, so
 * makeContent rebuilds the whole list on every call.
 */
package com.belbetec.screen.tab.play.content.player

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.BooboolPackage
import com.belbetec.business.PackageQueryManager
import com.belbetec.common.R
import com.belbetec.common.config.SliderItem
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.HomePageName
import com.belbetec.screen.tab.play.content.PlayMenuAction
import com.belbetec.screen.tab.play.content.PlayMenuActionButton
import com.belbetec.screen.tab.play.content.PlayMenuContentItem
import java.util.Locale

/**
 * Holds one state per game. The config's lottery state decides the solo-games button, while
 * lotteryConfig separately gates the TirajMix button.
 */
class PlayerHomePageGenerator(
    private val packageQueryManager: PackageQueryManager,
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfig: BelbetecRemoteConfiguration,
    private val blueBarDismissed: Boolean,
    private val config: FusedGameConfigState.Loaded,
    private val kenoConfig: GameConfigState<KenoConfigurationResponse>,
    private val soccerConfig: GameConfigState<SoccerConfigurationResponse>,
    private val woulibConfig: GameConfigState<WoulibConfigurationResponse>,
    private val regularRouletteConfig: GameConfigState<RouletteConfigurationResponse>,
    private val miniRouletteConfig: GameConfigState<RouletteConfigurationResponse>,
    private val grandouConfig: GameConfigState<BigSixConfigurationResponse>,
    private val slotsConfig: GameConfigState<SlotsConfigurationsResponse>,
    private val lotteryConfig: GameConfigState<LotteryConfigurationResponse>
) : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        // When the settings manager reports banners unavailable, the player default carousel
        // banners are used rather than none.
        val homeMenuBanners = if (appSettingsManager.isBannersAvailable()) {
            config.banners.homeMenu
        } else {
            TabPlayBanners.defaultForPlayer.homeMenu
        }
        // This is set only as a side effect of generateActionButtons, so it stays null until the
        // action buttons are generated below; the placement checks read it after that.
        var boobool: PlayMenuActionButton? = null
        val items = mutableListOf<PlayMenuContentItem>()

        // Reading soloGames can throw UnsupportedOperationException. That case, like a lottery
        // state that is not Available, yields an empty list and hides the lottery button.
        val soloGames = try {
            (config.lottery as? GameConfigState.Available)?.configuration?.soloGames.orEmpty()
        } catch (_: UnsupportedOperationException) {
            emptyList()
        }

        // Adds buttons in a fixed order: lottery, slots, Woulib, soccer, TirajMix, BigSix, regular
        // roulette, mini roulette, Keno. This is the order in which they fill the rows. The
        // Boobool button is kept out of the returned list.
        fun generateActionButtons(): List<PlayMenuActionButton> {
            val actions = mutableListOf<PlayMenuActionButton>()
            if (soloGames.isNotEmpty()) {
                val action = PlayMenuAction.NavigateToSubMenu(HomePageName.Lotteries)
                actions.add(PlayMenuActionButton(config.banners.lotteryGame, action))
            }
            if (slotsConfig is GameConfigState.Available && slotsConfig.configuration.games.isNotEmpty()) {
                val coverImageUrl = slotsConfig.configuration.coverImageUrl
                // A configured cover image replaces the stock slots banner and keeps the slots
                // menu string as its label.
                val bg = if (coverImageUrl != null) {
                    GameButtonBackground.FromUrl(coverImageUrl, R.string.nav_menu_slots)
                } else {
                    config.banners.slots
                }
                actions.add(PlayMenuActionButton(bg, PlayMenuAction.NavigateToSubMenu(HomePageName.Slots)))
            }
            if (woulibConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.woulib, PlayMenuAction.NavigateToGame(BelbetecGameType.Woulib)))
            }
            if (soccerConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.soccerGame, PlayMenuAction.NavigateToSubMenu(HomePageName.Sports)))
            }
            // The button requires tirajMixGames to be both non-null and non-empty.
            if (lotteryConfig is GameConfigState.Available && !lotteryConfig.configuration.tirajMixGames.isNullOrEmpty()) {
                actions.add(PlayMenuActionButton(config.banners.tirajMix, PlayMenuAction.NavigateToGame(BelbetecGameType.TirajMix)))
            }
            if (grandouConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.grandou, PlayMenuAction.NavigateToGame(BelbetecGameType.BigSix)))
            }
            if (regularRouletteConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.regularRouletteGame, PlayMenuAction.NavigateToGame(BelbetecGameType.RegularRoulette)))
            }
            if (miniRouletteConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.miniRouletteGame, PlayMenuAction.NavigateToGame(BelbetecGameType.MiniRoulette)))
            }
            if (kenoConfig is GameConfigState.Available) {
                actions.add(PlayMenuActionButton(config.banners.kenoGame, PlayMenuAction.NavigateToGame(BelbetecGameType.Keno)))
            }
            // Created only when a Boobool banner is configured. The production package is checked
            // before the QA one, and the button is still built when neither is installed, carrying
            // NotInstalled.
            config.banners.boobool?.let { booboolBg ->
                val pkg = if (packageQueryManager.isAppInstalled(BooboolPackage.Boobool.packageName)) {
                    BooboolPackage.Boobool
                } else if (packageQueryManager.isAppInstalled(BooboolPackage.BooboolQa.packageName)) {
                    BooboolPackage.BooboolQa
                } else {
                    BooboolPackage.NotInstalled
                }
                boobool = PlayMenuActionButton(booboolBg, PlayMenuAction.NavigateToBoobool(pkg))
            }
            return actions
        }

        val carousel = if (homeMenuBanners.isNotEmpty()) {
            listOf(PlayMenuContentItem.Carousel(homeMenuBanners))
        } else {
            emptyList()
        }

        // The blue bar is looked up by the default locale's language code, such as "fr". If there
        // is no entry or the bar was dismissed, nothing is added; otherwise it becomes the first
        // item.
        val currentLocaleBlueBar = remoteConfig.bluebar[Locale.getDefault().language]
        currentLocaleBlueBar
            ?.takeIf {
                blueBarDismissed.not()
            }
            ?.let {
                items.add(PlayMenuContentItem.BlueBar(it))
            }
        val actions = generateActionButtons()

        items.addAll(carousel)

        // The Boobool button fills an odd row of game buttons, otherwise it goes after the promotions.
        val visibleActions = if (actions.count() % 2 == 0) {
            actions
        } else {
            // Example: five game buttons plus Boobool make six, giving three full rows. With no
            // Boobool banner, the fifth button stays alone in its row.
            actions.toMutableList().apply {
                boobool?.let {
                    add(it)
                }
            }
        }

        // chunked(2) pairs the buttons, and a trailing single button becomes a pair whose second
        // element is null.
        items.addAll(
            visibleActions.chunked(2)
                .map { it.first() to it.getOrNull(1) }
                .map {
                    PlayMenuContentItem.TwoButtonsRow(it)
                }
        )

        val promotions = config.banners.advertisements
        if (promotions.isNotEmpty()) {
            items.add(PlayMenuContentItem.PromotionsSeparator)
            val promotionsButtons = mutableListOf<PlayMenuActionButton>()
            // Only RemoteBanner items become buttons, and other SliderItem kinds are dropped. Each
            // button opens the item's url and uses the default promo name as its label.
            promotionsButtons.addAll(promotions.asSequence().filterIsInstance<SliderItem.RemoteBanner>().map {
                PlayMenuActionButton(
                    GameButtonBackground.FromUrl(it.bannerUrl, TabPlayBanners.defaultNamePromo),
                    PlayMenuAction.NavigateToUrl(it.url)
                )
            })
            // Uses the same parity test as above, so Boobool is placed in at most one spot.
            // Because this sits inside the non-empty promotions branch, an even game count with no
            // promotions leaves Boobool out.
            if (actions.count() % 2 == 0) {
                boobool?.let {
                    promotionsButtons.add(it)
                }
            }

            // Example: with four game buttons, three remote banners plus Boobool give four buttons
            // in two full promotion rows.
            items.addAll(promotionsButtons.chunked(2)
                .map { it.first() to it.getOrNull(1) }
                .map { PlayMenuContentItem.TwoButtonsRow(it) })
        }

        return items
    }
}
