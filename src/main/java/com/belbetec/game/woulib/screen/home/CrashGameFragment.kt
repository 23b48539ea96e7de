/*
 * Embeds a LibGDX game scene in a Compose screen and feeds it state from a view model. The
 * fragment supplies the LibGDX listener, then Content collects the scene's loading progress and
 * the view model's flows and hands them all to CrashGameScreen. User input goes back through
 * viewModel::onAction. Exit events from the view state either navigate away through the host
 * activity or finish it.
 */
package com.belbetec.game.woulib.screen.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.badlogic.gdx.ApplicationListener
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.woulib.screen.CrashActivity
import com.belbetec.game.woulib.screen.LibGDXFragment
import com.belbetec.game.woulib.screen.home.compose.CrashGameScreen
import com.belbetec.game.woulib.screen.home.game.CrashSceneGame
import com.belbetec.game.woulib.screen.home.game.LibGDXGame
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CrashGameFragment : LibGDXFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one view model instance with the
     * activity and any sibling fragments.
     */
    private val viewModel: CrashGameViewModel by activityViewModel()

    override fun applicationAdapter(): ApplicationListener {
        // Content later casts this same listener to CrashSceneGame, so the object returned here
        // must be one.
        return LibGDXGame()
    }

    @Composable
    override fun Content(sceneView: View, applicationAdapter: ApplicationListener) {
        // Starts at 0f until the scene emits its first progress value. The list flows below start
        // empty the same way.
        val loadingResourcesProgress by (applicationAdapter as CrashSceneGame)
            .loadingResourceProgress
            .collectAsState(0f)
        val multipliers by viewModel.multipliers.collectAsState(emptyList())
        val jumped by viewModel.betListForSmallList.collectAsState(emptyList())
        val gameState by viewModel.woulibGameState.collectAsState()
        val timeBetweenMultiplierUpdateMillis by viewModel.timeBetweenMultiplierUpdateMillis
            .collectAsState()
        val viewState by viewModel.viewState.collectAsState()
        val sceneTheme by viewModel.sceneTheme.collectAsState()
        val connectionState by viewModel.connectionState.collectAsState()
        // This event is consumed through OnBackPressedConsumed, and the exit request only
        // navigates when the host is a CrashActivity.
        EventEffect(viewState.onExitRequested, viewModel::OnBackPressedConsumed) {
            (activity as? CrashActivity)?.performExitNavigation()
        }
        // Unlike the event above, this one passes an empty onConsumed, so the view model is not
        // told the event was handled.
        EventEffect(
            event = viewState.exit,
            onConsumed = {},
            action = {
                activity?.finish()
            },
        )
        MBAppTheme(true) {
            val statusBarColor = MaterialTheme.colorScheme.surfaceContainer
            val navigationBarColor = MaterialTheme.colorScheme.surfaceContainer
            val view = LocalView.current
            // Skipped in edit mode, because the cast to Activity below needs a real activity
            // context.
            if (!view.isInEditMode) {
                // SideEffect runs after every successful recomposition, so the bar colours follow
                // the current theme values.
                SideEffect {
                    val window = (view.context as Activity).window
                    window.statusBarColor = statusBarColor.toArgb()
                    window.navigationBarColor = navigationBarColor.toArgb()
                    WindowCompat.getInsetsController(window, view).apply {
                        isAppearanceLightStatusBars = false
                    }
                }
            }

            CrashGameScreen(
                sceneView = sceneView,
                newScene = applicationAdapter as CrashSceneGame,
                sceneTheme = sceneTheme,
                multipliers = multipliers,
                winners = jumped,
                action = viewModel::onAction,
                timeBetweenMultiplierUpdateMillis = timeBetweenMultiplierUpdateMillis,
                gameState = gameState,
                viewState = viewState,
                connectionState = connectionState,
                loadingResourcesProgress = loadingResourcesProgress,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for a new measure and layout pass once the base class has finished its setup.
        view.requestLayout()
    }
}
