/*
 * Shows a full-screen dialog for a rejected withdrawal. Unlike the accepted dialog, it takes no
 * arguments and shows no balance. Its continue button and the back key only notify the hosting
 * activity through RemittanceRejectedDialogListener, which has to dismiss it.
 */
package app.screen.remittance.code

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.androidapp.databinding.DialogWithdrawRejectedBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import androidx.fragment.app.DialogFragment

class RemittanceRejectedDialog : DialogFragment() {
    private val binding by viewBinding(DialogWithdrawRejectedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_withdraw_rejected, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is stretched to match the parent in both directions, together with the
            // full-screen style set in onCreate.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Back-key events are consumed so the default cancel is skipped; only the ACTION_UP
            // event notifies the activity, so one press notifies it once.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    true
                } else {
                    false
                }
            }

            binding.buttonContinue.setOnClickListener { closeDialog() }
        }
    }

    /**
     * If the activity does not implement the listener, the press is swallowed and the dialog stays
     * open.
     */
    private fun closeDialog() {
        (activity as? RemittanceRejectedDialogListener)?.onRemittanceRejectedDialogDismissed()
    }
}
