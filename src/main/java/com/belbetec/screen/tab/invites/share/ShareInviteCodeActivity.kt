/*
 * Shows the user's invite code on a Compose screen, with one tappable row per share target, a copy
 * button and a cancel button. The activity collects the view model's state, draws it through
 * ShareInviteCodeContent, and sends every tap back as an Action to performAction. Two one-shot
 * events in the state, a share request and an exit request, each go through EventEffect together
 * with the view model's matching consumed callback. The colour theme follows a stored dark-theme
 * preference flow.
 */
package com.belbetec.screen.tab.invites.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.playerapp.base.util.share
import com.belbetec.screen.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareInviteCodeActivity : BaseActivity() {

    /**
     * Koin resolves the view model lazily, on first access, and scopes it to this activity.
     */
    private val viewModel: ShareInviteCodeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewState = viewModel.viewState.collectAsState()

            // The share event carries a plain and an HTML message plus a target package name.
            // onShareIntentConsumed is passed along so the event can be marked handled and is not
            // shared again on recomposition.
            EventEffect(viewState.value.shareIntent, viewModel::onShareIntentConsumed) {
                share(it.messagePlain, it.messageHtml, it.packageName)
            }

            // An exit request from the view model closes the screen through the same path as the
            // system back button.
            EventEffect(viewState.value.exit, viewModel::onExitEventConsumed) {
                onBackPressed()
            }

            // With initial = true the first frame draws dark. If the stored preference is light,
            // the theme switches when the flow first emits.
            val isDarkThemeActive = viewModel.themePreferenceStorage
                .darkTheme()
                .collectAsState(initial = true)

            MBAppTheme(dark = isDarkThemeActive.value) {
                ShareInviteCodeContent(
                    viewState = viewState.value,
                    onAction = viewModel::performAction
                )
            }
        }
    }

    companion object {

        /**
         * The intent carries no extras, so all data on the screen comes from the view model.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ShareInviteCodeActivity::class.java)
        }
    }
}

/**
 * The invite code, one row per app to share it to, copy and close.
 */
@Composable
private fun ShareInviteCodeContent(
    viewState: ShareInviteCodeViewModel.ViewState,
    onAction: (ShareInviteCodeViewModel.Action) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.your_invite_code), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(text = viewState.code, style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.onSurface)
            // Rows follow the order of apps, and an empty list shows no rows. Tapping a row sends
            // ShareToApp with that entry.
            viewState.apps.forEach { app ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction(ShareInviteCodeViewModel.Action.ShareToApp(app)) }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The icon gets no content description because the app name beside it already
                    // labels the row.
                    Image(painter = painterResource(app.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                    Text(text = stringResource(app.appName), color = MaterialTheme.colorScheme.onSurface)
                }
            }
            TextButton(onClick = { onAction(ShareInviteCodeViewModel.Action.CopyToClipboard) }) {
                Text(text = stringResource(R.string.label_copy_your_invite_code_and_downloads_link))
            }
            // Sending Exit comes back as the exit event handled in onCreate, which closes the
            // screen.
            TextButton(onClick = { onAction(ShareInviteCodeViewModel.Action.Exit) }) {
                Text(text = stringResource(com.belbetec.common.R.string.button_cancel))
            }
        }
    }
}
