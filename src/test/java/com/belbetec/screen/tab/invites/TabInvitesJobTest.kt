/*
 * Tests the invite tab and its share screen. The first test saves a short link, then checks four
 * things: the tab builds its code from the player's user id and shows a QR image, the share
 * view-model uses the saved link, and both the share text and the clipboard carry the link and the
 * code. The second test drives the share screen's Compose list and reads the resulting send
 * intent.
 */
package com.belbetec.screen.tab.invites

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belbetec.screen.tab.invites.share.ShareInviteCodeActivity
import com.belbetec.common.ShareApp
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.tab.invites.share.ShareInviteCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 28: invite friends (the invitation link as a QR code, shared or copied). */
@RunWith(RobolectricTestRunner::class)
class TabInvitesJobTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `job 28 - the invitation link shows as a QR code, and is shared or copied with the player's code`() {
        signIn()
        // The short link made on an earlier visit (Firebase Dynamic Links) is kept and reused.
        val link = "https://player.invite.example/Ab12"
        // The link is set before either view-model is created, so both read it at creation.
        koin<PreferencesManager>().invitationDeepLink = link

        val tab = koin<TabInvitesViewModel>()
        // The code is "INV" followed by the server's user id for this player.
        assertEquals("INV${server.state.players.getValue(PHONE).userId}", tab.viewState.value.invitationCode)
        // The QR code may still be Loading right after creation, so that state is waited out
        // first.
        awaitUntil { tab.viewState.value.qrCode !is InvitationQrCode.Loading }
        assertTrue("${tab.viewState.value.qrCode}", tab.viewState.value.qrCode is InvitationQrCode.QRCode)

        val share = koin<ShareInviteCodeViewModel>()
        assertEquals(link, share.viewState.value.deepLink)
        share.performAction(ShareInviteCodeViewModel.Action.ShareToApp(ShareApp.OTHER))
        // Sharing sets a triggered event that carries the message. The cast throws if no share was
        // triggered.
        val message = (share.viewState.value.shareIntent as StateEventWithContentTriggered).content.messagePlain
        assertTrue(message, link in message && tab.viewState.value.invitationCode in message)

        share.performAction(ShareInviteCodeViewModel.Action.CopyToClipboard)
        // Copying puts the same message text on the system clipboard, which is read back through
        // the ClipboardManager from Koin.
        assertEquals(message, koin<ClipboardManager>().primaryClip!!.getItemAt(0).text.toString())
    }

    /** The share screen lists the apps to share to; "other" hands the invitation to the system's share sheet. */
    @Test
    fun `job 28 - the share screen sends the invitation to the app the player picks`() {
        signIn()
        ActivityScenario.launch<ShareInviteCodeActivity>(ShareInviteCodeActivity.newIntent(context)).use {
            compose.onNodeWithText(context.getString(com.belbetec.common.R.string.app_other)).performClick()
            // waitForIdle lets the click's work finish before the started intent is taken.
            compose.waitForIdle()
            val share = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, share.action)
            // Only the INV prefix is checked, not the full code.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("INV"))
        }
    }
}
