/*
 * Base fragment that runs a libGDX ApplicationListener inside Compose. Subclasses supply the
 * listener and a composable; onCreateView builds the libGDX view for that listener and passes both
 * to Content inside a ComposeView.
 */
package com.belbetec.game.woulib.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.backends.android.AndroidFragmentApplication

abstract class LibGDXFragment: AndroidFragmentApplication() {

    /**
     * Because this is lazy, applicationAdapter is called once per fragment instance, and the same
     * listener is both initialized and handed to Content.
     */
    private val scene: ApplicationListener by lazy { applicationAdapter() }

    private fun sceneViewFactory(app: ApplicationListener): View {
        // Accelerometer, compass and immersive mode are turned off for the game view.
        val configuration = AndroidApplicationConfiguration()
        configuration.apply {
            useAccelerometer = false
            useCompass = false
            useImmersiveMode = false
        }

        return initializeForView(app, configuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sceneView = sceneViewFactory(scene)
        return ComposeView(requireContext()).apply {
            setContent { Content(sceneView, scene) }
        }
    }

    @Composable
    abstract fun Content(view: View, listener: ApplicationListener)
    abstract fun applicationAdapter(): ApplicationListener
}
