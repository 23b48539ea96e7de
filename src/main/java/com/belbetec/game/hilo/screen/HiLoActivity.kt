/*
 * Hosts the HiLo game screen. It renders Compose content from the view model's state and passes
 * back presses and UI actions to the view model as HiLoAction values. Lifecycle callbacks are
 * relayed to the view model so it can drive the game and its music. Leaving takes two steps: an
 * onExitRequested event stops the music and asks the view model to finish, and a separate exit
 * event closes the activity.
 */
package com.belbetec.game.hilo.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.hilo.model.HiLoViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class HiLoActivity : ComponentActivity(), IPlayerAppGameActivity {

    /**
     * Declares the one game this activity serves, as IPlayerAppGameActivity requires.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.HiLo)

    /**
     * Koin resolves this lazily on first access.
     */
    internal val viewModel: HiLoViewModel by viewModel()

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before any resources load, so the activity uses the locale
        // chosen by LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // back never closes the screen directly. It becomes a HiLoAction.Back that the view model
        // handles.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onActionTriggered(HiLoAction.Back)
            }
        })

        setContent {
            val windowSizeClass = calculateWindowSizeClass(this)
            computeWindowSizeClasses()
            // A loading state is shown until the view model's flow emits its first value.
            val state by viewModel.viewState.collectAsState(initial = HiLoViewState(isLoading = true))

            // Once the exit request is handled, OnBackPressedConsumed is reported to the view
            // model so it can clear the request.
            EventEffect(
                event = state.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(HiLoAction.OnBackPressedConsumed) },
                action = { performExitNavigation() }
            )

            // The exit event closes the activity directly, and nothing is reported back when it is
            // consumed.
            EventEffect(event = state.exit, onConsumed = { }, action = {
                finish()
            })
            // The main HiLo theme is provided as a composition local, so HiLoContent and its
            // children can read it without taking it as a parameter.
            CompositionLocalProvider(localHiLoTheme provides mainHiLoTheme) {
                HiLoContent(windowSizeClass, state, viewModel::onActionTriggered)
            }
        }

        // Keeps the display on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    internal fun performExitNavigation() {
        // Music stops first. The view model's finish then receives finish() as a callback, so the
        // view model decides when the activity actually closes.
        viewModel.stopBackgroundMusic()
        viewModel.finish { finish() }
    }

    override fun onDestroy() {
        // Music is stopped again here to cover exits that never go through performExitNavigation.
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

    override fun onStop() {
        // The view model is stopped before the superclass runs, the reverse of start, which is
        // sent after super.onStart.
        viewModel.stop()
        super.onStop()
    }

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"

        /**
         * Builds the launch intent, storing the serializable params under ARG_CONFIG_ID.
         */
        fun newIntent(context: Context, params: HiLoActivityIntent): Intent {
            val intent = Intent(context, HiLoActivity::class.java)
            intent.putExtra(ARG_CONFIG_ID, params)
            return intent
        }
    }
}
