/*
 * Builds SplashScreenViewModel from Koin-resolved dependencies, gives it a launch intent, and
 * polls until its state leaves UNDEFINED and IN_PROGRESS. The test then checks both the route
 * result and the link that DeepLinkManager holds afterwards, read from the same Koin single that
 * the view model received.
 */
package com.belbetec.playerapp.screen.splash

import android.content.Intent
import android.net.Uri
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.deeplink.DeepLink
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.deeplink.DeepLinkNavigation
import com.belbetec.playerapp.StartTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The launch deep link (section 3) through the splash screen's view model, built with
 * modulePlayerApp's arguments, against the stand-in server (the routes of job 1 are tested through
 * SplashScreenActivity).
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest : StartTestBase() {

    /**
     * The default Intent() carries no data URI, so callers can restore a session without any
     * launch link.
     */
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
        // The result arrives later through splashScreenState, which is why restore polls rather
        // than reading the state right away.
        viewModel.fetchDeepLinkIfAvailableAndRestoreSession(intent)
        awaitUntil {
            // Only these two states count as unfinished, so any other result, including a failure,
            // ends the wait.
            viewModel.splashScreenState.value.state !in listOf(SessionRestoringResult.UNDEFINED, SessionRestoringResult.IN_PROGRESS)
        }
        return viewModel.splashScreenState.value.state
    }

    /** A signed-in player goes to the main screen, and the launch link waits there for it. */
    @Test
    fun signedInPlayerGoesToMainWithTheLaunchLink() {
        signIn()
        // The path /link/screen/balance is the form that should become a DeepLink.Screen with
        // Balance navigation.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://lottery-app.example/link/screen/balance"))
        assertEquals(SessionRestoringResult.SESSION_RESTORED, restore(intent))
        val link = get<DeepLinkManager>(DeepLinkManager::class.java).currentLink
        // The cast throws if the stored link is another kind of DeepLink, and a null link fails
        // the test the same way.
        assertEquals(DeepLinkNavigation.Balance, (link as DeepLink.Screen).navigation)
    }
}
