/*
 * Launches the boarding activity through its own newIntent and checks two flows: job 3 drives the
 * activity's BoardingViewModel directly and watches the screen for each result, while job 4 clicks
 * a Compose button. No step assumes timing; each waits in awaitUntil until the state or text it
 * needs has appeared. The fake server, PHONE, context and awaitUntil come from StartTestBase, and
 * the one-time code is read back from that server.
 */
package com.belbetec.auth.screen.boarding

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 3 and 4 on the boarding screen itself, as the app starts it for a new user. */
@RunWith(RobolectricTestRunner::class)
class BoardingScreenJobsTest : StartTestBase() {

    /**
     * An empty rule starts no activity; it finds the Compose content of whichever activity the
     * test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns a Boolean instead of asserting, so awaitUntil can poll it without a throw on each
     * miss.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun boardingScreen() = ActivityScenario.launch<BoardingActivity>(BoardingActivity.newIntent(context, ApplicationName.Belbetec))

    @Test
    fun `job 3 - on a new device the screen asks for the code that was sent, which opens the main screen`() {
        boardingScreen().use { screen ->
            var boarding: BoardingViewModel? = null
            screen.onActivity { boarding = it.getViewModel() }
            boarding!!.onPhoneNumberChanged("31111111")
            // Waits for the number to land in the view model's state before the PIN step runs.
            awaitUntil { boarding!!.phoneNumber.value.phoneNumber == "31111111" }
            boarding!!.onPinEnteredForSignIn(listOf(1, 2, 3, 4))
            awaitUntil { shown(context.getString(R.string.verification)) }

            boarding!!.onOTPCodeEnteredForSignIn(server.lastOtp(PHONE)!!)
            awaitUntil { compose.waitForIdle(); shadowOf(context as Application).peekNextStartedActivity() != null }
            // The wait only peeks, so the started intent is still queued here for
            // nextStartedActivity to take.
            assertEquals(PlayerAppMainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun `job 4 - Create account opens the sign-up form`() {
        boardingScreen().use {
            val create = context.getString(R.string.button_create_account)
            awaitUntil { shown(create) }
            compose.onNodeWithText(create).performScrollTo().performClick()
            awaitUntil { shown(context.getString(R.string.checkbox_i_am_at_least_18_years_old)) }
        }
    }
}
