/*
 * Hosts the slots game screen. It reads the launch extra to build the view model's parameters,
 * renders Compose content from the view model's state, and forwards back presses and lifecycle
 * changes to the view model. A back press only sends SlotsAction.Back. When the state later
 * carries onExitRequested, the activity stops the music and hands its own finish to
 * viewModel.finish. The exit event finishes the activity directly.
 */
package com.belbetec.game.slots.screen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.LocalSlotTheme
import com.belbetec.game.slots.screen.ui.theme.toTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SlotsActivity : ComponentActivity(), IPlayerAppGameActivity {

    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Slots)

    /**
     * Resources are resolved through the context that LocaleHelper returns, not the raw base
     * context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Koin runs this block lazily, on the first access to viewModel, and passes a Pair(config,
     * game type). A missing extra or any other intent type throws IllegalArgumentException, so the
     * activity must be started through newIntent with a NormalFlow.
     */
    private val viewModel: SlotsViewModel by viewModel {
        val configIntent: SlotsActivityIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(ARG_CONFIG_ID, SlotsActivityIntent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(ARG_CONFIG_ID) as? SlotsActivityIntent
            }
        parametersOf(
            when (configIntent) {
                is SlotsActivityIntent.NormalFlow -> Pair(
                    configIntent.config,
                    configIntent.slotsGameType
                )
                else -> throw IllegalArgumentException("Unknown intent $configIntent")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle and takes every back press. The system
        // therefore never finishes the screen on back by itself.
        onBackPressedDispatcher.addCallback(this, ActivityCallback())
        setContent {
            val windowSize: WindowSizeInfo = computeWindowSizeClasses()
            val slotsViewState: State<SlotsViewState> =
                viewModel.viewState.collectAsState(SlotsViewState(viewModel.slotGameType.toTheme()))
            // onExitRequested runs the exit navigation, and its consumption is reported back as
            // OnBackPressedConsumed.
            EventEffect(
                event = slotsViewState.value.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(SlotsAction.OnBackPressedConsumed) },
                action = { performExitNavigation() }
            )
            // Nothing is reported back on consumption; the activity simply finishes.
            EventEffect(
                event = slotsViewState.value.exit,
                onConsumed = {},
                action = { finish() }
            )
            // The same theme is passed both as a parameter and through LocalSlotTheme to nested
            // composables.
            val theme = slotsViewState.value.theme.toTheme()
            CompositionLocalProvider(LocalSlotTheme provides theme) {
                SlotsContent(
                    theme = theme,
                    windowSize = windowSize,
                    action = viewModel::onActionTriggered,
                    viewState = slotsViewState,
                )
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun performExitNavigation() {
        viewModel.stopBackgroundMusic()
        viewModel.finish(::finish)
    }

    private inner class ActivityCallback :
        OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.onActionTriggered(SlotsAction.Back)
        }
    }


    override fun onDestroy() {
        // The music is also stopped here, which covers a teardown that never went through
        // performExitNavigation.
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
         * The params are stored as a Serializable under ARG_CONFIG_ID, which the viewModel block
         * reads back.
         */
        fun newIntent(context: Context, params: SlotsActivityIntent): Intent {
            return Intent(context, SlotsActivity::class.java)
                .putExtra(ARG_CONFIG_ID, params)
        }
    }
}
