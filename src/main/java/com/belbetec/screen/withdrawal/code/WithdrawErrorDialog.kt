/*
 * Full-screen dialog fragment that shows the rejected-withdrawal content with a message supplied
 * by the caller, themed by the stored dark-mode preference. showDialog is the entry point: it puts
 * the message into the arguments bundle before showing the dialog, and onCreateView reads it back.
 * The OK button and the back key both call closeDialog. closeDialog does not dismiss the fragment
 * itself; it only notifies the host activity, and only when that activity implements
 * WithdrawRejectedDialogListener.
 */
package com.belbetec.screen.withdrawal.code

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView

import org.koin.java.KoinJavaComponent

class WithdrawErrorDialog : DialogFragment() {

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        // A missing argument gives an empty message rather than a crash.
        val message = requireArguments().getString(ARG_MESSAGE) ?: ""
        // The dark theme is assumed until the preference flow emits its first value.
        MBAppTheme(dark = themePreferenceStorage.darkTheme().collectAsState(true).value) {
            WithdrawalRejectedDialogContent(
                message = message,
                onDismiss = ::closeDialog
            )
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Consuming the back key stops the dialog's default cancel from running, so back takes
            // the same listener path as the OK button.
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

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        const val RESULT_SELECTED_ITEM = "result_item"
        const val TAG = "dialog_remittance_declined"
        fun showDialog(fragmentManager: FragmentManager, message: String) {
            val dialog = WithdrawErrorDialog()
            val args = Bundle()
            args.run {
                putString(ARG_MESSAGE, message)
            }
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}
