package com.belbetec.auth.screen.profile.verify

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.auth.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent

class VerifyPhoneDialog : DialogFragment() {
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(
        UIThemePreferencesStorage::class.java,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        contentView {
            // Uses the dark theme until the stored preference emits its first value.
            val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
            MBAppTheme(darkTheme) {
                // Both actions notify the host only if the activity implements
                // VerifyPhoneDialogListener, then dismiss the dialog.
                VerifyPhoneDialogContent(
                    onDismiss = { closeDialog() },
                    onApply = {
                        (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogAccepted()
                        dismiss()
                    },
                )
            }
        }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            if (this != null) {
                // The dialog window exists only once the dialog has started, so it is sized here
                // to fill the screen.
                val window = window!!
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

                // Back goes through closeDialog so the host gets the dismissed callback. Returning
                // true consumes the key.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closeDialog()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        }
    }

    private fun closeDialog() {
        (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogDismissed()
        dismiss()
    }

    companion object {
        const val TAG = "VerifyPhoneDialog"
        const val RESULT_SELECTED_ITEM = "result_item"

        fun showDialog(
            fragmentManager: FragmentManager,
            tag: String,
        ) {
            VerifyPhoneDialog().show(fragmentManager, tag)
        }
    }
}
