/*
 * Exercises Session.isValid and the display-name extensions of UserDetailsResponse as plain JVM
 * unit tests, with no Robolectric or Koin.
 */
package com.belbetec.auth.session

import com.belbetec.auth.api.model.UserDetailsResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The rules of the stored session (restored at start only when valid) and of the names shown for a party. */
class SessionRulesTest {

    /**
     * A minimal player, needed only as a non-null profile for the session.
     */
    private fun profile() = PlayerResponse(
        1, null, "50931111111", null, null, null, null, null, null, "CODE", null, Role.PLAYER,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun sessionIsValidOnlyWithBothTokensAndAProfile() {
        val session = Session()
        // isValid is callable on a null session and gives false.
        assertFalse(null.isValid())
        session.authToken = "auth"
        session.refreshToken = "refresh"
        assertFalse(session.isValid())
        session.profile = profile()
        assertTrue(session.isValid())
        session.refreshToken = null
        // Dropping either token makes it invalid again, even with the profile set.
        assertFalse(session.isValid())
    }

    @Test
    fun partyNamesFallBackToWhatIsKnown() {
        fun user(first: String?, last: String?, nickname: String?) =
            UserDetailsResponse(7, "50931234567", nickname, first, last, Role.PLAYER, Date(), null, null, null)
        assertEquals("Ana Paul", user("Ana", "Paul", null).getDisplayName())
        // A name that is only blank falls back to the phone number.
        assertEquals("50931234567", user(null, " ", null).getDisplayName())
        assertEquals("N/A", (null as UserDetailsResponse?).getDisplayName())
        assertEquals("Lucky", user("Ana", "Paul", "Lucky").getMaskedDisplayName())
        // Without a nickname the masked name keeps only the last four digits of 50931234567 behind
        // four stars.
        assertEquals("****4567", user("Ana", "Paul", null).getMaskedDisplayName())
    }
}
