/*
 * Hosts the bingo game screen. It forwards lifecycle callbacks and back presses to BingoViewModel,
 * collects the view model's state into Compose and reacts to one-shot events in that state. An
 * exit request stops the music and asks the view model to finish, and the activity closes only
 * when the view model calls back. The separate exit event closes the activity at once.
 */
package com.belbetec.game.bingo.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.BingoActivityContent
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BingoActivity : ComponentActivity(), IPlayerAppGameActivity {

    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Bingo)

    private val viewModel: BingoViewModel by viewModel()

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper.onAttach before any of the activity's
        // resources are read.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback is enabled from the start, so system back never finishes the activity
        // directly. The press becomes BingoAction.Back, and the view model decides whether to exit
        // through state.onExitRequested.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onActionTriggered(BingoAction.Back)
                }
            }
        )

        setContent {
            val info = computeWindowSizeClasses()
            // Until the view model's flow emits, the screen renders a default BingoViewState.
            val state by viewModel.viewState.collectAsState(BingoViewState())
            // Runs performExitNavigation when onExitRequested fires. It then reports
            // OnBackPressedConsumed, so the view model can clear the event.
            EventEffect(
                event = state.onExitRequested,
                onConsumed = { viewModel.onActionTriggered(BingoAction.OnBackPressedConsumed) },
                action = { performExitNavigation() },
            )

            // Finishes immediately, skipping performExitNavigation and the view model's finish
            // callback. Nothing is reported back when this event is consumed.
            EventEffect(event = state.exit, onConsumed = {}) { finish() }

            CompositionLocalProvider(
                LocalBingoTheme provides mainBingoTheme,
            ) {
                BingoActivityContent(
                    viewState = state,
                    windowSizeInfo = info,
                    colorTheme = mainBingoTheme,
                    onActionTriggered = viewModel::onActionTriggered
                )
            }
        }

        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Music stops first. The activity closes only when the view model invokes the lambda passed to
     * finish.
     */
    private fun performExitNavigation() {
        viewModel.stopBackgroundMusic()
        val activity = this
        viewModel.finish { activity.finish() }
    }

    override fun onDestroy() {
        // Music is stopped on every destroy, including after the exit event, which skips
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

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        // The view model is notified before super here, but after super in onStart, onResume and
        // onPause.
        viewModel.stop()
        super.onStop()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_CONFIG_ID = "arg_config_id"

        /**
         * Stores params as a Serializable extra under ARG_CONFIG_ID.
         */
        fun newIntent(context: Context, params: BingoActivityIntent): Intent {
            return Intent(context, BingoActivity::class.java).apply {
                putExtra(ARG_CONFIG_ID, params)
            }
        }
    }
}
