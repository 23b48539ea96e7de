package com.belbetec.screen.tab.invites.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.playerapp.base.util.share
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareInviteCodeActivity : BaseActivity() {

    private val viewModel: ShareInviteCodeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewState = viewModel.viewState.collectAsState()

            // Each one-off event is passed with its consume callback so the view model can clear
            // it once it has been handled.
            EventEffect(viewState.value.shareIntent, viewModel::onShareIntentConsumed) {
                share(it.messagePlain, it.messageHtml, it.packageName)
            }

            EventEffect(viewState.value.exit, viewModel::onExitEventConsumed) {
                onBackPressed()
            }

            // Until the stored preference emits, the initial value applies, so the first frames
            // always render with the dark theme.
            val isDarkThemeActive = viewModel.themePreferenceStorage
                .darkTheme()
                .collectAsState(initial = true)

            MBAppTheme(isDarkTheme = isDarkThemeActive.value) {
                ShareInviteCodeContent(
                    viewState = viewState.value,
                    onAction = viewModel::performAction
                )
            }
        }
    }

    companion object {

        /**
         * The intent carries no extras; the screen gets its state from the injected view model.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ShareInviteCodeActivity::class.java)
        }
    }
}
