/*
 * Launches the legal-and-support screen and clicks three Compose entries in turn. Each intent the
 * screen starts is read from the shadow application's queue of started activities. That queue is
 * consumed in order, so each nextStartedActivity call must follow exactly one click.
 */
package com.belbetec.screen.legal

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belbetec.screen.R
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.belbetec.auth.R as AuthR

/** Job 13: legal and support (articles in a Custom Tab, the message form, the support number). */
@RunWith(RobolectricTestRunner::class)
class LegalAndSupportJobTest : ScreensTestBase() {

    /**
     * The rule is empty: it attaches to whatever Compose content the launched activity sets, so
     * the scenario itself starts the screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `job 13 - an article opens its page, write-a-message opens the form, the number opens the dialer`() {
        ActivityScenario.launch<LegalAndSupportActivity>(LegalAndSupportActivity.newIntent(context)).use {
            val started = shadowOf(context as Application)

            compose.onNodeWithText(context.getString(AuthR.string.article_terms_of_service)).performClick()
            val article = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, article.action)
            // Only the host and the path prefix are checked; the rest of the article address is
            // not fixed by the test.
            assertEquals("policy.vendor.example", article.data!!.host)
            assertTrue("${article.data}", article.data!!.path!!.startsWith("/policy/app/"))

            compose.onNodeWithText(context.getString(R.string.article_write_a_message)).performClick()
            assertEquals(FeedbackActivity::class.java.name, started.nextStartedActivity.component!!.className)

            compose.onNodeWithText(context.getString(AuthR.string.support_phone_number)).performClick()
            // Only the action is checked here, not the number carried in the intent's data.
            assertEquals(Intent.ACTION_DIAL, started.nextStartedActivity.action)
        }
    }
}
