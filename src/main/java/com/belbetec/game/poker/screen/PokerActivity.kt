/*
 * Hosts the poker game screen. It reads a serialized PokerActivityIntent from the launch intent to
 * build the Koin view model, then renders Compose content from the view model's state stream. Back
 * presses become view-model actions. The state's one-shot exit events either run an exit sequence
 * (stop music, let the view model finish, then close) or close the activity at once. Lifecycle
 * callbacks forward resume and pause to the view model, and newIntent writes the extra key that
 * this activity reads back.
 */
package com.belbetec.game.poker.screen

import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.poker.screen.model.PokerViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable

internal class PokerActivity : ComponentActivity(), IPlayerAppGameActivity {

    override val games = listOf(PlayerAppGame.Poker)

    /**
     * Koin runs this parameter block only when viewModel is first accessed, so the intent must
     * already hold a PokerActivityIntent under ARG_CONFIG_ID.
     */
    internal val viewModel: PokerViewModel by viewModel {
        // The typed getSerializableExtra overload is only available from API 33
        val intentArgs =
            if (SDK_INT >= TIRAMISU) {
                intent?.getSerializableExtra(ARG_CONFIG_ID, PokerActivityIntent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(ARG_CONFIG_ID) as? PokerActivityIntent
            }

        // A missing extra arrives as null and falls into the else branch, so opening the activity
        // without newIntent throws IllegalArgumentException.
        when (intentArgs) {
            is PokerActivityIntent.NormalFlow -> {
                // The config string is handed to the view model definition as its only injected
                // parameter.
                parametersOf(intentArgs.config)
            }
            else -> throw IllegalArgumentException("Unknown intent $intentArgs")
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // LocaleHelper wraps the context before any resources are loaded, so the activity's
        // resources come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback is enabled from the start, so system back never closes the screen
        // directly; the view model decides through PokerAction.Back.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = viewModel.onActionTriggered(PokerAction.Back)
            },
        )

        setContent {
            val sizeClasses = computeWindowSizeClasses()
            // PokerViewState(true) is only the value used before viewState emits.
            val state by viewModel.viewState.collectAsState(PokerViewState(true))

            // After the exit sequence runs, OnBackPressedConsumed is reported to the view model as
            // the consumption signal.
            EventEffect(
                event = state.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(PokerAction.OnBackPressedConsumed) },
            ) {
                performExitNavigation()
            }

            // This path closes the activity immediately, skipping the music stop and view-model
            // finish step, and reports no consumption.
            EventEffect(
                event = state.exit,
                onConsumed = { },
            ) {
                finish()
            }

            CompositionLocalProvider(
                LocalPokerTheme provides mainPokerTheme,
            ) {
                PokerScreenContent(
                    sizeClasses = sizeClasses,
                    activity = this,
                    viewState = state,
                )
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Music stops first, and the activity closes only inside the callback passed to
     * viewModel.finish.
     */
    private fun performExitNavigation() {
        viewModel.stopBackgroundMusic()

        viewModel.finish {
            finish()
        }
    }

    override fun onDestroy() {
        // This also runs when the activity is recreated after a configuration change, not only on
        // exit.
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

        fun newIntent(
            context: Context,
            params: PokerActivityIntent,
        ): Intent {
            return Intent(context, PokerActivity::class.java).apply {
                // The cast selects the Serializable putExtra overload, matching the
                // getSerializableExtra read in viewModel.
                putExtra(ARG_CONFIG_ID, params as Serializable)
            }
        }
    }
}
