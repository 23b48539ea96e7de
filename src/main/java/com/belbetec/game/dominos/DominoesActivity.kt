/*
 * Hosts the dominoes game screen: it draws the view model's state with Compose and sends back
 * presses and UI actions to the view model as DominoesAction values. Two one-shot events in the
 * state close the screen: an exit request runs the view model's finish step before the activity
 * finishes, while the exit event finishes the activity directly. The view model is started in
 * onStart and stopped in onStop.
 */
package com.belbetec.game.dominos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.ui.DominoesActivityContent
import com.belbetec.game.dominos.ui.LocalDominoesTheme
import com.belbetec.game.dominos.ui.mainDominoesTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class DominoesActivity : ComponentActivity(), IPlayerAppGameActivity {

    override val games = listOf(PlayerAppGame.Dominoes)

    private val viewModel: DominoesViewModel by viewModel()

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context with LocaleHelper before the framework stores it, so this
        // activity resolves resources through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Together with enableEdgeToEdge, lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // presses become a Back action instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onActionTriggered(DominoesAction.Back)
            }
        })

        setContent {
            val state by viewModel.viewState.collectAsStateWithLifecycle()

            // Reporting consumption as OnBackPressedConsumed lets the view model clear the exit
            // request once it has been handled.
            EventEffect(
                event = state.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(DominoesAction.OnBackPressedConsumed) },
                action = ::performExitNavigation,
            )

            // Nothing is reported back when this event is consumed; it only finishes the activity.
            EventEffect(
                event = state.exit,
                onConsumed = { },
                action = ::finish,
            )

            CompositionLocalProvider(LocalDominoesTheme provides mainDominoesTheme) {
                DominoesActivityContent(
                    viewState = state,
                    colorTheme = mainDominoesTheme,
                    onActionTriggered = viewModel::onActionTriggered,
                )
            }
        }

        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        // The view model is stopped before the superclass call, mirroring the start in onStart.
        viewModel.stop()
        super.onStop()
    }

    private fun performExitNavigation() {
        // The activity closes only when the view model invokes the callback it receives.
        viewModel.finish { finish() }
    }

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"

        fun newIntent(context: Context, params: DominoesActivityIntent): Intent =
            Intent(context, DominoesActivity::class.java).apply {
                // The launch parameters travel as a Serializable extra under ARG_CONFIG_ID.
                putExtra(ARG_CONFIG_ID, params)
            }
    }
}
