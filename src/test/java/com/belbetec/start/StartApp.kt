package com.belbetec.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import com.belbetec.auth.signInPlayer
import com.belbetec.standin.StandInServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README), not a test: its name keeps it out of a plain `mvn test`; run it with
 * `mvn -B test -Dtest=StartApp`. It starts the stand-in server, then the app under Robolectric as
 * the manifest names it (PlayerApp, then the launcher SplashScreenActivity), follows each
 * activity that the app starts until the screen settles, and saves that screen to
 * target/start/screen.png. With `-Dstart.signedIn=true` the player is signed in first (as the test
 * bases do, through the app's own repository and session manager), so the splash restores the
 * session and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /** As the tests do (AuthTestBase): the stand-in starts before the app builds its clients. */
    @Before
    fun startServer() {
        server.start()
        server.createPlayer(PHONE, PIN, points = 1000.0, firstName = "Demo", lastName = "Player")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun start() {
        // What androidx.startup's provider (in the merged manifest) does when the process starts on
        // a device; Robolectric does not create it. The main screen's view model needs WorkManager.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext()).initializeComponent(WorkManagerInitializer::class.java)
        // The player allows the notifications that the splash screen asks for.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (System.getProperty("start.signedIn") == "true") signIn()
        var intent: Intent? = Intent().setClassName(
            "com.belbetec.playerapp", "com.belbetec.playerapp.screen.splash.SplashScreenActivity"
        )
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("[start] ${type.name}")
            intent = settle(activity)
        }
        val view = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").absoluteFile.also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] ${activity.javaClass.name} saved to $file")
    }

    /** Signs the player in on a confirmed device (PIN, then the OTP the stand-in sent) and keeps the session. */
    private fun signIn() {
        signInPlayer(server, PHONE, PIN, "start-device")
        println("[start] signed in as $PHONE")
    }

    /** Runs the main looper (and lets the network answer) until [activity] starts another one or 10 s pass. */
    private fun settle(activity: Activity): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(200)
            // Only the app's own screens are followed (not the browser, the store or the dialer).
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
        }
        return null
    }

    companion object {
        private val server = StandInServer()

        /** The player named in the README. */
        const val PHONE = "50931111111"
        const val PIN = "1234"
    }
}
