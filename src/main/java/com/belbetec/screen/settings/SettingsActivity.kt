/*
 * Shows the settings screen in Compose, drawing the view model's view state under the stored
 * dark-theme preference and passing UI actions to viewModel.onEvent. A command in the state runs
 * once through EventEffect and is then reported as consumed. Choosing a language takes a round
 * trip: a bottom sheet posts a result under "LanguagesSelector", and the activity reads the
 * SupportedLanguage and asks the user to confirm before calling setLanguage.
 */
package com.belbetec.screen.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import com.belbetec.auth.R
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.screen.settings.language.LanguagesBottomSheet
import com.belbetec.screen.settings.model.SupportedLanguage
import com.belbetec.screen.settings.state.SettingsCommand
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("MemberVisibilityCanBePrivate")
internal class SettingsActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the composables must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // The theme is dark until the stored preference emits, so the first frame is always
            // dark.
            val themeState = viewModel.themePreferenceStorage.darkTheme().collectAsState(initial = true)
            val stateFlow = viewModel.viewState.collectAsState()

            // onCommandConsumed is reported after the command is handled, so the sheet should not
            // open again on a later recomposition.
            EventEffect(
                event = stateFlow.value.command,
                onConsumed = viewModel::onCommandConsumed,
            ) { command ->
                when (command) {
                    is SettingsCommand.SelectLanguage -> {
                        LanguagesBottomSheet.Companion.show(
                            supportFragmentManager,
                            languages = command.languages,
                            selectedLanguage = command.selectedLanguage
                        )
                    }
                }
            }

            MBAppTheme(dark = themeState.value) {
                SettingsActivityScreen(
                    onBackPressed = ::finish,
                    viewState = stateFlow.value,
                    action = viewModel::onEvent
                )
            }
        }

        // A listener registered with the activity as lifecycle owner gets results only while the
        // activity is at least started. It is registered again on each onCreate, so it still works
        // after the activity is recreated.
        supportFragmentManager.setFragmentResultListener(
            /* requestKey = */ "LanguagesSelector",
            /* lifecycleOwner = */ this
        ) { requestKey, result ->

            if (requestKey == "LanguagesSelector") {
                // On API 33 and above the typed lookup is used; on older versions a missing or
                // wrong-typed value casts to null.
                val selectedItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        result.getSerializable(
                            "result_language",
                            SupportedLanguage::class.java
                        )
                    else
                        @Suppress("DEPRECATION")
                        result.getSerializable("result_language") as? SupportedLanguage

                // A null result shows no dialog, and the language changes only when the user
                // presses Yes.
                if (selectedItem != null) {
                    AlertDialog.Builder(this)
                        .setTitle(com.belbetec.screen.R.string.dialog_title_confirm_language_change)
                        .setMessage(com.belbetec.screen.R.string.dialog_message_confirm_language_change)
                        .setNegativeButton(R.string.button_no) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(R.string.button_yes) { dialog, _ ->
                            viewModel.setLanguage(selectedItem)
                            dialog.dismiss()
                        }
                        .create()
                        .show()

                }
            }
        }
    }
}
