/*
 * Seeds the fake server's player with two saved wallets, signs in and opens
 * ChangeAccountNumberActivity through its contract for the MonCash entry. A four-digit number is
 * rejected in the field itself: the format error is shown and no PIN dialog is opened, so nothing
 * is sent. A valid eight-digit number then passes PIN confirmation, the activity finishes with
 * RESULT_OK, and both the server's stored wallets and the local session profile show the new
 * number.
 */
package com.belbetec.auth.screen.profile.account

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.view.phone.MobilePhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Changing a saved wallet number (PUT player/mobile-wallets) on ChangeAccountNumberActivity, opened
 * by its own contract: a number of the wrong format is not sent; a valid one is confirmed by PIN and
 * replaces the MonCash number, the other wallet's number is sent unchanged.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeAccountNumberActivityTest : AuthTestBase() {

    @Test
    fun changeSavedMonCashNumber() {
        val player = server.state.players[PHONE]!!
        // The two wallets differ in id and order, so the later assertion can tell the MonCash
        // entry from the NatCash one that must stay unchanged.
        player.paymentMethods += mutableMapOf("id" to 1L, "accountNumber" to "50937777777", "order" to 0, "paymentMethod" to "moncash")
        player.paymentMethods += mutableMapOf("id" to 2L, "accountNumber" to "50936666666", "order" to 1, "paymentMethod" to "natcash")
        signIn()
        val intent = ChangeAccountNumberActivityContract()
            .createIntent(context, ChangeAccountNumberActivityContract.Request(ProfileItemAccountType.Moncash, true))
        val activity = Robolectric.buildActivity(ChangeAccountNumberActivity::class.java, intent).setup().get()
        val phone = activity.findViewById<MobilePhoneEditText>(R.id.editTextPhoneNumber)
        // Null until Save passes validation, which is what the first check relies on.
        fun pinDialog() = activity.supportFragmentManager.findFragmentByTag("pin_confirm") as DialogFragment?

        phone.setText("3777")
        tap(activity.findViewById(R.id.buttonSave))
        awaitUntil { phone.error != null }
        assertEquals(activity.getString(R.string.error_phone_has_incorrect_format), phone.error)
        assertNull(pinDialog())

        phone.setText("38888888")
        tap(activity.findViewById(R.id.buttonSave))
        confirmPin(activity, PIN)

        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The typed 38888888 is stored as 50938888888, with the same 509 prefix the seeded numbers
        // carry.
        assertEquals(
            listOf("moncash" to "50938888888", "natcash" to "50936666666"),
            player.paymentMethods.map { it["paymentMethod"] to it["accountNumber"] },
        )
        assertTrue(session.profile!!.moncashAccountNumber!!.endsWith("38888888"))
    }
}
