/*
 * Hosts the game screen, drawing a Compose UI from the view model's state and sending back presses
 * and UI actions to the view model as GrandouAction values. Two one-shot events in the state close
 * the screen. An exit request calls viewModel.finish, finishes the activity and reports the event
 * consumed. A plain exit only finishes the activity. The window keeps the screen on while the
 * activity is created.
 */
package com.belbetec.game.grandou.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.game.grandou.view.ui.screens.GrandouActivityContent
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GrandouActivity : BaseActivity(), IPlayerAppGameActivity {
    /**
     * Lists the single game this activity serves.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Grandou)

    private val viewModel: GrandouViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled, so system back never closes the activity directly. The view
        // model receives Back, and closing comes back through onExitRequested.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onActionTriggered(GrandouAction.Back)
                }
            },
        )

        setContent {
            // The state starts with isLoading true, which is shown until the view model's flow
            // emits its first state.
            val viewState by viewModel.viewState.collectAsState(GrandouViewState(isLoading = true))

            // Once the exit request is handled, it is reported back with OnBackPressedConsumed.
            EventEffect(
                viewState.onExitRequested,
                onConsumed = {
                    viewModel.onActionTriggered(GrandouAction.OnBackPressedConsumed)
                },
                action = {
                    performExitNavigation()
                },
            )

            // Unlike the exit request, this event finishes without calling viewModel.finish and
            // reports nothing back.
            EventEffect(
                viewState.exit,
                onConsumed = {},
                action = {
                    finish()
                },
            )

            // The palette is fixed to BelbetecMaterial3Palette.
            MBAppTheme(
                provider = object : MBAppThemeProvider {
                    override val palette: ApplicationMaterial3Palette
                        get() = BelbetecMaterial3Palette
                },
            ) {
                GrandouActivityContent(this@GrandouActivity, viewState, viewModel::onActionTriggered)
            }
        }

        window.run {
            // Keeps the display awake while this window is visible.
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun performExitNavigation() {
        // The view model is finished before the activity itself.
        viewModel.finish()
        finish()
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras attached.
         */
        fun newIntent(context: Context, params: GrandouActivityIntent): Intent = Intent(context, GrandouActivity::class.java)
    }
}
