/*
 * Hosts the dice roll screen: a Koin-provided view model's state drives a Compose tree themed
 * through a composition local. Back presses become view model actions, and onStart/onStop call
 * start and stop on the view model. Exiting takes two steps. Back sends DiceRollAction.Back, and
 * the view model's state later carries onExitRequested. EventEffect then finishes the activity and
 * sends OnBackPressedConsumed back to the view model.
 */
package com.belbetec.game.dice_roll.screen

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.FragmentActivity
import androidx.window.layout.WindowMetricsCalculator
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.dice_roll.model.DiceRollViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiceRollActivity : FragmentActivity(), IPlayerAppGameActivity {

    /**
     * Declares, through IPlayerAppGameActivity, that this activity serves only the DiceRoll entry
     * of PlayerAppGame.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.DiceRoll)

    /**
     * Lazy Koin delegate, resolved on first access, so it must not be read before the activity is
     * attached.
     */
    private val viewModel: DiceRollViewModel by viewModel()

    @Composable
    private fun computeWindowSizeClasses(): WindowSizeInfo {
        val metrics = WindowMetricsCalculator
            .getOrCreate()
            .computeCurrentWindowMetrics(this)

        val density = LocalDensity.current

        return WindowSizeInfo(
            width = with(density) { metrics.bounds.width().toDp() },
            height = with(density) { metrics.bounds.height().toDp() }
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context with LocaleHelper before the superclass stores it, so
        // resources resolve through whatever that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets a translucent surface format on the window before any content is attached.
        window.setFormat(PixelFormat.TRANSLUCENT)

        // Tied to this activity's lifecycle and enabled from the start, so it replaces the default
        // finish-on-back. Back only exits once the view model raises an exit event.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    viewModel.onActionTriggered(DiceRollAction.Back)
                }
            }
        )

        setContent {
            val screenSize = calculateWindowSizeClass(this)
            val windowSizeInfo = computeWindowSizeClasses()

            // Uses a default DiceRollViewState until the flow emits, so the first composition has
            // a state to render.
            val state by viewModel.viewState.collectAsState(DiceRollViewState())

            // When onExitRequested holds an event, finishes the activity and sends
            // OnBackPressedConsumed so the view model can clear it.
            EventEffect(
                event = state.onExitRequested,
                onConsumed = {
                    viewModel.onActionTriggered(DiceRollAction.OnBackPressedConsumed)
                },
                action = {
                    performExitNavigation()
                }
            )

            // Supplies the fixed main theme to every composable under DiceRollContent via
            // LocalDiceRollTheme.
            CompositionLocalProvider(
                LocalDiceRollTheme provides MainDiceRollTheme
            ) {
                DiceRollContent(
                    activity = this@DiceRollActivity,
                    state = state,
                    onAction = viewModel::onActionTriggered
                )
            }
        }

        // Keeps the display awake while this window is shown, so the screen does not dim during
        // play.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stop in onStop, so the view model's work runs only while the activity is
        // visible.
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    /**
     * Finishes without calling setResult, so the result code stays cancelled and the result
     * contract parses Nothing.
     */
    internal fun performExitNavigation() {
        finish()
    }

    companion object {

        private const val ARG_CONFIG_ID = "arg_config_id"

        /**
         * Puts the whole Serializable params object under ARG_CONFIG_ID; the result contract
         * launches the screen through this.
         */
        fun newIntent(context: Context, params: DiceRollActivityIntent): Intent {
            val intent = Intent(context, DiceRollActivity::class.java)
            intent.putExtra(ARG_CONFIG_ID, params)
            return intent
        }
    }
}
