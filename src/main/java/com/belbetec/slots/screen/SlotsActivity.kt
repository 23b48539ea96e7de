/*
 * Hosts the slots game screen. The launch arguments are read from a serialized SlotsActivityIntent
 * extra, and their config string is handed to the Koin-built view model. The Compose content
 * collects the view model's state and derives a theme from it. That theme colors the system bars
 * and is shared with the game content. Both system back presses and back events in the state go
 * through viewModel.finish, which decides whether the activity actually closes.
 */
package com.belbetec.slots.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.slots.screen.game.SlotsAction
import com.belbetec.slots.screen.game.SlotsActivityContent
import com.belbetec.slots.screen.game.SlotsViewState
import com.belbetec.slots.screen.game.theme.LocalSlotTheme
import com.belbetec.slots.screen.game.theme.toTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SlotsActivity : ComponentActivity(), IPlayerAppGameActivity {

    override val games =
        listOf(
            PlayerAppGame.Slots,
        )

    /**
     * This lambda runs lazily on first access to viewModel. A missing extra, a null intent or an
     * unknown subtype ends up as null or a non-NormalFlow value, and the else branch throws.
     */
    private val viewModel: SlotsViewModel by viewModel {
        // On API 33 and later, the typed getSerializableExtra overload is used. Older versions
        // fall back to the deprecated untyped call with a safe cast.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ARG_CONFIG_ID, SlotsActivityIntent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_CONFIG_ID) as? SlotsActivityIntent
        }
        when (args) {
            is SlotsActivityIntent.NormalFlow -> parametersOf(args.config)
            else -> throw IllegalArgumentException("Unknown intent $args")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this lifecycle and always enabled, so it intercepts every back
        // press instead of finishing directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    performBackNavigation()
                }
            },
        )

        setContent {
            // Until the state flow emits, composition uses a default SlotsViewState.
            val state: SlotsViewState by viewModel.viewState.collectAsState(initial = SlotsViewState())
            // Back requests coming from state are reported as consumed with OnBackPressedConsumed
            // so the same event is not handled twice.
            EventEffect(
                event = state.onBackPressed,
                onConsumed = { viewModel.onActionTriggered(SlotsAction.OnBackPressedConsumed) },
            ) {
                performBackNavigation()
            }

            val theme = state.theme.toTheme()
            CompositionLocalProvider(LocalSlotTheme provides theme) {
                val view = LocalView.current
                if (!view.isInEditMode) {
                    // SideEffect runs after each successful composition, so the bar colors follow
                    // theme changes.
                    SideEffect {
                        val window = (view.context as Activity).window
                        window.statusBarColor = theme.controlBackground.toArgb()
                        window.navigationBarColor = theme.controlBackground.toArgb()
                        WindowCompat.getInsetsController(window, view).apply {
                            // Setting this to false keeps the status bar icons light against the
                            // control background.
                            isAppearanceLightStatusBars = false
                        }
                    }
                }

                SlotsActivityContent(
                    viewState = state,
                    theme = theme,
                    actionTriggered = viewModel::onActionTriggered,
                )
            }
        }
    }

    private fun performBackNavigation() {
        // finish() is passed as a callback, so the activity closes only if the view model invokes
        // it.
        viewModel.finish { finish() }
    }

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"

        /**
         * The params are stored under the same key the view model factory reads.
         */
        fun newIntent(context: Context, params: SlotsActivityIntent): Intent =
            Intent(context, SlotsActivity::class.java).putExtra(ARG_CONFIG_ID, params)
    }
}
