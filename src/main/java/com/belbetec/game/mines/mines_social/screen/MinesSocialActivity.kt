/*
 * Hosts the Mines game screen in Compose and hands lifecycle callbacks and back presses to the
 * view model. It closes itself when one-shot exit events arrive in the view state. A back press
 * becomes MinesAction.Back. When the state then signals onExitRequested, background music stops
 * and the view model is asked to finish, passing a callback that closes the activity. A separate
 * exit event closes the activity directly. Window size in dp is recomputed whenever the content
 * recomposes and is passed to the screen with the state and the action handler.
 */
package com.belbetec.game.mines.mines_social.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.MinesActivityIntent
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class MinesSocialActivity :
    ComponentActivity(),
    IPlayerAppGameActivity {

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"

        /**
         * Builds the launch intent with the params stored as an extra under ARG_CONFIG_ID; the
         * result contract's createIntent goes through here.
         */
        fun newIntent(context: Context, params: MinesActivityIntent): Intent {
            return Intent(context, MinesSocialActivity::class.java).apply {
                putExtra(ARG_CONFIG_ID, params)
            }
        }
    }

    override val games = listOf(
        PlayerAppGame.Mines,
    )

    private val viewModel: MinesSocialViewModel by viewModel()

    /**
     * The activity's base context is whatever LocaleHelper.onAttach returns, and this has to
     * happen here, before any resources are looked up.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle and enabled from the start, so the
        // system back button never closes the activity on its own; the view model decides what
        // Back does.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onActionTriggered(MinesAction.Back)
                }
            }
        )

        setContent {
            val windowSizeInfo = computeWindowSizeClasses()
            // Until the view model's flow emits, the screen renders a default
            // MinesSocialViewState.
            val viewState by viewModel.viewState.collectAsState(MinesSocialViewState())

            // An exit request runs the music-stopping exit path and then reports
            // OnBackPressedConsumed so the view model can clear the request.
            EventEffect(
                event = viewState.onExitRequested,
                onConsumed = {
                    viewModel.onActionTriggered(MinesAction.OnBackPressedConsumed)
                },
                action = {
                    performExitNavigation()
                }
            )

            // Unlike onExitRequested, this event finishes at once, with no music stop here and no
            // acknowledgement sent back.
            EventEffect(
                event = viewState.exit,
                onConsumed = {},
                action = {
                    finish()
                }
            )

            MBAppTheme {
                MinesSocialScreen(
                    windowSizeInfo = windowSizeInfo,
                    activity = this,
                    viewState = viewState,
                    onAction = viewModel::onActionTriggered
                )
            }
        }
        
        // Prevent screen from turning off during game
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Converts the current window bounds from pixels to dp with the composition's density, e.g.
     * 1080 px wide at density 2.75 gives about 392.7 dp.
     */
    @Composable
    private fun computeWindowSizeClasses(): WindowSizeInfo {
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val dpSize = with(LocalDensity.current) {
            (metrics.bounds.width()).toDp() to (metrics.bounds.height()).toDp()
        }
        return WindowSizeInfo(
            width = dpSize.first,
            height = dpSize.second
        )
    }

    /**
     * Music is stopped here as well, so it ends however the activity is destroyed.
     */
    override fun onDestroy() {
        viewModel.stopBackgroundMusic()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    /**
     * The view model is stopped before super.onStop, the reverse of onStart, where it starts after
     * super.
     */
    override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    private fun performExitNavigation() {
        // Stop background music before exiting
        viewModel.stopBackgroundMusic()
        // The activity closes only if and when the view model invokes this callback.
        viewModel.finish { finish() }
    }
}
