package com.belbetec.playerapp.screen.splash

import android.content.Intent
import android.net.Uri
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.deeplink.DeepLink
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.deeplink.DeepLinkNavigation
import com.belbetec.playerapp.StartTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Job 1 (start and forced update) and the launch deep link (section 3): the splash screen's view
 * model, built with modulePlayerApp's arguments, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest : StartTestBase() {

    private fun restore(intent: Intent = Intent()): SessionRestoringResult {
        val viewModel = SplashScreenViewModel(
            get(com.belbetec.auth.session.SessionManager::class.java),
            get(com.belbetec.playerapp.base.api.ApiRepository::class.java),
            get(com.belbetec.auth.api.AuthApiRepository::class.java),
            get(com.belbetec.common.phone.AppCountriesManager::class.java),
            get(AppSettingsManager::class.java),
            get(DeepLinkManager::class.java),
            get(com.google.firebase.dynamiclinks.FirebaseDynamicLinks::class.java),
            get(com.belbetec.playerapp.base.config.remote.RemoteConfigManager::class.java),
            get(com.belbetec.playerapp.base.config.remote.SplashScreenSettingsStorage::class.java),
        )
        viewModel.fetchDeepLinkIfAvailableAndRestoreSession(intent)
        awaitUntil(20_000) {
            viewModel.splashScreenState.value.state !in listOf(SessionRestoringResult.UNDEFINED, SessionRestoringResult.IN_PROGRESS)
        }
        return viewModel.splashScreenState.value.state
    }

    /** A server that needs a newer app than this 24.10.2 stops the start at the forced update. */
    @Test
    fun olderAppThanTheServerAcceptsMustUpdate() {
        server.state.minVersion = "24.11.0"
        assertEquals(SessionRestoringResult.HAS_REQUIRED_UPDATE, restore())
    }

    /** A new user (no session) goes on to boarding, with the server's app settings kept. */
    @Test
    fun newUserGoesToBoarding() {
        server.state.minVersion = "24.10.2"
        assertEquals(SessionRestoringResult.NO_SESSION_OR_RESTORE_IS_FAILED, restore())
        assertTrue(get<AppSettingsManager>(AppSettingsManager::class.java).isTopUpAvailable)
    }

    /** A signed-in player goes to the main screen, and the launch link waits there for it. */
    @Test
    fun signedInPlayerGoesToMainWithTheLaunchLink() {
        signIn()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://lottery-app.example/link/screen/balance"))
        assertEquals(SessionRestoringResult.SESSION_RESTORED, restore(intent))
        val link = get<DeepLinkManager>(DeepLinkManager::class.java).currentLink
        assertEquals(DeepLinkNavigation.Balance, (link as DeepLink.Screen).navigation)
    }
}
