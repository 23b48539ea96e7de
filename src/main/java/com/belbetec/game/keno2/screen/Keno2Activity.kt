/*
 * Hosts the Keno screen in Compose and sends back presses, lifecycle callbacks and UI actions to
 * the view model. It turns two view-state events into exit steps: one runs the music-stop and
 * finish sequence, and the other finishes the activity directly. It also keeps the screen on and
 * applies a locale-adjusted base context.
 */
package com.belbetec.game.keno2.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.Keno2ActivityContent
import com.belbetec.game.keno2.screen.ui.LocalKeno2Theme
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class Keno2Activity : ComponentActivity(), IPlayerAppGameActivity, AndroidScopeComponent {
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Keno)

    override val scope: Scope by activityScope()

    internal val viewModel: Keno2ViewModel by viewModel()

    @Composable
    private fun computeWindowSizeClasses(): WindowSizeInfo {
        val metrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
        val width = metrics.bounds.width()
        val height = metrics.bounds.height()
        val density = LocalDensity.current
        val windowSizeInfo =
            WindowSizeInfo(with(density) { width.toDp() }, with(density) { height.toDp() })
        return windowSizeInfo
    }

    override fun attachBaseContext(newBase: Context) {
        // The incoming context is passed through LocaleHelper.onAttach before the base is set, so
        // the activity's resources come from that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enabled callback is tied to this activity's lifecycle and replaces the default back
        // behaviour, so back presses reach the view model as Keno2Action.Back instead of finishing
        // the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onActionTriggered(Keno2Action.Back)
                }
            },
        )

        setContent {
            val windowSizeInfo = computeWindowSizeClasses()
            // This initial state is shown until the view-state flow emits its first value.
            val viewState = viewModel.viewState.collectAsState(initial = Keno2ViewState(true))

            // For an onExitRequested event, the action runs exit navigation and onConsumed reports
            // OnBackPressedConsumed back to the view model.
            EventEffect(
                event = viewState.value.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(Keno2Action.OnBackPressedConsumed) },
                action = { performExitNavigation() },
            )

            // The exit event finishes the activity directly, and nothing is reported back on
            // consumption.
            EventEffect(
                event = viewState.value.exit,
                onConsumed = {},
                action = { finish() },
            )

            // Content below reads its theme from LocalKeno2Theme, here bound to MainKeno2Theme.
            CompositionLocalProvider(
                LocalKeno2Theme provides MainKeno2Theme,
            ) {
                Keno2ActivityContent(this, viewState.value, viewModel::onActionTriggered)
            }
        }
        // Keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Music is stopped first, and the actual finish is passed to the view model as a callback.
     */
    internal fun performExitNavigation() {
        viewModel.stopBackgroundMusic()
        viewModel.finish { finish() }
    }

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

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"
        /**
         * Stores the Serializable launch parameter under ARG_CONFIG_ID, the only place this key is
         * written here.
         */
        fun newIntent(context: Context, params: Keno2ActivityIntent): Intent {
            val intent = Intent(context, Keno2Activity::class.java)
            intent.putExtra(ARG_CONFIG_ID, params)
            return intent
        }
    }
}
