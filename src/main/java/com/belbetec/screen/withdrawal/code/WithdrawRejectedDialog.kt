package com.belbetec.screen.withdrawal.code

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.DialogFragment

import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView

import org.koin.java.KoinJavaComponent

/**
 * Like WithdrawErrorDialog, but it shows no message and takes no arguments.
 */
class WithdrawRejectedDialog : DialogFragment() {

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the dialog exists so the full-screen style takes effect.
        setStyle(STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        MBAppTheme(isDarkTheme = themePreferenceStorage.darkTheme().collectAsState(true).value) {
            WithdrawalRejectedDialogContent(
                onDismissAction = ::closeDialog
            )
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Back is swallowed here. The dialog only closes when the host activity reacts to the
            // listener call.
            setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@OnKeyListener true
                }
                false
            })
        }
    }

    private fun closeDialog() {
        (activity as? WithdrawRejectedDialogListener)?.onWithdrawRejectedDialogDismissed()
    }
}
