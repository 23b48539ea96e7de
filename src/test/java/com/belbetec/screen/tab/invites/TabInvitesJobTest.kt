package com.belbetec.screen.tab.invites

import android.content.ClipboardManager
import com.belbetec.common.ShareApp
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.tab.invites.share.ShareInviteCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: invite friends (the invitation link as a QR code, shared or copied). */
@RunWith(RobolectricTestRunner::class)
class TabInvitesJobTest : ScreensTestBase() {

    @Test
    fun `job 28 - the invitation link shows as a QR code, and is shared or copied with the player's code`() {
        signIn()
        // The short link made on an earlier visit (Firebase Dynamic Links) is kept and reused.
        val link = "https://player.invite.example/Ab12"
        koin<PreferencesManager>().invitationDeepLink = link

        val tab = koin<TabInvitesViewModel>()
        assertEquals("INV${server.state.players.getValue(PHONE).userId}", tab.viewState.value.invitationCode)
        awaitUntil { tab.viewState.value.qrCode !is InvitationQrCode.Loading }
        assertTrue("${tab.viewState.value.qrCode}", tab.viewState.value.qrCode is InvitationQrCode.QRCode)

        val share = koin<ShareInviteCodeViewModel>()
        assertEquals(link, share.viewState.value.deepLink)
        share.performAction(ShareInviteCodeViewModel.Action.ShareToApp(ShareApp.OTHER))
        val message = (share.viewState.value.shareIntent as StateEventWithContentTriggered).content.messagePlain
        assertTrue(message, link in message && tab.viewState.value.invitationCode in message)

        share.performAction(ShareInviteCodeViewModel.Action.CopyToClipboard)
        assertEquals(message, koin<ClipboardManager>().primaryClip!!.getItemAt(0).text.toString())
    }
}
