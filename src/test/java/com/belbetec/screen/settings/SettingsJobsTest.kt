/*
 * Exercises the settings view-model. The push switch is written to and read back from the server's
 * player record, and a refused change keeps the old value and shows an error. The chosen language
 * is stored through LocaleHelper, and the recommendation switches write do-not-show flags in
 * PreferencesManager. Every test gets its view-model from settings(), which signs in and waits for
 * the first load.
 */
package com.belbetec.screen.settings

import com.belbetec.common.locale.LocaleHelper
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.settings.model.SupportedLanguage
import com.belbetec.screen.settings.state.SettingsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 39, 40 and 41: the settings screen's push switch, language and recommendation pop-ups. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : ScreensTestBase() {

    /**
     * The push flag stays null until it is read, so waiting on both conditions means tests may
     * read it at once.
     */
    private fun settings(): SettingsViewModel {
        signIn()
        return koin<SettingsViewModel>().also { vm ->
            awaitUntil { !vm.viewState.value.isLoading && vm.viewState.value.settings.pushNotificationsEnabled != null }
        }
    }

    @Test
    fun `job 39 - push notifications are read from the server and switched off and on`() {
        val vm = settings()
        assertEquals(true, vm.viewState.value.settings.pushNotificationsEnabled)

        vm.onEvent(SettingsAction.PushNotificationStateChanged(false))
        // The test waits for both the flipped flag and the end of loading, and only then checks
        // the server's record.
        awaitUntil { vm.viewState.value.settings.pushNotificationsEnabled == false && !vm.viewState.value.isLoading }
        assertFalse(server.state.players[PHONE]!!.pushEnabled)

        vm.onEvent(SettingsAction.PushNotificationStateChanged(true))
        awaitUntil { vm.viewState.value.settings.pushNotificationsEnabled == true && !vm.viewState.value.isLoading }
        assertTrue(server.state.players[PHONE]!!.pushEnabled)
    }

    @Test
    fun `job 39 - a push switch the server does not take shows its error`() {
        val vm = settings()
        // The server drops every session (the refresh fails too), so the change is refused.
        synchronized(server.state) { server.state.sessions.clear() }

        vm.onEvent(SettingsAction.PushNotificationStateChanged(false))
        awaitUntil { !vm.viewState.value.isLoading && vm.viewState.value.error != null }
        // After the refusal the switch still reads true, the value it had before the change.
        assertEquals(true, vm.viewState.value.settings.pushNotificationsEnabled)
    }

    @Test
    fun `job 40 - the chosen language is stored for the next start`() {
        val vm = settings()
        vm.onEvent(SettingsAction.ChangeLanguageClicked)
        // The command's type is checked through its text, so a command not named SelectLanguage
        // fails here.
        assertTrue(vm.viewState.value.command.toString(), vm.viewState.value.command.toString().contains("SelectLanguage"))

        vm.setLanguage(SupportedLanguage.ENGLISH)
        assertEquals(SupportedLanguage.ENGLISH, vm.viewState.value.language)
        // The language is read back through LocaleHelper from the context, not from the
        // view-model.
        assertEquals("en", LocaleHelper.currentLocale(context))
    }

    @Test
    fun `job 41 - a recommendation switch turned off stores do-not-show, and on clears it`() {
        val vm = settings()
        val preferences = koin<PreferencesManager>()
        assertTrue(vm.viewState.value.recommendationLottery)

        vm.onEvent(SettingsAction.OnRecommendationLotteryChanged(false))
        vm.onEvent(SettingsAction.OnRecommendationInviteFriendsChanged(false))
        assertFalse(vm.viewState.value.recommendationLottery)
        // Switching off sets do-not-show to true, so each stored flag is the inverse of its
        // switch.
        assertTrue(preferences.doNotShowRecommendationsLottery)
        assertTrue(preferences.doNotShowInviteAfterTopUp)
        // A new screen starts from what was stored.
        assertFalse(koin<SettingsViewModel>().viewState.value.recommendationRedirectFromTopUpToInvite)

        vm.onEvent(SettingsAction.OnRecommendationLotteryChanged(true))
        // Turning the lottery switch back on clears only its own flag; the invite flag is not
        // checked again.
        assertFalse(preferences.doNotShowRecommendationsLottery)
    }
}
