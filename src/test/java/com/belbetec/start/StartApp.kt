package com.belbetec.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.belbetec.standin.StandInServer
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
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
 * target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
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

    /** Runs the main looper (and lets the network answer) until [activity] starts another one or 10 s pass. */
    private fun settle(activity: Activity): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(200)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    companion object {
        private val server = StandInServer()

        /** The player named in the README. */
        const val PHONE = "50931111111"
        const val PIN = "1234"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            server.createPlayer(PHONE, PIN, points = 1000.0, firstName = "Demo", lastName = "Player")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
