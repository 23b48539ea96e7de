package com.belbetec.playerapp.screen.splash

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.playerapp.R
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 1 (start and forced update) through the launcher, SplashScreenActivity, with modulePlayerApp's
 * view model against the stand-in: it asks for the notification permission, then routes to
 * boarding, to the main screen, or stops at the update-required dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest : StartTestBase() {

    private val app get() = context as Application

    /** Starts the launcher as the system does and returns the activity it opens next (or null). */
    private fun launch(): Pair<SplashScreenActivity, Intent?> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        var next: Intent? = null
        awaitUntil {
            next = shadowOf(activity).peekNextStartedActivity()
            next != null || ShadowDialog.getLatestDialog() != null
        }
        return activity to next
    }

    private fun start() = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    @Test
    fun newUserGoesToBoarding() {
        server.state.minVersion = "24.10.2"
        val (_, next) = launch()
        assertEquals(BoardingActivity::class.java.name, next?.component?.className)
        // The server's app settings are kept for the screens that follow.
        assertTrue(KoinJavaComponent.get<AppSettingsManager>(AppSettingsManager::class.java).isTopUpAvailable)
    }

    @Test
    fun signedInPlayerGoesToTheMainScreen() {
        signIn()
        val (activity, next) = launch()
        assertEquals(PlayerAppMainActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** A refused notification permission does not stop the start. */
    @Test
    fun refusedNotificationsStillStart() {
        val activity = start()
        awaitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        // The system's permission screen.
        shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Notifications refused before (the system then advises to say why): a snackbar, and the start goes on. */
    @Test
    fun notificationsRefusedBeforeStillStart() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val activity = start()
        awaitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // The system's permission screen.
        shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A server that needs a newer app: a dialog that cannot be dismissed, whose button opens the store. */
    @Test
    fun olderAppStopsAtTheUpdateDialog() {
        server.state.minVersion = "24.11.0"
        val (activity, next) = launch()
        assertEquals(null, next)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(
            activity.getString(R.string.app_has_required_update_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }
}
