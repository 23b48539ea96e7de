package com.belbetec.auth.screen.pin

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The PIN confirm dialog that games and the profile show, in an activity, as its callers use it:
 * the caller gets the confirmed PIN back with its own arguments.
 */
@RunWith(RobolectricTestRunner::class)
class PinConfirmDialogTest : AuthTestBase() {
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    private var result: Bundle? = null

    private fun listen(tag: String) =
        activity.supportFragmentManager.setFragmentResultListener(tag, activity) { _, bundle -> result = bundle }

    private fun shown(tag: String): DialogFragment {
        awaitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The view dialog (pin), typed on its keypad: a wrong PIN shows the error; the right one goes back to the caller. */
    @Test
    fun pinDialogHandsBackTheConfirmedPin() {
        signIn()
        listen("dialog_pin")
        PinConfirmDialog.showDialog(
            activity.supportFragmentManager, com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
            R.string.default_title, "dialog_pin", bundleOf("arg_game" to "loto"),
        ) { Fragment() }
        val view = shown("dialog_pin").requireView()

        typeOnPinPad(view, "0000")
        awaitUntil { view.findViewById<View>(R.id.textViewErrorMessage).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, result)

        typeOnPinPad(view, PIN)
        awaitUntil { result != null }
        assertEquals(PIN, result!!.getString(PinConfirmDialog.ARG_ENTERED_PIN))
        assertEquals("loto", result!!.getString("arg_game"))
    }
}
