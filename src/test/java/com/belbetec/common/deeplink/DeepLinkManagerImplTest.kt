/*
 * Feeds URIs to DeepLinkManagerImpl one after another and reads back the pending link each time,
 * so every case also shows what a link does to the one before it. Only paths beginning with link
 * are parsed, and the host plays no part. A game link takes the segment after game, reads its game
 * or sport query parameter, and ignores an invite code; an unknown game clears the pending link,
 * while a link outside that path or a null leaves it in place until consumeDeepLink.
 */
package com.belbetec.common.deeplink

import android.net.Uri
import com.belbetec.common.config.GameType
import com.belbetec.common.config.Sport
import com.belbetec.common.slots.SlotsGameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerImplTest {

    private val manager = DeepLinkManagerImpl()

    /**
     * One manager is shared, so the returned link may be left over from an earlier call.
     */
    private fun linkOf(uri: String?): DeepLink? {
        manager.addDeepLink(uri?.let(Uri::parse))
        return manager.currentLink
    }

    @Test
    fun gameLinksTakeTheSegmentAfterGameAndTheirQueryParameters() {
        assertEquals(DeepLink.GameKeno, linkOf("https://lottery-app.example/link/game/keno"))
        // The lower-case query value matches the upper-case constant QUATRE_CHIFFRES_1_3.
        assertEquals(
            DeepLink.GameLottery(GameType.QUATRE_CHIFFRES_1_3),
            linkOf("https://lottery-app.example/link/game/lottery?game=quatre_chiffres_1_3")
        )
        // An unrecognised game value still gives a lottery link, only with no game chosen.
        assertEquals(DeepLink.GameLottery(null), linkOf("https://any.host/link/game/lottery?game=BINGO"))
        assertEquals(DeepLink.GameSports(Sport.Basketball), linkOf("https://any.host/link/game/sports?sport=BASKETBALL"))
        assertEquals(DeepLink.GamePoker(SlotsGameType.SLOT_5), linkOf("https://any.host/link/game/slots?game=slot_5"))
        assertEquals(DeepLink.GameSlots(SlotsGameType.UNKNOWN), linkOf("https://any.host/link/game/poker"))
        assertEquals(DeepLink.GameWoulibCup, linkOf("https://any.host/link/game/crash_cup"))
        // An unknown game clears the pending link.
        assertNull(linkOf("https://any.host/link/game/chess"))
    }

    @Test
    fun screenLinksAndInviteCodes() {
        assertEquals(
            DeepLink.Screen(DeepLinkNavigation.TopUp("moncash")),
            linkOf("https://any.host/link/screen/topup?provider=moncash")
        )
        assertEquals(DeepLink.Screen(DeepLinkNavigation.Results), linkOf("https://any.host/link/screen/results"))
        assertEquals(DeepLink.InviteCode("AB12"), linkOf("https://any.host/link/welcome?invitecode=AB12"))
        // A game link wins over its invite code.
        assertEquals(DeepLink.GameBingo, linkOf("https://any.host/link/game/bingo?invitecode=AB12"))
    }

    @Test
    fun linksOutsideLinkPathAndNullLeaveThePendingLinkAndConsumeClearsIt() {
        linkOf("https://any.host/link/game/hilo")
        assertEquals(DeepLink.GameHiLo, linkOf("https://any.host/game/keno"))
        assertEquals(DeepLink.GameHiLo, linkOf("https://any.host/link"))
        assertEquals(DeepLink.GameHiLo, linkOf(null))
        manager.consumeDeepLink()
        assertNull(manager.currentLink)
    }
}
