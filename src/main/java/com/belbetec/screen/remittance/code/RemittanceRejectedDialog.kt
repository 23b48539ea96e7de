/*
 * A full-screen dialog for a rejected remittance that tells the hosting activity when the user
 * presses Back or the continue button. closeDialog only calls the activity through
 * RemittanceRejectedDialogListener. If the activity does not implement that interface, pressing
 * Back or continue does nothing.
 */
package com.belbetec.screen.remittance.code

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.screen.databinding.DialogWithdrawRejectedBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class RemittanceRejectedDialog : DialogFragment() {
    private val binding by viewBinding(DialogWithdrawRejectedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_withdraw_rejected, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed on both down and up, so the system never dismisses the
                    // dialog itself, and the callback runs once, on release.
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    true
                } else {
                    false
                }
            }

            binding.buttonContinue.setOnClickListener { closeDialog() }
        }
    }

    private fun closeDialog() {
        // The activity is checked with is and then cast explicitly, because a property getter
        // cannot be smart-cast. Any host that is not a listener, or a missing host, gives null.
        val listener = when (activity) {
            is RemittanceRejectedDialogListener -> activity as RemittanceRejectedDialogListener
            else -> null
        }

        listener?.onRemittanceRejectedDialogDismissed()
    }
}
