/*
 * Shows a full-screen dialog and tells the host activity through VerifyPhoneDialogListener how it
 * was closed. Continue reports acceptance, while the close icon and Back both report dismissal.
 * Each path then dismisses the dialog. The style is set in onCreate and the layout inflated in
 * onCreateView, and onStart, once the dialog and its view exist, sizes the window and attaches the
 * handlers.
 */
package app.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belbetec.androidapp.databinding.DialogVerifyPhoneBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class VerifyPhoneDialog : DialogFragment() {
    companion object {
        const val TAG = "VerifyPhoneDialog"
    }

    /**
     * Binds the view returned by onCreateView, so it is only usable while that view exists;
     * onStart reads it.
     */
    private val binding by viewBinding(DialogVerifyPhoneBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_verify_phone, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The !! throws if the dialog has no window.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Returning true consumes Back so only closeDialog handles it; other keys return false
            // and pass on.
            setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        closeDialog()
                        true
                    }
                    else -> false
                }
            }

            // Acceptance dismisses directly, so the dismissal callback is not sent as well; a host
            // that lacks the listener gets no callback but the dialog still closes.
            binding.buttonContinue.setOnClickListener {
                (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogAccepted()
                this@VerifyPhoneDialog.dismiss()
            }

            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }

        }
    }

    private fun closeDialog() {
        (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogDismissed()
        dismiss()
    }
}
