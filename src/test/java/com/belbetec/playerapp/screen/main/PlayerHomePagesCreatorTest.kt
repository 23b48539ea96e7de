/*
 * Builds the Play tab's home page with PlayerHomePagesCreator and pulls out the target of the
 * partner app's button, while tests change which packages Robolectric's package manager reports as
 * installed. booboolTarget signs in, fetches the games, builds the page, then narrows it through
 * two-button rows, their action buttons and NavigateToBoobool actions down to at most one package.
 * Tests install packages before calling booboolTarget, because the page is built inside that call.
 */
package com.belbetec.playerapp.screen.main

import android.content.pm.PackageInfo
import com.belbetec.business.BooboolPackage
import com.belbetec.business.PackageQueryManager
import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.business.homeloader.content.PlayMenuRowItem
import com.belbetec.common.api.ApiResult
import com.belbetec.common.config.SliderItem
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.TabPlayBanners
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 10 (open the partner app): the Play tab's home page, as modulePlayerApp's
 * PlayerHomePagesCreator builds it from the stand-in's games, offers the partner app's button
 * aimed at the installed app (production first, then QA) or, when neither is installed, at its
 * store page.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerHomePagesCreatorTest : StartTestBase() {

    /**
     * Returns null when the page has no partner-app button or has more than one, so the tests'
     * equality checks fail in both cases.
     */
    private fun booboolTarget(): BooboolPackage? {
        signIn()
        // runBlocking lets the test call the repository's suspend fetch directly. The resulting
        // ApiResult is passed unchanged to createFor.
        val games = runBlocking { get<ApiRepository>(ApiRepository::class.java).getMBGames() }
        // Failing here, with the result printed, separates a missing or empty game list from a
        // wrong button target.
        assertTrue("$games", games is ApiResult.Success && games.data.isNotEmpty())
        val creator = PlayerHomePagesCreator(
            PackageQueryManager(context.packageManager), get(com.belbetec.auth.settings.AppSettingsManager::class.java),
            get(com.belbetec.playerapp.base.config.remote.RemoteConfigManager::class.java),
            get(com.belbetec.common.resources.StringsProvider::class.java),
            get(com.belbetec.playerapp.base.config.GameConfigDataSource::class.java),
        )
        // One promotion banner, so that the partner app's button has its place whatever the number of games.
        val banners = TabPlayBanners.defaultForPlayer.copy(advertisements = listOf(SliderItem.RemoteBanner("https://x.example/a.png", null)))
        // Each TwoButtonsRow holds a pair of games, and the second can be null, so listOfNotNull
        // drops an empty slot before the action buttons are filtered.
        return creator.createFor(HomePageName.Home, banners, games)
            .filterIsInstance<PlayMenuContentItem.TwoButtonsRow>()
            .flatMap { listOfNotNull(it.games.first, it.games.second) }
            .filterIsInstance<PlayMenuRowItem.PlayMenuActionButton>().map { it.action }.filterIsInstance<PlayMenuAction.NavigateToBoobool>()
            .singleOrNull()?.booboolPackage
    }

    /**
     * The PackageInfo has only its package name set, which is enough for the shadow package
     * manager to list it as installed.
     */
    private fun install(packageName: String) =
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    @Test
    fun notInstalledPointsToTheStore() = assertEquals(BooboolPackage.NotInstalled, booboolTarget())

    @Test
    fun qaBuildIsOpenedWhenOnlyItIsInstalled() {
        install(BooboolPackage.BooboolQa.packageName)
        assertEquals(BooboolPackage.BooboolQa, booboolTarget())
    }

    @Test
    fun productionAppWinsOverQa() {
        // QA is installed first, so a Boobool result cannot come merely from being the most
        // recently installed package.
        install(BooboolPackage.BooboolQa.packageName)
        install(BooboolPackage.Boobool.packageName)
        assertEquals(BooboolPackage.Boobool, booboolTarget())
    }
}
