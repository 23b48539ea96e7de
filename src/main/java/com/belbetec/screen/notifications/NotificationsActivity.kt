/*
 * Hosts the notifications screen in Compose, themed by a dark-mode flow from the view model's
 * preference storage. The view model's state flow drives NotificationsActivityContent, which sends
 * user actions back through onAction. A clear-all confirmation dialog is built from an event in
 * that state, and answering yes calls clearNotifications. Each time the screen starts, the app's
 * posted status-bar notifications are cancelled.
 */
package com.belbetec.screen.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.activity.compose.setContent
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.screen.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsActivity : BaseActivity() {

    private val viewModel: NotificationsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Renders dark until the stored preference emits its first value.
            val darkTheme by viewModel.themePreferenceStorage.darkTheme().collectAsState(
                initial = true
            )

            MBAppTheme(dark = darkTheme) {

                val state by viewModel.viewState.collectAsState(NotificationsViewState())

                // Shows a confirmation dialog for the askClearAllNotifications event, with
                // onAskClearAllNotificationsEventConsumed passed as the consumed callback.
                EventEffect(event = state.askClearAllNotifications, viewModel::onAskClearAllNotificationsEventConsumed) {
                    AlertDialog.Builder(this@NotificationsActivity)
                        .setMessage(R.string.message_clear_all_notifications)
                        .setPositiveButton(com.belbetec.auth.R.string.button_yes) { dialog, _ ->
                            viewModel.clearNotifications()
                            dialog.dismiss()
                        }
                        .setNegativeButton(com.belbetec.auth.R.string.button_no) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }

                NotificationsActivityContent(
                    viewState = state,
                    action = viewModel::onAction,
                ) { finish() }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // With the safe cast, if no NotificationManager is returned, nothing is cancelled.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.let {
            it.cancelAll()
        }
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, NotificationsActivity::class.java)
    }
}
