/*
 * Shows a full-screen confirmation that a PIN recovery code was sent by SMS or email, choosing its
 * texts from the contact type that showDialog stores in the arguments. The Continue button and the
 * back key both go through closeDialog. closeDialog first notifies a
 * RecoveryPinSentDialogListener, which is the target fragment if it implements the interface and
 * otherwise the activity, and then dismisses the dialog.
 */
package app.screen.forgot

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belbetec.androidapp.databinding.DialogForgotPinSentBinding
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class RecoveryPinSentDialog : DialogFragment() {

    private val binding: DialogForgotPinSentBinding by viewBinding(DialogForgotPinSentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, com.belbetec.base.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_forgot_pin_sent, container, false)
    }

    // The target fragment takes precedence over the hosting activity as listener.
    private fun getReceiver() = when {
        targetFragment is RecoveryPinSentDialogListener -> targetFragment as RecoveryPinSentDialogListener
        activity is RecoveryPinSentDialogListener -> activity as RecoveryPinSentDialogListener
        else -> null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Stretches the dialog window to fill the screen; the !! throws if the dialog has no
            // window.
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    // Consuming the back key stops the default cancel, so the listener is still
                    // notified through closeDialog.
                    return@setOnKeyListener true
                }

                return@setOnKeyListener false
            }
            binding.buttonContinue.setOnClickListener { closeDialog() }
        }

        // A missing argument, or one that is not a Type, fails with a RuntimeException instead of
        // leaving the layout's own texts.
        val type = arguments?.getSerializable(ARG_TYPE) as? PinRecoveryContactResponse.Type
                ?: throw RuntimeException("Type is not defined.")
        // Any Type other than PHONE or EMAIL keeps whatever texts the layout already holds.
        when (type) {
            PinRecoveryContactResponse.Type.PHONE -> {
                binding.textViewTitle.setText(R.string.forgot_pin_sms_has_been_sent)
                binding.textViewDescription.setText(R.string.forgot_pin_sms)
            }
            PinRecoveryContactResponse.Type.EMAIL -> {
                binding.textViewTitle.setText(R.string.forgot_pin_email_has_been_sent)
                binding.textViewDescription.setText(R.string.forgot_pin_email)
            }
            else -> {}
        }
    }

    private fun closeDialog() {
        // The listener is called before dismiss; if no listener is found, the dialog just closes.
        getReceiver()?.onRecoveryPinSentDialogDismissed()
        dismiss()
    }

    companion object {

        const val ARG_TYPE = "arg_type"

        /**
         * Passing null as targetFragment leaves the hosting activity as the only possible
         * listener.
         */
        fun showDialog(fragmentManager: FragmentManager, targetFragment: Fragment?,
                       type: PinRecoveryContactResponse.Type) {
            RecoveryPinSentDialog().apply {
                arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
                if (targetFragment != null) setTargetFragment(targetFragment, 0)
            }.show(fragmentManager, "forgot_pin_sent")
        }
    }

}
