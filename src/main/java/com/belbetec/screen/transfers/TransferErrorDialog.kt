package com.belbetec.screen.transfers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.auth.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent.inject

class TransferErrorDialog : DialogFragment() {
    private val themePreferenceStorage: UIThemePreferencesStorage by inject(UIThemePreferencesStorage::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return contentView {
            // Dark theme is used until the storage emits its first value.
            val isDarkTheme by themePreferenceStorage.darkTheme().collectAsState(true)
            // Placeholder text when no message was passed in the arguments
            val errorMessage = arguments?.getString(ARG_ERROR_MESSAGE) ?: "--"
            MBAppTheme(isDarkTheme = isDarkTheme) {
                TransferErrorDialogContent(
                    errorMessage = errorMessage,
                    onCloseClick = ::dismiss,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The window is sized here, once the dialog exists. Together with the style set in
            // onCreate, MATCH_PARENT on both axes makes the dialog full screen.
            dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // Returning true consumes the back key so it only dismisses the dialog. Every other
            // key is passed on unhandled.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    companion object {
        const val TAG = "TransferErrorDialog"
        private const val ARG_ERROR_MESSAGE = "arg_error_message"

        fun show(fragmentManager: FragmentManager, errorMessage: String) {
            // Showing after state is saved would throw IllegalStateException. In that case, and
            // when the manager is destroyed, the dialog is silently not shown.
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) return

            TransferErrorDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ERROR_MESSAGE, errorMessage)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
